/*
 * Observes LiveData for ZippedFragment, with kind choosing the behaviour. Kind 0 takes the media
 * list, drops trashed entries and pushes the rest into the adapter. It then shows or hides the
 * native ad, reports a pending delete and settles the loading and empty-state flags. Kind 1 and
 * every other kind take a MediaActionResult and forward a handled success's media to the action
 * view model.
 */
package app.zip;

import androidx.lifecycle.Observer;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.models.Media;
import com.file.explorer.file.manager.androidapp.ui.fragments.zipFragment.ZippedFragment;

import app.binding.FragmentZippedBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import app.state.MediaActionResult;
import app.ads.nativead.NativeAdsKt;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public final class ZippedObserver implements Observer {
    // Selects which of the three observers this instance performs.
    public final int kind;
    public final ZippedFragment fragment;

    public ZippedObserver(ZippedFragment zippedFragment, int kind) {
        this.kind = kind;
        this.fragment = zippedFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kinds 0 and 1 are explicit; any other value runs the same code as kind 1.
        switch (this.kind) {
            case 0:
                ZippedFragment zippedFragment = this.fragment;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(zippedFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "list");
                // Trashed items never reach the adapter; a list of 5 with 2 trashed yields 3 rows.
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : list) {
                    if (!((Media) obj2).getTrashed()) {
                        arrayList.add(obj2);
                    }
                }
                // Selection mode is left before the adapter gets the new list.
                zippedFragment.exitSelectionMode();
                zippedFragment.getAdapter().submitList(arrayList);
                // The adapter is given the same filtered list twice, once for diffing and once as
                // its media list, and a full rebind is then forced.
                zippedFragment.getAdapter().setMediaList(TypeIntrinsics.asMutableList(arrayList));
                zippedFragment.getAdapter().notifyDataSetChanged();
                // The ad is shown only when it is enabled under the ZippedNative key. A cached ad
                // is reused; otherwise a load is started whose listener caches the ad for the next
                // update.
                if (ToastUtils.isAdEnabled(zippedFragment.requireContext(), R.string.ZippedNative)) {
                    zippedFragment.getBinding().setAdVisible(Boolean.TRUE);
                    if (zippedFragment.getZippedViewModel().nativeAd == null) {
                        NativeAdsKt.loadNativeAd(zippedFragment.requireActivity(), zippedFragment.getString(R.string.ZippedNative), new ZippedNativeAdListener(zippedFragment));
                    } else {
                        zippedFragment.getAdapter().sendNativeAd(zippedFragment.getZippedViewModel().nativeAd);
                        zippedFragment.getAdapter().insertAds(3);
                    }
                } else {
                    zippedFragment.getBinding().setAdVisible(Boolean.FALSE);
                }
                // The deleted message is a one-shot: the flag is cleared so the next list update
                // does not repeat it.
                if (zippedFragment.isDelete()) {
                    ToastUtils.showDeletedMessage(zippedFragment.requireActivity());
                    zippedFragment.setDelete(false);
                }
                // While isLoading is true the loader stays up for this update. The flag is then
                // cleared, so the following update hides it.
                if (!zippedFragment.isLoading()) {
                    zippedFragment.hideLoader();
                }
                zippedFragment.setLoading(false);
                FragmentZippedBinding binding = zippedFragment.getBinding();
                binding.setLoadingVisible(Boolean.FALSE);
                // The empty state follows the filtered list, so a list whose items are all trashed
                // shows as empty.
                binding.setEmptyState(arrayList.isEmpty());
                return;
            case 1:
                ZippedFragment zippedFragment2 = this.fragment;
                MediaActionResult it = (MediaActionResult) obj;
                Intrinsics.checkNotNullParameter(zippedFragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Failures and unhandled successes are ignored; only handled successes update the
                // media.
                if ((it instanceof MediaActionResult.MediaActionSuccess) && ((MediaActionResult.MediaActionSuccess) it).handled) {
                    zippedFragment2.getActionViewModel().updateMedia(((MediaActionResult.MediaActionSuccess) it).media);
                    return;
                }
                return;
            default:
                ZippedFragment zippedFragment3 = this.fragment;
                MediaActionResult it2 = (MediaActionResult) obj;
                Intrinsics.checkNotNullParameter(zippedFragment3, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                if ((it2 instanceof MediaActionResult.MediaActionSuccess) && ((MediaActionResult.MediaActionSuccess) it2).handled) {
                    zippedFragment3.getActionViewModel().updateMedia(((MediaActionResult.MediaActionSuccess) it2).media);
                    return;
                }
                return;
        }
    }
}
