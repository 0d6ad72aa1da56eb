package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A native ad layout base that stores only the NativeAdView. The other views are taken as
 * parameters but not kept, so callers must find them through adView or the root.
 */
public abstract class NativeAdBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.gms.ads.nativead.NativeAdView adView;

    public NativeAdBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView appIcon
            , android.widget.TextView body
            , android.widget.TextView callToAction
            , com.google.android.material.card.MaterialCardView cvAdIcon
            , android.widget.TextView headline
            , com.google.android.gms.ads.nativead.NativeAdView adView
            , android.widget.TextView tvAd
    ) {
        super(bindingComponent, root, localFieldCount);

        this.adView = adView;
    }

}
