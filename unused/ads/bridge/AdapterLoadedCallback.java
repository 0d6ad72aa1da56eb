/*
 * Turns a loaded ad into a mediation onAdLoaded notification. The response is wrapped twice,
 * stored as the listener's mapper, and then reported to the remote listener.
 */
package ads.bridge;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Objects;

public final class AdapterLoadedCallback extends AdLoadedCallbackBase {

    public final c5.LoadedAdEvents.Listener callback;

    public AdapterLoadedCallback(c5.LoadedAdEvents.Listener callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdLoaded(LoadedAd adResponse) {
        c5.LoadedAdEvents.Listener orig_callback = this.callback;
        LoadedAdWrapper wrapped_response = new LoadedAdWrapper(adResponse);
        // The stored callback must be a k2.AdapterLoadListener and its listener a
        // MediationListenerAdapter; any other type makes these casts throw ClassCastException.
        k2.AdapterLoadListener callback = (k2.AdapterLoadListener) orig_callback;
        h5.MediationListener listener = callback.listener;
        AbstractAdViewAdapter adapter = callback.adapter;
        k2.LoadedAdMapper wrapped_callback = new k2.LoadedAdMapper(wrapped_response);
        MediationListenerAdapter mediationListener = (MediationListenerAdapter) listener;
        Objects.requireNonNull(mediationListener);
        // Checks that the call runs on the main UI thread, before the listener's state is changed.
        com.google.android.gms.common.internal.Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdsLog.logDebug("Adapter called onAdLoaded.");
        // The mapper is set before the remote call, so it is already in place when the remote side
        // hears that the ad loaded.
        mediationListener.mapper = wrapped_callback;
        if (!(adapter instanceof AdMobAdapter)) {
            Object lock = new Object();
            new AdStateHolder();
            synchronized (lock) {}
        }

        try {
            // binder calls may raise an undeclared RemoteException; this keeps the catch legal
            if (false) {
                throw (RemoteException) null;
            }
            ((RemoteAdListener) mediationListener.remoteListener).onAdLoaded();
        } catch (RemoteException e) {
            // A failed remote call is only logged; the mapper stays set and nothing is rethrown.
            AdsLog.logWarningWithCaller("#007 Could not call remote method.", e);
        }
    }
}
