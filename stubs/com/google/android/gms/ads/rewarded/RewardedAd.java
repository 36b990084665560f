/*
 * Stand-in of the ad service, which is not rebuilt here (see MobileAds for how it answers).
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/**
 * Ignores the context, request and activity; show never checks isLoaded, whereas the real ad
 * reports a failure to show when it is not ready, and the reward depends on a test flag rather
 * than on watching.
 */
public class RewardedAd {

    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        final int error = MobileAds.loadError;
        MobileAds.answerLoad(new Runnable() {
            @Override
            public void run() {
                if (error != MobileAds.LOADS) {
                    callback.onRewardedAdFailedToLoad(error);
                } else {
                    loaded = true;
                    callback.onRewardedAdLoaded();
                }
            }
        });
    }

    public void show(Activity activity, final RewardedAdCallback callback) {
        final boolean fails = MobileAds.showFails;
        final boolean rewardSkipped = MobileAds.rewardSkipped;
        loaded = false;
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                if (fails) {
                    callback.onRewardedAdFailedToShow(AdRequest.ERROR_CODE_INTERNAL_ERROR);
                    return;
                }
                Log.i("Ads", "rewarded shown: " + adUnitId);
                callback.onRewardedAdOpened();
                if (!rewardSkipped) {
                    callback.onUserEarnedReward(new RewardItem() {
                    });
                }
                callback.onRewardedAdClosed();
            }
        });
    }
}
