/*
 * Loads an interstitial ad into one PlayerInterstitialManager reached through
 * Companion.getInstance. loadAd retries failed loads through its own static counter, which is
 * separate from MainInterstitialManager's. On success it stores the ad and attaches a
 * PlayerDismissCallback. Unlike the main manager, a dismissal here only nulls the ad, so a new ad
 * exists only after loadAd is called again.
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

public final class PlayerInterstitialManager {

    public InterstitialAd interstitialAd;

    public static volatile PlayerInterstitialManager INSTANCE;

    public PlayerInterstitialManager() {
        super();
    }

    public static final Companion Companion = new Companion(null);

    /**
     * The counter is shared by all instances and ad ids. loadAd only increments it, so once it
     * reaches 3, later failures make no retry.
     */
    public static int failureCount;


    public final void loadAd(final Context context, final String adId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Log.e("PlayerInterstitial", Intrinsics.stringPlus("PlayerInterstitial: Call for Interstitial id: ", adId));
        InterstitialAd.load(context, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // retry until three loads have failed in total
                if (++failureCount < 3) {
                    // Example: from zero, counts 1 and 2 each trigger a retry with the same
                    // context and id. At 3 the chain stops, which gives at most three requests.
                    loadAd(context, adId);
                }
                Log.e("PlayerInterstitial", new StringBuilder("PlayerInterstitial onAdFailedToLoad:(ad_id:").append(adId)
                        .append(") -> + ").append(error.getMessage()).append(", error code -> ").append(error.getCode()).toString());
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                // The ad is stored before the callback is attached because the next line reads the
                // field. The dismiss callback gets this manager so it can null that field.
                PlayerInterstitialManager.this.interstitialAd = loadedAd;
                interstitialAd.setFullScreenContentCallback(new PlayerDismissCallback(context, PlayerInterstitialManager.this));
                Log.e("PlayerInterstitial", "PlayerInterstitial AdLoaded____(ad_id:" + adId + ")");

            }
        });
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }


        public final PlayerInterstitialManager getInstance() {
            PlayerInterstitialManager tempInstance = INSTANCE;
            if (tempInstance != null) {
                return tempInstance;
            } else {
                synchronized (this) {
                    PlayerInterstitialManager instance = INSTANCE;
                    if (instance == null) {
                        instance = new PlayerInterstitialManager();
                        INSTANCE = instance;
                    }
                    return instance;
                }
            }
        }
    }


}
