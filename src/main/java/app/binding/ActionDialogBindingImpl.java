/*
 * Turns the three dialog flags into view visibility and the OK button's text. Each setter records
 * one dirty bit: 0x1 for isInfo, 0x2 for isRename and 0x4 for isDelete, while 0x8 marks
 * everything. executeBindings takes and clears these bits under the lock, works out the visibility
 * of each section whose inputs changed, and then applies it. A null flag unboxes to false, so its
 * section becomes GONE. The constructor maps the layout's views into 29 slots, hands them to the
 * base class and starts with every binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.app.AppClass;

public class ActionDialogBindingImpl extends ActionDialogBinding {

  /**
   * Covers slots 8 to 28, the views found by id. Slots 0 to 7 are the root CardView and the seven
   * views that executeBindings changes.
   */
  public static final @Nullable SparseIntArray viewIdIndex = new SparseIntArray();

  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x8, which each
   * of the masks 0x9, 0xa, 0xc and 0xe includes.
   */
  public long dirtyFlags = -1;

  static {
    viewIdIndex.put(R.id.tv_title, 8);
    viewIdIndex.put(R.id.cl_container, 9);
    viewIdIndex.put(R.id.tv_deletion, 10);
    viewIdIndex.put(androidx.appcompat.R.id.checkbox, 11);
    viewIdIndex.put(R.id.cl_file_name, 12);
    viewIdIndex.put(R.id.label_file_name, 13);
    viewIdIndex.put(R.id.tv_file_name, 14);
    viewIdIndex.put(R.id.cl_location, 15);
    viewIdIndex.put(R.id.label_location, 16);
    viewIdIndex.put(R.id.tv_location, 17);
    viewIdIndex.put(R.id.cl_size, 18);
    viewIdIndex.put(R.id.label_size, 19);
    viewIdIndex.put(R.id.tv_size, 20);
    viewIdIndex.put(R.id.cl_date, 21);
    viewIdIndex.put(R.id.label_last_modified, 22);
    viewIdIndex.put(R.id.tv_last_modified, 23);
    viewIdIndex.put(R.id.edt_name, 24);
    viewIdIndex.put(R.id.iv_clear, 25);
    viewIdIndex.put(R.id.divider_top, 26);
    viewIdIndex.put(R.id.tv_cancel, 27);
    viewIdIndex.put(R.id.divider_mid, 28);
  }

  public ActionDialogBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings walks the view tree from root and fills a 29-slot array, using viewIdIndex for
    // slots 8 to 28.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, viewIdIndex));
  }

  private ActionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The argument order follows the base constructor, not the slots. For example, editLayout is
    // slot 6, tvCounter slot 4 and deletionButton slot 5.
    super(bindingComponent, root, 0, (CheckBox) bindings[11], (ConstraintLayout) bindings[9],
        (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[12],
        (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[3],
        (ConstraintLayout) bindings[18], (View) bindings[28], (View) bindings[26], (EditText) bindings[24],
        (ImageView) bindings[25], (TextView) bindings[13], (TextView) bindings[22], (TextView) bindings[16],
        (TextView) bindings[19], (LinearLayout) bindings[6], (TextView) bindings[27], (TextView) bindings[4],
        (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[23],
        (TextView) bindings[17], (TextView) bindings[5], (TextView) bindings[20], (TextView) bindings[8]);
    // Clears the binding tags the mapped views carried in the layout, now that the slots hold
    // them.
    this.renameLayout.setTag(null);
    this.primaryLayout.setTag(null);
    this.secondaryLayout.setTag(null);
    this.editLayout.setTag(null);
    ((CardView) bindings[0]).setTag(null);
    this.tvCounter.setTag(null);
    this.deletionButton.setTag(null);
    this.primaryDivider.setTag(null);
    setRootTag(root);
    // The first executeBindings therefore applies all three flags. Since each is still null, every
    // section is hidden and the OK button keeps its inflated text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from a setter or invalidateAll until executeBindings takes the bits.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 15, 21 and 9 are the same ids the setters pass to notifyPropertyChanged. Any other id
    // returns false, so the caller learns this layout has no such variable.
    if (15 == variableId) {
      setIsInfo((Boolean) variable);
    }
    else if (21 == variableId) {
      setIsRename((Boolean) variable);
    }
    else if (9 == variableId) {
      setIsDelete((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsInfo(@Nullable Boolean PrimaryFlag) {
    // The value is stored before its bit is set, so the rebind that the bit triggers reads the new
    // value.
    this.primaryFlag = PrimaryFlag;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setIsRename(@Nullable Boolean SecondaryFlag) {
    this.secondaryFlag = SecondaryFlag;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setIsDelete(@Nullable Boolean RenameMode) {
    this.renameMode = RenameMode;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever asks for a rebind.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The bits are read and cleared under the lock. A setter that runs after this point sets its
    // bit again and gets a rebind of its own.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean primaryFlag = this.primaryFlag;
    Boolean secondaryFlag = this.secondaryFlag;
    Boolean renameMode = this.renameMode;
    int primaryVisibility = 0;
    boolean secondaryShown = false;
    int secondaryVisibility = 0;
    boolean renameShown = false;
    int renameVisibility = 0;
    int editVisibility = 0;

    if ((dirtyFlags & 0x9L) != 0) {
      // safeUnbox turns null into false.
      boolean primaryShown = ViewDataBinding.safeUnbox(primaryFlag);
      if ((dirtyFlags & 0x9L) != 0) {
      if (primaryShown) {
        dirtyFlags |= 0x2000L;
      }
      else {
        dirtyFlags |= 0x1000L;
      }
      }

      // 0 is View.VISIBLE and 8 is View.GONE.
      primaryVisibility = (primaryShown) ? 0 : 8;
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // Read only when isRename changed or everything is dirty. Otherwise secondaryShown keeps its
      // default of false.
      secondaryShown = ViewDataBinding.safeUnbox(secondaryFlag);
      if ((dirtyFlags & 0xaL) != 0) {
      if (secondaryShown) {
        dirtyFlags |= 0x200L;
      }
      else {
        dirtyFlags |= 0x100L;
      }
      }

      secondaryVisibility = (secondaryShown) ? 0 : 8;
    }
    // Mask 0xe: the edit row depends on both isRename and isDelete, while renameVisibility only
    // needs 0xc, isDelete.
    if ((dirtyFlags & 0xeL) != 0) {
      renameShown = ViewDataBinding.safeUnbox(renameMode);
      if ((dirtyFlags & 0xeL) != 0) {
      if (renameShown) {
        dirtyFlags |= 0x20L;
      }
      else {
        // Bit 0x10 means isDelete is false, and the block just below reads it.
        dirtyFlags |= 0x10L;
      }
      }
      if ((dirtyFlags & 0xcL) != 0) {
      if (renameShown) {
        dirtyFlags |= 0x80L;
      }
      else {
        dirtyFlags |= 0x40L;
      }
      }
      if ((dirtyFlags & 0xcL) != 0) {
        renameVisibility = (renameShown) ? 0 : 8;
      }
    }
    // Outside rename mode the edit layout follows the secondary flag
    if ((dirtyFlags & 0x10L) != 0) {
      // Needed when only isDelete changed. Bit 0x4 alone skips the 0xa block and leaves
      // secondaryShown false. Example: with isRename true, setIsDelete(false) sets only 0x4. Bit
      // 0x10 is then set above, this line reads true, and the edit row stays VISIBLE.
      secondaryShown = ViewDataBinding.safeUnbox(secondaryFlag);
      if ((dirtyFlags & 0xaL) != 0) {
      if (secondaryShown) {
        dirtyFlags |= 0x200L;
      }
      else {
        dirtyFlags |= 0x100L;
      }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      if (renameShown) {
        // isDelete true shows the buttons whatever isRename is. Example: with isDelete true and
        // isRename false, secondaryShown becomes true here and editVisibility is 0.
        // secondaryVisibility was already set to 8 above, so the rename section stays hidden.
        secondaryShown = true;
      }
      if ((dirtyFlags & 0xeL) != 0) {
      if (secondaryShown) {
        dirtyFlags |= 0x800L;
      }
      else {
        dirtyFlags |= 0x400L;
      }
      }

      // Visible when either isDelete or isRename is true.
      editVisibility = (secondaryShown) ? 0 : 8;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.renameLayout.setVisibility(renameVisibility);
      TextView deletionButton = this.deletionButton;
      Intrinsics.checkNotNullParameter(deletionButton, "<this>");
      // A null isDelete leaves the button text as it was. true shows the delete string and false
      // the rename string, read through the app's context.
      if (renameMode != null) {
        deletionButton.setText(AppClass.getAppContext().getString(renameMode.booleanValue() ? R.string.button_delete : R.string.button_rename));
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.primaryLayout.setVisibility(primaryVisibility);
      // The close button always has the same visibility as the details section.
      this.primaryDivider.setVisibility(primaryVisibility);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.secondaryLayout.setVisibility(secondaryVisibility);
      // The counter always has the same visibility as the rename section.
      this.tvCounter.setVisibility(secondaryVisibility);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // Uses the combined result, so any change to isRename or isDelete updates the button row.
      this.editLayout.setVisibility(editVisibility);
    }
  }
}
