package cz.lantevan.stopsmoking;

//Runnable for setup billing
class MainActivityRunnable implements Runnable {

    final MainActivity activity;

    MainActivityRunnable(MainActivity activity) {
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
