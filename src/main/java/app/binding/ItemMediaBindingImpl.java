/*
 * Concrete item_media binding: it finds the views once, hands them to the base constructor, and
 * then keeps only a dirty-flag word, since the layout binds no expressions. invalidateAll sets the
 * flag, hasPendingBindings reports whether it is still set, and executeBindings clears it, all
 * under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;

public class ItemMediaBindingImpl extends ItemMediaBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root and is
   * not listed.
   */
  public static final @Nullable SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    viewIdIndex.put(R.id.cl_videos, 1);
    viewIdIndex.put(R.id.iv_video_thumb, 2);
    viewIdIndex.put(R.id.btn_play, 3);
    viewIdIndex.put(R.id.iv_favorite, 4);
    viewIdIndex.put(R.id.iv_selection, 5);
  }

  public ItemMediaBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // The 6 is the slot count: the root plus the five ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndex));
  }

  private ItemMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slots are cast in constructor order: 3 is btn_play, 1 is cl_videos, 4 is iv_favorite, 5 is
    // iv_selection and 2 is iv_video_thumb.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (ConstraintLayout) bindings[1],
        (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the dirty flag, so the first frame runs executeBindings and hasPendingBindings is true
    // until then.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
