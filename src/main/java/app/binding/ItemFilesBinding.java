/*
 * Declares the views of the item_files row and one bindable Boolean used as the selection or
 * favorite state. The constructor stores the eight row views and then points the alias fields at
 * the same instances, so each adapter can address one view under its own names. An alias and its
 * source are always the same object. The favorite accessors read and write the same selectionState
 * that setSelectionState handles, and the static factories inflate or bind item_files.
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

/**
 * Base of the file row (item_files), shared by the media lists and the installed apps list. Its
 * one variable, isFavorite, is kept as the selection state and sets the row's spacing.
 */
public abstract class ItemFilesBinding extends ViewDataBinding {

  public final @NonNull ConstraintLayout clFiles;

  public final @NonNull View divider;

  public final @NonNull ImageView ivCover;

  public final @NonNull ImageView ivFavorite;

  public final @NonNull ImageView ivPlay;

  public final @NonNull ImageView ivSelection;

  public final @NonNull TextView tvSubtitle;

  public final @NonNull TextView tvTitle;

  // The same views under the names the media list adapter uses.

  public final @NonNull ConstraintLayout container;

  public final @NonNull ImageView iconView;

  public final @NonNull ImageView favoriteIcon;

  public final @NonNull ImageView selectionIcon;

  public final @NonNull TextView titleView;

  public final @NonNull TextView subtitleView;

  // The same views under the names the installed apps adapter uses.

  public final @NonNull ConstraintLayout layoutItem;

  /**
   * ivMore is the same ImageView as ivSelection and selectionIcon, so changing its image or click
   * listener changes the selection view too.
   */
  public final @NonNull ImageView ivMore;

  public final @NonNull TextView tvName;

  public final @NonNull TextView tvDetails;

  /**
   * Written by setSelectionState in the subclass; setting the field directly skips the dirty bit
   * and the rebind.
   */
  @Bindable
  protected Boolean selectionState;

  public ItemFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFiles, View divider, ImageView ivCover, ImageView ivFavorite,
      ImageView ivPlay, ImageView ivSelection, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFiles = clFiles;
    this.divider = divider;
    this.ivCover = ivCover;
    this.ivFavorite = ivFavorite;
    this.ivPlay = ivPlay;
    this.ivSelection = ivSelection;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    // The aliases are assigned from the parameters just stored, so no alias gets a view of its
    // own; divider and ivPlay have no alias.
    this.container = clFiles;
    this.iconView = ivCover;
    this.favoriteIcon = ivFavorite;
    this.selectionIcon = ivSelection;
    this.titleView = tvTitle;
    this.subtitleView = tvSubtitle;
    this.layoutItem = clFiles;
    this.ivMore = ivSelection;
    this.tvName = tvTitle;
    this.tvDetails = tvSubtitle;
  }

  /**
   * In ItemFilesBindingImpl a null value counts as unselected.
   */
  public abstract void setSelectionState(@Nullable Boolean selectionState);

  @Nullable
  public Boolean getSelectionState() {
    return selectionState;
  }

  /** isFavorite, as the media list adapter names it (the Kotlin property favorite). */
  public void setFavorite(@Nullable Boolean favorite) {
    // Goes through setSelectionState, so the dirty bit, property notification and rebind all
    // happen; favorite and selection are one value.
    setSelectionState(favorite);
  }

  @Nullable
  public Boolean getFavorite() {
    // Returns the same field as getSelectionState, so the two getters always agree.
    return selectionState;
  }

  @NonNull
  public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the result is the binding the mapper creates for item_files,
    // typed as this base.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilesBinding>inflateInternal(inflater, R.layout.item_files, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root's XML layout params are not applied at inflation.
    return ViewDataBinding.<ItemFilesBinding>inflateInternal(inflater, R.layout.item_files, null, false, component);
  }

  @NonNull
  public static ItemFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding made for an already inflated item_files view.
    return (ItemFilesBinding)bind(component, view, R.layout.item_files);
  }
}
