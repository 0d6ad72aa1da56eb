/*
 * Load callback that wraps each loaded ad in a NativeAdWrapper and hands it to the stored
 * native-ad listener's onLoaded.
 */
package ads.bridge;

public final class AdEventForwarder extends AdLoadedCallbackBase {

    public final k5.NativeAdEvents.Listener listener;

    public AdEventForwarder(k5.NativeAdEvents.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(LoadedAd adResponse) {
        listener.onLoaded(new NativeAdWrapper(adResponse));
    }
}
