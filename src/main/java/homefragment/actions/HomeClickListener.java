/*
 * Routes home-screen clicks to HomeFragment actions, choosing the action by an integer code fixed
 * at construction. Codes 0, 1 and 2 each call openRecentFavoritesWithAd with a different single
 * flag set, and every other code starts the boost-up flow. That flow shows a loader and loads an
 * interstitial with three callbacks from this package, each of which ends by opening the boost-up
 * screen. When the ad is disabled, the flow opens the screen directly. Every branch does nothing
 * unless validateClick returns true.
 */
package homefragment.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.ui.fragments.homeFragment.HomeFragment;

import app.util.ToastUtils;
import app.ads.nativead.NativeAdsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Only 0, 1 and 2 have their own cases, so any other value,
     * negative ones included, falls to the boost-up path.
     */
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                HomeFragment homeFragment = this.fragment;
                // Kotlin runtime null check on the captured fragment. A null fragment fails here
                // before any other work is done.
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // A false result turns the click into a no-op.
                if (homeFragment.validateClick()) {
                    // Example: action 0 passes (false, true, false). Case 1 sets only the third
                    // flag, and case 2 sets only the first.
                    homeFragment.openRecentFavoritesWithAd(false, true, false);
                    return;
                }
                return;
            }
            case 1: {
                HomeFragment homeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                if (homeFragment.validateClick()) {
                    homeFragment.openRecentFavoritesWithAd(false, false, true);
                    return;
                }
                return;
            }
            case 2: {
                HomeFragment homeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                if (homeFragment.validateClick()) {
                    homeFragment.openRecentFavoritesWithAd(true, false, false);
                    return;
                }
                return;
            }
            default: {
                HomeFragment homeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                if (homeFragment.validateClick()) {
                    Context requireContext = homeFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Show the boost-up interstitial first when enabled, otherwise open the screen directly.
                    if (ToastUtils.isAdEnabled(requireContext, R.string.BoostUpDeviceInterstitial)) {
                        String loadingMessage = homeFragment.getString(R.string.info_loading_ad);
                        Intrinsics.checkNotNullExpressionValue(loadingMessage, "getString(R.string.info_loading_ad)");
                        homeFragment.showLoader(loadingMessage);
                        FragmentActivity requireActivity = homeFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        // The same string resource serves both as the key for the enabled check
                        // and as the ad unit id.
                        String adUnitId = homeFragment.getString(R.string.BoostUpDeviceInterstitial);
                        Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(R.string.BoostUpDeviceInterstitial)");
                        // Every callback ends by opening the boost-up screen. BoostAdClosedAction does
                        // so without dismissing the loader, while BoostAdFailedAction and ShowAdAction
                        // dismiss it first.
                        NativeAdsKt.loadInterstitialAd(requireActivity, adUnitId, new BoostAdClosedAction(homeFragment), new BoostAdFailedAction(homeFragment), new ShowAdAction(homeFragment));
                    } else {
                        // No loader was shown on this path, so there is nothing to dismiss.
                        HomeFragment.startBoostUpActivity(homeFragment);
                    }
                }
            }
        }
    }
}
