/*
 * Shows an image fitted and centred in the view, then zoomed and panned by touch. Two matrices are
 * kept: baseMatrix fits the drawable to the view, and zoomMatrix holds the user's zoom and pan in
 * view pixels. Each change recomposes them into drawMatrix and sets it as the image matrix. A new
 * drawable or a new view size refits and drops the zoom, and scale tracks the zoom so it stays
 * within its limits.
 */
package com.file.explorer.file.manager.androidapp.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The media viewer's photo view: the image is fitted to the view, a pinch zooms it between 1x and
 * MAX_SCALE around the fingers, a drag moves a zoomed image and a double tap toggles between the
 * fitted image and DOUBLE_TAP_SCALE around the tap.
 */
public class ZoomImageView extends AppCompatImageView {

    public static final float MAX_SCALE = 5f;
    public static final float DOUBLE_TAP_SCALE = 3f;

    /**
     * drawMatrix applies baseMatrix first and zoomMatrix after it, so touch points in view pixels
     * can be used as zoom centres.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomImageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZoomImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The image matrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                if (scale > 1f) {
                    resetZoom();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float dx, float dy) {
                if (scale <= 1f) return false;
                // dx and dy are the distance moved since the last event, old position minus new,
                // so negating them makes the image follow the finger.
                zoomMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    /** The current zoom: 1 is the fitted image. */
    public float getCurrentScale() {
        return scale;
    }

    /** Zooms by factor around (focusX, focusY), kept between 1x and MAX_SCALE. */
    public void zoomBy(float factor, float focusX, float focusY) {
        // The factor is clamped through scale, not applied as given: at scale 4 a factor of 2
        // gives target 5 and applied 1.25.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        float applied = target / scale;
        scale = target;
        zoomMatrix.postScale(applied, applied, focusX, focusY);
        // Reaching 1x also drops any pan, so the fitted image comes back centred.
        if (scale == 1f) zoomMatrix.reset();
        apply();
    }

    /** Back to the fitted image. */
    public void resetZoom() {
        scale = 1f;
        zoomMatrix.reset();
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        // The gesture detector is called first in the expression so it sees every event, even when
        // the scale detector handled it.
        handled = gestureDetector.onTouchEvent(event) || handled;
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        if (zoomMatrix == null) return; // called from the super constructor
        Drawable drawable = getDrawable();
        int vw = getWidth(), vh = getHeight();
        baseMatrix.reset();
        if (drawable != null && vw > 0 && vh > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float dw = drawable.getIntrinsicWidth(), dh = drawable.getIntrinsicHeight();
            // The smaller ratio makes the whole image fit: a 2000x1000 image in a 1080x1920 view
            // gets 0.54, becomes 1080x540 and moves down 690.
            float s = Math.min(vw / dw, vh / dh);
            baseMatrix.postScale(s, s);
            baseMatrix.postTranslate((vw - dw * s) / 2f, (vh - dh * s) / 2f);
        }
        // Every refit starts unzoomed.
        resetZoom();
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
