/*
 * Receives the store response code and the purchases for each purchase result that BillingManager
 * forwards.
 */
package app.billing;

import billing.api.Purchase;

import java.util.List;

public interface PurchaseListener {

    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
