/*
 * Adds a large-banner AdMob ad as the only child of this LinearLayout when the view is built from
 * a layout attribute set, and requests an ad at once.
 */
package com.ixdetix.camera.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.util.DisplayUtil;

import com.ixdetix.camera.client.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class BannerAdView extends LinearLayout {
	
	public BannerAdView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		AdView adView = new AdView(context);
		adView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// 2 dp is converted to pixels for the screen, giving the banner a small gap above and
		// below.
		int padding = DisplayUtil.dpToPx(context, 2F);
		adView.setPadding(0, padding, 0, padding);
		// The size and unit id must both be set before loadAd runs at the end of the constructor.
		adView.setAdSize(AdSize.LARGE_BANNER);
		adView.setAdUnitId(getResources().getString(R.string.ad_app_banner));
		addView(adView);
		MobileAds.initialize(context, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	
}
