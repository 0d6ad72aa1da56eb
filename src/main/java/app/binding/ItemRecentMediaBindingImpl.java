/*
 * Concrete binding for item_recent_media, whose one Boolean variable sets the corner radius of the
 * row's inner layout. setSelection stores the value, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the lock,
 * then picks a radius from the dimension resources and passes it to
 * BindingAdapters.setCornerRadius.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.file.explorer.file.manager.androidapp.R;

import adapters.BindingAdapters;

public class ItemRecentMediaBindingImpl extends ItemRecentMediaBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 9 are found by id and slot 0 is the root. Slot 1 has no id entry, so mapBindings
    // fills it from the binding tag the layout gives that view.
    sViewsWithIds.put(R.id.cl_files, 2);
    sViewsWithIds.put(R.id.iv_cover, 3);
    sViewsWithIds.put(R.id.iv_play, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_subtitle, 6);
    sViewsWithIds.put(R.id.iv_favorite, 7);
    sViewsWithIds.put(R.id.divider, 8);
    sViewsWithIds.put(R.id.iv_selection, 9);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout filesLayout;

  /**
   * The -1 sets every bit until the constructor's invalidateAll narrows it to 0x2.
   */
  public long dirtyFlags = -1L;

  public ItemRecentMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ItemRecentMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.view.View) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // This is the view the corner radius binding targets.
    this.filesLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.filesLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The 12 is the id the selection variable is registered under; any other id is rejected with
    // false.
    if (12 == variableId) {
      setSelection((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelection(@Nullable Boolean Selection) {
    this.mSelection = Selection;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing the flags in one locked step means a setSelection that arrives during
    // this pass sets a fresh bit and gets its own pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean Selection = this.mSelection;

    float vCornersV1 = 0f;
    if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns null into false. For example, setSelection(null) sets 0x1, 0x1 &
                // 0x3 is nonzero, and the radius comes from _25sdp; true would give _5sdp.
                if(androidx.databinding.ViewDataBinding.safeUnbox(Selection)) {
                    vCornersV1 = filesLayout.getResources().getDimension(R.dimen._5sdp);
                } else {
                    vCornersV1 = filesLayout.getResources().getDimension(R.dimen._25sdp);
                }
    }
    // This uses the same mask as the block above, so the adapter runs exactly when vCornersV1 was
    // computed, including after the initial 0x2.
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setCornerRadius(this.filesLayout, vCornersV1);
    }
  }

  /* flag mapping
        flag 0 (0x1L): selection
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
