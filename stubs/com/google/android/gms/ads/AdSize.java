/*
 * Stand-in of the ad service, which is not rebuilt here (see MobileAds for how it answers).
 */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize LARGE_BANNER = new AdSize();

    private AdSize() {
    }
}
