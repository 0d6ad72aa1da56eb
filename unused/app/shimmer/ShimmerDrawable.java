/*
 * Paints its bounds with a gradient built from a Shimmer config and slides that gradient across by
 * the animator's fraction. A bounds change rebuilds the shader and tries to start the animator.
 * Each animator frame invalidates the drawable, and draw recomputes the gradient's offset from the
 * current fraction. Both config and animator are public fields set from outside; draw paints
 * nothing until config is set and a shader has been built.
 */
package app.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.Shimmer;

public final class ShimmerDrawable extends Drawable {
    public final Rect rect = new Rect();
    public final Paint paint = new Paint();
    @Nullable public Shimmer config;
    @Nullable public ValueAnimator animator;
    public final Matrix matrix = new Matrix();
    /**
     * Each animation frame requests a redraw, which is how the fraction read in draw advances.
     */
    public final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override public void onAnimationUpdate(final ValueAnimator animator) {
            invalidateSelf();
        }
    };

    public ShimmerDrawable() {
        paint.setAntiAlias(true);
    }

    /**
     * The animator starts only if it exists, is not already started, config has autoStart and a
     * callback is attached to receive the redraw requests.
     */
    public void startAnimation() {
        if (animator == null || animator.isStarted()) {
            return;
        }

        if (config == null || !config.autoStart || getCallback() == null) {
            return;
        }

        animator.start();
    }

    @Override public void draw(@NonNull final Canvas canvas) {
        if (config == null || paint.getShader() == null) return;

        final float dx, dy;
        // Tilt is in degrees. The travel is stretched by tan(tilt) times the other side so a
        // tilted band fully clears the rect. Example: 100 by 50 with tilt 20 gives tan ≈ 0.364, so
        // translateWidth ≈ 100 + 18.2 = 118.2.
        final float tiltTan = (float) Math.tan(Math.toRadians(config.tilt));
        final float translateHeight = rect.height() + (tiltTan * rect.width());
        final float translateWidth = rect.width() + (tiltTan * rect.height());
        // Without an animator the fraction is 0, so the band sits at the start of its travel.
        final float animatedValue = animator != null ? animator.getAnimatedFraction() : 0f;

        switch (config.direction) {
            case Shimmer.Direction.LEFT_TO_RIGHT:
                dx = interpolate(-translateWidth, translateWidth, animatedValue);
                dy = 0;
                break;

            case Shimmer.Direction.RIGHT_TO_LEFT:
                dx = interpolate(translateWidth, -translateWidth, animatedValue);
                dy = 0;
                break;

            case Shimmer.Direction.TOP_TO_BOTTOM:
                dx = 0;
                dy = interpolate(-translateHeight, translateHeight, animatedValue);
                break;

            case Shimmer.Direction.BOTTOM_TO_TOP:
                dx = 0;
                dy = interpolate(translateHeight, -translateHeight, animatedValue);
                break;

            // An unknown direction moves like LEFT_TO_RIGHT.
            default:
                dx = interpolate(-translateWidth, translateWidth, animatedValue);
                dy = 0;
        }

        matrix.reset();
        // The gradient is rotated about the rect's centre and then shifted; only the shader moves,
        // and the whole rect is drawn each time.
        matrix.setRotate(config.tilt, rect.width() / 2f, rect.height() / 2f);
        matrix.postTranslate(dx, dy);

        paint.getShader().setLocalMatrix(matrix);
        canvas.drawRect(rect, paint);
    }

    /**
     * Linear blend; start -100, end 100 and fraction 0.25 give -50.
     */
    public final float interpolate(final float start, final float end, final float fraction) {
        return start + (fraction * (end - start));
    }

    /**
     * Alpha and colour filter are ignored; the paint keeps its own settings.
     */
    @Override public void setAlpha(final int alpha) {}

    @Override public void setColorFilter(@Nullable final ColorFilter colorFilter) {}

    /**
     * Translucent when clipping to children or in alpha mode, otherwise opaque, including when
     * config is null.
     */
    @Override public int getOpacity() {
        return config != null && (config.clipToChildren || config.alphaShimmer)
                ? PixelFormat.TRANSLUCENT
                : PixelFormat.OPAQUE;
    }

    @Override public void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        // The rect keeps the bounds' size but sits at the origin, so bounds' left and top are not
        // applied to it.
        rect.set(0, 0, bounds.width(), bounds.height());
        updateShader();
        startAnimation();
    }

    // This always results in a reallocation of the shader instance.
    public final void updateShader() {
        final Rect bounds = getBounds();
        final int boundsWidth = bounds.width();
        final int boundsHeight = bounds.height();
        // With zero-size bounds or no config the old shader, if any, stays in place.
        if (boundsWidth == 0 || boundsHeight == 0) return;
        if (config == null) return;

        // A positive fixed size wins over the ratio; bounds 200 wide, widthRatio 0.5 and
        // fixedWidth 0 give 100.
        final int width =
                config.fixedWidth > 0 ? config.fixedWidth : Math.round(boundsWidth * config.widthRatio);
        final int height = config.fixedHeight > 0
                ? config.fixedHeight
                : Math.round(boundsHeight * config.heightRatio);

        final Shader shader;
        switch (config.shape) {
            case Shimmer.Shape.LINEAR:
            default:
                // The linear gradient runs along the axis of travel, from 0,0 to 0,height for
                // vertical directions and to width,0 otherwise; unknown shapes use it too.
                final boolean vertical = config.direction == Shimmer.Direction.TOP_TO_BOTTOM
                        || config.direction == Shimmer.Direction.BOTTOM_TO_TOP;
                final int endX = vertical ? 0 : width;
                final int endY = vertical ? height : 0;
                shader = new LinearGradient(0, 0, endX, endY, config.colors,
                        config.positions, Shader.TileMode.CLAMP);
                break;
            case Shimmer.Shape.RADIAL:
                // The radius reaches the corners of a square of the larger side; 100 by 60 gives
                // 100 / √2 ≈ 70.7.
                shader = new RadialGradient(width / 2f, height / 2f, (float) (Math.max(width, height)
                        / Math.sqrt(2)), config.colors, config.positions, Shader.TileMode.CLAMP);
                break;
        }
        paint.setShader(shader);
    }
}
