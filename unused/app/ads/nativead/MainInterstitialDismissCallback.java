package app.ads.nativead;

import android.content.Context;

import app.util.PreferenceHelper;

import ads.FullScreenCallback;
import ads.ShowError;

public final class MainInterstitialDismissCallback extends FullScreenCallback {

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
    public void onAdDismissed() {
        // The shown flag is cleared before reloading so other code may show an ad again once one
        // is ready.
        PreferenceHelper.setInterstitialAdShown(context, false);
        manager.interstitialAd = null;
        // The same manager and id are reused, so each dismissal triggers exactly one new load.
        manager.loadAd(context, adId);
    }

    @Override
    public void onAdFailedToShow(ShowError error) {
        // No reload here; the held ad stays in place after a failed show.
        PreferenceHelper.setInterstitialAdShown(context, false);
    }

}
