/*
 * Keeps the ad client, request, response, event and settings factories it is given, and creates
 * full-screen overlays through AdOverlayLoader. It also reports a "no_ads_fallback" event for a
 * named flow through the shared AdsClientRegistry reporter.
 */
package ads.bridge;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

public final class NoAdsFallbackReporter {

    public final AdEventFactory adEventFactory;

    public AdLoaderHolder adLoaderHolder;

    public final AdClientFactory clientFactory;

    public final AdRequestFactory adRequestFactory;

    public final AdResponseParser adResponseParser;

    public final AdSettingsProvider adSettingsProvider;

    /**
     * switchingProvider and eventHandlerFactory are accepted but not stored, and adLoaderHolder
     * stays null here.
     */
    public NoAdsFallbackReporter(AdClientFactory clientFactory, AdRequestFactory requestFactory, AdResponseParser responseParser, AdEventFactory eventFactory, a0.SwitchingProvider switchingProvider, AdSettingsProvider settingsProvider, AdEventHandlerFactory eventHandlerFactory) {
        this.clientFactory = clientFactory;
        this.adRequestFactory = requestFactory;
        this.adResponseParser = responseParser;
        this.adEventFactory = eventFactory;
        this.adSettingsProvider = settingsProvider;
    }

    @Nullable
    public final FullScreenContentBinder createAdOverlay(Context context, AdapterCreator adapterCreator) {
        // The same context goes to the loader's constructor and to load, and the result is cast to
        // FullScreenContentBinder.
        return (FullScreenContentBinder) new AdOverlayLoader(context, adapterCreator).load(context, false);
    }

    /**
     * str becomes the "flow" value, and the event is sent under "gmob-apps" with the registry's
     * SDK version.
     */
    public static void reportNoAdsFallback(Context context, String str) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", str);
        AdsClientRegistry registry = AdsClientRegistry.instance;
        registry.reporter.reportEvent(context, registry.versionInfo.sdkVersion, "gmob-apps", bundle);
    }
}
