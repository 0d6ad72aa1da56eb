/*
 * Reacts to LiveData emissions for the APK screen, and the type chosen at construction decides how
 * each emitted value is read. Type 0 takes a media list, drops trashed items and pushes the rest
 * into the adapter. It then shows or hides the native-ad header, loads or reuses an ad, and
 * settles the delete message, loader and footer. Other types take a media action result and
 * forward the changed media to the operations view model, but only for handled successes.
 */
package app.apks;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.adapters.MediaAdapter;
import com.file.explorer.file.manager.androidapp.models.Media;
import com.file.explorer.file.manager.androidapp.ui.fragments.apksFragment.ApksFragment;

import app.binding.FragmentApksBindingBase;

import app.ads.nativead.NativeAdsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.util.ToastUtils;

import com.google.android.gms.ads.nativead.NativeAd;

import app.state.MediaActionResult;

import java.util.ArrayList;
import java.util.List;

public final class ApksObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 reads a media list, while 1 or any other value reads an
     * action result, so each instance handles one kind of value.
     */
    public final int type;
    public final ApksFragment fragment;

    @Override
    public final void onChanged(Object list) {
        switch (this.type) {
            case 0:
                ApksFragment apksFragment = this.fragment;
                Iterable list2 = (List) list;
                Intrinsics.checkNotNullParameter(apksFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list2, "list");
                ArrayList arrayList = new ArrayList();
                for (Object next : list2) {
                    // Only non-trashed media are kept, so a list of three with one trashed item
                    // gives the adapter two rows.
                    if (!((Media) next).getTrashed()) {
                        arrayList.add(next);
                    }
                }
                // Clearing the selection before submitting keeps it from referring to items of the
                // previous list.
                apksFragment.resetSelection();
                apksFragment.getAdapter().submitList(arrayList);
                // The adapter gets the same filtered list through submitList and as its own
                // mutable media list, and is then told to redraw everything.
                apksFragment.getAdapter().setMediaList(TypeIntrinsics.asMutableList(arrayList));
                apksFragment.getAdapter().notifyDataSetChanged();
                Context requireContext = apksFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // The ApksNative string resource serves both as the key for the ad-enabled check
                // and as the ad unit id passed to loadNativeAd.
                if (ToastUtils.isAdEnabled(requireContext, R.string.ApksNative)) {
                    apksFragment.getBinding().setShowHeader(Boolean.TRUE);
                    // A null cached ad starts a fresh load whose callback caches the result;
                    // otherwise the cached ad is reused with no new request.
                    if (apksFragment.getMediaViewModel().nativeAd == null) {
                        FragmentActivity requireActivity = apksFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        String string = apksFragment.getString(R.string.ApksNative);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ApksNative)");
                        NativeAdsKt.loadNativeAd(requireActivity, string, new ApksNativeAdCallback(apksFragment));
                    } else {
                        MediaAdapter adapter = apksFragment.getAdapter();
                        NativeAd nativeAd = apksFragment.getMediaViewModel().nativeAd;
                        Intrinsics.checkNotNull(nativeAd);
                        adapter.sendNativeAd(nativeAd);
                        // The argument 3 matches the one ApksNativeAdCallback uses, so ads are
                        // placed the same way whether the ad was just loaded or cached.
                        apksFragment.getAdapter().insertAds(3);
                    }
                } else {
                    apksFragment.getBinding().setShowHeader(Boolean.FALSE);
                }
                // The flag is cleared right after the message, so later list updates do not show
                // it again.
                if (apksFragment.isDelete()) {
                    FragmentActivity requireActivity2 = apksFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    ToastUtils.showDeletedMessage(requireActivity2);
                    apksFragment.setDelete(false);
                }
                if (!apksFragment.isLoading()) {
                    apksFragment.hideLoader();
                }
                // Loading is always cleared here, so any later emission takes the hideLoader path
                // above.
                apksFragment.setLoading(false);
                FragmentApksBindingBase binding = apksFragment.getBinding();
                binding.setShowEmpty(Boolean.FALSE);
                // The empty view is always hidden here. An empty filtered list shows the footer
                // instead, for example when every item was trashed.
                binding.setShowFooter(arrayList.isEmpty());
                return;
            case 1:
                ApksFragment apksFragment2 = this.fragment;
                MediaActionResult mediaActionResult = (MediaActionResult) list;
                Intrinsics.checkNotNullParameter(apksFragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(mediaActionResult, "it");
                // Only handled successes reach the operations view model. Failures and
                // silent successes are ignored.
                if ((mediaActionResult instanceof MediaActionResult.MediaActionSuccess)
                        && ((MediaActionResult.MediaActionSuccess) mediaActionResult).handled) {
                    apksFragment2.getOperationsViewModel().updateMedia(((MediaActionResult.MediaActionSuccess) mediaActionResult).media);
                    return;
                }
                return;
            default:
                ApksFragment apksFragment3 = this.fragment;
                MediaActionResult mediaActionResult2 = (MediaActionResult) list;
                Intrinsics.checkNotNullParameter(apksFragment3, "this$0");
                Intrinsics.checkNotNullExpressionValue(mediaActionResult2, "it");
                if ((mediaActionResult2 instanceof MediaActionResult.MediaActionSuccess)
                        && ((MediaActionResult.MediaActionSuccess) mediaActionResult2).handled) {
                    apksFragment3.getOperationsViewModel().updateMedia(((MediaActionResult.MediaActionSuccess) mediaActionResult2).media);
                    return;
                }
                return;
        }
    }

    public ApksObserver(ApksFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
