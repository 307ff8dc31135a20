// Stand-in for the ads SDK's InterstitialAd: no ad network is reached here, so nothing is ever
// loaded and isLoaded() answers false.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // The SDK answers true once loaded.
        return false;
    }

    public void show() {
    }
}
