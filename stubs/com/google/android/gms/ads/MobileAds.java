// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the members the app
// calls, doing nothing that needs the network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
