/*
 * Receives a loaded native ad for ZippedFragment, stores it in the view model, passes it to the
 * adapter and inserts the ad rows.
 */
package app.zip;

import com.file.explorer.file.manager.androidapp.ui.fragments.zipFragment.ZippedFragment;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZippedNativeAdListener extends Lambda implements Function1 {
    public final ZippedFragment fragment;

    public ZippedNativeAdListener(ZippedFragment zippedFragment) {
        super(1);
        this.fragment = zippedFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        NativeAd it = (NativeAd) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        ZippedFragment zippedFragment = this.fragment;
        // ZippedObserver loads an ad only while this field is null, so storing it makes later list
        // updates reuse this ad.
        zippedFragment.getZippedViewModel().nativeAd = it;
        this.fragment.getAdapter().sendNativeAd(it);
        this.fragment.getAdapter().insertAds(3);
        return Unit.INSTANCE;
    }
}
