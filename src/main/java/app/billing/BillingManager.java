/*
 * Keeps one lazily created instance that owns a StoreClient. Product queries and purchase launches
 * pass straight through to that client. Every purchase result comes back through the callback
 * built in the constructor, which hands the response code and the purchases to the listener set
 * last.
 */
package app.billing;

import android.app.Activity;

import billing.api.CheckResult;
import billing.api.ProductDetail;
import billing.api.ProductQueryListener;
import billing.api.Purchase;
import billing.api.StoreClient;

import java.util.List;

/**
 * Hands product queries and purchases to the store, and a purchase's answer to the listener that
 * was set.
 */
public class BillingManager {

    private static BillingManager instance;

    private final StoreClient storeClient;
    /**
     * Only one listener at a time: setting another replaces it, and while it is null, purchase
     * results are dropped.
     */
    private PurchaseListener purchaseListener;

    private BillingManager() {
        storeClient = new StoreClient(new StoreClient.PurchaseCallback() {
            @Override
            public void onPurchaseResult(CheckResult result, List<Purchase> purchases) {
                if (purchaseListener != null) {
                    purchaseListener.onPurchasesUpdated(result.getResponseCode(), purchases);
                }
            }
        });
    }

    /**
     * Synchronized so that two threads calling for the first time at once cannot build two
     * StoreClients.
     */
    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public void queryProducts(String productId, ProductQueryListener listener) {
        storeClient.queryProducts(productId, listener);
    }

    public void setPurchaseListener(PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    public void launchPurchase(Activity activity, ProductDetail product) {
        storeClient.launchPurchase(activity, product);
    }
}
