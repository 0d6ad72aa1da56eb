/*
 * Base binding for layout_native_ad_banner. Its inflate methods build the layout through the data
 * binding library with the default component. The constructor receives the root native ad view
 * along with the icon, text and card views, but keeps only adView as a field; the other parameters
 * are not stored.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;

public abstract class LayoutNativeAdBannerBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.gms.ads.nativead.NativeAdView adView;

    public LayoutNativeAdBannerBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView appIcon
            , android.widget.TextView body
            , android.widget.TextView callToAction
            , com.google.android.material.card.MaterialCardView cvAdIcon
            , android.widget.TextView headline
            , com.google.android.gms.ads.nativead.NativeAdView adView
            , android.widget.TextView tvAd
    ) {
        super(bindingComponent, root, localFieldCount);

        // adView is the layout root, which the subclass passes from slot 0 of its binding array.
        this.adView = adView;
    }

    @NonNull
    public static LayoutNativeAdBannerBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; when it is false, root
        // only supplies layout params.
        return ViewDataBinding.<LayoutNativeAdBannerBinding>inflateInternal(inflater, R.layout.layout_native_ad_banner, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNativeAdBannerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return ViewDataBinding.<LayoutNativeAdBannerBinding>inflateInternal(inflater, R.layout.layout_native_ad_banner, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
