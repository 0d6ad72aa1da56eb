package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Base for a list with an ad card; three bindable Boolean flags control the shimmer, the card and
 * the list.
 */
public abstract class AdListBindingBase extends ViewDataBinding {

  public static final int NONE;

  public final @NonNull FrameLayout adFrame;

  public final @NonNull LottieAnimationView loader;

  public final @NonNull MaterialCardView cardView;

  public final @NonNull ImageView icon;

  public final @NonNull ShimmerFrameLayout shimmerView;

  public final @NonNull RecyclerView recyclerView;

  /**
   * These fields are changed through the abstract setters so that subclasses can mark themselves
   * dirty and request a rebind.
   */
  @Bindable
  public Boolean showShimmer;

  @Bindable
  public Boolean showCard;

  @Bindable
  public Boolean showList;

  static {
    // Assigned in a static block, so NONE is read at run time and not inlined as a constant.
    NONE = 0;
  }

  public AdListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, LottieAnimationView loader, MaterialCardView cardView, ImageView icon,
      ShimmerFrameLayout shimmerView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.loader = loader;
    this.cardView = cardView;
    this.icon = icon;
    this.shimmerView = shimmerView;
    this.recyclerView = recyclerView;
  }

  public abstract void setShowShimmer(@Nullable Boolean showShimmer);

  public abstract void setShowCard(@Nullable Boolean showCard);

  public abstract void setShowList(@Nullable Boolean showList);
}
