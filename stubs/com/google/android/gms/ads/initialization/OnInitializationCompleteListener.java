/*
 * Stand-in of the ad service, which is not rebuilt here (see MobileAds for how it answers).
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
