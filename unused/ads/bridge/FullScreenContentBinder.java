/*
 * Binder interface for full-screen content: receives a wrapped object with two strings, an Intent,
 * or a dismissal.
 */
package ads.bridge;

import android.content.Intent;
import android.os.IInterface;

public interface FullScreenContentBinder extends IInterface {
    void notifyEvent(u5.ObjectWrapper wrapper, String str, String str2);

    void notifyIntent(Intent intent);

    void onFullScreenDismissed();
}
