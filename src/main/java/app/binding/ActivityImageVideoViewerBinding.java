package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.file.explorer.file.manager.androidapp.R;

/**
 * Binding of the media viewer (activity_image_video_viewer) with the toolbar_others and
 * layout_bottom_options_menu includes. Its five flags carry the media kind and the bottom bar
 * state under the names the viewer uses:
 * controlsVisible = isImage (the zoom view and the bottom bar show), zoomed = isVideo and
 * playing = isAudio (the player shows; for audio the cover too), muted = isDetails and
 * fullScreen = isFavorite (passed on to the bottom bar's details tab and favorite label).
 */
public class ActivityImageVideoViewerBinding extends MediaViewerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Root index 0 includes toolbar_others at binding index 4 and layout_bottom_options_menu at 5;
    // 9 is the length of the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_others", "layout_bottom_options_menu"},
        new int[] {4, 5},
        new int[] {R.layout.toolbar_others, R.layout.layout_bottom_options_menu});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cvNativeAdWithOutMedia, 6);
    sViewsWithIds.put(R.id.layout_shimmer, 7);
    sViewsWithIds.put(R.id.adFrame_native_banner, 8);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x80.
   */
  public long dirtyFlags = -1L;

  public ActivityImageVideoViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 9 must match the size given to IncludedLayouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityImageVideoViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 is the two includes: the bottom bar is local field 0, the toolbar 1.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[8]
        , (BottomBarBinding) bindings[5]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.file.explorer.file.manager.androidapp.views.ZoomImageView) bindings[1]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
        , (ToolbarOthersBinding) bindings[4]
        );
    // Registering the bottom bar as a contained binding lets its changes reach this binding; the
    // toolbar is registered the same way below.
    setContainedBinding(this.bottomBarInclude);
    this.ivFullImage.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.playerView.setTag(null);
    this.thumbnail.setTag(null);
    setContainedBinding(this.toolbarInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x80 is invalidate all; every mask below includes it.
        dirtyFlags = 0x80L;
    }
    // Both includes are invalidated, because executeBindings binds them separately at the end.
    toolbarInclude.invalidateAll();
    bottomBarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    if (bottomBarInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR ids: 27 isVideo (zoomed), 5 isAudio (playing), 10 isDetails (muted), 12 isFavorite
    // (fullScreen), 14 isImage (controlsVisible).
    if (27 == variableId) {
      // A non-Boolean value throws ClassCastException; null is accepted.
      setZoomed((Boolean) variable);
    }
    else if (5 == variableId) {
      setPlaying((Boolean) variable);
    }
    else if (10 == variableId) {
      setMuted((Boolean) variable);
    }
    else if (12 == variableId) {
      setFullScreen((Boolean) variable);
    }
    else if (14 == variableId) {
      setControlsVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setZoomed(@Nullable Boolean Zoomed) {
    this.mZoomed = Zoomed;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public void setPlaying(@Nullable Boolean Playing) {
    this.mPlaying = Playing;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setMuted(@Nullable Boolean Muted) {
    this.mMuted = Muted;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setFullScreen(@Nullable Boolean FullScreen) {
    // The field is mFullscreen, with a lowercase s, while the setter is setFullScreen.
    this.mFullscreen = FullScreen;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setControlsVisible(@Nullable Boolean ControlsVisible) {
    this.mControlsVisible = ControlsVisible;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    this.bottomBarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBottomBarInclude((BottomBarBinding) object, fieldId);
      case 1 :
        return onChangeToolbarInclude((ToolbarOthersBinding) object, fieldId);
    }
    return false;
  }
    private boolean onChangeBottomBarInclude(BottomBarBinding BottomBarInclude, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            // Bits 0x1 and 0x2 are in no mask below, so a change in an include only reaches that
            // include, through executeBindingsOn.
            dirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
    }
    private boolean onChangeToolbarInclude(ToolbarOthersBinding ToolbarInclude, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x2L;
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
    Boolean zoomed = this.mZoomed;
    Boolean playing = this.mPlaying;
    Boolean muted = this.mMuted;
    Boolean fullScreen = this.mFullscreen;
    Boolean controlsVisible = this.mControlsVisible;
    int ivFullImageVisibilityControlsVisible = 0;
    int playerViewVisibilityZoomedPlaying = 0;
    // These defaults reach the views only under the same mask that computes them.
    int thumbnailVisibilityPlaying = 0;

    // Mask 0xc0 is controlsVisible or invalidate all; null counts as false.
    if ((dirtyFlags & 0xc0L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(controlsVisible) ? 0 : 8
                    ivFullImageVisibilityControlsVisible = (androidx.databinding.ViewDataBinding.safeUnbox(controlsVisible)) ? (0) : (8);
    }
    // Mask 0x8c is zoomed, playing or invalidate all: the player shows for video and audio.
    if ((dirtyFlags & 0x8cL) != 0) {
                    // read (safeUnbox(zoomed) || safeUnbox(playing)) ? 0 : 8
                    playerViewVisibilityZoomedPlaying = (androidx.databinding.ViewDataBinding.safeUnbox(zoomed) || androidx.databinding.ViewDataBinding.safeUnbox(playing)) ? (0) : (8);
    }
    // Mask 0x88 is playing or invalidate all: the cover shows for audio only.
    if ((dirtyFlags & 0x88L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(playing) ? 0 : 8
                    thumbnailVisibilityPlaying = (androidx.databinding.ViewDataBinding.safeUnbox(playing)) ? (0) : (8);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      this.ivFullImage.setVisibility(ivFullImageVisibilityControlsVisible);
      // The bottom bar's root uses the same value as ivFullImage, so hiding the image also hides
      // the bar.
      this.bottomBarInclude.getRoot().setVisibility(ivFullImageVisibilityControlsVisible);
    }
    if ((dirtyFlags & 0x8cL) != 0) {
      // For example, zoomed true and playing false show the player (0) and hide the thumbnail (8).
      this.playerView.setVisibility(playerViewVisibilityZoomedPlaying);
    }
    if ((dirtyFlags & 0x88L) != 0) {
      this.thumbnail.setVisibility(thumbnailVisibilityPlaying);
    }
    if ((dirtyFlags & 0x90L) != 0) {
      // muted is passed on as it is, including null; the bottom bar decides how it treats null.
      this.bottomBarInclude.setShowHome(muted);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      // Mask 0xa0 is fullScreen or full invalidation; fullScreen is passed on unchanged, including
      // null.
      this.bottomBarInclude.setShowFiles(fullScreen);
    }
    // The toolbar is bound before the bottom bar, and both are bound after this binding's own
    // views.
    executeBindingsOn(toolbarInclude);
    executeBindingsOn(bottomBarInclude);
  }

  /* flag mapping
        flag 0 (0x1L): bottomBarInclude
        flag 1 (0x2L): toolbarInclude
        flag 2 (0x4L): zoomed
        flag 3 (0x8L): playing
        flag 4 (0x10L): muted
        flag 5 (0x20L): fullScreen
        flag 6 (0x40L): controlsVisible
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
