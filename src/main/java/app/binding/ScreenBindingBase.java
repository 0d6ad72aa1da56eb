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
 * Base for a list screen with four bindable Boolean flags; the subclasses implement the setters.
 */
public abstract class ScreenBindingBase extends ViewDataBinding {

  public static final int NONE;

  public final @NonNull LottieAnimationView animation;

  public final @NonNull ImageView iconView;

  public final @NonNull RecyclerView list;

  @Bindable
  public Boolean showHeader;

  @Bindable
  public Boolean showFooter;

  @Bindable
  public Boolean showEmpty;

  @Bindable
  public Boolean showProgress;

  static {
    // Assigned in a static block, so NONE is read at run time and not inlined as a compile-time
    // constant.
    NONE = 0;
  }

  public ScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, ImageView iconView, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.iconView = iconView;
    this.list = list;
  }

  public abstract void setShowHeader(@Nullable Boolean showHeader);

  public abstract void setShowFooter(@Nullable Boolean showFooter);

  public abstract void setShowEmpty(@Nullable Boolean showEmpty);

  public abstract void setShowProgress(@Nullable Boolean showProgress);
}
