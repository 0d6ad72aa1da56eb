/*
 * Receives a native ad once it loads, caches it on the fragment's media view model, and passes it
 * to the adapter, which then inserts ad entries into the APK list.
 */
package app.apks;

import com.file.explorer.file.manager.androidapp.ui.fragments.apksFragment.ApksFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.ads.nativead.NativeAd;

public final class ApksNativeAdCallback extends Lambda implements Function1 {
    public final ApksFragment fragment;

    public ApksNativeAdCallback(ApksFragment apksFragment) {
        super(1);
        this.fragment = apksFragment;
    }

    @Override
    public Object invoke(Object p1) {
        NativeAd nativeAd = (NativeAd) p1;
        Intrinsics.checkNotNullParameter(nativeAd, "it");
        ApksFragment apksFragment = this.fragment;
        // ApksObserver checks this field and reuses the cached ad instead of loading another.
        apksFragment.getMediaViewModel().nativeAd = nativeAd;
        this.fragment.getAdapter().sendNativeAd(nativeAd);
        this.fragment.getAdapter().insertAds(3);
        return Unit.INSTANCE;
    }
}
