package app.ads.nativead

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.nativead.NativeAdView
import w4.r_2
import y2.a1_2

/**
 * Holds either an Activity, card and container set or a listener with two positions; each method
 * casts assuming its own constructor's set.
 */
class NativeAdMediaLoadTask : k5.b_2.c_2, r_2.a_2 {
    val first: Any?
    val second: Any?
    val value: Int
    val third: Any?

    constructor(first: Activity, second: CardView, value: Int, third: FrameLayout) {
        this.first = first
        this.second = second
        this.value = value
        this.third = third
    }

    constructor(first: z2.r_2.a_2, value: Int, second: a1_2.f_2, third: a1_2.f_2) {
        this.first = first
        this.value = value
        this.second = second
        this.third = third
    }

    override fun invoke(listener: Any?) {
        val analyticsListener = listener as z2.r_2
        analyticsListener.T()
        analyticsListener.y()
    }

    override fun a(nativeAd: k5.b_2) {
        val activity = first as Activity
        val nativeBannerAd = second as CardView
        val layoutId = value
        val containerAd = third as FrameLayout
        // Shows the ad only while the activity is live; otherwise the ad gets a() and the
        // surrounding card is hidden.
        if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            val adView = activity.getLayoutInflater().inflate(layoutId, null) as NativeAdView
            populateNativeAdView(nativeAd, adView)
            // Clears any earlier ad view so the container holds only the newest one.
            containerAd.removeAllViews()
            containerAd.addView(adView)
        } else {
            nativeAd.a()
            nativeBannerAd.visibility = View.GONE
        }
    }
}
