/*
 * Binder interface with nine factory methods, each taking a u5.ObjectWrapper first and returning
 * an ad-side interface. Four return AdControllerInterface and also take an AdSizeParcel and a
 * String. Most methods also take an int, and five take an AdapterCreator.
 */
package ads.bridge;

import android.os.IInterface;

public interface AdManagerFactory extends IInterface {
    AdControllerInterface createAdLoader(u5.ObjectWrapper wrapper, AdSizeParcel adSize, String str, AdapterCreator adapterCreator, int i);

    BannerAdManager createBannerAdManager(u5.ObjectWrapper wrapper, String str, AdapterCreator adapterCreator, int i);

    FullScreenContentBinder createInterstitialContent(u5.ObjectWrapper wrapper, AdapterCreator adapterCreator, int i);

    AdControllerInterface createInterstitialAdLoader(u5.ObjectWrapper wrapper, AdSizeParcel adSize, String str, AdapterCreator adapterCreator, int i);

    AdsSettingsManager createMobileAdsSettings(u5.ObjectWrapper wrapper);

    AdOverlayView createAdOverlayView(u5.ObjectWrapper wrapper, int i);

    AdCallbacks createNativeAdView(u5.ObjectWrapper wrapper, u5.ObjectWrapper wrapper2);

    AdControllerInterface createRewardedAdLoader(u5.ObjectWrapper wrapper, AdSizeParcel adSize, String str, AdapterCreator adapterCreator, int i);

    /**
     * The only AdControllerInterface factory here that takes no AdapterCreator.
     */
    AdControllerInterface createSearchAdManager(u5.ObjectWrapper wrapper, AdSizeParcel adSize, String str, int i);
}
