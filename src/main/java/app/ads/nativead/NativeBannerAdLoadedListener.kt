/*
 * When a native ad finishes loading, inflates the given layout as a NativeAdView and binds its
 * headline, body, call-to-action and icon views by fixed ids. It then fills those views from the
 * ad and makes the ad view the container's only child. If the activity is destroyed, finishing or
 * changing configuration, the ad is destroyed instead. A missing body or call to action is made
 * INVISIBLE so its slot keeps its space, while a missing icon is made GONE.
 */
package app.ads.nativead

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.file.explorer.file.manager.androidapp.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The native ad callback of loadShimmerAd: fills the banner layout with the loaded ad and puts it
 * in the container.
 */
class NativeBannerAdLoadedListener(val activity: Activity, val layoutId: Int, val container: FrameLayout) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The inflated view is attached only while the activity is still live; otherwise the ad is
        // destroyed without being shown.
        if (!activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations) {
            // The cast fails if the layout's root is not a NativeAdView.
            val adView = activity.layoutInflater.inflate(layoutId, null) as NativeAdView
            adView.headlineView = adView.findViewById(R.id.headlineNon)
            adView.bodyView = adView.findViewById(R.id.bodyNon)
            adView.callToActionView =
                adView.findViewById(R.id.callToActionNon)
            adView.iconView = adView.findViewById(R.id.appIconNon)
            (adView.headlineView as TextView).text = nativeAd.headline
            if (nativeAd.body == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }

            if (nativeAd.icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                adView.iconView?.visibility = View.VISIBLE
            }

            if (nativeAd.callToAction == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.callToAction
            }

            // Called only after the asset views are bound and filled, so the ad is handed over to
            // a complete view.
            adView.setNativeAd(nativeAd)

            // Clearing first means a later load replaces the shown ad rather than stacking a
            // second one.
            container.removeAllViews()
            container.addView(adView)
        } else {
            nativeAd.destroy()
        }
    }

}
