/*
 * Keeps one main interstitial ad in a manager reached through Companion.getInstance. loadAd
 * requests an ad for the given id and retries failures through a static counter. On success it
 * stores the ad and attaches a MainInterstitialDismissCallback. That callback clears the ad after
 * it is dismissed and calls loadAd again with the same id, so each dismissal starts a new load.
 */
package app.ads.nativead;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

public final class MainInterstitialManager  {

    public InterstitialAd interstitialAd;

    public static volatile MainInterstitialManager INSTANCE;

    public MainInterstitialManager() {
        super();
    }

    public static final Companion Companion = new Companion(null);
    /**
     * The counter is static, so it counts failures across every instance and every ad id. loadAd
     * only increments it, even when a load succeeds.
     */
    public static int failureCount;

    public final void loadAd(final Context context, final String adId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Log.e("MainInterstitial", Intrinsics.stringPlus("loadMainInterstitial: Call for Interstitial id: ", adId));
        InterstitialAd.load(context, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // retry until three loads have failed in total
                if (++failureCount < 3) {
                    // Example: starting from zero, the first and second failures bring the count
                    // to 1 and 2, and each starts a retry with the same context and id. The third
                    // failure brings it to 3 and no further request is made, so at most three
                    // requests go out.
                    loadAd(context, adId);
                }
                Log.e("MainInterstitial", new StringBuilder("MainInterstitial onAdFailedToLoad:(ad_id:").append(adId)
                        .append(") -> + ").append(error.getMessage()).append(", error code -> ").append(error.getCode()).toString());
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                // The field is set before the callback is attached, because the next line reads
                // it. The manager itself is passed so the dismiss callback can clear and reload
                // this instance.
                interstitialAd = loadedAd;
                interstitialAd.setFullScreenContentCallback(new MainInterstitialDismissCallback(context, MainInterstitialManager.this, adId));
                Log.e("MainInterstitial", "MainInterstitial AdLoaded____(ad_id:" + adId + ")");

            }
        });
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }


        public final MainInterstitialManager getInstance() {
            MainInterstitialManager tempInstance = INSTANCE;
            if (tempInstance != null) {
                return tempInstance;
            } else {
                synchronized (this) {
                    MainInterstitialManager instance = INSTANCE;
                    if (instance == null) {
                        instance = new MainInterstitialManager();
                        INSTANCE = instance;
                    }
                    return instance;
                }
            }
        }
    }


}
