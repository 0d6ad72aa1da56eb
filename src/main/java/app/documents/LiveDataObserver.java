/*
 * Reacts to LiveData emissions for the documents fragment, with type picking the handling. Type 0
 * receives the media list: it drops trashed items, hands the rest to the documents adapter,
 * decides whether to show a native ad and resets the screen's loading, delete and empty flags.
 * Every other type receives a MediaActionResult and forwards successful, handled results to the
 * action view model for a media update. The native ad cached in the documents view model is shared
 * with NativeAdCallback, which fills it on first load.
 */
package app.documents;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.adapters.MediaAdapter;
import com.file.explorer.file.manager.androidapp.models.Media;
import com.file.explorer.file.manager.androidapp.ui.fragments.documentsFragment.DocumentsFragment;

import app.binding.FragmentDocumentsBindingBase;

import java.util.ArrayList;
import java.util.List;

import app.state.MediaActionResult;
import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import app.ads.nativead.NativeAdsKt;
import app.util.ToastUtils;

public final class LiveDataObserver implements Observer {
    public final int type;
    public final DocumentsFragment fragment;

    public LiveDataObserver(DocumentsFragment documentsFragment, int type) {
        this.type = type;
        this.fragment = documentsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                DocumentsFragment fragment = this.fragment;
                Iterable items = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(items, "list");
                // Trashed items are filtered into a new list; for example, five items with two
                // trashed leaves three, and only those three reach the adapter and the empty check
                // below.
                ArrayList arrayList = new ArrayList();
                for (Object item : items) {
                    if (!((Media) item).getTrashed()) {
                        arrayList.add(item);
                    }
                }
                fragment.exitSelectionMode();
                // The filtered list is given to the adapter twice, through submitList and
                // setMediaList, and then notifyDataSetChanged forces a full redraw.
                fragment.getDocumentsAdapter().submitList(arrayList);
                fragment.getDocumentsAdapter().setMediaList(TypeIntrinsics.asMutableList(arrayList));
                MediaAdapter documentsAdapter = fragment.getDocumentsAdapter();
                documentsAdapter.notifyDataSetChanged();
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // With the ad unit enabled the loading flag is turned on. When no ad is cached, a
                // load starts whose callback stores and inserts the ad; a cached ad is reused at
                // once, so a new load runs only while the view model has none.
                if (ToastUtils.isAdEnabled(requireContext, R.string.DocumentsNative)) {
                    fragment.getBinding().setLoading(Boolean.TRUE);
                    if (fragment.getDocumentsViewModel().nativeAd == null) {
                        FragmentActivity requireActivity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        String string = fragment.getString(R.string.DocumentsNative);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.DocumentsNative)");
                        NativeAdsKt.loadNativeAd(requireActivity, string, new NativeAdCallback(fragment));
                    } else {
                        MediaAdapter documentsAdapter2 = fragment.getDocumentsAdapter();
                        NativeAd nativeAd = fragment.getDocumentsViewModel().nativeAd;
                        Intrinsics.checkNotNull(nativeAd);
                        documentsAdapter2.sendNativeAd(nativeAd);
                        // Uses the same insertAds(3) argument as NativeAdCallback, so a reused ad
                        // is placed the same way as a freshly loaded one.
                        fragment.getDocumentsAdapter().insertAds(3);
                    }
                } else {
                    fragment.getBinding().setLoading(Boolean.FALSE);
                }
                // The deleted message appears once per delete, because the flag is cleared right
                // after it is shown.
                if (fragment.isDelete()) {
                    FragmentActivity requireActivity2 = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    ToastUtils.showDeletedMessage(requireActivity2);
                    fragment.setDelete(false);
                }
                // hideLoader runs only when the fragment's loading flag was false, and the flag is
                // then reset to false in every case, so the next emission hides the loader unless
                // something sets the flag again first.
                if (!fragment.isLoading()) {
                    fragment.hideLoader();
                }
                fragment.setLoading(false);
                FragmentDocumentsBindingBase binding = fragment.getBinding();
                binding.setFavorite(Boolean.FALSE);
                // Empty reflects the filtered list, so a list holding only trashed items still
                // shows the empty state.
                binding.setEmpty(arrayList.isEmpty());
                return;
            case 1:
                DocumentsFragment documentsFragment = this.fragment;
                MediaActionResult mediaActionResult = (MediaActionResult) obj;
                Intrinsics.checkNotNullParameter(documentsFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(mediaActionResult, "it");
                // Failures and unhandled results are ignored. Only a successful
                // result that asks for an update reaches the action view model.
                if (mediaActionResult instanceof MediaActionResult.MediaActionSuccess) {
                    MediaActionResult.MediaActionSuccess mediaActionSuccess = (MediaActionResult.MediaActionSuccess) mediaActionResult;
                    if (mediaActionSuccess.handled) {
                        documentsFragment.getActionViewModel().updateMedia(mediaActionSuccess.media);
                        return;
                    }
                    return;
                }
                return;
            // Handles results exactly as case 1 does.
            default:
                DocumentsFragment documentsFragment2 = this.fragment;
                MediaActionResult mediaActionResult2 = (MediaActionResult) obj;
                Intrinsics.checkNotNullParameter(documentsFragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(mediaActionResult2, "it");
                if (mediaActionResult2 instanceof MediaActionResult.MediaActionSuccess) {
                    MediaActionResult.MediaActionSuccess mediaActionSuccess2 = (MediaActionResult.MediaActionSuccess) mediaActionResult2;
                    if (mediaActionSuccess2.handled) {
                        documentsFragment2.getActionViewModel().updateMedia(mediaActionSuccess2.media);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
