/*
 * Marker binder interface adding no methods of its own to IInterface.
 */
package ads.bridge;

import android.os.IInterface;

public interface AdBinderInterface extends IInterface {
}
