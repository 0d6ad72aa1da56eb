package app.ads.nativead;

import android.content.Context;

import app.util.PreferenceHelper;

import lang.Unit;

import functions.Function0;

import ads.FullScreenCallback;
import ads.ShowError;

/**
 * Clears the shared shown flag on both dismiss and failure so later ads are not blocked.
 */
public final class InterstitialDismissCallback extends FullScreenCallback {

    public final Context context;
    public final InterstitialHolder holder;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onFailed;

    public InterstitialDismissCallback(Context context, InterstitialHolder holder, Function0<Unit> onDismiss, Function0<Unit> onFailed) {
        super();
        this.context = context;
        this.holder = holder;
        this.onDismiss = onDismiss;
        this.onFailed = onFailed;
    }

    @Override
    public void onAdDismissed() {
        PreferenceHelper.setInterstitialAdShown(context, false);
        // Cleared before onDismiss runs so the callback sees no stale ad.
        holder.interstitialAd = null;
        onDismiss.invoke();
    }

    @Override
    public void onAdFailedToShow(ShowError error) {
        PreferenceHelper.setInterstitialAdShown(context, false);
        // A failed show calls onFailed, the same handler a failed load calls, and keeps the held
        // ad.
        onFailed.invoke();
    }

}
