// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the members the app
// calls. Every load is answered on the main thread with a plain text-only placeholder ad (no
// network); a full-screen ad's show reports itself shown and dismissed at once. A test may make
// the loads fail with failLoads(true).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class MobileAds {
    private static volatile boolean loadsFail;

    /**
     * Does nothing here, unlike the SDK, which starts its setup.
     */
    public static void initialize(Context context) {
    }

    /** Stand-in only: from now on every load fails with "No fill" (true) or fills (false). */
    public static void failLoads(boolean fail) {
        loadsFail = fail;
    }

    /** Stand-in only: answers a load on the main thread with the placeholder, or a "No fill" error. */
    public static void answerLoad(Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        boolean fail = loadsFail;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                onFailed.accept(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill", "com.google.android.gms.ads"));
            } else {
                onLoaded.run();
            }
        });
    }
}
