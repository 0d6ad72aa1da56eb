/*
 * Binder interface that drives an ad through object handles: app events, view, ad unit lookup by
 * name, a nullable listener and overlay, and destroy, pause and load.
 */
package ads.bridge;

import android.os.IInterface;

import androidx.annotation.Nullable;

public interface AdCallbacks extends IInterface {

    void addAppEvent(String name, u5.ObjectHandle wrapper);

    void setAdView(u5.ObjectHandle wrapper);

    u5.ObjectHandle getAdUnit(String name);

    void setAdListener(@Nullable AdStateListener listener);

    void setAdOverlay(@Nullable u5.ObjectHandle overlay);

    void destroyAd(u5.ObjectHandle wrapper);

    void pauseAd(u5.ObjectHandle wrapper);

    void loadAd(u5.ObjectHandle wrapper, int value);
}
