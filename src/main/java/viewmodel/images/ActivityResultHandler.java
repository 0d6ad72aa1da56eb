/*
 * Routes activity results back into an ImagesFragment, and the id given to the constructor picks
 * which of two result kinds an instance handles. Id 0 handles the media viewer's result. On
 * RESULT_OK it reads a Media parcelable from the returned intent and either trashes that item or
 * flips its favorite flag through the media view model. Any other id handles a delete request.
 * Success loads the delete interstitial ad; any other code shows a failure snackbar, clears the
 * selection and hides the loader.
 */
package viewmodel.images;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.models.Media;
import com.file.explorer.file.manager.androidapp.ui.fragments.imagesFragment.ImagesFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.util.ToastUtils;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {

    /**
     * Picks the branch in onActivityResult: 0 for the viewer result, any other value for the
     * delete result.
     */
    public final int id;
    public final ImagesFragment fragment;

    public ActivityResultHandler(ImagesFragment imagesFragment, int id) {
        this.id = id;
        this.fragment = imagesFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        int mode = this.id;
        ImagesFragment imagesFragment = this.fragment;
        switch (mode) {
            // Result returned by the media viewer
            case 0: {
                Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Any code but RESULT_OK, such as a cancel, returns without
                // touching the media.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // A missing intent or a missing extra leaves media null, and the next check
                    // then returns without doing anything.
                    Media media = data == null ? null : (Media) data.getParcelableExtra("extra.media");
                    if (!(result.getData() == null || media == null)) {
                        // A trashed item goes to the view model as a one-element list and skips
                        // the favorite toggle.
                        if (media.getTrashed()) {
                            imagesFragment.getMediaViewModel().moveToTrash(CollectionsKt.mutableListOf(new Media[]{media}));
                            return;
                        } else {
                            // The flag is flipped on the returned copy before toggleFavorite, so
                            // an item that arrived as favorite (true) is handed on as false.
                            media.setFavorite(!media.getFavorite());
                            imagesFragment.getMediaViewModel().toggleFavorite(media);
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            // Result of a delete request
            default: {
                Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Only a non-OK code clears the selection and hides the loader here; the success
                // branch leaves both as they are and just loads the ad.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    imagesFragment.loadDeleteInterstitialAd();
                    return;
                }
                View root = imagesFragment.getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
                String string = imagesFragment.getString(R.string.warning_media_failed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.warning_media_failed)");
                ToastUtils.showSnackbar(root, string);
                imagesFragment.resetSelection();
                imagesFragment.hideLoader();
                return;
            }
        }
    }
}
