package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.file.explorer.file.manager.androidapp.views.ZoomImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;

/**
 * Media viewer binding base holding the player, zoom image, thumbnail and the included toolbar and
 * bottom bar bindings.
 */
public abstract class MediaViewerBinding extends ViewDataBinding {
  public static final int NO_FLAGS;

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
  public final MaterialCardView cardView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ZoomImageView zoomImageView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ToolbarOthersBinding toolbarInclude;

  @NonNull
  public final BottomBarBinding bottomBar;

  static {
    NO_FLAGS = 0;
  }

  /**
   * The shimmer and toolbar arguments are stored as shimmerLayout and toolbarInclude.
   */
  public MediaViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, BottomBarBinding bottomBar, MaterialCardView cardView,
      PlayerView playerView, ImageView thumbnail, ZoomImageView zoomImageView,
      ShimmerFrameLayout shimmer, ToolbarOthersBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.root = root;
    this.playerView = playerView;
    this.zoomImageView = zoomImageView;
    this.thumbnail = thumbnail;
    this.shimmerLayout = shimmer;
    this.toolbarInclude = toolbar;
    this.bottomBar = bottomBar;
  }

  public abstract void setZoomed(@Nullable Boolean zoomed);

  public abstract void setPlaying(@Nullable Boolean playing);

  public abstract void setMuted(@Nullable Boolean muted);

  public abstract void setFullscreen(@Nullable Boolean fullscreen);

  public abstract void setControlsVisible(@Nullable Boolean controlsVisible);
}
