/*
 * Checks the zoom rules of ZoomImageView on a 200 by 100 drawable inside a 400 by 400 view: a
 * double tap switches between the fitted scale and DOUBLE_TAP_SCALE, and zoomBy stays between 1
 * and MAX_SCALE.
 */
package com.file.explorer.file.manager.androidapp.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZoomImageViewTest {
    /**
     * The view is measured and laid out by hand so it has a size and a fitted scale before any
     * touch or zoom.
     */
    private fun view(): ZoomImageView {
        val view = ZoomImageView(RuntimeEnvironment.getApplication())
        view.setImageDrawable(ColorDrawable(Color.RED).apply { setBounds(0, 0, 200, 100) })
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 400)
        return view
    }

    /**
     * One tap at the view's centre, with the finger lifted 50 ms after it goes down.
     */
    private fun tap(view: View, downAt: Long) {
        view.dispatchTouchEvent(MotionEvent.obtain(downAt, downAt, MotionEvent.ACTION_DOWN, 200f, 200f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(downAt, downAt + 50, MotionEvent.ACTION_UP, 200f, 200f, 0))
    }

    @Test
    fun aDoubleTapZoomsInAndASecondOneBackOut() {
        val view = view()
        tap(view, 1000)
        // Taps at 1000 and 1150 ms are close enough to count as one double tap.
        tap(view, 1150)
        assertEquals(ZoomImageView.DOUBLE_TAP_SCALE, view.currentScale, 0.01f)
        // At 3000 ms the earlier pair is long past, so these two taps form a new double tap that
        // zooms back out.
        tap(view, 3000)
        tap(view, 3150)
        assertEquals(1f, view.currentScale, 0.01f)
    }

    @Test
    fun zoomStaysBetweenTheFittedImageAndTheMaximum() {
        val view = view()
        // A factor of 100 would overshoot, so the scale is held at MAX_SCALE; 0.001 would
        // undershoot and is held at 1, the fitted image.
        view.zoomBy(100f, 200f, 200f)
        assertEquals(ZoomImageView.MAX_SCALE, view.currentScale, 0.01f)
        view.zoomBy(0.001f, 200f, 200f)
        assertEquals(1f, view.currentScale, 0.01f)
    }
}
