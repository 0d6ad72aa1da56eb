/*
 * Binder contract for driving one ad: loadAd starts a load with a request and a callback, pause,
 * resume and destroy manage its life, and getters return its adapter handle, ad wrapper, mediation
 * adapter class name, app event listener wrapper and response info. Every method declares
 * RemoteException, as an IInterface call may fail across a process boundary. The setters attach
 * listeners for app events, metadata, size, paid events, rewards, ads, full-screen and video
 * events.
 */
package ads.bridge;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import u5.ObjectHandle;

public interface AdControllerInterface extends IInterface {
    void destroy() throws RemoteException;

    ObjectHandle getAdapterWrapper() throws RemoteException;

    AdWrapper getAdWrapper() throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    AppEventListenerWrapper getAppEventListenerWrapper() throws RemoteException;

    ResponseInfo getResponseInfo() throws RemoteException;

    boolean isLoading(AdRequest adRequest) throws RemoteException;

    /**
     * Returns nothing, so any load outcome has to come back through the supplied callback.
     */
    void loadAd(AdRequest adRequest, AdLoadCallback adLoadCallback) throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void setAdMetadataListener(AdMetadataListener adMetadataListener) throws RemoteException;

    void setAdSizeListener(AdSizeListener adSizeListener) throws RemoteException;

    void setAppEventListener(AppEventListenerWrapper listener) throws RemoteException;

    void setCustomClickHandler(ObjectHandle handler) throws RemoteException;

    void setImmersiveMode(boolean enabled) throws RemoteException;

    void setManualImpressionsEnabled(boolean enabled) throws RemoteException;

    void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) throws RemoteException;

    void setOnUserEarnedRewardListener(@Nullable OnUserEarnedRewardListener onUserEarnedRewardListener) throws RemoteException;

    void setAdListener(@Nullable AdListener adListener) throws RemoteException;

    void setFullScreenListener(@Nullable FullScreenListener fullScreenListener) throws RemoteException;

    void setOnVideoListener(@Nullable AppEventListener onVideoListener) throws RemoteException;

    void setRewardListener(AbstractSplashBinding abstractSplashBinding) throws RemoteException;
}
