/*
 * Binds the rate-us bottom sheet, which has no bound variables: it only finds its views and hands
 * them to the base class. Every child view is found by id through sViewsWithIds. executeBindings
 * does no view work beyond clearing the single dirty bit, so a rebind leaves the views untouched.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;

public class BottomSheetRateUsBinding extends BottomSheetRateUsBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 7 of the 8-slot array that mapBindings builds. Slot 0 is the
        // root layout, which the private constructor reads by index.
        sViewsWithIds.put(R.id.iv_thumb, 1);
        sViewsWithIds.put(R.id.tvRateUsText, 2);
        sViewsWithIds.put(R.id.ratingBar, 3);
        sViewsWithIds.put(R.id.divider_top, 4);
        sViewsWithIds.put(R.id.tv_no_thanks, 5);
        sViewsWithIds.put(R.id.divider_mid, 6);
        sViewsWithIds.put(R.id.tv_rate_us, 7);
    }

    /**
     * A single bit, 0x1, marks a full rebind. It stays non-zero until executeBindings clears it,
     * so until then hasPendingBindings returns true.
     */
    public long mDirtyFlags = -1L;

    public BottomSheetRateUsBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // The bound views are looked up once and handed to the superclass.
    private BottomSheetRateUsBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root, Object[] bindings) {
        // Arguments follow the BottomSheetRateUsBindingBase parameter order, not index order. mainText receives
        // index 5 (tv_no_thanks), secondaryText receives index 7 (tv_rate_us), and the
        // tv_no_thanks parameter receives index 2 (tvRateUsText).
        super(bindingComponent, root, 0, (View) bindings[6]
                , (View) bindings[4]
                , (ImageView) bindings[1]
                , (RatingBar) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll schedules one rebind, and since executeBindings only zeroes the flags,
        // this just settles the pending state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
