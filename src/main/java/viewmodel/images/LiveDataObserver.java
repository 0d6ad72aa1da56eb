/*
 * Observes LiveData for an ImagesFragment, and the id chosen at construction decides how each
 * value is read. Id 0 receives the media list. It drops trashed items, resets the selection and
 * gives the filtered list to the adapter. It then either reuses the cached native ad, starts a
 * load, or turns the loading flag off. Finally it updates the deleted message, the loader and the
 * error and empty flags on the binding. Ids 1 and above treat the value as a MediaActionResult and
 * pass it to handleDeleteResult; both branches do the same thing.
 */
package viewmodel.images;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.adapters.MediaAdapter;
import com.file.explorer.file.manager.androidapp.models.Media;
import com.file.explorer.file.manager.androidapp.ui.fragments.imagesFragment.ImagesFragment;

import app.binding.FragmentImagesBindingBase;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.nativead.NativeAdsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.util.ToastUtils;

import app.state.MediaActionResult;

import java.util.ArrayList;
import java.util.List;

public final class LiveDataObserver implements Observer {

    /**
     * 0 for the media list; 1 or any other value for a MediaActionResult.
     */
    public final int id;
    public final ImagesFragment fragment;

    public LiveDataObserver(ImagesFragment imagesFragment, int id) {
        this.id = id;
        this.fragment = imagesFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int mode = this.id;
        ImagesFragment imagesFragment = this.fragment;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(obj, "list");
                // Unchecked cast: when id is 0 the value must be a List of Media, or the loop
                // throws ClassCastException.
                Iterable<Media> iterable = (List) obj;
                ArrayList arrayList = new ArrayList();
                // Trashed items are never listed; for example, 5 items with 2 trashed leave 3 in
                // arrayList, and that count also drives the empty flag below.
                for (Media item : iterable) {
                    if (!item.getTrashed()) {
                        arrayList.add(item);
                    }
                }
                imagesFragment.resetSelection();
                // The same filtered list is submitted for display and also stored as the adapter's
                // mutable media list.
                imagesFragment.getImagesAdapter().submitList(arrayList);
                imagesFragment.getImagesAdapter().setMediaList(TypeIntrinsics.asMutableList(arrayList));
                if (ToastUtils.isAdEnabled(imagesFragment.requireContext(), R.string.ImagesNative)) {
                    imagesFragment.getBinding().setShowLoading(Boolean.TRUE);
                    // The ad is cached on the media view model, so it loads only once; later list
                    // updates reuse it and call insertAds with the same argument the load callback
                    // uses.
                    if (imagesFragment.getMediaViewModel().nativeAd == null) {
                        FragmentActivity activity = imagesFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        String string = imagesFragment.getString(R.string.ImagesNative);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ImagesNative)");
                        NativeAdsKt.loadNativeAd(activity, string, new NativeAdLoadedHandler(imagesFragment));
                    } else {
                        MediaAdapter imagesAdapter = imagesFragment.getImagesAdapter();
                        NativeAd nativeAd = imagesFragment.getMediaViewModel().nativeAd;
                        Intrinsics.checkNotNull(nativeAd);
                        imagesAdapter.sendNativeAd(nativeAd);
                        imagesFragment.getImagesAdapter().insertAds(6);
                    }
                } else {
                    imagesFragment.getBinding().setShowLoading(Boolean.FALSE);
                }
                // The deleted message shows once per delete, because the flag is cleared right
                // after.
                if (imagesFragment.isDelete()) {
                    FragmentActivity activity = imagesFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ToastUtils.showDeletedMessage(activity);
                    imagesFragment.setDelete(false);
                }
                // hideLoader runs only when isLoading was false on entry; isLoading always ends
                // false, so if the loader was skipped now, the next update hides it.
                if (!imagesFragment.isLoading()) {
                    imagesFragment.hideLoader();
                }
                imagesFragment.setLoading(false);
                FragmentImagesBindingBase binding = imagesFragment.getBinding();
                binding.setShowError(Boolean.FALSE);
                // Emptiness is judged on the filtered list, so a list made only of trashed items
                // shows the empty view.
                binding.setShowEmpty(arrayList.isEmpty());
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
                // Throws ClassCastException if this LiveData emits anything other than a
                // MediaActionResult.
                MediaActionResult actionResult = (MediaActionResult) obj;
                Intrinsics.checkNotNullExpressionValue(actionResult, "it");
                imagesFragment.handleDeleteResult(actionResult);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
                MediaActionResult actionResult = (MediaActionResult) obj;
                Intrinsics.checkNotNullExpressionValue(actionResult, "it");
                imagesFragment.handleDeleteResult(actionResult);
                return;
            }
        }
    }
}
