// Stand-in for the Google Mobile Ads SDK's native ad (see com.google.android.gms.ads.MobileAds):
// loads hand out a text-only placeholder.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract void destroy();

    /** The placeholder ad for an ad unit: a headline, a line of text and a button word, no icon. */
    public static NativeAd placeholder(String adUnitId) {
        return new NativeAd() {
            @Override
            public String getHeadline() {
                return "Sponsored";
            }

            @Override
            public String getBody() {
                return "Placeholder ad for " + adUnitId;
            }

            @Override
            public String getCallToAction() {
                return "Open";
            }

            @Override
            public Image getIcon() {
                // Always null here, where the SDK gives the ad's icon when it has one.
                return null;
            }

            @Override
            public void destroy() {
            }
        };
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
