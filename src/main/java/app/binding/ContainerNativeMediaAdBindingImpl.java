/*
 * Concrete binding for container_native_media_ad, which has no variables and no expressions.
 * mapBindings fills a four-slot array from the layout, and the constructor hands those slots to
 * the base fields. The binding lifecycle methods only track one dirty bit, which a rebind clears
 * without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.file.explorer.file.manager.androidapp.R;
import com.google.android.material.card.MaterialCardView;

public class ContainerNativeMediaAdBindingImpl extends ContainerNativeMediaAdBinding {

  /**
   * Maps the card and frame ids to slots 2 and 3 of the array that mapBindings fills. Slots 0 and
   * 1 are found through the layout tags that mapBindings reads.
   */
  public static final @Nullable SparseIntArray viewIdIndex = new SparseIntArray();

  /**
   * Starts with all bits set, so the binding reports pending work until the constructor's
   * invalidateAll narrows it to 0x1.
   */
  public long dirtyFlags = -1;

  static {
    viewIdIndex.put(R.id.cvNativeAdWithMedia, 2);
    viewIdIndex.put(R.id.adFrame_native_media, 3);
  }

  public ContainerNativeMediaAdBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndex));
  }

  private ContainerNativeMediaAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[3], (MaterialCardView) bindings[2],
        (ShimmerFrameLayout) bindings[1], (ConstraintLayout) bindings[0]);
    this.cardView.setTag(null);
    this.shimmerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough: with no variables, a full invalidation is the only reason to
        // rebind.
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
      // No view depends on an expression, so a rebind only clears the flag, and hasPendingBindings
      // returns false afterwards.
      this.dirtyFlags = 0;
    }
  }
}
