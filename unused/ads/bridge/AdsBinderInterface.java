/*
 * Empty marker interface tying ads binder types to Android's IInterface.
 */
package ads.bridge;

import android.os.IInterface;

public interface AdsBinderInterface extends IInterface {
}
