package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.file.explorer.file.manager.androidapp.R;

/**
 * Binding of the Recent / Favorites / Recently deleted screen (activity_recent_favorites) with the
 * toolbar_others include. The three flags, as RecentFavoritesActivity sets them:
 * isEmpty = the first list has not arrived yet (the loading animation shows),
 * isLoading = the list is empty and isError = the search found nothing (either shows the empty
 * icon); the list hides while it is empty.
 */
public class ActivityRecentFavoritesBinding extends ActivityRecentFavoritesBindingBase {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 5 to 7 have ids only. Slots 1 to 3 (lottie, icon, list) come from tags and get
   * visibility bindings.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Root index 0 includes toolbar_others at binding index 4; 8 is the length of the bindings
    // array.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_others"},
        new int[] {4},
        new int[] {R.layout.toolbar_others});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cvNativeAdWithOutMedia, 5);
    sViewsWithIds.put(R.id.layout_shimmer, 6);
    sViewsWithIds.put(R.id.adFrame_native_banner, 7);
  }

  /**
   * All bits start set until the constructor's invalidateAll replaces them with 0x10.
   */
  public long dirtyFlags = -1L;

  public ActivityRecentFavoritesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 8 slots, 0 to 7, including the include at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  /**
   * The cast order must match the base constructor: 7 frame, 1 lottie, 5 card, 2 icon, 6 shimmer,
   * 3 list, 4 include.
   */
  private ActivityRecentFavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 is the included toolbar, observed as local field 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[7]
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (ToolbarOthersBinding) bindings[4]
        );
    this.lottieView.setTag(null);
    this.iconView.setTag(null);
    this.itemList.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Registers the include as local field 0, so its changes arrive in onFieldChange.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivityRecentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityRecentFavoritesBinding>inflateInternal(inflater, R.layout.activity_recent_favorites, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityRecentFavoritesBinding>inflateInternal(inflater, R.layout.activity_recent_favorites, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 is invalidate all; every mask below includes it.
        dirtyFlags = 0x10L;
    }
    // The included binding is invalidated too, so a full refresh also reaches the toolbar.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending pass in the include counts as pending here as well.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR ids: 16 isLoading, 11 isEmpty, 23 isSearchEmpty (isError).
    if (16 == variableId) {
      // A non-Boolean value throws ClassCastException in any of the three casts.
      setIsLoading((Boolean) variable);
    }
    else if (11 == variableId) {
      setIsEmpty((Boolean) variable);
    }
    else if (23 == variableId) {
      setIsError((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLoading(@Nullable Boolean IsLoading) {
    this.isLoading = IsLoading;
    synchronized(this) {
      // The bit is set before notifying and requesting the rebind, so the scheduled pass sees it.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setIsEmpty(@Nullable Boolean IsEmpty) {
    this.isEmpty = IsEmpty;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setIsError(@Nullable Boolean IsError) {
    this.isError = IsError;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the include uses the same lifecycle owner as this binding.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarOthersBindingBase) object, fieldId);
    }
    return false;
  }
    private boolean onChangeToolbar(ToolbarOthersBindingBase Toolbar, int fieldId) {
      // Field id 0 means the whole included binding changed; other ids are ignored.
      if (fieldId == 0) {
        synchronized(this) {
            // No mask in executeBindings includes 0x1. The include is refreshed by
            // executeBindingsOn at the end of every pass.
            dirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
    }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The three values are read once after the lock, so one pass uses a consistent set.
    Boolean isLoading = this.isLoading;
    Boolean isEmpty = this.isEmpty;
    Boolean isError = this.isError;
    // 0 is View.VISIBLE and 8 is View.GONE. These defaults are applied only when the matching mask
    // is set.
    int lottieViewVisibilityIsEmpty = 0;
    int iconViewVisibilityIsLoadingIsError = 0;
    int itemListVisibilityIsLoading = 0;

    // Mask 0x14 is isEmpty or invalidate all; null counts as false.
    if ((dirtyFlags & 0x14L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isEmpty) ? 0 : 8
                    lottieViewVisibilityIsEmpty = (androidx.databinding.ViewDataBinding.safeUnbox(isEmpty)) ? (0) : (8);
    }
    // Mask 0x1a is isLoading, isError or invalidate all.
    if ((dirtyFlags & 0x1aL) != 0) {
                    // read (safeUnbox(isLoading) || safeUnbox(isError)) ? 0 : 8
                    iconViewVisibilityIsLoadingIsError = (androidx.databinding.ViewDataBinding.safeUnbox(isLoading) || androidx.databinding.ViewDataBinding.safeUnbox(isError)) ? (0) : (8);
    }
    // Mask 0x12 is isLoading or invalidate all.
    if ((dirtyFlags & 0x12L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? 8 : 0
                    itemListVisibilityIsLoading = (androidx.databinding.ViewDataBinding.safeUnbox(isLoading)) ? (8) : (0);
    }
    // Each view is touched only when its own inputs or the full-refresh bit changed.
    if ((dirtyFlags & 0x14L) != 0) {
      this.lottieView.setVisibility(lottieViewVisibilityIsEmpty);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.iconView.setVisibility(iconViewVisibilityIsLoadingIsError);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.itemList.setVisibility(itemListVisibilityIsLoading);
    }
    // This runs on every pass, whatever the flags are.
    executeBindingsOn(toolbar);
  }

  /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): isEmpty
        flag 3 (0x8L): isError
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
