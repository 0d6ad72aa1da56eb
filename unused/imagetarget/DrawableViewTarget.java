package imagetarget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * A target for displaying {@link Drawable}s in an {@link ImageView}.
 */
public class DrawableViewTarget extends ImageViewTarget {
    @Override
    public void setResource(@Nullable Object resource) {
        // Null passes the cast and clears the image, because load start, failure and clear all
        // pass null. Any non-Drawable resource throws ClassCastException.
        Drawable drawable = (Drawable) resource;
        ((ImageView) view).setImageDrawable(drawable);
    }

    public DrawableViewTarget(ImageView view) {
        super(view);
    }
}
