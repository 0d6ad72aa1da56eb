/*
 * Binder interface delivering one ad event with an object handle and a Unit.
 */
package ads.bridge;

import android.os.IInterface;

public interface AdCallback extends IInterface {
    void notifyAdEvent(u5.ObjectHandle wrapper, Unit unit);
}
