/*
 * Binds the item_files row. It maps the layout's views into a ten-slot array, hands eight of them
 * to ItemFilesBinding and keeps slot 1 as rootLayout, the only view it updates. setSelectionState
 * stores the flag, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings clears the bits under the lock; if either bit was set, it picks a spacing
 * dimension from the flag and passes it to BindingAdapters.setSpacing for rootLayout.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.file.explorer.file.manager.androidapp.R;

public class ItemFilesBindingImpl extends ItemFilesBinding {

  /**
   * Maps each view with an id to its slot in the bindings array. Slots 0 and 1, the root and
   * rootLayout, have no entry here and are found by their tags instead.
   */
  public static final @Nullable SparseIntArray viewIdIndex = new SparseIntArray();

  /**
   * -1 sets every bit, so a pending rebind is reported from creation until the first pass.
   */
  public long dirtyFlags = -1;

  public final @NonNull ConstraintLayout rootLayout;

  static {
    viewIdIndex.put(R.id.cl_files, 2);
    viewIdIndex.put(R.id.iv_cover, 3);
    viewIdIndex.put(R.id.iv_play, 4);
    viewIdIndex.put(R.id.tv_title, 5);
    viewIdIndex.put(R.id.tv_subtitle, 6);
    viewIdIndex.put(R.id.iv_favorite, 7);
    viewIdIndex.put(R.id.divider, 8);
    viewIdIndex.put(R.id.iv_selection, 9);
  }

  public ItemFilesBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Ten slots: 0 and 1 come from tags, and 2 to 9 from viewIdIndex.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdIndex));
  }

  private ItemFilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The slot order differs from the parameter order: tv_title is slot 5 but the last argument,
    // and tv_subtitle is slot 6 but comes before it.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (View) bindings[8],
        (ImageView) bindings[3], (ImageView) bindings[7], (ImageView) bindings[4],
        (ImageView) bindings[9], (TextView) bindings[6], (TextView) bindings[5]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is inside the 0x3 mask, so the next pass applies spacing even when selectionState
        // was never set.
        dirtyFlags = 0x2L;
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
    // 12 is the id of the row's one variable; any other id returns false, and a non-Boolean value
    // fails the cast.
    if (12 == variableId) {
      setSelectionState((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectionState(@Nullable Boolean SelectionState) {
    // The field is written first, then bit 0x1, then the notify and schedule, so the pass that
    // takes the bit reads this value.
    this.selectionState = SelectionState;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never asks for a rebind.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    float rootLayoutSpacing = 0;
    Boolean selectionState = this.selectionState;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null selectionState unboxes to false and gets the unselected spacing.
      boolean selected = ViewDataBinding.safeUnbox(selectionState);
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= selected ? 0x8L : 0x4L;
      }
      Resources rootLayoutRes = this.rootLayout.getResources();
      // getDimension returns the size in pixels for the current display as a float. Example: true
      // picks the _5sdp value, while false or null picks the _25sdp value.
      rootLayoutSpacing = rootLayoutRes.getDimension(selected ? R.dimen._5sdp : R.dimen._25sdp);
    }
    // Same mask as the block above, so rootLayoutSpacing has always been computed here and its 0
    // default is never passed on.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setSpacing(this.rootLayout, rootLayoutSpacing);
    }
  }
}
