/*
 * Converts an IBinder into a NativeAdViewHolderDelegateCreator: a null binder gives null, a local
 * implementation of the matching descriptor is returned as is, and any other binder is wrapped in
 * a proxy.
 */
package ads.bridge;

import android.os.IBinder;
import android.os.IInterface;

import u5.RemoteObjectCreator;

public final class NativeAdViewHolderDelegateCreatorFactory extends RemoteObjectCreator {
    @Override
    public final Object asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator");
        return queryLocalInterface instanceof NativeAdViewHolderDelegateCreator ? (NativeAdViewHolderDelegateCreator) queryLocalInterface : new NativeAdViewHolderDelegateCreatorProxy(iBinder);
    }

    public NativeAdViewHolderDelegateCreatorFactory() {
        // Hands the implementation class name to the base creator.
        super("com.google.android.gms.ads.NativeAdViewHolderDelegateCreatorImpl");
    }
}
