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

        // Callbacks arriving after billingHelper is cleared are ignored.
        if(activity.billingHelper != null) {

            // The pro SKU here must match the one checked in ProPurchaseFinishedListener.
            Purchase betaPurchase =  inventory.getPurchase("cz.lantevan.stopsmoking.pro");

            if(betaPurchase != null){ //Ověříme, zdali máme Pro verzi
                activity.ready = true;
            } else {
                activity.ready = false;
            }

            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
            SharedPreferences.Editor mEdit1 = mPrefs.edit();

            // Both outcomes are stored, so a purchase absent from the inventory also resets "pro"
            // to false.
            if(activity.ready){
                mEdit1.putBoolean("pro", true);
                mEdit1.apply();
            } else {
                mEdit1.putBoolean("pro", false);
                mEdit1.apply();
            }

        }

    }
}
