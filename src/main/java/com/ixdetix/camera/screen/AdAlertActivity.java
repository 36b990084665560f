/*
 * Shows a prompt offering a rewarded video ad and starts loading the ad as soon as the screen is
 * built. The close icon, the watch text and the back key all hide the prompt and call
 * showRewardedAd. Loading and showing meet through shared state: a visible progress layout means
 * the user is already waiting, and loadFailed records a failed load, so whichever of the tap and
 * the load callback comes second gets the ad shown or the screen closed. After the ad closes, the
 * screen opens the camera home only if a reward was earned; otherwise it just finishes.
 */
package com.ixdetix.camera.screen;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.BaseActivity;

import com.ixdetix.camera.client.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Advertisement Screen
 */
public class AdAlertActivity extends BaseActivity {

    /**
     * Prompt container; hidden by hideDialog before the ad step begins.
     */
    private View watchDialogLayout;
    /**
     * Visible only while the user waits for an ad that has not loaded yet; the load callbacks read
     * this visibility to decide whether to call showRewardedAd themselves.
     */
    private View progressLayout;

    private RewardedAd rewardedAd;
    /**
     * Set in onUserEarnedReward and read in onRewardedAdClosed to choose between the home screen
     * and a plain finish.
     */
    private boolean rewarded;
    /**
     * Set on any load failure; showRewardedAd checks it first, so a waiting user gets the screen
     * finished instead of an endless spinner.
     */
    private boolean loadFailed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_dialog_adv);
        initViews();
    }

    /**
     * Back does not leave directly; it acts like the close icon and moves on to the ad step.
     */
    @Override
    public void onBackPressed() {
        this.hideDialog();
    }

    private void initViews() {
        watchDialogLayout = this.findViewById(R.id.layout_watch_dialog);
        Animation scaleShow = AnimationUtils.loadAnimation(this, R.anim.layout_scale_show);
        watchDialogLayout.setAnimation(scaleShow);
        ImageView imgClose = this.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
            }
        });
        TextView tvWatch = this.findViewById(R.id.tv_watch);
        // The watch text and the close icon share the same action.
        tvWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
            }
        });
        progressLayout = this.findViewById(R.id.layout_progress);
        // Starts hidden so a load that completes before any tap does not auto-show the ad.
        progressLayout.setVisibility(View.GONE);
        // Loading begins at once so the ad may be ready by the time the user taps.
        loadRewardedAd();
    }

    private void openCameraHome() {
        this.openActivity(CameraHomeActivity.class);
        // Finishing removes this screen, so back from the home screen does not return here.
        this.finish();
    }

    /**
     * Runs once from the user's tap and possibly again from a load callback. Order matters: a
     * failed load finishes the screen, a loaded ad is shown, and otherwise the progress layout is
     * shown and the load callback calls this method again.
     */
    private void showRewardedAd() {
        if (loadFailed) {
            this.finish();
            return;
        }
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    super.onRewardedAdOpened();
                    Log.i("SoulAdAlertActivity", "onRewardedAdOpened");
                    progressLayout.setVisibility(View.GONE);
                }

                @Override
                public void onRewardedAdClosed() {
                    super.onRewardedAdClosed();
                    Log.i("SoulAdAlertActivity", "onRewardedAdClosed");
                    // A reward earned before closing leads to the home screen; closing early only
                    // finishes this screen.
                    if (rewarded) {
                        openCameraHome();
                    } else {
                        finish();
                    }
                }

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    Log.i("SoulAdAlertActivity", "onUserEarnedReward");
                    rewarded = true;
                }

                @Override
                public void onRewardedAdFailedToShow(int adError) {
                    super.onRewardedAdFailedToShow(adError);
                    Log.i("SoulAdAlertActivity", "onRewardedAdFailedToShow");
                    finish();
                }
            };
            rewardedAd.show(this, adCallback);
        } else {
            // This visibility is the signal the load callbacks check before calling back into this
            // method.
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideDialog() {
        watchDialogLayout.setVisibility(View.GONE);
        this.showRewardedAd();
    }

    private void loadRewardedAd() {
        // The completion listener is empty, and loading below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad unit id comes from a string resource.
        rewardedAd = new RewardedAd(this, getResources().getString(R.string.ad_app_jili));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                Log.i("SoulAdAlertActivity", "onRewardedAdLoaded");
                // Shows the ad only if the user already tapped; otherwise the later tap will show
                // it.
                if (progressLayout.getVisibility() == View.VISIBLE) {
                    showRewardedAd();
                }
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
                Log.i("SoulAdAlertActivity", "onRewardedAdFailedToLoad");
                // The error-code branches only log; every failure is handled the same way below.
                if (AdRequest.ERROR_CODE_INTERNAL_ERROR == errorCode) {
                    Log.i("SoulAdAlertActivity", "onRewardedAdFailedToLoad===ERROR_CODE_INTERNAL_ERROR");
                } else if (AdRequest.ERROR_CODE_INVALID_REQUEST == errorCode) {
                    Log.i("SoulAdAlertActivity", "onRewardedAdFailedToLoad===ERROR_CODE_INVALID_REQUEST");
                } else if (AdRequest.ERROR_CODE_NETWORK_ERROR == errorCode) {
                    Log.i("SoulAdAlertActivity", "onRewardedAdFailedToLoad===ERROR_CODE_NETWORK_ERROR");
                } else if (AdRequest.ERROR_CODE_NO_FILL == errorCode) {
                    Log.i("SoulAdAlertActivity", "onRewardedAdFailedToLoad===ERROR_CODE_NO_FILL");
                }
                loadFailed = true;
                // If the user is waiting, showRewardedAd now sees loadFailed and finishes the
                // screen.
                if (progressLayout.getVisibility() == View.VISIBLE) {
                    showRewardedAd();
                }
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }
}
