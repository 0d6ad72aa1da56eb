/*
 * Exposes the root ad view of the layout_native_ad_media layout, and creates that layout through
 * two `inflate` overloads. Both delegate to `ViewDataBinding.inflateInternal` with the default
 * binding component. The binding returned is the concrete subclass `ViewDataBinding` creates for
 * this layout, which passes all eight views to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;

/**
 * A native ad base with a media view. As in LayoutNativeAdBannerBinding, only adView is kept, and
 * mediaView and the text views are found through it.
 */
public abstract class NativeAdMediaBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.gms.ads.nativead.NativeAdView adView;

    public NativeAdMediaBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView appIcon
            , android.widget.TextView body
            , android.widget.TextView callToAction
            , com.google.android.material.card.MaterialCardView cvAdIcon
            , android.widget.TextView headline
            , com.google.android.gms.ads.nativead.MediaView mediaView
            , com.google.android.gms.ads.nativead.NativeAdView adView
            , android.widget.TextView tvAd
    ) {
        // The base constructor records the root view and the number of observed local fields
        // before `adView` is assigned.
        super(bindingComponent, root, localFieldCount);

        this.adView = adView;
    }

    /**
     * With `attachToRoot` true the ad layout is added to `root` at once. With false, `root` only
     * supplies layout parameters.
     */
    @NonNull
    public static NativeAdMediaBaseBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NativeAdMediaBaseBinding>inflateInternal(inflater, R.layout.layout_native_ad_media, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the ad layout is built detached. The caller must add
     * `getRoot()` to a container before it is shown.
     */
    @NonNull
    public static NativeAdMediaBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return ViewDataBinding.<NativeAdMediaBaseBinding>inflateInternal(inflater, R.layout.layout_native_ad_media, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
