/*
 * Takes the result of one interstitial load into the shared InterstitialHolder. A failure logs the
 * message and code and runs onFailed. A success stores the ad and runs onLoaded. It then attaches
 * an InterstitialDismissCallback built from the same context, holder and actions.
 */
package app.ads.nativead;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.LoadAdError;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    /**
     * Runs here for a failed load, and is also handed to the dismiss callback for a failed show.
     */
    public final Function0<Unit> onFailed;
    public final InterstitialHolder holder;
    public final Function0<Unit> onLoaded;
    public final Context context;
    public final Function0<Unit> onDismiss;

    public InterstitialLoadCallback(Function0<Unit> onFailed, InterstitialHolder holder, Function0<Unit> onLoaded, Context context, Function0<Unit> onDismiss) {
        super();
        this.onFailed = onFailed;
        this.holder = holder;
        this.onLoaded = onLoaded;
        this.context = context;
        this.onDismiss = onDismiss;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("OnRequestInterstitial", "OnRequestInterstitial, onAdFailedToLoad: -> + " + error.getMessage() + ", error code -> " + error.getCode());
        onFailed.invoke();
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {
        holder.interstitialAd = loadedAd;
        onLoaded.invoke();
        // The field is read again after onLoaded instead of using loadedAd. The dismiss callback
        // therefore goes on whatever the holder holds once that action has run, and is skipped
        // when the holder was cleared.
        InterstitialAd current = holder.interstitialAd;
        if (current != null) {
            current.setFullScreenContentCallback(new InterstitialDismissCallback(context, holder, onDismiss, onFailed));
        }
        Log.e("OnRequestInterstitial", "OnRequestInterstitial, AdLoaded____");
    }
}
