/*
 * Binder interface exposing an ad image's drawable handle, width, height, URI and scale; every
 * getter may throw RemoteException.
 */
package ads.bridge;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import u5.ObjectHandle;

public interface NativeAdImage extends IInterface {
    ObjectHandle getDrawableWrapper() throws RemoteException;

    int getWidth() throws RemoteException;

    int getHeight() throws RemoteException;

    Uri getUri() throws RemoteException;

    double getScale() throws RemoteException;
}
