/*
 * Abstract binding for fragment_audios: it exposes the loader, image and RecyclerView as final
 * fields, keeps four public Bindable Boolean fields, and leaves the four setters to a subclass.
 * The is-prefixed getters return those fields unchanged, and setIsEmpty routes to setSelected. The
 * static inflate and bind overloads load R.layout.fragment_audios or attach to an existing view,
 * passing DataBindingUtil's default component when none is given.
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

public abstract class FragmentAudiosBindingBase extends ViewDataBinding {
  public static final int NO_FLAGS;

  /**
   * Public and unsynchronized: assigning one of these directly sets no dirty bit, so views change
   * only when a setter or invalidateAll schedules a pass.
   */
  @Bindable
  public Boolean mLoading;

  @Bindable
  public Boolean mEmpty;

  @Bindable
  public Boolean mError;

  @Bindable
  public Boolean mSelected;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView rvAudios;

  static {
    NO_FLAGS = 0;
  }

  public FragmentAudiosBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageView imageView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.imageView = imageView;
    // recyclerView is stored as rvAudios.
    this.rvAudios = recyclerView;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setEmpty(@Nullable Boolean empty);

  public abstract void setError(@Nullable Boolean error);

  public abstract void setSelected(@Nullable Boolean selected);

  // The flags are the layout's variables isAd (loading), isEmpty (empty), isLoading (error) and
  // isSearchEmpty (selected). The is-getters make them the Kotlin properties isLoading, isEmpty,
  // isError and isSelected.

  @Nullable
  public Boolean isLoading() {
    return mLoading;
  }

  @Nullable
  public Boolean isEmpty() {
    return mEmpty;
  }

  @Nullable
  public Boolean isError() {
    return mError;
  }

  @Nullable
  public Boolean isSelected() {
    return mSelected;
  }

  /** The search filter found nothing (isSearchEmpty), as the search callback names it. */
  public void setIsEmpty(@Nullable Boolean isEmpty) {
    // Goes through the subclass setter, so mSelected changes and mEmpty stays as it was.
    setSelected(isEmpty);
  }

  @NonNull
  public static FragmentAudiosBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudiosBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<FragmentAudiosBindingBase>inflateInternal(inflater, R.layout.fragment_audios, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentAudiosBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudiosBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root view.
    return ViewDataBinding.<FragmentAudiosBindingBase>inflateInternal(inflater, R.layout.fragment_audios, null, false, component);
  }

  @NonNull
  public static FragmentAudiosBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudiosBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_audios.
    return (FragmentAudiosBindingBase)bind(component, view, R.layout.fragment_audios);
  }
}
