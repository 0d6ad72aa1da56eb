/*
 * Keeps one app-open ad loaded and shows it when the app process comes to the foreground. The
 * constructor registers for activity callbacks, which record the activity on screen, and for
 * process lifecycle events, then starts a load. Each process ON_START schedules showAdIfAvailable
 * 150 ms later on the main thread. A loaded ad stays usable for four hours. When no usable ad is
 * held, or showing is blocked, a new load is requested instead.
 */
package com.file.explorer.file.manager.androidapp.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.nativead.AppOpenCallback;
import app.util.ToastUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.file.explorer.file.manager.androidapp.R;

import java.util.Date;


public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public Activity currentActivity;
    public AppOpenAd appOpenAd = null;
    /**
     * Static, so it applies across instances; while it is true, showAdIfAvailable requests a load
     * instead of showing.
     */
    public static boolean isAdShowing;
    /**
     * Wall-clock milliseconds from Date.getTime at which the held ad loaded; isAdAvailable uses it
     * for the age limit.
     */
    public long loadTime = 0;
    public final Application application;

    public AppOpenAdManager(Application myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fetchAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Posted to the main looper, so the show attempt runs on the UI thread 150 ms after the
        // process start event.
        new Handler(Looper.getMainLooper()).postDelayed(this::showAdIfAvailable, 150);
        Log.e("AppOpenManager", "onStart");
    }

    public void fetchAd() {
        // No request is sent while a fresh ad is held, so repeated misses in showAdIfAvailable do
        // not replace it.
        if (isAdAvailable()) {
            return;
        }
        Log.e("AppOpenManager", "fetchAd: Send Load Request");

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd obj) {
                AppOpenAdManager.this.appOpenAd = obj;
                AppOpenAdManager.this.loadTime = new Date().getTime();
                Log.e("AppOpenManager", "onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e("AppOpenManager", "onAdFailedToLoad: ");

            }
        };

        AdRequest request = new AdRequest.Builder().build();
        try {
            // The ad unit id comes from the AppOpen string resource, and the ad is requested for
            // portrait orientation.
            AppOpenAd.load(application, application.getString(R.string.AppOpen), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the held ad over the current activity when one is valid and nothing else is on
     * screen; otherwise asks for a new one.
     */
    public void showAdIfAvailable() {
        // isAdAvailable is checked before appOpenAd is used because it guarantees the field is
        // non-null; the ad must also be enabled for the AppOpen resource.
        if (!isAdShowing && isAdAvailable() && currentActivity != null && ToastUtils.isAdEnabled(application, R.string.AppOpen)) {
            appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
            appOpenAd.show(currentActivity);
        } else {
            fetchAd();
        }
    }

    public boolean isAdAvailable() {
        // 4 * 3600000 ms is 14,400,000 ms, or four hours. For example, an ad loaded at time t and
        // checked at t + 4 h + 1 ms is stale, so fetchAd goes on to request a new one.
        return appOpenAd != null && (new Date().getTime() - this.loadTime < 4 * 3600000);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }


    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Both the start and resume callbacks record the activity, so currentActivity is the one
        // that most recently came forward.
        currentActivity = activity;

    }


    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference when any activity is destroyed, even one other than
        // currentActivity, so shows are skipped until another activity starts.
        currentActivity = null;
    }
}
