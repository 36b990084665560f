/*
 * Bottom dialog that offers a trial purchase or sends the user on to the ad screen. The close icon
 * and the back key open AdAlertActivity and finish this screen. The try text queries product
 * details, registers purchaseListener and launches the purchase for a matching product. A result
 * of 0 with a matching purchase sets ACApplication.authorized and opens the home screen, 1 leaves
 * the screen as it is, and any other value opens the ad screen.
 */
package com.ixdetix.camera.screen;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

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

public class CameraTryActivity extends BaseActivity {

    private View dialogLayout;
    private BillingManager billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_try_goback);
        BaseActivity.setTranslucentStatusBar(this);
        billingClient = BillingManager.getInstance();
        initViews();
    }

    private void initViews() {
        ImageView imgClose = this.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAdAlertPage();
            }
        });
        TextView tvTry = this.findViewById(R.id.tv_try);
        tvTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryPurchases();
            }
        });
        dialogLayout = this.findViewById(R.id.layout_dialog);
        Animation slideUpIntro = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        // Slides the dialog in from the bottom when the screen first appears.
        dialogLayout.setAnimation(slideUpIntro);
    }

    private void openAdAlertPage() {
        this.openActivity(AdAlertActivity.class);
        // Finishing keeps back from the ad screen from landing here again.
        this.finish();
    }

    private void queryPurchases() {
        billingClient.queryProducts(AuthConstants.PRODUCT_ID, new ProductQueryListener() {
            @Override
            public void onProductDetailsResult(CheckResult checkResult, List<ProductDetail> purchases) {
                // Only response code 0 is acted on; each matching entry sets the listener and
                // launches its own purchase.
                if (checkResult.getResponseCode() == 0) {
                    for (ProductDetail record : purchases) {
                        String sku = record.getProductId();
                        if (sku.equalsIgnoreCase(AuthConstants.PRODUCT_ID)) {
                            billingClient.setPurchaseListener(purchaseListener);
                            billingClient.launchPurchase(CameraTryActivity.this, record);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then openAdAlertPage opens the ad screen and calls
        // finish as well.
        super.onBackPressed();
        this.openAdAlertPage();
    }

    private PurchaseListener purchaseListener = new PurchaseListener() {
        @Override
        public void onPurchasesUpdated(int result, List<Purchase> purchases) {
            if (result == 0) {
                // A null list with result 0 leaves the screen unchanged.
                if (purchases != null) {
                    for (Purchase record : purchases) {
                        String sku = record.getProductId();
                        if (sku.equalsIgnoreCase(AuthConstants.PRODUCT_ID)) {
                            ACApplication.authorized = true;
                            openActivity(CameraHomeActivity.class);
                        }
                    }
                }
            } else if (1 != result) {
                openAdAlertPage();
            }
        }
    };
}
