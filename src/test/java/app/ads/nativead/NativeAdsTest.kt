/*
 * Robolectric tests for the ad helpers called on a plain Activity. They cover interstitial load,
 * show and fallback; the remote-config and premium gate in ToastUtils.isAdEnabled; and native ads
 * placed into a container behind a shimmer. KoinReset runs around each test, and
 * MobileAds.failLoads switches loads between succeeding and failing.
 */
package app.ads.nativead

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.util.ToastUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.file.explorer.file.manager.androidapp.R
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.KoinReset

@RunWith(RobolectricTestRunner::class)
class NativeAdsTest {
    @get:Rule
    val koinReset = KoinReset()

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun tearDown() {
        // Without this reset, a failLoads(true) set by one test would carry into the next one.
        MobileAds.failLoads(false)
    }

    @Test
    fun interstitialLoadsShowsThenRunsWhatComesAfter() {
        val events = ArrayList<String>()
        // The loaded callback shows the ad at once, and its dismissal runs the first callback, so
        // only "dismissed" is recorded.
        activity.loadInterstitialAd(activity.getString(R.string.ClickInterstitial),
            { events.add("dismissed") }, { events.add("failed") },
            { activity.showInterstitialAdOrElse { events.add("no ad") } })
        idle()
        assertEquals(listOf("dismissed"), events)

        // The first show used up the ad, so a second show finds none and runs the fallback.
        activity.showInterstitialAdOrElse { events.add("no ad") }
        assertEquals(listOf("dismissed", "no ad"), events)
    }

    @Test
    fun failedInterstitialRunsTheFailureCallback() {
        MobileAds.failLoads(true)
        var failed = false
        activity.loadInterstitialAd("unit", {}, { failed = true }, {})
        idle()
        assertTrue(failed)
    }

    @Test
    fun adGateFollowsRemoteConfigAndThePremiumFlag() {
        assertTrue(ToastUtils.isAdEnabled(activity, R.string.MainScreenNative))
        // A remote-config default of false turns the slot off, and the test reads the new value
        // back straight away.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("MainScreenNative" to "false"))
        assertFalse(ToastUtils.isAdEnabled(activity, R.string.MainScreenNative))
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("MainScreenNative" to "true"))
        // With remote config back to true, the purchase flag in the billing preferences still
        // turns ads off.
        activity.getSharedPreferences("FileXplorerBilling", Context.MODE_PRIVATE).edit().putBoolean("KEY_IS_PURCHASED", true).commit()
        assertFalse(ToastUtils.isAdEnabled(activity, R.string.MainScreenNative))
    }

    @Test
    fun nativeAdFillsItsLayoutAndTheShimmerHides() {
        val container = FrameLayout(activity)
        val shimmer = ShimmerFrameLayout(activity)
        val card = MaterialCardView(activity)
        // On success the ad view becomes the container's first child and the shimmer is hidden.
        activity.loadShimmerAd(R.layout.layout_native_ad_banner, container, "unit", shimmer, card)
        idle()
        val adView = container.getChildAt(0) as NativeAdView
        assertEquals("Sponsored", (adView.headlineView as TextView).text.toString())
        assertEquals(View.GONE, shimmer.visibility)

        MobileAds.failLoads(true)
        // A failed load hides the whole card, not just the shimmer.
        activity.loadShimmerAd(R.layout.layout_native_ad_banner, FrameLayout(activity), "unit", shimmer, card)
        idle()
        assertEquals(View.GONE, card.visibility)
    }
}
