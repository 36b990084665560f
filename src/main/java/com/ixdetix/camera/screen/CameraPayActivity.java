/*
 * Paywall screen with four auto-cycling guide images and two buttons that both start the same
 * purchase flow. A tap queries product details for the product id; a matching detail registers
 * purchaseListener and launches the purchase. The purchase result opens the home screen after
 * setting ACApplication.authorized, or the trial screen, or the ad screen. Auto-scroll uses the
 * same self-reposting runnable and handler, driven by pageIndex modulo 4.
 */
package com.ixdetix.camera.screen;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.billing.AuthConstants;
import app.billing.BillingManager;
import app.billing.PurchaseListener;
import app.ui.base.BaseActivity;
import app.ui.pager.ViewPagerAdapter;

import billing.api.CheckResult;
import billing.api.ProductDetail;
import billing.api.ProductQueryListener;
import billing.api.Purchase;

import com.ixdetix.camera.client.ACApplication;
import com.ixdetix.camera.client.R;

import java.util.List;

/**
 * Pay View
 */
public class CameraPayActivity extends BaseActivity {

    private ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;
    private BillingManager billingClient;
    /**
     * Counts handler ticks and is never reset; the handler maps it onto the four pages with modulo
     * 4.
     */
    private int pageIndex = 0;

    /**
     * Fixed tick length in milliseconds.
     */
    private long autoScrollDelay = 3000;

    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Reposts before sending, so ticks continue every 3000 ms until onDestroy removes
            // them.
            scrollHandler.postDelayed(autoScrollTask, autoScrollDelay);
            scrollHandler.sendEmptyMessage(0);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_camera_recharge);
        BaseActivity.setTranslucentStatusBar(this);
        billingClient = BillingManager.getInstance();
        initViews();
    }

    /**
     * Only response code 0 is acted on. The purchase listener is set just before each launch so
     * the result reaches this screen's listener; every matching entry in the list triggers its own
     * launch.
     */
    private void queryPurchases() {
        billingClient.queryProducts(AuthConstants.PRODUCT_ID, new ProductQueryListener() {
            @Override
            public void onProductDetailsResult(CheckResult checkResult, List<ProductDetail> purchases) {
                if (checkResult.getResponseCode() == 0) {
                    for (ProductDetail record : purchases) {
                        String sku = record.getProductId();
                        // The product id match ignores case.
                        if (sku.equalsIgnoreCase(AuthConstants.PRODUCT_ID)) {
                            billingClient.setPurchaseListener(purchaseListener);
                            billingClient.launchPurchase(CameraPayActivity.this, record);
                        }
                    }
                }
            }
        });
    }

    private void initViews() {
        viewPager = this.findViewById(R.id.view_pager);
        pagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        // Four pages share one layout and differ only in image; this order fixes indices 0 to 3,
        // which the handler cycles through.
        View page1 = this.inflateView(R.layout.page_item_guide);
        ImageView imgGuide1 = page1.findViewById(R.id.img_view);
        imgGuide1.setImageResource(R.mipmap.guide_1);
        pagerAdapter.addView(page1);

        View page2 = this.inflateView(R.layout.page_item_guide);
        ImageView imgGuide2 = page2.findViewById(R.id.img_view);
        imgGuide2.setImageResource(R.mipmap.guide_2);
        pagerAdapter.addView(page2);

        View page3 = this.inflateView(R.layout.page_item_guide);
        ImageView imgGuide3 = page3.findViewById(R.id.img_view);
        imgGuide3.setImageResource(R.mipmap.guide_3);
        pagerAdapter.addView(page3);

        View page4 = this.inflateView(R.layout.page_item_guide);
        ImageView imgGuide4 = page4.findViewById(R.id.img_view);
        imgGuide4.setImageResource(R.mipmap.guide_4);
        pagerAdapter.addView(page4);

        View layoutTry = this.findViewById(R.id.layout_try);
        layoutTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryPurchases();
            }
        });
        // The pay button runs the same flow as the try button.
        View layoutPay = this.findViewById(R.id.layout_pay);
        layoutPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryPurchases();
            }
        });

        ImageView imgForward = this.findViewById(R.id.img_forward);
        imgForward.setAnimation(createShakeAnimation(5));

        scrollHandler.postDelayed(autoScrollTask, autoScrollDelay);
    }

    /**
     * Moves the view from 0 to 10 pixels horizontally; CycleInterpolator turns each 2000 ms run
     * into cycles back-and-forth swings, and the run repeats 10000 times. Example: cycles 5 gives
     * one swing every 400 ms.
     */
    public Animation createShakeAnimation(int cycles) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(cycles));
        translateAnimation.setRepeatCount(10000);
        translateAnimation.setDuration(2000);
        return translateAnimation;
    }

    /**
     * Result 0 with a matching purchase sets the authorized flag and opens the home screen, result
     * 1 opens the trial screen, and any other value opens the ad screen; result 0 with a null list
     * does nothing.
     */
    private PurchaseListener purchaseListener = new PurchaseListener() {
        @Override
        public void onPurchasesUpdated(int result, List<Purchase> purchases) {
            if (result == 0) {
                if (purchases != null) {
                    for (Purchase record : purchases) {
                        String sku = record.getProductId();
                        if (sku.equalsIgnoreCase(AuthConstants.PRODUCT_ID)) {
                            ACApplication.authorized = true;
                            openActivity(CameraHomeActivity.class);
                        }
                    }
                }
            } else if (1 == result) {
                openActivity(CameraTryActivity2.class);
            } else {
                openActivity(AdAlertActivity.class);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example: pageIndex 0, 1, 2, 3, 4 selects pages 0, 1, 2, 3, 0; the first tick selects
            // page 0, which is already showing.
            viewPager.setCurrentItem(pageIndex % 4, true);
            pageIndex++;
        }
    };

    /**
     * The default handling is skipped, so this screen stays in the stack under the trial screen.
     */
    @Override
    public void onBackPressed() {
        this.openActivity(CameraTryActivity2.class);
    }

    @Override
    public void onDestroy() {
        // Removes every pending tick so the runnable stops reposting after destroy.
        scrollHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
