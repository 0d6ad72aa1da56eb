/*
 * Routes an activity result back to one of five screens, picked by which constructor built the
 * handler. Each constructor stores its screen as owner together with a fixed callbackType from 0
 * to 4, and onActivityResult casts owner back to that type. The result code then decides the
 * reaction. For the apps screen it shows an uninstall toast and updates the list. For the videos,
 * viewer and recent screens it continues or shows a failure snackbar. For the splash screen it
 * either continues past an interstitial or exits.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import app.ads.nativead.NativeAdsKt;
import app.util.ToastUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.models.AppsModel;
import com.file.explorer.file.manager.androidapp.ui.fragments.appsFragment.AppsFragment;
import com.file.explorer.file.manager.androidapp.ui.fragments.videosFragment.VideosFragment;
import com.file.explorer.file.manager.androidapp.ui.imageVideoViewer.ImageVideoViewerActivity;
import com.file.explorer.file.manager.androidapp.ui.recentFavorites.RecentFavoritesActivity;
import com.file.explorer.file.manager.androidapp.ui.splash.SplashActivity;

import splash.SplashContinueAction;

import java.util.List;
import java.util.Objects;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {

    // Selects which owner's result handling runs in onActivityResult.
    public final int callbackType;

    /**
     * Only the constructors set this, always in step with callbackType. onActivityResult casts it
     * without checking, so the two must stay paired.
     */
    public final Object owner;

    /**
     * callbackType 0 selects the apps branch, which needs the fragment's selectedApp set before
     * the launched activity returns.
     */
    public ActivityResultHandler(AppsFragment appsFragment) {
        this.callbackType = 0;
        this.owner = appsFragment;
    }

    public ActivityResultHandler(VideosFragment videosFragment) {
        this.callbackType = 1;
        this.owner = videosFragment;
    }

    public ActivityResultHandler(ImageVideoViewerActivity imageVideoViewerActivity) {
        this.callbackType = 2;
        this.owner = imageVideoViewerActivity;
    }

    public ActivityResultHandler(RecentFavoritesActivity recentFavoritesActivity) {
        this.callbackType = 3;
        this.owner = recentFavoritesActivity;
    }

    public ActivityResultHandler(SplashActivity splashActivity) {
        this.callbackType = 4;
        this.owner = splashActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        List list;
        switch (this.callbackType) {
            case 0:
                AppsFragment appsFragment = (AppsFragment) this.owner;
                ActivityResult activityResult = obj;
                // These Kotlin checks throw if the owner or the result is null, before any toast
                // or list change happens.
                Intrinsics.checkNotNullParameter(appsFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                int resultCode = activityResult.getResultCode();
                // RESULT_OK (-1) counts as a successful uninstall and RESULT_FIRST_USER (1) as a
                // failed one. Any other code, such as RESULT_CANCELED (0), returns without
                // feedback.
                if (resultCode == Activity.RESULT_OK) {
                    Context requireContext = appsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    String string = appsFragment.getString(R.string.info_uninstallation_successful);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.info_uninstallation_successful)");
                    ToastUtils.showToast(requireContext, string);
                    FragmentActivity requireActivity = appsFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    ToastUtils.refreshActivity(requireActivity);
                    AppsViewModel viewModel = appsFragment.getViewModel();
                    AppsModel appsModel = appsFragment.selectedApp;
                    // A null selectedApp makes this check throw after the success toast and
                    // refresh have already run.
                    Intrinsics.checkNotNull(appsModel);
                    Objects.requireNonNull(viewModel);
                    List<AppsModel> value = viewModel.appsList.getValue();
                    if (value == null) {
                        list = null;
                    } else {
                        // Works on a new mutable copy so the list held by the LiveData is not
                        // changed in place; the copy is what gets posted.
                        list = CollectionsKt.toMutableList(value);
                    }
                    // If appsList has never received a value, list is null here and this check
                    // throws.
                    Intrinsics.checkNotNull(list);
                    // Posts only when the app is actually in the list, so a missing entry leaves
                    // the LiveData untouched. postValue hands the new list to observers on the
                    // main thread later rather than immediately.
                    if (list.contains(appsModel)) {
                        list.remove(appsModel);
                        viewModel.appsList.postValue(list);
                        return;
                    }
                    return;
                } else if (resultCode == Activity.RESULT_FIRST_USER) {
                    Context requireContext2 = appsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    String string2 = appsFragment.getString(R.string.info_uninstallation_failed);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.info_uninstallation_failed)");
                    ToastUtils.showToast(requireContext2, string2);
                    return;
                } else {
                    return;
                }
            case 1:
                VideosFragment videosFragment = (VideosFragment) this.owner;
                ActivityResult activityResult2 = obj;
                Intrinsics.checkNotNullParameter(videosFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                // Only RESULT_OK moves on to the delete interstitial. Any other code, cancellation
                // included, shows the failure snackbar, leaves selection mode and hides the
                // loader, in that order.
                if (activityResult2.getResultCode() == Activity.RESULT_OK) {
                    videosFragment.loadDeleteInterstitialAd();
                    return;
                }
                View root = videosFragment.getMBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
                String string3 = videosFragment.getString(R.string.warning_media_failed);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.warning_media_failed)");
                ToastUtils.showSnackbar(root, string3);
                videosFragment.exitSelectionMode();
                videosFragment.hideLoader();
                return;
            case 2:
                ImageVideoViewerActivity imageVideoViewerActivity = (ImageVideoViewerActivity) this.owner;
                ActivityResult activityResult3 = obj;
                Intrinsics.checkNotNullParameter(imageVideoViewerActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult3, "result");
                // On success the viewer runs its back handling. Any other code keeps the viewer
                // open and shows a snackbar on its root view.
                if (activityResult3.getResultCode() == Activity.RESULT_OK) {
                    imageVideoViewerActivity.onBackPressed();
                    return;
                }
                View root2 = imageVideoViewerActivity.getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(root2, "mBinding.root");
                String string4 = imageVideoViewerActivity.getString(R.string.warning_media_failed);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.warning_media_failed)");
                ToastUtils.showSnackbar(root2, string4);
                return;
            case 3:
                RecentFavoritesActivity recentFavoritesActivity = (RecentFavoritesActivity) this.owner;
                ActivityResult activityResult4 = obj;
                Intrinsics.checkNotNullParameter(recentFavoritesActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult4, "result");
                // Success needs no action here; only a non-OK code produces the failure snackbar.
                if (activityResult4.getResultCode() != Activity.RESULT_OK) {
                    View root3 = recentFavoritesActivity.getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root3, "mBinding.root");
                    String string5 = recentFavoritesActivity.getString(R.string.warning_media_failed);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.warning_media_failed)");
                    ToastUtils.showSnackbar(root3, string5);
                }
                return;
            default:
                // The default branch also catches any callbackType outside 0 to 3, although the
                // constructors only ever set 4 for it.
                SplashActivity splashActivity = (SplashActivity) this.owner;
                ActivityResult activityResult5 = obj;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult5, "result");
                int resultCode2 = activityResult5.getResultCode();
                // RESULT_OK shows an interstitial if one is available, else runs the continue
                // action directly. RESULT_CANCELED (0) calls finishAffinity, closing this activity
                // and those below it in its task. Other codes do nothing.
                if (resultCode2 == Activity.RESULT_OK) {
                    NativeAdsKt.showInterstitialAdOrElse(splashActivity, new SplashContinueAction(splashActivity));
                    return;
                } else if (resultCode2 != Activity.RESULT_CANCELED) {
                    return;
                } else {
                    splashActivity.finishAffinity();
                    return;
                }
        }
    }
}
