package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding base for a list screen with an animation, an image and a list; the four Boolean states
 * may be null.
 */
public abstract class LottieListBinding extends ViewDataBinding {
  public static final int NO_FLAGS;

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
  public final RecyclerView recyclerView;

  static {
    NO_FLAGS = 0;
  }

  /**
   * Subclasses pass the views in the order animation, image, list.
   */
  public LottieListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageView imageView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setEmpty(@Nullable Boolean empty);

  public abstract void setError(@Nullable Boolean error);

  public abstract void setSelected(@Nullable Boolean selected);
}
