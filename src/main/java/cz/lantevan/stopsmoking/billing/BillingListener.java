/*
 * From BillingHelper, info is null exactly when result is a failure.
 */
package cz.lantevan.stopsmoking.billing;

/**
 * Listener for the end of a purchase.
 */
public interface BillingListener {
    void onPurchaseFinished(IabResult result, Purchase info);
}
