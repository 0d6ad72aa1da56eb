/*
 * Binds a layout that has no variables. The constructor finds 23 views through mapBindings, passes
 * them by slot index to AbstractStorageOverviewBinding, and then requests one rebind. Binding
 * state is the single mDirtyFlags field, guarded by synchronized(this): invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings clears it without touching any view. A rebind
 * therefore only ends the pending state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.file.explorer.file.manager.androidapp.R;

public class FragmentHomeBindingImpl extends AbstractStorageOverviewBinding {

    /**
     * Maps each view id to its slot in the bindings array, slots 2 to 22; slots 0 and 1 are absent
     * from the map and are read below as the root ScrollView and the shimmer layout.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.cvNativeAdWithMedia, 2);
        viewIndexMap.put(R.id.adFrame_native_media, 3);
        viewIndexMap.put(R.id.layout_recent_favorite, 4);
        viewIndexMap.put(R.id.btn_recent, 5);
        viewIndexMap.put(R.id.iv_recent, 6);
        viewIndexMap.put(R.id.tv_recent, 7);
        viewIndexMap.put(R.id.btn_favorites, 8);
        viewIndexMap.put(R.id.iv_favorites, 9);
        viewIndexMap.put(R.id.tv_favorites, 10);
        viewIndexMap.put(R.id.layout_boost_deleted, 11);
        viewIndexMap.put(R.id.btn_boost_up, 12);
        viewIndexMap.put(R.id.iv_boost_up, 13);
        viewIndexMap.put(R.id.tv_boost_up, 14);
        viewIndexMap.put(R.id.btn_recently_deleted, 15);
        viewIndexMap.put(R.id.iv_deleted, 16);
        viewIndexMap.put(R.id.tv_deleted, 17);
        viewIndexMap.put(R.id.layout_storage, 18);
        viewIndexMap.put(R.id.layout_circular_progress, 19);
        viewIndexMap.put(R.id.pb_circular, 20);
        viewIndexMap.put(R.id.pb_horizontal, 21);
        viewIndexMap.put(R.id.tv_storage_used, 22);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length, one slot for each index 0 through 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, viewIndexMap));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots in the order of the parent constructor's parameters, so each slot
        // and parameter must line up or the cast throws ClassCastException; localFieldCount is 0
        // because no observable field is tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the tags on the two views read outside the id map, slot 1 and the root
        // ScrollView.
        this.layoutShimmer.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, per the flag mapping below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
          // Reports every variable id as set although nothing is stored, since no field or view
          // here depends on one.
          return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flags is all that makes hasPendingBindings
            // return false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
