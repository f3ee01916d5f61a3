// Stand-in for the Google Mobile Ads AdListener: told whether an ad loaded. Not the real SDK.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
