/*
 * Abstract data binding for the activity_boost_up layout. It holds final references to the
 * layout's views and to the included toolbar binding, plus two nullable Boolean variables,
 * mExpanded and mVisible, which the subclass turns into view state. The static inflate methods
 * create the binding through ViewDataBinding.inflateInternal with the default binding component.
 * The setters are abstract so that the subclass can mark the value dirty and schedule a rebind
 * instead of touching views directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.file.explorer.file.manager.androidapp.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivityBoostUpBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block below.
   */
  public static final int NO_FLAGS;

  /**
   * Nullable: ActivityBoostUpBindingImpl unboxes it with safeUnbox, so a null behaves like false.
   */
  @Bindable
  public Boolean mExpanded;

  /**
   * Read the same way as mExpanded, with null treated as false when views are bound.
   */
  @Bindable
  public Boolean mVisible;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ToolbarOthersBinding toolbarInclude;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView durationView;

  static {
    NO_FLAGS = 0;
  }

  /**
   * The subclass casts entries of its bindings array and passes them in exactly this order, so
   * reordering these parameters on one side alone assigns the wrong views.
   */
  public ActivityBoostUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Button actionButton, ConstraintLayout cardView,
      LottieAnimationView animationView, MaterialCardView cvNativeAdWithOutMedia,
      Guideline guideline, ImageView imageView, ShimmerFrameLayout shimmerLayout,
      ToolbarOthersBinding toolbarInclude, TextView title, TextView subTitle, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.actionButton = actionButton;
    this.animationView = animationView;
    // cardView is taken from the MaterialCardView argument, which matches the field's declared
    // type.
    this.cardView = cvNativeAdWithOutMedia;
    this.imageView = imageView;
    this.shimmerLayout = shimmerLayout;
    this.toolbarInclude = toolbarInclude;
    this.titleView = title;
    this.subtitleView = subTitle;
    this.durationView = textView;
  }

  /**
   * Implementations store the value, set a dirty bit and request a rebind; the views change only
   * in executeBindings.
   */
  public abstract void setExpanded(@Nullable Boolean expanded);

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getExpanded() {
    return mExpanded;
  }

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static ActivityBoostUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_boost_up, optionally into root, and returns the binding for it.
    return ViewDataBinding.<ActivityBoostUpBinding>inflateInternal(inflater, R.layout.activity_boost_up, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBoostUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the inflated root gets no layout params from a parent.
    return ViewDataBinding.<ActivityBoostUpBinding>inflateInternal(inflater, R.layout.activity_boost_up, null, false, DataBindingUtil.getDefaultComponent());
  }
}
