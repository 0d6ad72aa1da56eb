/*
 * Gives typed access to the views of the item_media layout: a container, a video thumbnail, a play
 * button, and favorite and selection icons. The static inflate and bind methods create or attach a
 * binding through the data binding library. The library builds the concrete subclass, which hands
 * the five views to the constructor, and callers then reach them through the public final fields.
 * The layout declares no variables, so nothing has to be set before use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;

public abstract class ItemMediaBinding extends ViewDataBinding {

  public static final int NONE;

  public final @NonNull ImageView playButton;

  public final @NonNull ConstraintLayout videosContainer;

  public final @NonNull ImageView favoriteIcon;

  public final @NonNull ImageView selectionIcon;

  public final @NonNull ImageView ivVideoThumb;

  static {
    NONE = 0;
  }

  /**
   * The subclass's super call fixes this parameter order. The first ImageView is the play button
   * and the last one lands in ivVideoThumb, so swapping two ImageView arguments would still
   * compile but wire the wrong views.
   */
  public ItemMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playButton, ConstraintLayout videosContainer, ImageView favoriteIcon,
      ImageView selectionIcon, ImageView thumbnailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.videosContainer = videosContainer;
    this.favoriteIcon = favoriteIcon;
    this.selectionIcon = selectionIcon;
    this.ivVideoThumb = thumbnailView;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component that DataBindingUtil provides for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_media under root and attaches it only when
    // attachToRoot is true. It returns the binding the library created for that layout.
    return ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout_ attributes on the root that need a
    // parent's LayoutParams are not applied.
    return ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, null, false, component);
  }

  @NonNull
  public static ItemMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_media, because bind looks up the
    // binding registered for that layout id.
    return (ItemMediaBinding)bind(component, view, R.layout.item_media);
  }
}
