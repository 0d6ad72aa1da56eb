package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for grid cards holding a thumbnail with play, favorite and selection icons; it declares no
 * variables.
 */
public abstract class CardGridItemBindingBase extends ViewDataBinding {

  public static final int NONE;

  public final @NonNull ImageView playButton;

  public final @NonNull ConstraintLayout videosContainer;

  public final @NonNull ImageView favoriteIcon;

  public final @NonNull ImageView selectionIcon;

  public final @NonNull ImageView thumbnailView;

  static {
    // Assigned in a static block, so NONE is read at run time and not inlined.
    NONE = 0;
  }

  public CardGridItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playButton, ConstraintLayout videosContainer, ImageView favoriteIcon,
      ImageView selectionIcon, ImageView thumbnailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.videosContainer = videosContainer;
    this.favoriteIcon = favoriteIcon;
    this.selectionIcon = selectionIcon;
    this.thumbnailView = thumbnailView;
  }
}
