/*
 * Concrete binding for fragment_disk_map that only locates the layout's views and hands them to
 * the abstract base; it binds no variables, and its executeBindings updates nothing. viewIdMap
 * tells mapBindings which array slot each view id fills. The constructor reorders that 48-slot
 * array into the base constructor's parameter list, clears the two tags it used and invalidates
 * once. After that, mDirtyFlags only records whether the single empty pass has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;

public class FragmentDiskMapBindingImpl extends FragmentDiskMapBinding {

    /**
     * Keys are view ids and values are slots in the array mapBindings returns; slots 0 and 1 are
     * absent, and those are the two views whose tags the constructor clears after mapping.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.cvNativeAdWithOutMedia, 2);
        viewIdMap.put(R.id.adFrame_native_banner, 3);
        viewIdMap.put(R.id.tv_disk_storage, 4);
        viewIdMap.put(R.id.ll_progress, 5);
        viewIdMap.put(R.id.view_photos, 6);
        viewIdMap.put(R.id.view_videos, 7);
        viewIdMap.put(R.id.view_audios, 8);
        viewIdMap.put(R.id.view_documents, 9);
        viewIdMap.put(R.id.view_apks, 10);
        viewIdMap.put(R.id.view_apps, 11);
        viewIdMap.put(R.id.view_other, 12);
        viewIdMap.put(R.id.view_system, 13);
        viewIdMap.put(R.id.tv_storage_used, 14);
        viewIdMap.put(R.id.divider_gray, 15);
        viewIdMap.put(R.id.cl_photos, 16);
        viewIdMap.put(R.id.dot_photos, 17);
        viewIdMap.put(R.id.tv_photos, 18);
        viewIdMap.put(R.id.tv_storage_photos, 19);
        viewIdMap.put(R.id.cl_videos, 20);
        viewIdMap.put(R.id.dot_videos, 21);
        viewIdMap.put(R.id.tv_videos, 22);
        viewIdMap.put(R.id.tv_storage_videos, 23);
        viewIdMap.put(R.id.cl_audios, 24);
        viewIdMap.put(R.id.dot_audios, 25);
        viewIdMap.put(R.id.tv_audios, 26);
        viewIdMap.put(R.id.tv_storage_audios, 27);
        viewIdMap.put(R.id.cl_documents, 28);
        viewIdMap.put(R.id.dot_documents, 29);
        viewIdMap.put(R.id.tv_documents, 30);
        viewIdMap.put(R.id.tv_storage_documents, 31);
        viewIdMap.put(R.id.cl_apks, 32);
        viewIdMap.put(R.id.dot_apks, 33);
        viewIdMap.put(R.id.tv_apks, 34);
        viewIdMap.put(R.id.tv_storage_apks, 35);
        viewIdMap.put(R.id.cl_apps, 36);
        viewIdMap.put(R.id.dot_apps, 37);
        viewIdMap.put(R.id.tv_apps, 38);
        viewIdMap.put(R.id.tv_storage_apps, 39);
        viewIdMap.put(R.id.cl_other, 40);
        viewIdMap.put(R.id.dot_other, 41);
        viewIdMap.put(R.id.tv_other, 42);
        viewIdMap.put(R.id.tv_storage_other, 43);
        viewIdMap.put(R.id.cl_system, 44);
        viewIdMap.put(R.id.dot_system, 45);
        viewIdMap.put(R.id.tv_system, 46);
        viewIdMap.put(R.id.tv_storage_system, 47);
    }
   
    /**
     * Starts as -1 (every bit set); the constructor's invalidateAll replaces it with 0x1 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentDiskMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 slots cover indices 0 to 47, and 47 is the highest value in viewIdMap; no included
        // layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 48, null, viewIdMap));
    }
    private FragmentDiskMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The casts follow the base parameter order, not slot order. Example: slot 3
        // (adFrame_native_banner) becomes adFrameNativeBanner, slot 35 (tv_storage_apks)
        // titleView, slot 14 (tv_storage_used) countView, slot 47 (tv_storage_system) ownerView;
        // slots 6 to 13 fill dividerSix, dividerEight, dividerThree, dividerFour, dividerOne,
        // dividerTwo, dividerFive and viewSystem.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) objs[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) objs[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) objs[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) objs[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) objs[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) objs[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) objs[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) objs[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) objs[20]
            , (com.google.android.material.card.MaterialCardView) objs[2]
            , (android.view.View) objs[15]
            , (android.view.View) objs[33]
            , (android.view.View) objs[37]
            , (android.view.View) objs[25]
            , (android.view.View) objs[29]
            , (android.view.View) objs[41]
            , (android.view.View) objs[17]
            , (android.view.View) objs[45]
            , (android.view.View) objs[21]
            , (com.facebook.shimmer.ShimmerFrameLayout) objs[1]
            , (android.widget.LinearLayout) objs[5]
            , (android.widget.TextView) objs[34]
            , (android.widget.TextView) objs[38]
            , (android.widget.TextView) objs[26]
            , (android.widget.TextView) objs[4]
            , (android.widget.TextView) objs[30]
            , (android.widget.TextView) objs[42]
            , (android.widget.TextView) objs[18]
            , (android.widget.TextView) objs[35]
            , (android.widget.TextView) objs[39]
            , (android.widget.TextView) objs[27]
            , (android.widget.TextView) objs[31]
            , (android.widget.TextView) objs[43]
            , (android.widget.TextView) objs[19]
            , (android.widget.TextView) objs[47]
            , (android.widget.TextView) objs[14]
            , (android.widget.TextView) objs[23]
            , (android.widget.TextView) objs[46]
            , (android.widget.TextView) objs[22]
            , (android.view.View) objs[10]
            , (android.view.View) objs[11]
            , (android.view.View) objs[8]
            , (android.view.View) objs[9]
            , (android.view.View) objs[12]
            , (android.view.View) objs[6]
            , (android.view.View) objs[13]
            , (android.view.View) objs[7]
            );

        // Clears the tags that located the shimmer and the root, the only two views not listed in
        // viewIdMap.
        this.layoutShimmer.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) objs[0]).setTag(null);

        // Tags the root with this binding so that bind() on the same view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables; it only marks a pending
                // pass for hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every id as accepted but stores nothing, so calling setVariable never
            // changes a view here.
            return variableSet;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply; the pass only clears the bits, under the same
            // lock the other methods use.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field is registered, and any id reaches the
        // default false, which requests no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
