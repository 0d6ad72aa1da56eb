/*
 * Logs the message and cause at error level, then returns a bare RemoteException that carries
 * neither.
 */
package ads.bridge;

import android.os.RemoteException;

public final class RemoteExceptionFactory {
    public static RemoteException createRemoteException(String str, Throwable th) {
        AdsLog.logErrorWithThrowable(str, th);
        return new RemoteException();
    }
}
