package imagetarget;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import transition.Transition;

/**
 * A base target for displaying resources in {@link android.widget.ImageView}s.
 *
 * @param <Z> The type of resource that will be displayed in the view.
 */
public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {

    /**
     * Holds the displayed resource only while it is Animatable, and is null otherwise, so onStart
     * and onStop skip it.
     */
    @Nullable
    public Animatable animatable;

    /**
     * Must accept null, because load start, failure and clear all pass null to empty the view.
     */
    public abstract void setResource(@Nullable Z resource);

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // Clear first and then set the placeholder. In the reverse order, setResource(null) would
        // overwrite the placeholder.
        setResourceAndAnimate(null);
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        setResourceAndAnimate(null);
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        sizeTracker.clear();
        // Stop the animation here, because setResourceAndAnimate(null) below drops the only
        // reference to it.
        if (animatable != null) {
            animatable.stop();
        }
        setResourceAndAnimate(null);
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        setResourceAndAnimate(resource);
    }

    public final void setResourceAndAnimate(@Nullable Z resource) {
        setResource(resource);
        // Animated resources are started and kept so lifecycle callbacks can stop and restart them.
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    /**
     * Stops animating the animatable associated with this target.
     */
    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    /**
     * Resumes an animation paused in onStop. Non-animated resources leave the field null, so
     * nothing starts.
     */
    @Override
    public void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }
}
