/*
 * Stand-in of the app store's billing API (see StoreClient): a product that the store offers.
 */
package billing.api;

public class ProductDetail {

    private final String productId;

    public ProductDetail(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
