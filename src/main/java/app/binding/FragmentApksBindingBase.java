/*
 * Declares the loader animation, empty icon and list fields of fragment_apks, plus four bindable
 * Boolean variables whose setters are abstract. The getters read the protected fields directly.
 * setCheckMode is an alias that routes to setShowProgress, so it uses the concrete setter's dirty
 * bit, notification and rebind. The static helpers inflate or bind the layout with the default
 * component, the plain overloads delegating to the deprecated ones.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.file.explorer.file.manager.androidapp.R;

public abstract class FragmentApksBindingBase extends ViewDataBinding {

  public static final int NONE;

  public final @NonNull LottieAnimationView animation;

  public final @NonNull ImageView iconView;

  /**
   * Filled from the constructor's list argument.
   */
  public final @NonNull RecyclerView rvApks;

  @Bindable
  protected Boolean mShowHeader;

  @Bindable
  protected Boolean mShowFooter;

  @Bindable
  protected Boolean mShowEmpty;

  @Bindable
  protected Boolean mShowProgress;

  static {
    NONE = 0;
  }

  public FragmentApksBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, ImageView iconView, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.iconView = iconView;
    this.rvApks = list;
  }

  public abstract void setShowHeader(@Nullable Boolean showHeader);

  public abstract void setShowFooter(@Nullable Boolean showFooter);

  public abstract void setShowEmpty(@Nullable Boolean showEmpty);

  public abstract void setShowProgress(@Nullable Boolean showProgress);

  // The flags are the layout's variables isAd (showHeader), isEmpty (showFooter), isLoading
  // (showEmpty) and isSearchEmpty (showProgress).

  @Nullable
  public Boolean getShowHeader() {
    return mShowHeader;
  }

  @Nullable
  public Boolean getShowFooter() {
    return mShowFooter;
  }

  @Nullable
  public Boolean getShowEmpty() {
    return mShowEmpty;
  }

  @Nullable
  public Boolean getShowProgress() {
    return mShowProgress;
  }

  /** The search filter found nothing (isSearchEmpty), as the search callback names it. */
  public void setCheckMode(@Nullable Boolean checkMode) {
    // Shares the field and dirty bit of setShowProgress, so reading getShowProgress returns what
    // this set.
    setShowProgress(checkMode);
  }

  @NonNull
  public static FragmentApksBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, like every plain overload here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApksBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree under root. With false, root only lends layout parameters.
    return ViewDataBinding.<FragmentApksBindingBase>inflateInternal(inflater, R.layout.fragment_apks, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentApksBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApksBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentApksBindingBase>inflateInternal(inflater, R.layout.fragment_apks, null, false, component);
  }

  @NonNull
  public static FragmentApksBindingBase bind(@NonNull View view) {
    // The view must come from fragment_apks, since that layout id selects the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApksBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (FragmentApksBindingBase)bind(component, view, R.layout.fragment_apks);
  }
}
