/*
 * Binder proxy for the app event listener descriptor; it adds nothing beyond BaseProxy's
 * constructor.
 */
package ads.bridge;

import android.os.IBinder;

public final class AppEventListenerProxy extends BaseProxy implements AppEventListener {

    public AppEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAppEventListener", 0);
    }
}
