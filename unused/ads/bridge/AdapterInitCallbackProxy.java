/*
 * Binder proxy bound to the adapter initialization callback descriptor, adding no methods beyond
 * BaseProxy.
 */
package ads.bridge;

import android.os.IBinder;

public final class AdapterInitCallbackProxy extends BaseProxy implements AdsBinderInterface {

    public AdapterInitCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback", 0);
    }
}
