/*
 * Handles the result of a billing inventory query by recording whether the pro purchase is
 * present. When MainActivity's billingHelper is non-null it sets activity.proOwned and writes the
 * same value to the "pro" key in default shared preferences; when billingHelper is null the result
 * is ignored.
 */
package cz.lantevan.stopsmoking;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cz.lantevan.stopsmoking.billing.IabResult;
import cz.lantevan.stopsmoking.billing.Inventory;
import cz.lantevan.stopsmoking.billing.Purchase;
import cz.lantevan.stopsmoking.billing.PurchaseListener;

/**
 * Listener pro načtení zakoupených produktů a uložení stavu Pro verze
 */
class ProInventoryListener implements PurchaseListener {
    final MainActivity activity;

    ProInventoryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventoryQueried(IabResult iabResult, Inventory inventory) {

        // With no billing helper nothing changes, so proOwned and the stored "pro" flag keep their
        // previous values.
        if(activity.billingHelper != null) {

            // The pro SKU here must match the one checked in ProPurchaseFinishedListener.
            Purchase proPurchase =  inventory.getPurchase("cz.lantevan.stopsmoking.pro");

            if(proPurchase != null){ //Ověříme, zdali máme Pro verzi
                activity.proOwned = true;
            } else {
                activity.proOwned = false;
            }

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
            SharedPreferences.Editor editor = preferences.edit();

            if(activity.proOwned){
                editor.putBoolean("pro", true);
                // apply writes to disk asynchronously, but the new value is visible to preference
                // readers in this process at once.
                editor.apply();
            } else {
                editor.putBoolean("pro", false);
                editor.apply();
            }

        }

    }
}
