/*
 * Called once by startSetup, after the service exists, with the code from isBillingSupported.
 */
package cz.lantevan.stopsmoking.billing;

/**
 * Listener for the end of the billing setup.
 */
public interface SetupListener {
    void onSetupFinished(IabResult result);
}
