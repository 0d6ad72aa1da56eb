/*
 * Base for the home menu row binding: holds the four views handed in by the subclass and the
 * current item. It declares setItem for the subclass to implement and offers factories that
 * inflate or bind the item_home_menu layout with the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.models.MainItem;

public abstract class MainItemBindingBase extends ViewDataBinding {

  public final @NonNull ImageView icon;

  public final @NonNull ConstraintLayout container;

  public final @NonNull View divider;

  public final @NonNull TextView title;

  /**
   * executeBindings reads this field at rebind time. Assign it through setItem so the dirty bit is
   * set and a rebind is requested, because writing the field directly does neither.
   */
  @Bindable
  public MainItem item;

  public MainItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout container, View divider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.divider = divider;
    this.title = title;
  }

  public abstract void setItem(@Nullable MainItem item);

  @NonNull
  public static MainItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MainItemBindingBase>inflateInternal(inflater, R.layout.item_home_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent and unattached, leaving the caller to add it to a view group.
    return ViewDataBinding.<MainItemBindingBase>inflateInternal(inflater, R.layout.item_home_menu, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MainItemBindingBase bind(@NonNull View view) {
    return (MainItemBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_home_menu);
  }
}
