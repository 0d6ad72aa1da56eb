/*
 * Binder proxy that asks a native ad view delegate creator for an IBinder, sending three object
 * handles in one transaction.
 */
package ads.bridge;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdViewDelegateCreatorProxy extends BaseProxy implements AdsServiceProvider {

    public NativeAdViewDelegateCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator", 0);
    }

    @Override
    public final IBinder createAdsBinder(u5.ObjectHandle wrapper1, u5.ObjectHandle wrapper2, u5.ObjectHandle wrapper3, int clientVersion) {
        // Handles are written in argument order, then the fixed int 213806000, under transaction
        // code 1. The reply's binder is read before the reply is recycled.
        Parcel parcel = this.obtainRequest();
        ParcelUtil.writeStrongInterface(parcel, wrapper1);
        ParcelUtil.writeStrongInterface(parcel, wrapper2);
        ParcelUtil.writeStrongInterface(parcel, wrapper3);
        parcel.writeInt(213806000);
        Parcel reply = this.transactAndReadReply(1, parcel);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }
}
