package app.ads.nativead

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.util.PreferenceHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.file.explorer.file.manager.androidapp.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView

// The Java singletons' Companion fields, which Kotlin would otherwise read as the nested classes.
private fun interstitialHolder(): InterstitialHolder {
    val companion: InterstitialHolder.Companion = InterstitialHolder.Companion
    return companion.instance
}

private fun playerInterstitialManager(): PlayerInterstitialManager {
    val companion: PlayerInterstitialManager.Companion = PlayerInterstitialManager.Companion
    return companion.instance
}

/**
 * Loads a native ad and hands it over only while the activity is alive; otherwise it is destroyed.
 */
fun Activity.loadNativeAd(adUnitId: String, onLoaded: (NativeAd) -> Unit) {
    val activity = this
    AdLoader.Builder(this, adUnitId).forNativeAd { nativeAd ->
        if (!activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations) {
            onLoaded(nativeAd)
        } else {
            // An ad that arrives after the activity is gone or is being recreated is destroyed,
            // since nothing will show it. A rotation therefore drops the ad.
            nativeAd.destroy()
        }
    }.build().loadAd(AdRequest.Builder().build())
}

/**
 * Loads a native banner into container while the shimmer shows; a failed load hides the card.
 */
fun Activity.loadShimmerAd(
    @LayoutRes layout: Int,
    container: FrameLayout,
    adUnitId: String,
    shimmer: ShimmerFrameLayout,
    card: MaterialCardView
) {
    // The banner path passes empty callbacks, so only the shimmer and the card react to the load.
    loadShimmerAdWithCallbacks(NativeBannerAdLoadedListener(this, layout, container), adUnitId, shimmer, card, {}, {})
}

/**
 * Loads a native media ad into container while the shimmer shows, then runs onLoaded; a failed
 * load hides the card and runs onFailed.
 */
fun Activity.loadShimmerAdWithCallbacks(
    @LayoutRes layout: Int,
    container: FrameLayout,
    adUnitId: String,
    shimmer: ShimmerFrameLayout,
    card: MaterialCardView,
    onLoaded: () -> Unit,
    onFailed: () -> Unit
) {
    // The media listener also hides the card when the ad arrives after the activity is gone.
    loadShimmerAdWithCallbacks(NativeMediaAdLoadedListener(this, card, layout, container), adUnitId, shimmer, card, onLoaded, onFailed)
}

private fun Activity.loadShimmerAdWithCallbacks(
    listener: NativeAd.OnNativeAdLoadedListener,
    adUnitId: String,
    shimmer: ShimmerFrameLayout,
    card: MaterialCardView,
    onLoaded: () -> Unit,
    onFailed: () -> Unit
) {
    // Two listeners split the work. The native listener fills the container, and the AdListener
    // handles the shimmer, the card and the callbacks.
    AdLoader.Builder(this, adUnitId).forNativeAd(listener).withAdListener(object : AdListener() {
        override fun onAdLoaded() {
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
            onLoaded()
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // A failed load hides the whole card, so no empty slot stays on screen.
            card.visibility = View.GONE
            onFailed()
        }
    }).build().loadAd(AdRequest.Builder().build())
}

/**
 * Fills the views of layout_native_ad_media with the ad, then registers the ad on its view.
 */
fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
    // All asset views are assigned before setNativeAd at the end, which registers them with the
    // ad. These ids must exist in the layout, or the casts below fail.
    adView.headlineView = adView.findViewById(R.id.headlineMedia)
    adView.bodyView = adView.findViewById(R.id.bodyMedia)
    adView.callToActionView = adView.findViewById(R.id.callToActionMedia)
    adView.iconView = adView.findViewById(R.id.appIconMedia)
    adView.mediaView = adView.findViewById(R.id.mediaView)
    (adView.headlineView as TextView).text = nativeAd.headline
    // INVISIBLE keeps the space of a missing body or button. A missing icon uses GONE and frees
    // its space.
    adView.bodyView?.visibility = if (nativeAd.body == null) View.INVISIBLE else View.VISIBLE
    (adView.bodyView as TextView).text = nativeAd.body
    adView.callToActionView?.visibility = if (nativeAd.callToAction == null) View.INVISIBLE else View.VISIBLE
    (adView.callToActionView as TextView).text = nativeAd.callToAction
    val icon = nativeAd.icon
    adView.iconView?.visibility = if (icon == null) View.GONE else View.VISIBLE
    (adView.iconView as ImageView).setImageDrawable(icon?.drawable)
    adView.setNativeAd(nativeAd)
}

/**
 * Loads an interstitial into the shared holder: onLoaded runs once it is there, onFailed when it
 * can't be had, and onDismiss after it has been shown and closed.
 */
fun Activity.loadInterstitialAd(adUnitId: String, onDismiss: () -> Unit, onFailed: () -> Unit, onLoaded: () -> Unit) {
    // Each load builds a fresh callback. The holder is the shared one that
    // showInterstitialAdOrElse reads.
    InterstitialAd.load(
        this, adUnitId, AdRequest.Builder().build(),
        InterstitialLoadCallback(onFailed, interstitialHolder(), onLoaded, this, onDismiss)
    )
}

/**
 * Shows the interstitial the holder has, whose dismiss callback then carries on; with none held it
 * runs orElse at once.
 */
fun Activity.showInterstitialAdOrElse(orElse: () -> Unit) {
    // The holder is read on every call, so an ad loaded after the screen opened is still shown.
    val interstitialAd = interstitialHolder().interstitialAd
    if (interstitialAd == null) {
        orElse()
    } else {
        // orElse is not run in this branch. Carrying on after the ad is left to its dismiss
        // callback.
        PreferenceHelper.setInterstitialAdShown(this, true)
        interstitialAd.show(this)
    }
}

/** Preloads the video player's interstitial. */
fun Activity.loadPlayerInterstitialAd(adUnitId: String) {
    // Goes through the player's own manager, apart from the holder used by loadInterstitialAd.
    playerInterstitialManager().loadAd(this, adUnitId)
}

/** Shows the video player's interstitial when one is loaded. */
fun Activity.showPlayerInterstitialAd() {
    // With nothing loaded this returns quietly. Unlike showInterstitialAdOrElse, there is no
    // fallback to run.
    val interstitialAd = playerInterstitialManager().interstitialAd ?: return
    PreferenceHelper.setInterstitialAdShown(this, true)
    interstitialAd.show(this)
}
