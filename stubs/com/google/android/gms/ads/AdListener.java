// Stand-in for the ads SDK's AdListener: no ad network is reached here, so no event is ever raised.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
