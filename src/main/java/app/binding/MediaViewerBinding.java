/*
 * Abstract data-binding holder for the image and video viewer layout. The constructor stores the
 * player, the zoomable image, the thumbnail, the shimmer, the ad containers and two included
 * bindings (toolbar and bottom bar) as public final fields. Five bindable Boolean states cover
 * zoom, playback, mute, fullscreen and control visibility; they have abstract setters and plain
 * getters. Both inflate methods pass activity_image_video_viewer and the default component to
 * ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.views.ZoomImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;

public abstract class MediaViewerBinding extends ViewDataBinding {
  /**
   * Assigned in the static block rather than at declaration, so it is not a constant expression
   * and cannot serve as a switch case label.
   */
  public static final int NO_FLAGS;

  /**
   * These state fields are public and boxed, so they can be assigned directly and may hold null;
   * the getters return them unchanged.
   */
  @Bindable
  public Boolean mZoomed;

  @Bindable
  public Boolean mPlaying;

  @Bindable
  public Boolean mMuted;

  @Bindable
  public Boolean mFullscreen;

  @Bindable
  public Boolean mControlsVisible;

  @NonNull
  public final MaterialCardView cvNativeAdWithOutMedia;

  @NonNull
  public final FrameLayout adFrameNativeBanner;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ZoomImageView ivFullImage;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  @NonNull
  public final ToolbarOthersBinding toolbarInclude;

  @NonNull
  public final BottomBarBinding bottomBarInclude;

  static {
    NO_FLAGS = 0;
  }

  /**
   * The shimmer and toolbar arguments are stored as layoutShimmer and toolbarInclude.
   */
  public MediaViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, BottomBarBinding bottomBar, MaterialCardView cardView,
      PlayerView playerView, ImageView thumbnail, ZoomImageView zoomImageView,
      ShimmerFrameLayout shimmer, ToolbarOthersBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvNativeAdWithOutMedia = cardView;
    // The FrameLayout argument named root becomes the native banner frame; it is separate from
    // _root, which goes to the superclass.
    this.adFrameNativeBanner = root;
    this.playerView = playerView;
    this.ivFullImage = zoomImageView;
    this.thumbnail = thumbnail;
    this.layoutShimmer = shimmer;
    this.toolbarInclude = toolbar;
    this.bottomBarInclude = bottomBar;
  }

  public abstract void setZoomed(@Nullable Boolean zoomed);

  public abstract void setPlaying(@Nullable Boolean playing);

  public abstract void setMuted(@Nullable Boolean muted);

  public abstract void setFullScreen(@Nullable Boolean fullScreen);

  public abstract void setControlsVisible(@Nullable Boolean controlsVisible);

  @Nullable
  public Boolean getZoomed() {
    return mZoomed;
  }

  /**
   * Returns a boxed value, so using it directly in an if condition throws NullPointerException
   * while mPlaying is null.
   */
  @Nullable
  public Boolean isPlaying() {
    return mPlaying;
  }

  @Nullable
  public Boolean getMuted() {
    return mMuted;
  }

  @Nullable
  public Boolean getFullScreen() {
    return mFullscreen;
  }

  @Nullable
  public Boolean getControlsVisible() {
    return mControlsVisible;
  }

  @NonNull
  public static MediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MediaViewerBinding>inflateInternal(inflater, R.layout.activity_image_video_viewer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false, so the view is left
    // unattached.
    return ViewDataBinding.<MediaViewerBinding>inflateInternal(inflater, R.layout.activity_image_video_viewer, null, false, DataBindingUtil.getDefaultComponent());
  }
}
