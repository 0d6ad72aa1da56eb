/*
 * Binding for the permission screen. It has one Boolean variable, storageAccess, which chooses
 * between two sets of strings for the description and action texts. setStorageAccess sets a dirty
 * bit and requests a rebind, and executeBindings loads the matching strings through
 * AppClass.getAppContext(). There are no includes and no observed fields, so onFieldChange has
 * nothing to handle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.app.AppClass;

public class ActivityPermissionBindingImpl extends ActivityPermissionBinding {

    /**
     * Maps view ids to slots 3 to 8 of the 9-slot bindings array; slots 0 to 2 are the root and
     * the two text views that have bound expressions.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.tv_title, 3);
        viewIndexMap.put(R.id.iv_permission, 4);
        viewIndexMap.put(R.id.ll_buttons, 5);
        viewIndexMap.put(R.id.tv_exit, 6);
        viewIndexMap.put(R.id.divider_mid, 7);
        viewIndexMap.put(R.id.tv_grant_permission, 8);
    }

    public ActivityPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndexMap));
    }
    private ActivityPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding observes nothing.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tags that mapBindings used to find these views gives the views back for
        // other use.
        this.descriptionText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs after the field initializer has set every bit, so the first pass sees only
                // 0x2, the all bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the only variable id handled; other ids return false.
        if (25 == variableId) {
            setStorageAccess((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStorageAccess(@Nullable Boolean StorageAccess) {
        this.storageAccess = StorageAccess;
        synchronized(this) {
            // Together with the all bit 0x2, this makes up mask 0x3 in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields or includes are registered, so every change is reported as
        // unhandled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits and clears them under the lock, so a setter that runs during the
            // pass causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean storageAccess = this.storageAccess;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null storageAccess leaves both texts as they are; true picks the storage-access
            // strings and false the usage-access strings.
            if (storageAccess != null) {
                descriptionText.setText(AppClass.getAppContext().getString(storageAccess.booleanValue()
                        ? R.string.change_permission_in_settings_to_grant_access_storage
                        : R.string.change_permission_in_settings_to_grant_usage_access));
            }
            // The same choice applies to the action text: true gives the storage prompt and false
            // the usage-access prompt.
            if (storageAccess != null) {
                actionText.setText(AppClass.getAppContext().getString(storageAccess.booleanValue()
                        ? R.string.tap_on_grant_permission_to_access_storage
                        : R.string.tap_on_grant_permission_to_usage_access));
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storageAccess
        flag 1 (0x2L): null
    flag mapping end*/
}
