/*
 * Abstract data-binding class for the fragment_apps layout: it holds the ad frame, ad card, icon,
 * Lottie loader, shimmer and RecyclerView as final fields, plus three nullable Boolean flags whose
 * setters a subclass must supply. The static inflate and bind methods turn that layout, or a view
 * already inflated from it, into an instance of this type, and the overloads without a component
 * pass DataBindingUtil's default component on to the deprecated ones. Callers read the flags
 * through the getters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.file.explorer.file.manager.androidapp.R;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentAppsBindingBase extends ViewDataBinding {

  public static final int NONE;

  public final @NonNull FrameLayout adFrameNativeBanner;

  public final @NonNull LottieAnimationView loader;

  public final @NonNull MaterialCardView cvNativeAdWithOutMedia;

  public final @NonNull ImageView icon;

  public final @NonNull ShimmerFrameLayout layoutShimmer;

  public final @NonNull RecyclerView recyclerView;

  /**
   * Bindable backing fields that this class never assigns, so each starts null and its getter
   * returns null until a subclass setter has stored a value.
   */
  @Bindable
  protected Boolean mShowShimmer;

  @Bindable
  protected Boolean mShowCard;

  @Bindable
  protected Boolean mShowList;

  static {
    NONE = 0;
  }

  /**
   * Stores the six views as given, with no null check; the super call sets up ViewDataBinding with
   * _localFieldCount observable-field slots.
   */
  public FragmentAppsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, LottieAnimationView loader, MaterialCardView cardView, ImageView icon,
      ShimmerFrameLayout shimmerView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrameNativeBanner = adFrame;
    this.loader = loader;
    this.cvNativeAdWithOutMedia = cardView;
    this.icon = icon;
    this.layoutShimmer = shimmerView;
    this.recyclerView = recyclerView;
  }

  public abstract void setShowShimmer(@Nullable Boolean showShimmer);

  public abstract void setShowCard(@Nullable Boolean showCard);

  public abstract void setShowList(@Nullable Boolean showList);

  // The flags are the layout's variables isEmpty (showShimmer), isLoading (showCard) and
  // isSearchEmpty (showList); the ad card is shown and filled by the fragment.

  @Nullable
  public Boolean getShowShimmer() {
    return mShowShimmer;
  }

  @Nullable
  public Boolean getShowCard() {
    return mShowCard;
  }

  @Nullable
  public Boolean getShowList() {
    return mShowList;
  }

  /** The search filter found nothing (isSearchEmpty), as the search callback names it. */
  public void setIsEmpty(@Nullable Boolean isEmpty) {
    // Only forwards to setShowList, so it writes mShowList and leaves mShowShimmer and mShowCard
    // untouched.
    setShowList(isEmpty);
  }

  @NonNull
  public static FragmentAppsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_apps into root, attaching it only when
    // attachToRoot is true, and returns the binding cast to this type.
    return ViewDataBinding.<FragmentAppsBindingBase>inflateInternal(inflater, R.layout.fragment_apps, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentAppsBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentAppsBindingBase>inflateInternal(inflater, R.layout.fragment_apps, null, false, component);
  }

  @NonNull
  public static FragmentAppsBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppsBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_apps; the cast assumes the view came
    // from that layout.
    return (FragmentAppsBindingBase)bind(component, view, R.layout.fragment_apps);
  }
}
