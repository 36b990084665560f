/*
 * Drives AdAlertActivity and RewardAdPlayActivity through the MobileAds flags rewardSkipped,
 * showFails and loadError. It checks that home opens once an ad loads, shows and grants its
 * reward. A skipped reward, a failed show or a load error must instead finish the screen with
 * nothing started.
 */
package com.ixdetix.camera.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.animation.ScaleAnimation;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.ixdetix.camera.client.R;

import org.junit.Test;

/** The ad alert and the rewarded-ad screen. */
public class AdScreensTest extends ScreenTest {

    /**
     * The class name each screen is expected to have started when the reward is granted.
     */
    private static final String HOME = CameraHomeActivity.class.getName();

    @Test
    public void adAlertShowsTheLoadedAdAndOpensHomeOnceRewarded() {
        // The dialog's intro animation must be a scale.
        assertTrue(introAnimation(AdAlertActivity.class, R.id.layout_watch_dialog) instanceof ScaleAnimation);
        AdAlertActivity activity = start(AdAlertActivity.class);
        loadAds();

        click(activity, R.id.tv_watch);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_watch_dialog).getVisibility());
        assertEquals(HOME, started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adAlertWaitsWithAProgressWhenWatchComesBeforeTheLoad() {
        AdAlertActivity activity = start(AdAlertActivity.class);
        // Closing before the ad has loaded shows a progress and waits instead of leaving; home
        // opens once the load completes.
        click(activity, R.id.img_close);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_progress).getVisibility());
        assertNull(started(activity));

        loadAds();
        assertEquals(HOME, started(activity));
    }

    @Test
    public void adAlertFinishesWithoutHomeWhenNoRewardOrNoAd() {
        // Each flag is cleared before the next case, so only one failure is active at a time,
        // except loadError, which stays set for the last case.
        MobileAds.rewardSkipped = true;
        assertFinishesWithoutHome(watch());

        MobileAds.rewardSkipped = false;
        MobileAds.showFails = true;
        assertFinishesWithoutHome(watch());

        MobileAds.showFails = false;
        MobileAds.loadError = AdRequest.ERROR_CODE_NO_FILL;
        assertFinishesWithoutHome(watch());

        // Pressing Watch before the load, with loadError still set to no fill, also ends without
        // home.
        AdAlertActivity early = start(AdAlertActivity.class);
        click(early, R.id.tv_watch);
        loadAds();
        assertFinishesWithoutHome(early);
    }

    @Test
    public void rewardScreenPlaysTheAdAtOnceAndOpensHomeOnceRewarded() {
        RewardAdPlayActivity activity = start(RewardAdPlayActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        // Back is ignored while the ad is still loading.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        loadAds();
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals(HOME, started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardScreenFinishesWithoutHomeWhenNoRewardOrNoAd() {
        MobileAds.rewardSkipped = true;
        RewardAdPlayActivity activity = start(RewardAdPlayActivity.class);
        loadAds();
        assertFinishesWithoutHome(activity);

        MobileAds.rewardSkipped = false;
        // rewardSkipped is cleared first, so the load error alone ends this run.
        MobileAds.loadError = AdRequest.ERROR_CODE_NETWORK_ERROR;
        activity = start(RewardAdPlayActivity.class);
        loadAds();
        assertFinishesWithoutHome(activity);
    }

    /** Lets the ad alert's ad load, then clicks Watch. */
    private static AdAlertActivity watch() {
        AdAlertActivity activity = start(AdAlertActivity.class);
        loadAds();
        click(activity, R.id.tv_watch);
        return activity;
    }

    private static void assertFinishesWithoutHome(Activity activity) {
        assertNull(started(activity));
        assertTrue(activity.isFinishing());
    }
}
