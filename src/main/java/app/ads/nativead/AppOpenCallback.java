/*
 * Reacts to the full-screen events of an app-open ad owned by one AppOpenAdManager. It raises the
 * shared static isAdShowing flag while the ad is on screen. On dismissal it drops the used ad,
 * lowers the flag and asks the manager to fetch a new one. A failed show is only logged.
 */
package app.ads.nativead;

import android.util.Log;

import com.file.explorer.file.manager.androidapp.ads.AppOpenAdManager;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class AppOpenCallback  extends FullScreenContentCallback {
    public final AppOpenAdManager manager;

    public AppOpenCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("AppOpenManager", "onAdShowedFullScreenContent: ");
        AppOpenAdManager.isAdShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("AppOpenManager", "onAdDismissedFullScreenContent: ");
        // The field is cleared before fetchAd, so the dismissed ad is not shown a second time.
        manager.appOpenAd = null;
        AppOpenAdManager.isAdShowing = false;
        manager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: ");
    }
}
