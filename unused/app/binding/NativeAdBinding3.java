package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for a native ad layout. Only the root NativeAdView is kept as a field.
 */
public abstract class NativeAdBinding3 extends ViewDataBinding {
    @NonNull
    public final NativeAdView adView;

    public NativeAdBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ImageView appIconNon, @NonNull TextView bodyNon, @NonNull TextView callToActionNon,
            @NonNull MaterialCardView cvAdIcon, @NonNull TextView headlineNon, @NonNull NativeAdView root,
            @NonNull TextView tvAd) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor parameter named root is the ad view, not _root, which is the layout
        // root.
        this.adView = root;
    }
}
