/*
 * Splash screen that, on its first resume, picks a path from premium status, connectivity and
 * which ad slots are enabled: skip ads entirely, or load a splash interstitial and a native ad.
 * The adShown and canProceed flags are shared by onResume, proceedToMain and the ad callback
 * objects built with this activity, and together they decide when the binding's loading flag turns
 * true. The action click checks a permission first, then either opens the permission screen or
 * shows the interstitial with a fallback.
 */
package com.file.explorer.file.manager.androidapp.ui.splash;

import app.ui.ActivityResultHandler;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ads.nativead.NativeAdsKt;
import app.ui.ObserverHandler;
import app.binding.ActivitySplashBinding;

import splash.AdLoadedAction;
import splash.AdFailedAction;
import splash.InterstitialLoadedAction;
import splash.InterstitialFailedAction;
import splash.InterstitialFallbackAction;
import splash.InterstitialClosedAction;
import splash.PolicyAction;

import app.util.ToastUtils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.ads.AppOpenAdManager;
import com.file.explorer.file.manager.androidapp.ui.base.BaseActivity;
import com.google.android.material.card.MaterialCardView;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity implements PolicyAction {
    public static final int DEFAULT_FLAG = 0;

    // Set once a splash ad (interstitial or native) has been requested
    public boolean adShown;
    // The first pending step only marks readiness; the second one moves on
    public boolean canProceed;
    /**
     * Guards onResume so the ad and readiness logic runs only on the first resume of this
     * instance, not again when the user returns from another screen.
     */
    public boolean hasResumed;

    /**
     * Inflated on the first getBinding call. The loading flag starts false, and this activity is
     * handed to the layout as its model, so the layout binds to this PolicyAction.
     */
    public final Lazy<ActivitySplashBinding> bindingLazy = LazyKt.lazy(new Function0<ActivitySplashBinding>() {
        @Override
        public ActivitySplashBinding invoke() {
            LayoutInflater inflater = getLayoutInflater();
            ActivitySplashBinding newBinding = ActivitySplashBinding.inflate(inflater);
            newBinding.setIsLoading(false);
            SplashActivity model = SplashActivity.this;
            newBinding.setModel(model);
            return newBinding;
        }
    });

    /**
     * Assigned in the constructor, because result launchers must be registered before the activity
     * reaches STARTED.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher;

    @Override
    public void onActionClick() {
        // Nothing happens when validateClick rejects the click.
        if (validateClick()) {
            // Without the permission, the permission screen opens through permissionLauncher and
            // no interstitial is attempted.
            if (!ToastUtils.isPermissionGranted(this)) {
                showPermissionScreen(true, permissionLauncher);
                return;
            }
            NativeAdsKt.showInterstitialAdOrElse(this, new InterstitialFallbackAction(this));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        // The observer is tied to this activity's lifecycle, so purchase updates stop arriving
        // once it is destroyed.
        getBillingViewModel().purchaseStatus.observe(this, new ObserverHandler(this));
    }

    public final ActivitySplashBinding getBinding() {
        return bindingLazy.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hasResumed) {
            hasResumed = true;
            // Premium users and offline devices skip every ad request; adShown stays false, so
            // proceedToMain takes the delayed path.
            if (ToastUtils.isPremium(this) || !ToastUtils.isOnline(this)) {
                canProceed = true;
                proceedToMain();
            } else {
                if (ToastUtils.isAdEnabled(this, R.string.SplashInterstitial)) {
                    adShown = true;
                    String interstitialId = getString(R.string.SplashInterstitial);
                    NativeAdsKt.loadInterstitialAd(this, interstitialId, new InterstitialClosedAction(this),
                            new InterstitialFailedAction(this), new InterstitialLoadedAction(this));
                } else {
                    if (!canProceed) {
                        canProceed = true;
                    } else {
                        proceedToMain();
                    }
                }
                ActivitySplashBinding binding = getBinding();
                if (ToastUtils.isAdEnabled(this, R.string.SplashNative)) {
                    adShown = true;
                    FrameLayout adFrame = binding.frameContainer;
                    String nativeId = getString(R.string.SplashNative);
                    ShimmerFrameLayout shimmer = binding.shimmerView;
                    MaterialCardView adCard = binding.cardView;
                    NativeAdsKt.loadShimmerAdWithCallbacks(this, R.layout.layout_native_ad_media, adFrame, nativeId,
                            shimmer, adCard, new AdLoadedAction(this), new AdFailedAction(this));
                } else {
                    // Hides the native ad card when that slot is off.
                    binding.cardView.setVisibility(View.GONE);
                    // With both slots off, the interstitial branch sets canProceed and this branch
                    // then calls proceedToMain, where adShown is false. With only the interstitial
                    // on, this branch just sets canProceed.
                    if (!canProceed) {
                        canProceed = true;
                    } else {
                        proceedToMain();
                    }
                }
            }
            if (ToastUtils.isAdEnabled(this, R.string.AppOpen)) {
                new AppOpenAdManager(getApplication());
            }
        }
        // Set on every resume, outside the first-resume guard, replacing the previous listener
        // each time.
        getBinding().tvMessage.setOnClickListener(view -> ToastUtils.openPrivacyPolicy(this));
    }

    public final void proceedToMain() {
        if (adShown) {
            // Once ads were requested, the flag flips only after canProceed is true, and it flips
            // at once rather than after a delay.
            if (canProceed) {
                getBinding().setIsLoading(true);
            }
        } else {
            // Without ads, the Start button shows after a short fixed delay
            new Handler(Looper.getMainLooper()).postDelayed(() -> getBinding().setIsLoading(true), 2000);
        }
    }

    // Forces the English (US) locale for this screen
    @Override
    public void attachBaseContext(Context context) {
        Locale locale = new Locale("en", "US");
        // Locale.setDefault changes the JVM default for the whole process, not only for this
        // screen.
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        // From Android N, createConfigurationContext returns a new context that replaces the one
        // passed up. Older versions update the existing resources in place instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            context = context.createConfigurationContext(config);
        } else {
            config.locale = locale;
            config.setLocale(locale);
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
        super.attachBaseContext(context);
    }

    public SplashActivity() {
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this));
        permissionLauncher = launcher;
    }
}
