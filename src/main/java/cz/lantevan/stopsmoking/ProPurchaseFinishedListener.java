/*
 * Ends a Pro purchase: a successful result for the Pro SKU stores pro=true and recreates
 * MainActivity, whose onCreate then reads the flag into isPro.
 */
package cz.lantevan.stopsmoking;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cz.lantevan.stopsmoking.billing.BillingListener;
import cz.lantevan.stopsmoking.billing.IabResult;
import cz.lantevan.stopsmoking.billing.Purchase;

/**
 * Listener, který zpracuje dokončení nákupu Pro verze
 *
 */
class ProPurchaseFinishedListener implements BillingListener {
    final MainActivity activity;

    ProPurchaseFinishedListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * BillingHelper gives a Purchase exactly when the response is RESULT_OK, which is when
     * isFailure is false, so info is non-null wherever getSku is called.
     */
    @Override
    public void onPurchaseFinished(IabResult result, Purchase info) {

        // Callbacks arriving after billingHelper is cleared are ignored.
        if(activity.billingHelper != null){
            // A failed purchase leaves the stored "pro" flag unchanged.
            if(result.isFailure()){
                // Pokud se nepodaří platbu dokončit, nic neděláme
            } else if(info.getSku().equals("cz.lantevan.stopsmoking.pro")){ // v případě, kdy byla Pro verze koupena
                //Uložíme stav koupě
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
                SharedPreferences.Editor editor = preferences.edit();
                // The flag is stored before recreate so the rebuilt activity can read it.
                editor.putBoolean("pro", true);
                // apply saves to disk in the background but updates the in-memory preferences at
                // once, and those in-memory values are what the recreated activity reads.
                editor.apply();

                // Po koupi Pro verze restartujeme aktivitu
                activity.recreate();

            }
        }
    }
}
