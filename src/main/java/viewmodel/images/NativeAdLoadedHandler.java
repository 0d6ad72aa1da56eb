/*
 * Callback for a native ad load started by the list observer. It caches the ad on the media view
 * model and then hands it to the images adapter to insert ad rows.
 */
package viewmodel.images;

import com.file.explorer.file.manager.androidapp.ui.fragments.imagesFragment.ImagesFragment;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NativeAdLoadedHandler extends Lambda implements Function1 {
    public final ImagesFragment fragment;

    public NativeAdLoadedHandler(ImagesFragment imagesFragment) {
        super(1);
        this.fragment = imagesFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        NativeAd nativeAd = (NativeAd) obj;
        Intrinsics.checkNotNullParameter(nativeAd, "it");
        ImagesFragment imagesFragment = this.fragment;
        // Storing the ad first makes the observer's next list update take its cached branch
        // instead of loading again.
        imagesFragment.getMediaViewModel().nativeAd = nativeAd;
        this.fragment.getImagesAdapter().sendNativeAd(nativeAd);
        this.fragment.getImagesAdapter().insertAds(6);
        return Unit.INSTANCE;
    }
}
