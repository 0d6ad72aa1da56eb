/*
 * Builds the binding by mapping the root and six id views into a seven-slot array and handing them
 * to the base constructor. It then clears the root's lookup tag, stores this binding on the root
 * and schedules a first pass. After that, mDirtyFlags is the only state: invalidateAll sets it to
 * 0x1, hasPendingBindings tests it and executeBindings clears it under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.file.explorer.file.manager.androidapp.R;

/**
 * The implementation for LayoutNativeBannerViewerBinding. It has no variables, so binding passes only clear
 * flags.
 */
public class LayoutNativeBannerViewerBindingImpl extends LayoutNativeBannerViewerBinding {

    /**
     * Maps each id to its slot; slot 0 is the root and is not listed.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.cvAdIcon, 1);
        viewIndexMap.put(R.id.appIconNon, 2);
        viewIndexMap.put(R.id.callToActionNon, 3);
        viewIndexMap.put(R.id.headlineNon, 4);
        viewIndexMap.put(R.id.bodyNon, 5);
        viewIndexMap.put(R.id.tvAd, 6);
    }

    public LayoutNativeBannerViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIndexMap));
    }
    private LayoutNativeBannerViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index and cast order must match the LayoutNativeBannerViewerBinding constructor parameters. A wrong
        // index gives a ClassCastException at inflate time.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        this.adView.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer is written at the end of the class, but it runs right after
        // the super call. So the 0x1 set here is not overwritten by the all-ones starting value.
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
          return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field whose change could trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
