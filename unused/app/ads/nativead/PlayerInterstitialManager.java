package app.ads.nativead;

import android.content.Context;
import android.util.Log;

import app.util.collections.DefaultConstructorMarker;
import app.util.collections.Intrinsics;

import interstitial.LoadCallback;
import interstitial.LoadedInterstitial;

import ads.LoadError;
import ads.RequestConfig;

public final class PlayerInterstitialManager {

    public LoadedInterstitial interstitialAd;

    public static volatile PlayerInterstitialManager INSTANCE;

    public PlayerInterstitialManager() {
        super();
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Shared by all loads and never reset here, so after three failures in total this manager
     * stops retrying for the rest of the process.
     */
    public static int failureCount;


    /**
     * Each failed load retries with the same context and id until the shared counter reaches
     * three.
     */
    public final void loadAd(final Context context, final String adId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Log.e("PlayerInterstitial", Intrinsics.stringPlus("PlayerInterstitial: Call for Interstitial id: ", adId));
        LoadedInterstitial.load(context, adId, new RequestConfig(new RequestConfig.Builder()), new LoadCallback() {
            @Override
            public void onLoadFailed(LoadError error) {
                // retry until three loads have failed in total
                if (++failureCount < 3) {
                    loadAd(context, adId);
                }
                Log.e("PlayerInterstitial", android.support.v4.media.c_2.a("PlayerInterstitial onAdFailedToLoad:(ad_id:").append(adId)
                        .append(") -> + ").append(error.message).append(", error code -> ").append(error.getCode()).toString());
            }

            @Override
            public void onLoaded(Object loadedAd) {
                LoadedInterstitial loaded = (LoadedInterstitial) loadedAd;
                PlayerInterstitialManager.this.interstitialAd = loaded;
                // PlayerDismissCallback does not reload, so after dismissal no new ad is held
                // until loadAd is called again.
                interstitialAd.setFullScreenCallback(new PlayerDismissCallback(context, PlayerInterstitialManager.this));
                Log.e("PlayerInterstitial", "PlayerInterstitial AdLoaded____(ad_id:" + adId + ")");

            }
        });
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }


        /**
         * Double-checked locking on the volatile field keeps one instance under concurrent first
         * access.
         */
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
