/*
 * Abstract data-binding holder for the bottom options menu layout. The constructor keeps four tab
 * containers and one label, while the show flags and the navigation listener are bindable fields
 * whose setters are abstract and left to the concrete binding class. The static inflate and bind
 * methods pass layout_bottom_options_menu and the default binding component to ViewDataBinding,
 * which creates that concrete class.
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
import com.file.explorer.file.manager.androidapp.listeners.BottomBarNavigation;

public abstract class BottomBarBinding extends ViewDataBinding {
  /**
   * These fields are boxed and nullable, and the getters return them as they are, so callers must
   * handle a null flag.
   */
  @Bindable
  protected Boolean showHome;

  @Bindable
  protected Boolean showFiles;

  @Bindable
  protected Boolean showSearch;

  @Bindable
  protected BottomBarNavigation navigation;

  @NonNull
  public final ConstraintLayout homeTab;

  @NonNull
  public final ConstraintLayout filesTab;

  @NonNull
  public final ConstraintLayout searchTab;

  @NonNull
  public final ConstraintLayout menuTab;

  @NonNull
  public final TextView labelView;

  /**
   * Only the four tab layouts and tvLabelActive2 are stored; the image views and the other three
   * labels are accepted but not kept in fields.
   */
  public BottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIconActive, ImageView ivIconInactive, ImageView searchIconInactive,
      ImageView searchIconActive, ConstraintLayout home, ConstraintLayout files,
      ConstraintLayout search, ConstraintLayout menu, TextView tvLabelActive,
      TextView tvLabelInactive, TextView tvLabelActive2, TextView tvLabelInactive2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTab = home;
    this.filesTab = files;
    this.searchTab = search;
    this.menuTab = menu;
    this.labelView = tvLabelActive2;
  }

  public abstract void setShowHome(@Nullable Boolean showHome);

  public abstract void setShowFiles(@Nullable Boolean showFiles);

  public abstract void setShowSearch(@Nullable Boolean showSearch);

  public abstract void setNavigation(@Nullable BottomBarNavigation navigation);

  @Nullable
  public Boolean getShowHome() {
    return showHome;
  }

  @Nullable
  public Boolean getShowFiles() {
    return showFiles;
  }

  @Nullable
  public Boolean getShowSearch() {
    return showSearch;
  }

  @Nullable
  public BottomBarNavigation getNavigation() {
    return navigation;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BottomBarBinding>inflateInternal(inflater, R.layout.layout_bottom_options_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return ViewDataBinding.<BottomBarBinding>inflateInternal(inflater, R.layout.layout_bottom_options_menu, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BottomBarBinding bind(@NonNull View view) {
    // Casts the library's bind result, so the view should be the root of
    // layout_bottom_options_menu, since that layout id selects the binding.
    return (BottomBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_bottom_options_menu);
  }
}
