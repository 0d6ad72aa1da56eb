/*
 * Forwards ad listener callbacks to an optional delegate AdListener, reading delegate under lock
 * every time. onAdLoaded and onAdFailedToLoad first fetch response info through the b_2 holder's i
 * field with a remote call. They hand that info, or null, to the holder's c through b, and only
 * then notify the delegate. The other callbacks only forward.
 */
package ads.bridge;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class ForwardingAdListener extends AdListener {

    /**
     * Set from outside and may be null, in which case events are dropped. Every callback reads it
     * while holding lock.
     */
    public AdListener delegate;
    public final com.google.android.gms.internal.ads.b_2 adCallbackHolder;
    public final Object lock = new Object();

    public ForwardingAdListener(com.google.android.gms.internal.ads.b_2 adCallbackHolder) {
        this.adCallbackHolder = adCallbackHolder;
    }

    @Override
    public final void onAdClicked() {
        synchronized (this.lock) {
            AdListener listener = this.delegate;
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }

    @Override
    public final void onAdClosed() {
        synchronized (this.lock) {
            AdListener listener = this.delegate;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        com.google.android.gms.internal.ads.b_2 holder = this.adCallbackHolder;
        com.google.android.gms.ads.c_2 controller = holder.c;
        AdControllerInterface adControllerInterface = holder.i;
        AdResponseInfo responseInfo = null;
        // If i is null, or if getResponseInfo throws RemoteException (logged as a warning),
        // responseInfo stays null but is still passed to b.
        if (adControllerInterface != null) {
            try {
                responseInfo = adControllerInterface.getResponseInfo();
            } catch (RemoteException e) {
                AdsLog.logWarningWithCaller("#007 Could not call remote method.", e);
            }
        }
        // Runs outside lock and before the delegate, so c always receives the response info before
        // the delegate is called.
        controller.b(responseInfo);
        synchronized (this.lock) {
            AdListener listener = this.delegate;
            if (listener != null) {
                listener.onAdFailedToLoad(error);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        synchronized (this.lock) {
            AdListener listener = this.delegate;
            if (listener != null) {
                listener.onAdImpression();
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        com.google.android.gms.internal.ads.b_2 holder = this.adCallbackHolder;
        com.google.android.gms.ads.c_2 controller = holder.c;
        AdControllerInterface adControllerInterface = holder.i;
        AdResponseInfo responseInfo = null;
        // Same response-info lookup as onAdFailedToLoad; a remote failure leaves the value null.
        if (adControllerInterface != null) {
            try {
                responseInfo = adControllerInterface.getResponseInfo();
            } catch (RemoteException e) {
                AdsLog.logWarningWithCaller("#007 Could not call remote method.", e);
            }
        }
        controller.b(responseInfo);
        synchronized (this.lock) {
            AdListener listener = this.delegate;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }
    }

    @Override
    public final void onAdOpened() {
        synchronized (this.lock) {
            AdListener listener = this.delegate;
            if (listener != null) {
                listener.onAdOpened();
            }
        }
    }
}
