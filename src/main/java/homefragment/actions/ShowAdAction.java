/*
 * Third callback that HomeClickListener gives to loadInterstitialAd. It removes the loading
 * indicator and tries to show the interstitial from the fragment's activity, passing a fallback
 * that opens the boost-up screen.
 */
package homefragment.actions;

import androidx.fragment.app.FragmentActivity;

import com.file.explorer.file.manager.androidapp.ui.fragments.homeFragment.HomeFragment;

import app.ads.nativead.NativeAdsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowAdAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public ShowAdAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The loader is dismissed before the ad is shown. If showInterstitialAdOrElse takes its
        // alternative, BoostUpFallbackAction opens the boost-up screen instead.
        HomeFragment.dismissLoader(fragment);
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        NativeAdsKt.showInterstitialAdOrElse(requireActivity, new BoostUpFallbackAction(fragment));
        return Unit.INSTANCE;
    }
}
