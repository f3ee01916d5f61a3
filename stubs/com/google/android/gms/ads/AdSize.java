// Stand-in for the Google Mobile Ads AdSize: a width and height in dp, which this stand-in ignores.
// Not the real SDK.
package com.google.android.gms.ads;

public class AdSize {
    public AdSize(int width, int height) {
    }
}
