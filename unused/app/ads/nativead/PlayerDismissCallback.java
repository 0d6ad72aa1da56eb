package app.ads.nativead;

import android.content.Context;

import app.util.PreferenceHelper;

import ads.FullScreenCallback;
import ads.ShowError;

public final class PlayerDismissCallback extends FullScreenCallback {

    public final Context context;
    public final PlayerInterstitialManager manager;

    public PlayerDismissCallback(Context context, PlayerInterstitialManager manager) {
        super();
        this.context = context;
        this.manager = manager;
    }

    @Override
    public void onAdDismissed() {
        PreferenceHelper.setInterstitialAdShown(context, false);
        // The ad is dropped but no reload follows; the next one must be requested explicitly.
        manager.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShow(ShowError error) {
        // A failed show leaves the held ad in place, so it can be tried again.
        PreferenceHelper.setInterstitialAdShown(context, false);
    }

}
