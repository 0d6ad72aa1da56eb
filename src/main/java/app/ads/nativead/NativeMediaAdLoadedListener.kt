package app.ads.nativead

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The native ad callback of loadShimmerAdWithCallbacks: fills the media layout with the loaded ad
 * and puts it in the container.
 */
class NativeMediaAdLoadedListener(val activity: Activity, val nativeBannerAd: CardView, val layoutId: Int, val containerAd: FrameLayout) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Shows the ad only while the activity is live; otherwise the ad is destroyed and the
        // surrounding card is hidden.
        if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            // Inflated without a parent, so the container gives it layout params on addView.
            val adView = activity.getLayoutInflater().inflate(layoutId, null) as NativeAdView
            // The layout must have the ids of layout_native_ad_media, since populateNativeAdView
            // casts them without checks.
            populateNativeAdView(nativeAd, adView)
            // Clears any earlier ad view so the container holds only the newest one.
            containerAd.removeAllViews()
            containerAd.addView(adView)
        } else {
            nativeAd.destroy()
            nativeBannerAd.visibility = View.GONE
        }
    }
}
