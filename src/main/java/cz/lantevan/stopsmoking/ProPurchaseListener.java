/*
 * Click listener that starts buying the PRO item via MainActivity's billing helper.
 */
package cz.lantevan.stopsmoking;

import android.view.View;

//OnClickListener for PRO dialog purchase
class ProPurchaseListener implements View.OnClickListener {

    final MainActivity activity;

    ProPurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hands over the product id, request code 10001, the activity's billingListener and a
        // fixed extra string.
        activity.billingHelper.launchPurchaseFlow(activity, "cz.lantevan.stopsmoking.pro", 10001, activity.billingListener, "stop_smoking_pro_token");
    }
}
