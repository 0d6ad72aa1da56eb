// Stand-in for the Google Mobile Ads SDK's native ad (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();
}
