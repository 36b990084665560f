/*
 * Stand-in of the ad service, which is not rebuilt here (see MobileAds for how it answers).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Ignores the context and the request and never checks the unit id, which the real class requires
 * before loading; show displays nothing and posts opened, then closed, at once.
 */
public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        final int error = MobileAds.loadError;
        MobileAds.answerLoad(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (error != MobileAds.LOADS) {
                    adListener.onAdFailedToLoad(error);
                } else {
                    loaded = true;
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                Log.i("Ads", "interstitial shown: " + adUnitId);
                adListener.onAdOpened();
                adListener.onAdClosed();
            }
        });
    }
}
