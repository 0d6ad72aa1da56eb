/*
 * Binds the native ad media layout, which has no variables. The id map assigns seven child views
 * to array slots, and the constructor hands them to the base class in its parameter order. Dirty
 * flags only record whether a rebind is pending, and executeBindings clears them without writing
 * to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.file.explorer.file.manager.androidapp.R;

public class NativeAdMediaBindingImpl extends NativeAdMediaBaseBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.cvAdIcon, 1);
        viewIndexMap.put(R.id.appIconMedia, 2);
        viewIndexMap.put(R.id.mediaView, 3);
        viewIndexMap.put(R.id.callToActionMedia, 4);
        viewIndexMap.put(R.id.headlineMedia, 5);
        viewIndexMap.put(R.id.bodyMedia, 6);
        viewIndexMap.put(R.id.tvAd, 7);
    }

    public NativeAdMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }
    private NativeAdMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parameter order of the NativeAdMediaBaseBinding constructor.
        // Each index must match the id mapping above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[3]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[0]
            , (android.widget.TextView) bindings[7]
            );
        // The layout tag is no longer needed once the views are mapped; setRootTag then records
        // this binding on the root.
        this.adView.setTag(null);
        setRootTag(root);
        // Field initializers run before this line, so the all-ones initial flag value is replaced
        // by 0x1L here and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
          // Reports every variable id as handled and stores nothing.
          return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll sets 0x1L again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
