package cz.lantevan.stopsmoking;

import android.widget.Toast;

import cz.lantevan.stopsmoking.billing.IabResult;
import cz.lantevan.stopsmoking.billing.SetupListener;

//Listener for the billing result: continues with the billing helper on success, otherwise shows a toast
class PurchaseCheckListener implements SetupListener {

    final MainActivity activity;

    PurchaseCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(IabResult result) {
        // When billingHelper is null, the result is dropped without any toast.
        if (activity.billingHelper != null) {
            if (result.isSuccess()) {
                activity.billingHelper.queryInventory(activity.purchaseListener);
            }
            else {
                Toast.makeText(activity.getApplicationContext(), R.string.toast_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
