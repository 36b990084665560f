/*
 * Main menu screen with a pager, three entry tiles and a banner ad page. The info menu is always
 * the first page; the banner view becomes the second page only once its ad loads. A runnable
 * reposts itself on scrollHandler each tick and sends an empty message, and the handler moves the
 * pager and flips adInserted, which also picks the length of the next tick. All pending ticks are
 * removed in onDestroy.
 */
package com.ixdetix.camera.screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.feature.capture.AlbumPicker;
import app.feature.capture.CameraCapture;
import app.feature.capture.EditNavigator;
import app.ui.base.ActivityHelper;
import app.ui.base.BaseActivity;
import app.ui.pager.ViewPagerAdapter;

import com.ixdetix.camera.client.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Main Page
 */
public class CameraHomeActivity extends BaseActivity {

    private ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;

    /**
     * Base tick length in milliseconds: 6000 ms, or 9000 ms when adInserted is true as the tick
     * fires.
     */
    private long autoScrollDelay = 6000;

    private AdView adView;
    private View advView;
    /**
     * Set true when the banner page is added; after that, every handler message flips it, whether
     * or not the banner page exists.
     */
    private boolean adInserted;

    /**
     * Every callback is empty.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Reposts itself before sending the message, so the delay is picked before the handler flips
     * the flag. Example: flag true posts the next tick in 9000 ms, then shows page 1 and clears
     * the flag; the next tick then waits 6000 ms and shows page 0.
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (adInserted) {
                scrollHandler.postDelayed(autoScrollTask, autoScrollDelay + 3000);
            } else {
                scrollHandler.postDelayed(autoScrollTask, autoScrollDelay);
            }
            scrollHandler.sendEmptyMessage(0);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_main_menu);
        BaseActivity.setTranslucentStatusBar(this);
        this.applyLightStatusBar();
        initViews();
    }

    private void initViews() {
        viewPager = this.findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(pageChangeListener);
        pagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Added first, so the menu is always page index 0.
        View menuView = this.inflateView(R.layout.pager_home_info);
        pagerAdapter.addView(menuView);
        // Inflated now but placed in the pager only from onAdLoaded.
        advView = this.inflateView(R.layout.pager_home_adv);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = advView.findViewById(R.id.adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The count check keeps the banner page from being added twice if onAdLoaded fires
                // again.
                if (pagerAdapter.getCount() < 2) {
                    pagerAdapter.addView(advView);
                    adInserted = true;
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is attached before loading, so the first load result reaches it.
        adView.loadAd(adRequest);

        View layoutEdit = this.findViewById(R.id.layout_edit);
        layoutEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditPage();
            }
        });
        View layoutCollage = this.findViewById(R.id.layout_collage);
        layoutCollage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCollagePage();
            }
        });
        View layoutCamera = this.findViewById(R.id.layout_camera);
        layoutCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCameraPage();
            }
        });
        // First tick after 6000 ms; the runnable keeps itself going after that.
        scrollHandler.postDelayed(autoScrollTask, autoScrollDelay);
    }

    /**
     * Each tile creates a fresh helper per click and hands it this activity.
     */
    private void openEditPage() {
        EditNavigator editNavigator = new EditNavigator();
        editNavigator.openEditor(this);
    }

    private void openCollagePage() {
        AlbumPicker albumPicker = new AlbumPicker();
        albumPicker.pickCollageImages(this);
    }

    private void openCameraPage() {
        CameraCapture cameraCapture = new CameraCapture();
        cameraCapture.openCamera(this);
    }

    @Override
    public void onBackPressed() {
        ActivityHelper.finishAll();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending tick and message, so the runnable stops reposting and
        // the handler no longer touches the pager after destroy.
        scrollHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the same toast for every result, without looking at the codes.
        this.showToast("come here");
    }

    // Alternates the pager between the first and second page on each tick
    @SuppressLint("HandlerLeak")
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Page 1 when the flag is true, else page 0; flipping the flag also changes the next
            // tick's delay in autoScrollTask.
            viewPager.setCurrentItem(adInserted ? 1 : 0, true);
            adInserted = !adInserted;
        }
    };
}
