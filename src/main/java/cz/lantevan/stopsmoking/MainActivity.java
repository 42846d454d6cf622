/*
 * Sets up the main screen. The pro flag and theme are read from preferences before any view
 * exists; then come the history, the fading buttons and their click handlers. The first-start
 * check and the billing setup are posted so that they run after onCreate returns.
 */
package cz.lantevan.stopsmoking;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cz.lantevan.stopsmoking.billing.BillingHelper;

/**
 * Hlavní obrazovka: historie kouření, tlačítko úprav a dialogy profilu, novinek a Pro verze.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Read from the "pro" preference in onCreate, before the history is shown.
     */
    static boolean isPro;

    SharedPreferences prefs;
    View fab;

    BillingHelper billingHelper;
    /**
     * Receives the end of a purchase; MainActivityTest calls it directly to simulate a paid
     * purchase.
     */
    ProPurchaseFinishedListener billingListener = new ProPurchaseFinishedListener(this);
    ProInventoryListener purchaseListener = new ProInventoryListener(this);
    boolean proOwned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        isPro = prefs.getBoolean("pro", false);

        // Theme "2" is the dark one; it must be set before any view is made.
        if (prefs.getString("theme", "1").equals("2")) {
            setTheme(R.style.AppTheme_Dark);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // On a recreate, such as the one after a purchase, the restored HistoryFragment is kept
        // instead of a second one being added.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.history_container, new HistoryFragment()).commit();
        }

        // The fab waits hidden below its place until the buttons have faded in.
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new EditButtonListener(this));
        fab.setVisibility(View.INVISIBLE);
        fab.setTranslationY(300);
        View buttons = findViewById(R.id.buttons);
        buttons.setAlpha(0);
        // The listener receives the end of this 300 ms fade; MainActivityTest idles two seconds
        // before it expects the fab to be visible.
        buttons.animate().alpha(1).setDuration(300).setListener(new SlideInAnimationListener(this));

        findViewById(R.id.profile_button).setOnClickListener(new ProfileClickListener(this));
        findViewById(R.id.changelog_button).setOnClickListener(new ChangelogClickListener(this));
        findViewById(R.id.pro_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog().show(getFragmentManager(), "pro");
            }
        });

        Handler handler = new Handler();
        // Posted tasks run after onCreate and the rest of the current main-thread message, in
        // posting order, so the first-start check comes before the billing setup.
        handler.post(new FirstStartChecker(this));
        handler.post(new BillingSetupRunnable(this));
    }

    /**
     * Connects to the store; PurchaseCheckListener then asks for the owned products.
     */
    void setupBilling() {
        billingHelper = new BillingHelper();
        billingHelper.startSetup(new PurchaseCheckListener(this));
    }

    @Override
    protected void onDestroy() {
        // With the helper cleared, ProPurchaseFinishedListener drops any purchase result that
        // arrives for this destroyed instance.
        billingHelper = null;
        super.onDestroy();
    }
}
