/*
 * Binder interface for app event listeners, adding no methods of its own.
 */
package ads.bridge;

import android.os.IInterface;

public interface AppEventListener extends IInterface {}
