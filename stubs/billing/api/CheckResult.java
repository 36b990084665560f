/*
 * Stand-in of the app store's billing API (see StoreClient): the answer code of a store call.
 */
package billing.api;

public class CheckResult {

    private final int responseCode;

    public CheckResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
