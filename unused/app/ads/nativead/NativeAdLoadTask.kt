package app.ads.nativead

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.file.explorer.file.manager.androidapp.R
import com.google.android.gms.ads.nativead.NativeAdView
import w4.r_2
import ads.bridge.h7_2
import y2.a0_2
import y2.a1_2
import y2.l0_2

/**
 * One class serves four callback interfaces; each constructor fixes kind, and the casts in each
 * method rely on the matching constructor having been used.
 */
class NativeAdLoadTask : k5.b_2.c_2, v2.b_2.a_2, r_2.a_2 {
    // Chooses which body [invoke] runs for this instance
    val kind: Int
    val first: Any?
    val value: Int
    val second: Any?

    private constructor(kind: Int, first: Any?, value: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.value = value
        this.second = second
    }

    /**
     * kind 1 is used by execute, which passes value + 1 onward.
     */
    constructor(first: t2.e_2, second: p2.h_2, value: Int) : this(1, first, value, second)
    /**
     * kind 0 is the Activity and container pair read by the native ad callback a.
     */
    constructor(first: Activity, value: Int, second: FrameLayout) : this(0, first, value, second)
    constructor(first: z2.r_2.a_2, second: l0_2, value: Int) : this(3, first, value, second)
    constructor(value: Int, first: a1_2.f_2, second: a1_2.f_2) : this(2, first, value, second)

    override fun invoke(listener: Any?) {
        when (kind) {
            // kind 2 notifies the listener with the value, then with both positions and the value.
            2 -> {
                val positionListener = listener as a1_2.c_2
                a0_2.H
                positionListener.i(value)
                positionListener.k(first as a1_2.f_2, second as a1_2.f_2, value)
            }
            else -> {
                (listener as z2.r_2).t()
            }
        }
    }

    /**
     * Valid only for instances built with the kind 1 constructor; any other kind fails the cast.
     */
    override fun execute(): Any? {
        (first as t2.e_2).d.a(second as p2.h_2, value + 1)
        return null
    }

    override fun a(nativeAd: k5.b_2) {
        val activity = first as Activity
        val container = second as FrameLayout
        // The inflated view is attached only while the activity is still live; otherwise the ad is
        // passed to its own a() without being shown.
        if (!activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations) {
            val adView = activity.layoutInflater.inflate(value, null) as NativeAdView
            adView.headlineView = adView.findViewById(R.id.headlineNon)
            adView.bodyView = adView.findViewById(R.id.bodyNon)
            adView.callToActionView =
                adView.findViewById(R.id.callToActionNon)
            adView.iconView = adView.findViewById(R.id.appIconNon)
            (adView.headlineView as TextView).text = nativeAd.d()
            if (nativeAd.b() == null) {
                // INVISIBLE keeps the body's space in the layout, whereas a missing icon uses GONE
                // and frees its space.
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.b()
            }

            val loadedAd = nativeAd as h7_2
            if (loadedAd.c == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(loadedAd.c?.b)
                adView.iconView?.visibility = View.VISIBLE
            }

            if (nativeAd.c() == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.c()
            }

            // Called after the child views are filled and registered, so the ad view sees its
            // final content.
            adView.setNativeAd(nativeAd)

            // Clears the container first so a reload leaves exactly one ad view.
            container.removeAllViews()
            container.addView(adView)
        } else {
            nativeAd.a()
        }
    }

}
