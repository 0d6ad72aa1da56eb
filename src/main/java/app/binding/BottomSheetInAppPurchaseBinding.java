/*
 * Binds the in-app purchase bottom sheet to one nullable Boolean, loading, and switches its texts
 * and the title's visibility between two states. A setter or invalidateAll marks a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits, clears
 * them and pushes the values onto the views. Construction maps the layout's views once, clears
 * their lookup tags and forces a first full bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;

public class BottomSheetInAppPurchaseBinding extends BottomSheetInAppPurchaseBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image has no binding expression, so it alone is found by id, into slot 6 of the
        // 7-slot array that mapBindings builds. Slots 0 to 5 hold the root and the bound views.
        sViewsWithIds.put(R.id.iv_in_app_purchase, 6);
    }

    /**
     * Bit 0x1 means loading changed and 0x2 means a full rebind. The constructor's invalidateAll
     * overwrites this all-ones start with 0x2.
     */
    public long mDirtyFlags = -1L;

    public BottomSheetInAppPurchaseBinding(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // The bound views are looked up once and handed to the superclass.
    private BottomSheetInAppPurchaseBinding(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4]
                , (ImageView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]);
        // Clearing the lookup tags after mapping leaves each view's tag free for app code.
        this.btnAction.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvBody.setTag(null);
        this.tvFooter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs the flags, because a full rebind already covers any
            // pending loading change.
            mDirtyFlags = 0x2L;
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
        if (18 == variableId) {
            // A value that is not a Boolean throws ClassCastException here, and any other id
            // returns false to report that it is not handled.
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 18 is the same id that setVariable accepts for loading, so observers of that property
        // are told it changed.
        notifyPropertyChanged(18);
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
            // The flags are read and cleared under the lock, so a setter that runs after this
            // point sets a new bit and triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        int visibilityConvertedTvTitleAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        if (((dirtyFlags & 0x3L) != 0)) {
            // safeUnbox turns null into false, so true gives GONE while false or null gives
            // VISIBLE for the title.
            visibilityConvertedTvTitleAndroidViewViewGONEAndroidViewViewVISIBLE = (ViewDataBinding.safeUnbox(loading)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if (((dirtyFlags & 0x3L) != 0)) {
            // Each text changes only for a non-null value, so loading = null keeps the previous
            // texts while the title still becomes visible. Example: loading = true sets
            // button_exit, to_enjoy_please_restart_the_app, successfully_purchased and
            // label_congratulations, and hides the title.
            if (loading != null) {
                this.btnAction.setText(!loading.booleanValue() ? R.string.button_purchase_for_lifetime
                        : R.string.button_exit);
            }
            this.tvTitle.setVisibility(visibilityConvertedTvTitleAndroidViewViewGONEAndroidViewViewVISIBLE);
            if (loading != null) {
                this.tvSubtitle.setText(!loading.booleanValue() ? R.string.purchase_file_xplorer_for_lifetime
                        : R.string.to_enjoy_please_restart_the_app);
            }
            if (loading != null) {
                this.tvBody.setText(!loading.booleanValue() ? R.string.one_time_purchase_for_lifetime_product
                        : R.string.successfully_purchased);
            }
            if (loading != null) {
                this.tvFooter.setText(!loading.booleanValue() ? R.string.app_name
                        : R.string.label_congratulations);
            }
        }
    }
}
