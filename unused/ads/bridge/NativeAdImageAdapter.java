/*
 * Adapts a remote NativeAdImage to the local AdImage type by copying every property once in the
 * constructor, so the getters return cached values and make no further remote calls.
 */
package ads.bridge;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import c5.AdImage;
import u5.ObjectHandle;
import u5.ObjectHandleWrapper;

public final class NativeAdImageAdapter extends AdImage {
    public final Drawable drawable;
    public final Uri uri;
    public final NativeAdImage image;
    public final double scale;
    public final int height;
    public final int width;

    public NativeAdImageAdapter(NativeAdImage image) {
        Drawable drawable = null;
        this.image = image;
        Uri uri = null;
        // Each remote read sits in its own try block, so a RemoteException is logged and that one
        // property keeps its fallback while the others are still fetched.
        try {
            ObjectHandle drawableWrapper = this.image.getDrawableWrapper();
            // A null handle leaves the drawable null instead of unwrapping.
            if (drawableWrapper != null) {
                // The handle's wrapped object is cast to Drawable; any other type would throw
                // ClassCastException.
                drawable = (Drawable) ObjectHandleWrapper.unwrap(drawableWrapper);
            }
        } catch (RemoteException e) {
            AdsLog.logErrorWithThrowable("", e);
        }
        this.drawable = drawable;
        try {
            uri = this.image.getUri();
        } catch (RemoteException e2) {
            AdsLog.logErrorWithThrowable("", e2);
        }
        this.uri = uri;
        // Fallbacks after a failed call: null drawable and URI, scale 1.0, width and height -1.
        double d = 1.0d;
        try {
            d = this.image.getScale();
        } catch (RemoteException e3) {
            AdsLog.logErrorWithThrowable("", e3);
        }
        this.scale = d;
        int i = -1;
        try {
            i = this.image.getWidth();
        } catch (RemoteException e4) {
            AdsLog.logErrorWithThrowable("", e4);
        }
        this.width = i;
        int j = -1;
        try {
            j = this.image.getHeight();
        } catch (RemoteException e5) {
            AdsLog.logErrorWithThrowable("", e5);
        }
        this.height = j;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }
}
