/*
 * Concrete binding for fragment_apps. mapBindings fills eight slots: slots 0 to 4 are the tagged
 * views, and slots 5 to 7 (ad card, ad frame, shimmer) come from the ids in sViewsWithIds. The
 * constructor passes six of these views to the base and keeps the root and status text. Each of
 * the three setters stores a variable, sets a dirty bit, notifies observers and requests a rebind.
 * executeBindings clears the bits under the lock and recomputes the loader, icon, list and status
 * text from isLoading, isEmpty and isSearchEmpty; the ad views get no expressions here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.file.explorer.file.manager.androidapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of fragment_apps, the installed apps list under its native ad card: the loader shows
 * while isLoading, the empty icon and the status text when the list or the search result is
 * empty, the list otherwise. The ad card is filled (or hidden) by the fragment.
 */
public class FragmentAppsBinding extends FragmentAppsBindingBase {

  /**
   * There are no included layouts, so only binding tags and sViewsWithIds locate the views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These ad views have ids but no expressions, so mapBindings finds them by id and stores them
    // at slots 5 to 7.
    sViewsWithIds.put(R.id.cvNativeAdWithOutMedia, 5);
    sViewsWithIds.put(R.id.adFrame_native_banner, 6);
    sViewsWithIds.put(R.id.layout_shimmer, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView4;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAppsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentAppsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order: frame, loader, card, icon, shimmer, list.
    // That order is not the slot order, so each index must stay matched to its cast.
    super(bindingComponent, root, 0, (FrameLayout) bindings[6], (LottieAnimationView) bindings[1],
        (MaterialCardView) bindings[5], (ImageView) bindings[2], (ShimmerFrameLayout) bindings[7],
        (RecyclerView) bindings[3]);
    // Only the tagged views get their tags cleared. The ad views at slots 5 to 7 were found by id.
    this.icon.setTag(null);
    this.loader.setTag(null);
    this.recyclerView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-invalidate bit, inside the 0xf mask, so the first pass sets every view.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // There are three variable ids here. An unknown id returns false, and a value of the wrong
    // type fails at the Boolean cast.
    if (11 == variableId) {
      setShowShimmer((Boolean) variable);
    }
    else if (16 == variableId) {
      setShowCard((Boolean) variable);
    }
    else if (23 == variableId) {
      setShowList((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /** isEmpty */
  @Override
  public void setShowShimmer(@Nullable Boolean ShowShimmer) {
    this.mShowShimmer = ShowShimmer;
    synchronized(this) {
      // Bit 0x1 marks isEmpty as changed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  /** isLoading */
  @Override
  public void setShowCard(@Nullable Boolean ShowCard) {
    this.mShowCard = ShowCard;
    synchronized(this) {
      // Bit 0x2 marks isLoading as changed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  /** isSearchEmpty */
  @Override
  public void setShowList(@Nullable Boolean ShowList) {
    this.mShowList = ShowList;
    synchronized(this) {
      // Bit 0x4 marks isSearchEmpty as changed.
      mDirtyFlags |= 0x4L;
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
    synchronized(this) {
      // Copying and zeroing under the lock keeps a setter that runs during this pass from losing
      // its bit.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean empty = mShowShimmer;
    Boolean loading = mShowCard;
    Boolean searchEmpty = mShowList;
    // 0xf covers all three variable bits and the full-invalidate bit, so any setter triggers a
    // full recompute of the four views.
    if ((dirtyFlags & 0xfL) != 0) {
      // safeUnbox maps null to false, so unset variables leave the list visible and the icon and
      // text hidden.
      boolean isEmpty = ViewDataBinding.safeUnbox(empty);
      boolean isLoading = ViewDataBinding.safeUnbox(loading);
      boolean isSearchEmpty = ViewDataBinding.safeUnbox(searchEmpty);
      // Example: isLoading false, isEmpty true gives true, so the icon and status text show.
      boolean nothingShown = !isLoading && (isEmpty || isSearchEmpty);
      // Loading wins. The search message needs isSearchEmpty true and isEmpty false; otherwise
      // label_no_apps is used.
      String status = isLoading
          ? mboundView4.getResources().getString(R.string.label_loading)
          : isSearchEmpty && !isEmpty
              ? mboundView4.getResources().getString(R.string.label_no_search_results)
              : mboundView4.getResources().getString(R.string.label_no_apps);
      // Example: isLoading true shows the loader and label_loading and makes the list INVISIBLE.
      this.loader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
      this.icon.setVisibility(nothingShown ? View.VISIBLE : View.GONE);
      // INVISIBLE keeps the list's space. With only isSearchEmpty true, the list stays VISIBLE.
      this.recyclerView.setVisibility(isLoading || isEmpty ? View.INVISIBLE : View.VISIBLE);
      // The text shows while loading or when nothing is shown, and is GONE in every other case.
      this.mboundView4.setVisibility(isLoading || nothingShown ? View.VISIBLE : View.GONE);
      TextViewBindingAdapter.setText(this.mboundView4, status);
    }
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The plain overloads delegate to the deprecated ones with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentAppsBinding>inflateInternal(inflater, R.layout.fragment_apps, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppsBinding>inflateInternal(inflater, R.layout.fragment_apps, null, false, component);
  }

  @NonNull
  public static FragmentAppsBinding bind(@NonNull View view) {
    // bind returns the binding for a view already inflated from fragment_apps.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppsBinding)bind(component, view, R.layout.fragment_apps);
  }
}
