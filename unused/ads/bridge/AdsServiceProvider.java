/*
 * Single-method binder interface that builds an IBinder from three wrapped objects and an int.
 */
package ads.bridge;

import android.os.IBinder;
import android.os.IInterface;

public interface AdsServiceProvider extends IInterface {
    IBinder createAdsBinder(u5.ObjectWrapper wrapper, u5.ObjectWrapper wrapper2, u5.ObjectWrapper wrapper3, int i);
}
