/*
 * Stand-in of the app store's billing API (see StoreClient): a product that has been paid for.
 */
package billing.api;

public class Purchase {

    private final String productId;

    public Purchase(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
