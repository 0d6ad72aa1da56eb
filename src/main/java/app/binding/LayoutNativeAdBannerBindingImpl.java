/*
 * Concrete binding for layout_native_ad_banner with no variables or expressions. The constructor
 * maps the root and six id views into a seven-slot array, passes them to the base constructor and
 * marks the binding dirty. The dirty flag is set only by invalidateAll and cleared by
 * executeBindings, which binds nothing else.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;

public class LayoutNativeAdBannerBindingImpl extends LayoutNativeAdBannerBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 6 are found by id; slot 0 is the root.
        viewIdMap.put(R.id.cvAdIcon, 1);
        viewIdMap.put(R.id.appIconNon, 2);
        viewIdMap.put(R.id.callToActionNon, 3);
        viewIdMap.put(R.id.headlineNon, 4);
        viewIdMap.put(R.id.bodyNon, 5);
        viewIdMap.put(R.id.tvAd, 6);
    }
   
    public long mDirtyFlags = -1L;

    public LayoutNativeAdBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private LayoutNativeAdBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The base parameters run appIcon, body, callToAction, cvAdIcon, headline, adView, tvAd,
        // so the slots are read in the order 2, 5, 3, 1, 4, 0, 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) objs[2]
            , (android.widget.TextView) objs[5]
            , (android.widget.TextView) objs[3]
            , (com.google.android.material.card.MaterialCardView) objs[1]
            , (android.widget.TextView) objs[4]
            , (com.google.android.gms.ads.nativead.NativeAdView) objs[0]
            , (android.widget.TextView) objs[6]
            );

        // Clears the tag the layout gave the root for view lookup, now that mapBindings has read
        // it.
        this.adView.setTag(null);

        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observed field exists whose change
        // could call for a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
