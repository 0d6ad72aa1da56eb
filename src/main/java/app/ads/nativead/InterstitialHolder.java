/*
 * Holds one interstitial ad for the whole process. The load callback fills the shared field and
 * the dismiss callback clears it.
 */
package app.ads.nativead;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialHolder {

    public InterstitialAd interstitialAd;

    public static final Companion Companion = new Companion(null);

    public static volatile InterstitialHolder INSTANCE;

    public final static class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * This uses double-checked locking. The volatile read skips the lock once an instance
         * exists. The second read under the lock stops two threads that both saw null from each
         * creating a holder.
         */
        public final InterstitialHolder getInstance() {
            InterstitialHolder tempInstance = INSTANCE;
            if (tempInstance != null) {
                return tempInstance;
            } else {
                synchronized (this) {
                    InterstitialHolder instance = INSTANCE;
                    if (instance == null) {
                        instance = new InterstitialHolder();
                        INSTANCE = instance;
                    }
                    return instance;
                }
            }
        }
    }


}
