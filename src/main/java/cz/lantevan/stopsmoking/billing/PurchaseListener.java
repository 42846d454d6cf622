/*
 * Called by BillingHelper.queryInventory with RESULT_OK and a non-null, possibly empty Inventory.
 */
package cz.lantevan.stopsmoking.billing;

/**
 * Listener for the query of owned products.
 */
public interface PurchaseListener {
    void onInventoryQueried(IabResult result, Inventory inventory);
}
