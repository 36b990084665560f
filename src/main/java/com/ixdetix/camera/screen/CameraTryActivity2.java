/*
 * Shows a VIP trial screen with a title, a horizontal strip of five images that scrolls by itself,
 * and a try button that starts a purchase. The scrolling comes from a Runnable that reposts itself
 * on the handler every 10 ms. It starts in onResume and stops in onStop. Tapping try asks the
 * shared BillingManager for product details, and the purchase is launched for the matching
 * product. purchaseListener then sets the global authorized flag and opens the camera home screen.
 * Closing or going back opens AdAlertActivity and finishes this screen.
 */
package com.ixdetix.camera.screen;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageStripAdapter;
import app.billing.AuthConstants;
import app.billing.BillingManager;
import app.billing.PurchaseListener;
import app.ui.base.BaseActivity;
import billing.api.CheckResult;
import billing.api.ProductDetail;
import billing.api.ProductQueryListener;
import billing.api.Purchase;

import com.ixdetix.camera.client.ACApplication;
import com.ixdetix.camera.client.R;

import java.util.List;

/**
 * VIP 试用引导页面
 */
public class CameraTryActivity2 extends BaseActivity {
    public Handler handler = new Handler();
    public int scrollPosition = 0;
    /**
     * Each tick scrolls the strip one pixel sideways, so at a 10 ms delay it moves roughly 100
     * pixels per second. It uses recyclerView and layoutManager, so initViews must have set both
     * before the first post in onResume.
     */
    public Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            recyclerView.scrollBy(1, 0);
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            // scrollPosition is updated only when the first visible item changes and is past index
            // 0.
            if (firstVisibleItem != scrollPosition && firstVisibleItem > 0) {
                scrollPosition = firstVisibleItem;
            }
            // Reposting itself keeps the loop running until onStop removes the pending callback.
            handler.postDelayed(autoScrollRunnable, 10); // 10毫秒滚动一次
        }
    };

    public BillingManager billingClient;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public View dialogLayout;

    public ImageStripAdapter imageAdapter;

    /**
     * 返回键和左上角点击
     */
    public final void closeToAdAlert() {
        openActivity(AdAlertActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeToAdAlert();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.screen_try_goback2);

        BaseActivity.setTranslucentStatusBar(this);

        // queryPurchases reaches billing only through this shared instance.
        billingClient = BillingManager.getInstance();

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting here and stopping in onStop ties the scroll loop to the time the screen is
        // visible.
        handler.postDelayed(autoScrollRunnable, 10);
    }

    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(autoScrollRunnable);
    }

    public final void initViews() {
        ImageView imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeToAdAlert();
            }
        });

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(Html.fromHtml("Try <font color='#FF5896'>VIP</font> Would Got All \nAdvanced Function"));

        TextView tvTry = findViewById(R.id.tv_try);
        tvTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryPurchases();
            }
        });

        // 横向自动滚动的图片条
        recyclerView = findViewById(R.id.recycle_view);
        // A horizontal LinearLayoutManager is what makes scrollBy(1, 0) move the strip sideways.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        imageAdapter = new ImageStripAdapter();

        imageAdapter.addImage(R.mipmap.img01);
        imageAdapter.addImage( R.mipmap.img02);
        imageAdapter.addImage( R.mipmap.img03);
        imageAdapter.addImage( R.mipmap.img04);
        imageAdapter.addImage( R.mipmap.img05);

        recyclerView.setAdapter(imageAdapter);

        dialogLayout = findViewById(R.id.layout_dialog);
        // The dialog panel gets the bottom_in animation from resources.
        Animation bottomIn = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        dialogLayout.setAnimation(bottomIn);
    }
    public final void queryPurchases() {
        billingClient.queryProducts(AuthConstants.PRODUCT_ID, new ProductQueryListener() {
            @Override
            public void onProductDetailsResult(CheckResult billingResult, List<ProductDetail> productDetailsList) {
                // The result is acted on only when the response code is 0. Each product whose id
                // equals PRODUCT_ID, ignoring case, gets a purchase flow.
                if (billingResult.getResponseCode() == 0) for (ProductDetail product : productDetailsList)
                    if (product.getProductId().equalsIgnoreCase(AuthConstants.PRODUCT_ID)) {
                        // The listener is registered before the launch so that the purchase result
                        // is delivered to purchaseListener.
                        billingClient.setPurchaseListener(purchaseListener);
                        billingClient.launchPurchase(CameraTryActivity2.this, product);
                    }
            }
        });
    }
    public PurchaseListener purchaseListener = new PurchaseListener() {
        @Override
        public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
            // A nonzero code or a null list is ignored. A purchase matching PRODUCT_ID sets
            // ACApplication.authorized, which the collage screen checks before it saves without an
            // ad.
            if (responseCode == 0 && purchases != null)
                for (Purchase purchase : purchases) {
                    if (purchase.getProductId().equalsIgnoreCase(AuthConstants.PRODUCT_ID)) {
                        ACApplication.authorized = true;
                        openActivity(CameraHomeActivity.class);
                    }
                }
        }
    };
}
