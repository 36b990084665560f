/*
 * Stand-in of the app store's billing service, which can't be had here. A product query answers
 * the product that was queried; a purchase answers unpaid (response 1, no purchases) unless a
 * test's own call to setTestAnswer says otherwise. Answers are posted to the main looper.
 */
package billing.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class StoreClient {

    public interface PurchaseCallback {
        void onPurchaseResult(CheckResult result, List<Purchase> purchases);
    }

    public static final int UNPAID = 1;

    private static int testAnswer = UNPAID;

    /** For tests only: 0 makes purchases paid, any other code is answered with no purchases. */
    public static void setTestAnswer(int responseCode) {
        testAnswer = responseCode;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchaseCallback purchaseCallback;

    public StoreClient(PurchaseCallback purchaseCallback) {
        this.purchaseCallback = purchaseCallback;
    }

    public void queryProducts(final String productId, final ProductQueryListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResult(new CheckResult(0),
                        Collections.singletonList(new ProductDetail(productId)));
            }
        });
    }

    public void launchPurchase(Activity activity, final ProductDetail product) {
        final int answer = testAnswer;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<Purchase> purchases = answer == 0
                        ? Collections.singletonList(new Purchase(product.getProductId()))
                        : null;
                purchaseCallback.onPurchaseResult(new CheckResult(answer), purchases);
            }
        });
    }
}
