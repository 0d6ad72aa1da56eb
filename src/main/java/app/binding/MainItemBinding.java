/*
 * Binds one home menu row to a MainItem: setItem stores the item and sets a dirty bit, and the
 * runtime later runs executeBindings, which copies the item's title and image id into the title
 * and icon views. Bit 0x2 means full invalidation and bit 0x1 a new item, and either one triggers
 * the update. For example, setItem right after construction turns 0x2 into 0x3, and one pass
 * clears it to 0. The flag word is only touched under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.models.MainItem;

public class MainItemBinding extends MainItemBindingBase {

  public static final @Nullable SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    // Only selected_bar is found by id, into slot 3, which the constructor passes as the divider.
    viewIdIndex.put(R.id.selected_bar, 3);
  }

  public MainItemBinding(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndex));
  }

  private MainItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0],
        (View) bindings[3], (TextView) bindings[2]);
    this.icon.setTag(null);
    this.container.setTag(null);
    this.title.setTag(null);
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 29 is the only one accepted; any other id returns false so the caller knows it
    // was not handled.
    if (29 == variableId) {
      setItem((MainItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable MainItem Item) {
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing inside the lock means a setItem that arrives while views are being
      // updated sets a fresh bit and gets another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String itemTitle = null;
    int itemImageId = 0;
    MainItem item = this.item;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item the title stays null and the image id stays 0, and both are still pushed
      // to the views.
      if (item != null) {
        itemTitle = item.getTitle();
        itemImageId = item.getImageId();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ImageView icon = this.icon;
      Integer imageResource = itemImageId;
      Intrinsics.checkNotNullParameter(icon, "<this>");
      if (imageResource != null) {
        icon.setImageResource(imageResource);
      }
      TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
}
