/*
 * Client-side proxy for the initialization callback interface. onInitializationComplete writes the
 * status list as a typed list into a new parcel and sends it as transaction code 1.
 */
package ads.bridge;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class InitializationCallbackProxy extends AdsProxy implements InitializationCallback {

    public InitializationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback", 0);
    }

    @Override
    public final void onInitializationComplete(List<InitializationStatusParcel> initializationStatusParcels) {
        Parcel parcel = obtainParcel();
        parcel.writeTypedList(initializationStatusParcels);
        sendTransaction(1, parcel);
    }
}
