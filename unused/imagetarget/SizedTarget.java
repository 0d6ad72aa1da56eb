/*
 * Base target that reports a fixed size and keeps the request handed to it, while ignoring load
 * and lifecycle callbacks. Subclasses supply the rest of Target, such as onResourceReady and
 * onLoadCleared. getSize answers at once with the stored width and height, so no callback is kept
 * and removeCallback has nothing to undo.
 */
package imagetarget;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.request.Request;
import request.SizeRequest;
import util.Snapshots;

public abstract class SizedTarget<T> implements Target<T> {

    @Nullable
    public Request request;

    public final int width;
    public final int height;

    public SizedTarget() {
        super();
        // Both dimensions are always Integer.MIN_VALUE. The constructor throws
        // IllegalArgumentException if Snapshots.isValidDimensions rejects that pair.
        if (!Snapshots.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0"
                    + " or Target#SIZE_ORIGINAL, but given"
                    + " width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE);
        }
        width = Integer.MIN_VALUE;
        height = Integer.MIN_VALUE;
    }

    /**
     * Does nothing.
     */
    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    /**
     * Does nothing.
     */
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // Do nothing.
    }

    /**
     * Does nothing.
     *
     * @see app.lifecycle.LifecycleCallbacks#onStart()
     */
    @Override
    public void onStart() {
        // Do nothing.
    }

    /**
     * Does nothing.
     *
     * @see app.lifecycle.LifecycleCallbacks#onStop()
     */
    @Override
    public void onStop() {
        // Do nothing.
    }

    /**
     * Does nothing.
     *
     * @see app.lifecycle.LifecycleCallbacks#onDestroy()
     */
    @Override
    public void onDestroy() {
        // Do nothing.
    }

    /**
     * The callback must be a SizeRequest. Any other SizeReadyCallback makes the cast throw
     * ClassCastException.
     */
    @Override
    public final void getSize(@NonNull SizeReadyCallback size) {
        ((SizeRequest) size).onSizeReady(width, height);
    }

    @Override
    public final void removeCallback(@NonNull SizeReadyCallback cb) {
    }

    @Override
    public final void setRequest(@Nullable Request request) {
        // Replaces any previous request. Passing null clears it, and getRequest then returns null.
        this.request = request;
    }

    @Override
    @Nullable
    public final Request getRequest() {
        return request;
    }
}
