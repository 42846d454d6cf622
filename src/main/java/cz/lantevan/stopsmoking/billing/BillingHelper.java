/*
 * Each call asks StoreBillingService and then calls its listener before returning, passing an
 * IabResult made from the store's code. startSetup must come first, because queryInventory and
 * launchPurchaseFlow use the service it creates.
 */
package cz.lantevan.stopsmoking.billing;

import android.app.Activity;

import com.android.vending.billing.StoreBillingService;

/**
 * Talks to the store's billing service: setup, the query of owned products and the purchase.
 * Each listener is called once the store has answered.
 */
public class BillingHelper {

    public static final int RESULT_OK = StoreBillingService.RESULT_OK;

    StoreBillingService service;

    /**
     * Connects to the store and reports whether billing is available.
     */
    public void startSetup(SetupListener listener) {
        service = new StoreBillingService();
        listener.onSetupFinished(new IabResult(service.isBillingSupported()));
    }

    /**
     * Reports every product that the store says is owned.
     */
    public void queryInventory(PurchaseListener listener) {
        Inventory inventory = new Inventory();
        for (String sku : service.getPurchases()) {
            inventory.purchases.put(sku, new Purchase(sku));
        }
        // The query always reports RESULT_OK; owning nothing gives an empty Inventory whose
        // getPurchase returns null for every SKU.
        listener.onInventoryQueried(new IabResult(RESULT_OK), inventory);
    }

    /**
     * Asks the store to buy the product; the listener gets the purchase only when it was paid.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   BillingListener listener, String payload) {
        int response = service.buy(sku, payload);
        // Any code other than RESULT_OK gives a null purchase, so callers test isFailure before
        // they read it.
        listener.onPurchaseFinished(new IabResult(response),
                response == RESULT_OK ? new Purchase(sku) : null);
    }
}
