package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for the loader layout; the Lottie view is passed to the constructor but not kept as a
 * field.
 */
public abstract class LoaderBindingBase extends ViewDataBinding {

  public static final int NONE;

  public final @NonNull TextView loadingMessage;

  static {
    // Set in a static block, so NONE is not a compile-time constant and is not inlined into other
    // classes.
    NONE = 0;
  }

  public LoaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loaderView, TextView loadingMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingMessage = loadingMessage;
  }
}
