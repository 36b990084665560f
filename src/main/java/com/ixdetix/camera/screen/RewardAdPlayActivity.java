/*
 * Shows a rewarded video ad as soon as the screen opens, then sends the user on depending on
 * whether the reward was earned. onCreate inflates the layout and calls initViews, which hides the
 * spinner and starts loadRewardedAd. That method shows the spinner and requests the ad; its load
 * callback calls showAd on success or closes the screen on any failure. showAd plays the ad with a
 * callback that hides the spinner once the ad opens and sets rewardEarned when the reward is
 * granted. When the ad closes, it either opens CameraHomeActivity or just finishes.
 */
package com.ixdetix.camera.screen;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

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

public class RewardAdPlayActivity extends BaseActivity {
	
	public ProgressBar progressBar;
	public RewardedAd rewardedAd;
	/**
	 * Starts false, is set only by onUserEarnedReward and is read only when the ad closes, so
	 * closing before the reward is granted just finishes the screen.
	 */
	public boolean rewardEarned;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_play_ads);
		initViews();
	}
	
	public final void initViews() {
		progressBar = findViewById(R.id.progress);
		// Hidden here, but loadRewardedAd makes it visible again right away, and only
		// onRewardedAdOpened hides it after that.
		progressBar.setVisibility(View.GONE);
		
		loadRewardedAd();
	}
	
	public final void loadRewardedAd() {
		progressBar.setVisibility(View.VISIBLE);
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			
			}
		});
		rewardedAd = new RewardedAd(this, getResources().getString(R.string.ad_app_jili));
		RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
			@Override
			public void onRewardedAdLoaded() {
				Log.i("RewardAdPlayActivity", "onRewardedAdLoaded");
				// Playback starts as soon as loading succeeds, without waiting for any user
				// action.
				showAd();
			}
			
			@Override
			public void onRewardedAdFailedToLoad(int errorCode) {
				Log.i("RewardAdPlayActivity", "onRewardedAdFailedToLoad");
				// Four known error codes get their own log line; any other code gets only the
				// generic line above, and every failure ends the screen.
				if(AdRequest.ERROR_CODE_INTERNAL_ERROR == errorCode) {
					Log.i("RewardAdPlayActivity", "onRewardedAdFailedToLoad===ERROR_CODE_INTERNAL_ERROR");
				} else if(AdRequest.ERROR_CODE_INVALID_REQUEST == errorCode) {
					Log.i("RewardAdPlayActivity", "onRewardedAdFailedToLoad===ERROR_CODE_INVALID_REQUEST");
				} else if(AdRequest.ERROR_CODE_NETWORK_ERROR == errorCode) {
					Log.i("RewardAdPlayActivity", "onRewardedAdFailedToLoad===ERROR_CODE_NETWORK_ERROR");
				} else if(AdRequest.ERROR_CODE_NO_FILL == errorCode) {
					Log.i("RewardAdPlayActivity", "onRewardedAdFailedToLoad===ERROR_CODE_NO_FILL");
				}
				finish();
			}
		};
		rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
	}
	
	public final void showAd() {
		// If the ad is not loaded, no callback is attached and nothing is shown.
		if(rewardedAd.isLoaded()) {
			RewardedAdCallback adCallback = new RewardedAdCallback() {
				@Override
				public void onRewardedAdOpened() {
					super.onRewardedAdOpened();
					Log.i("RewardAdPlayActivity", "onRewardedAdOpened");
					progressBar.setVisibility(View.GONE);
				}
				
				@Override
				public void onRewardedAdClosed() {
					super.onRewardedAdClosed();
					Log.i("RewardAdPlayActivity", "onRewardedAdClosed");
					// The reward flag decides the exit: earned leads to the camera home screen,
					// not earned simply closes this screen.
					if(rewardEarned) {
						returnToCameraHome();
					} else {
						finish();
					}
				}
				
				@Override
				public void onUserEarnedReward(RewardItem rewardItem) {
					Log.i("RewardAdPlayActivity", "onUserEarnedReward");
					rewardEarned = true;
				}
				
				@Override
				public void onRewardedAdFailedToShow(int errorCode) {
					super.onRewardedAdFailedToShow(errorCode);
					Log.i("RewardAdPlayActivity", "onRewardedAdFailedToShow");
					finish();
				}
			};
			rewardedAd.show(this, adCallback);
		}
	}
	
	public final void returnToCameraHome() {
		openActivity(CameraHomeActivity.class);
		// Finishing after opening the home screen removes this ad screen, so the user does not
		// come back to it.
		finish();
	}
	
	// Back is ignored while the ad is loading or playing
	@Override
	public void onBackPressed() {
	}
}
