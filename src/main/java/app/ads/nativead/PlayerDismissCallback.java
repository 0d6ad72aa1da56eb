/*
 * Ends a shown interstitial of PlayerInterstitialManager. Both a dismissal and a failed show reset
 * the interstitial-shown preference. Only a dismissal clears the manager's ad, and no reload is
 * started here.
 */
package app.ads.nativead;

import android.content.Context;

import app.util.PreferenceHelper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public final class PlayerDismissCallback extends FullScreenContentCallback {

    public final Context context;
    public final PlayerInterstitialManager manager;

    public PlayerDismissCallback(Context context, PlayerInterstitialManager manager) {
        super();
        this.context = context;
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        PreferenceHelper.setInterstitialAdShown(context, false);
        manager.interstitialAd = null;
    }

    /**
     * After a failed show the manager's field still refers to the ad.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        PreferenceHelper.setInterstitialAdShown(context, false);
    }

}
