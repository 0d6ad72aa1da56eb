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

/**
 * Base of the recent / favorites / trash row (item_recent_media): cover with a play mark, title,
 * subtitle, favorite mark and menu button. Its one variable, selection, is the row's favorite
 * state (BR isFavorite).
 */
public abstract class ItemRecentMediaBinding extends ViewDataBinding {

  /**
   * Written only through setSelection, which also flags it dirty. Assigning the field directly
   * skips the rebind.
   */
  @Bindable
  protected Boolean mSelection;

  /** cl_files: the row's content, tapped to open the item. */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCover;

  /** iv_favorite. */
  @NonNull
  public final ImageView favoriteIcon;

  /** iv_play: marks videos on the cover. */
  @NonNull
  public final ImageView playIcon;

  /** iv_selection: the button that opens the item's action sheet. */
  @NonNull
  public final ImageView menuButton;

  /** tv_subtitle. */
  @NonNull
  public final TextView subtitleView;

  /** tv_title. */
  @NonNull
  public final TextView titleView;

  /**
   * Parameters keep the layout id names and are stored under role names: cl_files becomes
   * itemContainer and iv_selection becomes menuButton.
   */
  public ItemRecentMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFiles, View divider, ImageView ivCover, ImageView ivFavorite,
      ImageView ivPlay, ImageView ivSelection, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = clFiles;
    this.divider = divider;
    this.ivCover = ivCover;
    this.favoriteIcon = ivFavorite;
    this.playIcon = ivPlay;
    this.menuButton = ivSelection;
    this.subtitleView = tvSubtitle;
    this.titleView = tvTitle;
  }

  /**
   * Implementations must flag the value dirty so the corner radius updates on the next pass.
   */
  public abstract void setSelection(@Nullable Boolean selection);

  @Nullable
  public Boolean getSelection() {
    return mSelection;
  }

  @NonNull
  public static ItemRecentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the row is added to root.
    return ViewDataBinding.<ItemRecentMediaBinding>inflateInternal(inflater, R.layout.item_recent_media, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params in the row's XML root are not resolved until the row is
    // added to a parent.
    return ViewDataBinding.<ItemRecentMediaBinding>inflateInternal(inflater, R.layout.item_recent_media, null, false, DataBindingUtil.getDefaultComponent());
  }
}
