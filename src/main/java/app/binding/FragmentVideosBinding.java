/*
 * Drives the videos screen's loader, empty icon, status text and grid from four nullable Boolean
 * flags held in FragmentVideosBindingBase. Each setter stores its flag, ORs a bit into mDirtyFlags
 * and calls requestRebind. The framework later runs executeBindings, which takes and clears the
 * bits under the lock and recomputes all four visibilities and the text in one pass. Bits 0x2, 0x4
 * and 0x8 and the invalidateAll bit 0x10 trigger that pass; the isAd bit 0x1 is recorded but no
 * view reads it. The aliases near the end forward to the four setters, and the static factories
 * inflate or bind fragment_videos.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.file.explorer.file.manager.androidapp.R;

/**
 * Binding of fragment_videos, the videos grid list: the loader shows while isLoading, the empty icon and
 * the status text when the list or the search result is empty, the list otherwise. isAd only
 * tells the screen that ad rows go into the list.
 */
public class FragmentVideosBinding extends FragmentVideosBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView4;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows the value to 0x10.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentVideosBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree into a five-slot array: slot 0 is the root layout, 1 to
    // 3 are the loader, icon and list, and 4 is the status text, matching the casts in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentVideosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (ImageView) bindings[2],
        (RecyclerView) bindings[3]);
    this.animationView.setTag(null);
    this.imageView.setTag(null);
    this.rvVideos.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    // setRootTag stores this binding on the root view so DataBindingUtil.getBinding can find it.
    // invalidateAll then schedules the first pass; with all flags still null that pass shows only
    // the list.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 lies inside the 0x1e mask, so the next executeBindings redraws everything even if no
      // flag changed. Replacing rather than ORing loses nothing, because the pass reads every
      // field anyway.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit counts, including 0x1 alone, so an isAd change reports pending work even though
      // executeBindings then updates no view.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The ids are the variable ids for the four flags; any other id changes nothing and returns
    // false. A non-Boolean value fails the cast with ClassCastException, while null passes
    // through.
    if (3 == variableId) {
      setShowAnimation((Boolean) variable);
    }
    else if (11 == variableId) {
      setShowList((Boolean) variable);
    }
    else if (16 == variableId) {
      setShowEmpty((Boolean) variable);
    }
    else if (23 == variableId) {
      setLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /** isAd */
  @Override
  public void setShowAnimation(@Nullable Boolean ShowAnimation) {
    // The field is written before the bit is set, so a pass that takes this bit reads the new
    // value.
    this.mShowAnimation = ShowAnimation;
    synchronized(this) {
      // Bit 0x1 is outside the 0x1e mask checked in executeBindings, so this flag on its own never
      // changes a view.
      mDirtyFlags |= 0x1L;
    }
    // requestRebind only schedules executeBindings, so several setter calls before the next frame
    // collapse into one pass.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /** isEmpty */
  @Override
  public void setShowList(@Nullable Boolean ShowList) {
    this.mShowList = ShowList;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  /** isLoading */
  @Override
  public void setShowEmpty(@Nullable Boolean ShowEmpty) {
    this.mShowEmpty = ShowEmpty;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  /** isSearchEmpty */
  @Override
  public void setLoading(@Nullable Boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the bits under the lock means a setter called during this pass sets a
    // fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mShowList carries isEmpty, mShowEmpty carries isLoading and mLoading carries isSearchEmpty,
    // matching the layout names on the setters.
    Boolean empty = mShowList;
    Boolean loading = mShowEmpty;
    Boolean searchEmpty = mLoading;
    if ((dirtyFlags & 0x1eL) != 0) {
      // safeUnbox turns a null flag into false, so an unset flag counts as off.
      boolean isEmpty = ViewDataBinding.safeUnbox(empty);
      boolean isLoading = ViewDataBinding.safeUnbox(loading);
      boolean isSearchEmpty = ViewDataBinding.safeUnbox(searchEmpty);
      // Example: not loading, list not empty, search empty gives nothingShown true. The icon and
      // text become visible with the no-search-results string, and the list itself stays visible.
      boolean nothingShown = !isLoading && (isEmpty || isSearchEmpty);
      // Loading takes priority over both empty cases. The search message is chosen only when the
      // list itself is not empty, so isEmpty and isSearchEmpty both true give the no-videos
      // string.
      String status = isLoading
          ? mboundView4.getResources().getString(R.string.label_loading)
          : isSearchEmpty && !isEmpty
              ? mboundView4.getResources().getString(R.string.label_no_search_results)
              : mboundView4.getResources().getString(R.string.label_no_videos);
      this.animationView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
      this.imageView.setVisibility(nothingShown ? View.VISIBLE : View.GONE);
      // INVISIBLE keeps the list's space in the layout while loading or empty. Only isEmpty hides
      // the list, not isSearchEmpty.
      this.rvVideos.setVisibility(isLoading || isEmpty ? View.INVISIBLE : View.VISIBLE);
      this.mboundView4.setVisibility(isLoading || nothingShown ? View.VISIBLE : View.GONE);
      // The text is set even while the view is GONE; with all flags false it holds the no-videos
      // string but stays hidden.
      TextViewBindingAdapter.setText(this.mboundView4, status);
    }
  }

  // The names the videos screen gives the flags.

  /** isEmpty */
  public void emptyView(@Nullable Boolean empty) {
    setShowList(empty);
  }

  /** isSearchEmpty */
  public void showBottomBar(@Nullable Boolean searchEmpty) {
    setLoading(searchEmpty);
  }

  /** isAd */
  public void showAppBar(@Nullable Boolean ad) {
    // Sets only bit 0x1, so calling this changes no view.
    setShowAnimation(ad);
  }

  /** isLoading */
  public void progressIndicator(@Nullable Boolean loading) {
    setShowEmpty(loading);
  }

  /** isSearchEmpty, as the search callback names it. */
  public void setSwitchOn(@Nullable Boolean searchEmpty) {
    setLoading(searchEmpty);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_videos and returns the binding the data binding mapper
    // creates for that layout.
    return ViewDataBinding.<FragmentVideosBinding>inflateInternal(inflater, R.layout.fragment_videos, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root's XML layout params are not applied at inflation.
    return ViewDataBinding.<FragmentVideosBinding>inflateInternal(inflater, R.layout.fragment_videos, null, false, component);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_videos view and casts the result to this class.
    return (FragmentVideosBinding)bind(component, view, R.layout.fragment_videos);
  }
}
