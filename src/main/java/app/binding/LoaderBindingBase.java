/*
 * Base for the loader binding: holds the message text view and offers factories that inflate or
 * bind the item_loader layout through the data binding runtime, using the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.file.explorer.file.manager.androidapp.R;

public abstract class LoaderBindingBase extends ViewDataBinding {

  public static final int NONE;

  public final @NonNull TextView loadingMessage;

  static {
    NONE = 0;
  }

  public LoaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loaderView, TextView loadingMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingMessage = loadingMessage;
  }

  @NonNull
  public static LoaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go straight to the inflater, so the new view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<LoaderBindingBase>inflateInternal(inflater, R.layout.item_loader, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoaderBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LoaderBindingBase>inflateInternal(inflater, R.layout.item_loader, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LoaderBindingBase bind(@NonNull View view) {
    // The view must come from an inflated item_loader layout; the runtime looks up or creates its
    // binding, and the result is cast to this type.
    return (LoaderBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_loader);
  }
}
