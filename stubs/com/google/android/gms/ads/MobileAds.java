// Stand-in for the ads SDK's MobileAds: there is no ad network to initialise here.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
    }
}
