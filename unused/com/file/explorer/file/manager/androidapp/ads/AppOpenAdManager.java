package com.file.explorer.file.manager.androidapp.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.d_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import b5.a_2;

import com.file.explorer.file.manager.androidapp.R;

import java.util.Date;

import z4.e_2;
import z4.k_2;

/**
 * Tracks the foreground activity through activity callbacks and watches the process lifecycle so
 * it can act when the app comes to the foreground.
 */
public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public Activity currentActivity;
    public a_2 appOpenAd = null;
    /**
     * Static, so it is shared by every instance of this class.
     */
    public static boolean isAdShowing;
    public long loadTime = 0;
    public final Application application;

    /**
     * Registers both observers and starts the first load straight away.
     */
    public AppOpenAdManager(Application myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fetchAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Work runs 150 ms after the process start on the main thread, giving the activity
        // callbacks time to set currentActivity.
        new Handler(Looper.getMainLooper()).postDelayed(new d_2(this), 150);
        Log.e("AppOpenManager", "onStart");
    }

    public void fetchAd() {
        // Nothing is requested while a cached ad is still valid.
        if (isAdAvailable()) {
            return;
        }
        Log.e("AppOpenManager", "fetchAd: Send Load Request");

        a_2.a_3 loadCallback = new a_2.a_3() {
            @Override
            public void b(@NonNull Object obj) {
                AppOpenAdManager.this.appOpenAd = (a_2) obj;
                // The load time is stored so isAdAvailable can expire the ad.
                AppOpenAdManager.this.loadTime = new Date().getTime();
                Log.e("AppOpenManager", "onAdLoaded: ");
            }

            @Override
            public void a(@NonNull k_2 loadAdError) {
                // On failure the cached ad and time are left as they were.
                Log.e("AppOpenManager", "onAdFailedToLoad: ");

            }
        };

        e_2 request = new e_2(new e_2.a_2());
        try {
            a_2.a(application, application.getString(R.string.AppOpen), request, 1, loadCallback);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * An ad counts as valid for 4 hours after loading: 4 * 3600000 ms = 14,400,000 ms.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && (new Date().getTime() - this.loadTime < 4 * 3600000);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }


    @Override
    public void onActivityStarted(@NonNull Activity activity) {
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
        // Cleared on any destroy, even when the destroyed activity is not the current one.
        currentActivity = null;
    }
}
