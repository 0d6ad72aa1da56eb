/*
 * Declares the view fields of the native ad cell and the static factories that inflate or bind
 * container_native_media_ad. The plain overloads pass the library's default component to the
 * deprecated overloads, which take an explicit component. As a result, every path ends in the same
 * inflateInternal or bind call with the same layout id. The concrete subclass fills the fields
 * through the constructor, and callers reach the card, frame and shimmer only through these public
 * final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.file.explorer.file.manager.androidapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Base of the native ad cell of the media lists (container_native_media_ad): a card whose frame
 * holds a shimmer placeholder until the ad view replaces it. It has no variables.
 */
public abstract class ContainerNativeMediaAdBinding extends ViewDataBinding {

  /** adFrame_native_media: the adapter clears it and adds the ad view. */
  public final @NonNull FrameLayout adFrame;

  /** The same frame, as the parent the adapter inflates the ad view against. */
  public final @NonNull ViewGroup adSlot;

  /** cvNativeAdWithMedia. */
  public final @NonNull MaterialCardView cardView;

  /**
   * The shimmer placeholder view, held so callers can stop or hide it once the ad view is in the
   * frame.
   */
  public final @NonNull ShimmerFrameLayout shimmerView;

  /**
   * The layout's root ConstraintLayout, passed in separately from the generic _root view.
   */
  public final @NonNull ConstraintLayout rootLayout;

  public ContainerNativeMediaAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, MaterialCardView cardView, ShimmerFrameLayout shimmerView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    // adSlot and adFrame hold the same object, so removing or adding views through either field
    // changes the same frame.
    this.adSlot = adFrame;
    this.cardView = cardView;
    this.shimmerView = shimmerView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ContainerNativeMediaAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, so both paths
    // build the binding identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerNativeMediaAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null component is passed through as is to inflateInternal.
    return ViewDataBinding.<ContainerNativeMediaAdBinding>inflateInternal(inflater, R.layout.container_native_media_ad, root, attachToRoot,
        component);
  }

  @NonNull
  public static ContainerNativeMediaAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerNativeMediaAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root has no parent layout parameters
    // yet.
    return ViewDataBinding.<ContainerNativeMediaAdBinding>inflateInternal(inflater, R.layout.container_native_media_ad, null, false, component);
  }

  @NonNull
  public static ContainerNativeMediaAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContainerNativeMediaAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for the view, so the view must be from
    // container_native_media_ad.
    return (ContainerNativeMediaAdBinding)bind(component, view, R.layout.container_native_media_ad);
  }
}
