/*
 * Binds the toolbar layout to two nullable Boolean flags that only drive visibility.
 * passwordVisible switches between the search field and the error text, and clearVisible shows or
 * hides the toggle icon. Setters mark a dirty bit and request a rebind, and executeBindings
 * recomputes and applies only the visibilities whose inputs changed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;

public class ToolbarOthersBinding extends ToolbarOthersBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 4);
        // The divider and the back button have no binding expression, so they are found by id,
        // into slots 4 and 5 of the 6-slot array. Slot 0 is the root, 1 the error text, 2 the
        // search field and 3 the icon.
        sViewsWithIds.put(R.id.btn_back, 5);
    }

    /**
     * The bits are 0x1 passwordVisible, 0x2 clearVisible and 0x4 full rebind. The constructor's
     * invalidateAll overwrites the all-ones start with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ToolbarOthersBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // The bound views are looked up once and handed to the superclass.
    private ToolbarOthersBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5]
                , (EditText) bindings[2]
                , (ImageView) bindings[3]
                , (View) bindings[4]
                , (TextView) bindings[1]);
        this.edtSearch.setTag(null);
        this.ivToggle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            // Ids 22 and 17 are the ones the setters notify. A value that is not a Boolean throws
            // ClassCastException, and any other id returns false.
            setPasswordVisible((Boolean) variable);
        }
        else if (17 == variableId) {
            setClearVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPasswordVisible(@Nullable Boolean passwordVisible) {
        this.passwordVisible = passwordVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setClearVisible(@Nullable Boolean clearVisible) {
        this.clearVisible = clearVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs after the snapshot sets a new bit
            // and requests another pass, so no change is lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean passwordVisible = this.passwordVisible;
        int visibilityConvertedEtPasswordAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int visibilityConvertedTvErrorAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        java.lang.Boolean clearVisible = this.clearVisible;
        // The zero defaults are never applied, because each view is updated only under the same
        // mask that computed its value.
        int visibilityConvertedIvToggleAndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        if (((dirtyFlags & 0x5L) != 0)) {
            // safeUnbox maps null to false. Example: passwordVisible = true shows the search field
            // and hides the error text, while false or null does the opposite, so exactly one of
            // the two is visible.
            visibilityConvertedEtPasswordAndroidViewViewVISIBLEAndroidViewViewGONE = (ViewDataBinding.safeUnbox(passwordVisible)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

            visibilityConvertedTvErrorAndroidViewViewVISIBLEAndroidViewViewGONE = (ViewDataBinding.safeUnbox(passwordVisible)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // The mask 0x6 means clearVisible or full rebind, so a password change alone leaves the
        // icon as it is.
        if (((dirtyFlags & 0x6L) != 0)) {
            visibilityConvertedIvToggleAndroidViewViewVISIBLEAndroidViewViewGONE = (ViewDataBinding.safeUnbox(clearVisible)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if (((dirtyFlags & 0x5L) != 0)) {
            this.edtSearch.setVisibility(visibilityConvertedEtPasswordAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.tvError.setVisibility(visibilityConvertedTvErrorAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if (((dirtyFlags & 0x6L) != 0)) {
            this.ivToggle.setVisibility(visibilityConvertedIvToggleAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
}
