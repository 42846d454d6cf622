/*
 * Lets MainActivity defer its billing setup to a posted main-thread task: run just forwards to
 * setupBilling on the activity passed in.
 */
package cz.lantevan.stopsmoking;

//Runnable for setup billing
class BillingSetupRunnable implements Runnable {

    final MainActivity activity;

    BillingSetupRunnable(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls setupBilling on the held activity, on whichever thread runs this.
     */
    @Override
    public void run() {
        activity.setupBilling();
    }
}
