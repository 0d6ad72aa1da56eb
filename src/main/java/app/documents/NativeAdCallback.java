/*
 * Receives a loaded native ad for the documents fragment, caches it in the documents view model
 * and inserts it into the adapter list. Caching it lets LiveDataObserver reuse the ad on later
 * list emissions instead of loading another.
 */
package app.documents;

import com.file.explorer.file.manager.androidapp.ui.fragments.documentsFragment.DocumentsFragment;

import kotlin.Unit;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NativeAdCallback extends Lambda implements Function1 {
    public final DocumentsFragment fragment;

    public NativeAdCallback(DocumentsFragment documentsFragment) {
        super(1);
        this.fragment = documentsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        NativeAd nativeAd = (NativeAd) obj;
        Intrinsics.checkNotNullParameter(nativeAd, "it");
        DocumentsFragment documentsFragment = this.fragment;
        // The ad is stored before insertion, so any later emission sees a cached ad.
        documentsFragment.getDocumentsViewModel().nativeAd = nativeAd;
        this.fragment.getDocumentsAdapter().sendNativeAd(nativeAd);
        this.fragment.getDocumentsAdapter().insertAds(3);
        return Unit.INSTANCE;
    }
}
