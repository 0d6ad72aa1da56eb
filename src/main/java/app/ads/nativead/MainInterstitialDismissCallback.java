/*
 * After the main interstitial is dismissed, it resets the interstitial-shown preference, clears
 * the manager's ad and has the manager load a fresh ad with the same id. A failed show only resets
 * the preference.
 */
package app.ads.nativead;

import android.content.Context;

import app.util.PreferenceHelper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public final class MainInterstitialDismissCallback extends FullScreenContentCallback {

    public final Context context;
    public final MainInterstitialManager manager;
    public final String adId;

    public MainInterstitialDismissCallback(Context context, MainInterstitialManager manager, String adId) {
        super();
        this.context = context;
        this.manager = manager;
        this.adId = adId;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        PreferenceHelper.setInterstitialAdShown(context, false);
        // The field is cleared before the reload, so it stays null until the new load succeeds and
        // loadAd's callback sets it.
        manager.interstitialAd = null;
        manager.loadAd(context, adId);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        PreferenceHelper.setInterstitialAdShown(context, false);
    }

}
