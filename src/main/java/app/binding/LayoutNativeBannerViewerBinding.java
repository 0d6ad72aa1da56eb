/*
 * Base binding for layout_native_banner_viewer, with the same constructor shape as the ad banner
 * binding. Seven views come in from the subclass, but only the root native ad view is stored, as
 * adView. The static inflate methods create the layout with the default binding component, and the
 * library picks the concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutNativeBannerViewerBinding extends ViewDataBinding {
    @NonNull
    public final NativeAdView adView;

    public LayoutNativeBannerViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ImageView appIconNon, @NonNull TextView bodyNon, @NonNull TextView callToActionNon,
            @NonNull MaterialCardView cvAdIcon, @NonNull TextView headlineNon, @NonNull NativeAdView root,
            @NonNull TextView tvAd) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter named root is the layout's root NativeAdView, not the _root passed to
        // super. The subclass supplies both from the same slot-0 view, so they are one object.
        this.adView = root;
    }

    @NonNull
    public static LayoutNativeBannerViewerBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutNativeBannerViewerBinding>inflateInternal(inflater, R.layout.layout_native_banner_viewer, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNativeBannerViewerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return ViewDataBinding.<LayoutNativeBannerViewerBinding>inflateInternal(inflater, R.layout.layout_native_banner_viewer, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
