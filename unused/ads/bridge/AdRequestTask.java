/*
 * Builds an ad manager or loader for one of three ad formats chosen by an int type: 0, 1, or any
 * other value. Each of the three execute paths switches on that type. The fallback path reports a
 * format name and returns a FallbackAdManager. The local path asks the loader's adServiceFactory,
 * and the remote path calls a format-specific loader method on the given AdManagerFactory.
 */
package ads.bridge;

import android.content.Context;

public final class AdRequestTask extends AdServiceCall {

    /**
     * In execute, 0 maps to banner, 1 to app_open and every other value to interstitial.
     */
    public final int type;

    public final NoAdsFallbackReporter loader;
    public final Context context;
    public final AdSizeInfo adSize;
    public final String adUnitId;
    public final AdapterProvider request;

    public AdRequestTask(NoAdsFallbackReporter loader, Context context, AdSizeInfo adSize, String adUnitId, AdapterProvider request, int type) {
        this.type = type;
        this.loader = loader;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.request = request;
    }

    @Override
    public final Object execute() {
        switch (this.type) {
            case 0:
                NoAdsFallbackReporter.reportNoAdsFallback(this.context, "banner");
                return new FallbackAdManager();
            case 1:
                NoAdsFallbackReporter.reportNoAdsFallback(this.context, "app_open");
                return new FallbackAdManager();
            default:
                NoAdsFallbackReporter.reportNoAdsFallback(this.context, "interstitial");
                return new FallbackAdManager();
        }
    }

    @Override
    public final Object executeLocal() {
        switch (this.type) {
            case 0:
                // The trailing int is 1, 4 or 2 by type, so a type of 7 also passes 2.
                return this.loader.adServiceFactory.createAdManager(this.context, this.adSize, this.adUnitId, this.request, 1);

            case 1:
                return this.loader.adServiceFactory.createAdManager(this.context, this.adSize, this.adUnitId, this.request, 4);

            default:
                return this.loader.adServiceFactory.createAdManager(this.context, this.adSize, this.adUnitId, this.request, 2);
        }
    }

    @Override
    public final Object executeRemote(AdManagerFactory factory) {
        switch (this.type) {
            case 0 :
                // Each remote call wraps the context in a new ObjectHandleImpl and passes the
                // fixed integer 213806000; type 0 selects createRewardedAdLoader.
                return factory.createRewardedAdLoader(new u5.ObjectHandleImpl<>(this.context), this.adSize, this.adUnitId, this.request, 213806000);

            case 1 :
                return factory.createAdLoader(new u5.ObjectHandleImpl<>(this.context), this.adSize, this.adUnitId, this.request, 213806000);

            default :
                return factory.createInterstitialAdLoader(new u5.ObjectHandleImpl<>(this.context), this.adSize, this.adUnitId, this.request, 213806000);
        }
    }
}
