/*
 * Handles the end of an interstitial held in InterstitialHolder. In both outcomes it resets the
 * stored interstitial-shown preference and then runs the caller's dismiss action or failure
 * action.
 */
package app.ads.nativead;

import android.content.Context;

import app.util.PreferenceHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public final class InterstitialDismissCallback extends FullScreenContentCallback {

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
    public void onAdDismissedFullScreenContent() {
        PreferenceHelper.setInterstitialAdShown(context, false);
        // The holder is emptied before onDismiss runs, so that action sees no ad left in it.
        holder.interstitialAd = null;
        onDismiss.invoke();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // On a failed show the holder keeps its ad; only the preference is reset before onFailed
        // runs.
        PreferenceHelper.setInterstitialAdShown(context, false);
        onFailed.invoke();
    }

}
