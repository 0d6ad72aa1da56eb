// Stand-in for SpinKit's SpinKitView (com.github.ybq:Android-SpinKit, a JitPack/JCenter artifact that
// is not served here): an indeterminate ProgressBar that draws one spinning arc in its colour (the
// setColor value, else android:indeterminateTint, else white).
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setIndeterminate(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** The spinner's colour, as SpinKit's setColor. */
    public void setColor(int color) {
        // The colour is kept as the indeterminate tint for onDraw to read, where SpinKit colours
        // its sprite.
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    /**
     * Draws one 270-degree arc whatever style the layout names and skips ProgressBar's own
     * drawing, unlike SpinKit, which animates the sprite that its SpinKit_Style attribute picks.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        ColorStateList tint = getIndeterminateTintList();
        paint.setColor(tint != null ? tint.getColorForState(getDrawableState(), tint.getDefaultColor()) : 0xFFFFFFFF);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float stroke = Math.max(2f, size / 10f);
        paint.setStrokeWidth(stroke);
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f + stroke / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f + stroke / 2f;
        bounds.set(left, top, left + size - stroke, top + size - stroke);
        // One turn a second.
        float start = (SystemClock.uptimeMillis() % 1000L) * 0.36f;
        canvas.drawArc(bounds, start, 270f, false, paint);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
