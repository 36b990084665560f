/*
 * Stand-in of the app store's billing API (see StoreClient): the answer to a product query.
 */
package billing.api;

import java.util.List;

public interface ProductQueryListener {

    void onProductDetailsResult(CheckResult billingResult, List<ProductDetail> productDetailsList);
}
