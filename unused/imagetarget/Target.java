package imagetarget;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lifecycle.LifecycleCallbacks;
import app.request.Request;
import transition.Transition;

/**
 * A generic interface for receiving loaded resources and placeholder drawables.
 *
 * @see #onResourceReady(Object, Transition)
 * @see #onLoadStarted(Drawable)
 * @see #onLoadFailed(Drawable)
 * @see #onLoadCleared(Drawable)
 * @see #getSize(SizeReadyCallback)
 * @see #setRequest(Request)
 * @see #getRequest()
 *
 * @param <R> The type of resource that this target will receive.
 */
public interface Target<R> extends LifecycleCallbacks {


    /**
     * Called when a load has finished successfully and the resource is ready to be displayed.
     *
     * @param resource   The loaded resource.
     * @param transition The transition to use, or <code>null</code> if no transition
     *                   should be used.
     */
    void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

    /**
     * Called when a load begins; placeholder may be null. ImageViewTarget clears the current
     * resource before showing it, and SizedTarget ignores it.
     */
    void onLoadStarted(@Nullable Drawable placeholder);

    /**
     * Called when a load fails; errorDrawable may be null. ImageViewTarget clears the current
     * resource and shows it, and SizedTarget ignores it.
     */
    void onLoadFailed(@Nullable Drawable errorDrawable);


    /**
     * Called when a load is cleared; placeholder may be null. ImageViewTarget also stops any
     * running animation first. SizedTarget leaves this to its subclasses.
     */
    void onLoadCleared(@Nullable Drawable placeholder);


    /**
     * Replaces the current {@link Request} associated with this target.
     *
     * @see #getRequest()
     * @param request The new {@link Request} to replace any existing {@link Request}.
     *
     */
    void setRequest(@Nullable Request request);

    /**
     * Returns the {@link Request} currently associated with this target.
     *
     * @return The current {@link Request} for this target, or null if no current {@link
     * Request} exists.
     */
    @Nullable
    Request getRequest();

    /**
     * Can optionally be called to cancel a load started with a given {@link
     * SizeReadyCallback}.
     *
     * @param cb The {@link SizeReadyCallback} to remove.
     */
    void removeCallback(@NonNull SizeReadyCallback cb);

    /**
     * Calls the given SizeReadyCallback with this target's dimensions.
     *
     * @param callback The callback that receives the width and height in pixels.
     * @see request.SizeRequest#onSizeReady(int, int)
     */
    void getSize(@NonNull SizeReadyCallback callback);

}
