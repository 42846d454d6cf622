/*
 * Tests MainActivity's startup, first-start intro, theme and Pro billing against
 * StoreBillingService, whose availability and owned products are set through static setters.
 * resetStore puts both back after every test, so one test's store state never leaks into the next.
 */
package cz.lantevan.stopsmoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.android.vending.billing.StoreBillingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cz.lantevan.stopsmoking.billing.BillingHelper;
import cz.lantevan.stopsmoking.billing.IabResult;
import cz.lantevan.stopsmoking.billing.Purchase;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The SKU that ProPurchaseFinishedListener accepts.
     */
    static final String PRO = "cz.lantevan.stopsmoking.pro";

    SharedPreferences prefs;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void resetStore() {
        StoreBillingService.setAvailable(true);
        StoreBillingService.setOwned(PRO, false);
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two seconds of idle time covers the 300 ms button fade and every task posted in
        // onCreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void startShowsHistoryAndFabThatOpensEdit() {
        MainActivity activity = start();

        // The history fragment sits in its container because onCreate adds it when there is no
        // saved state.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.history_container) instanceof HistoryFragment);
        assertNotNull(activity.findViewById(R.id.history));
        assertEquals(View.VISIBLE, activity.fab.getVisibility());

        // Drops the intro launched by this first start, so the next started activity is the one
        // the fab opened.
        shadowOf(activity).clearNextStartedActivities();
        activity.fab.performClick();
        assertEquals(EditActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstStartOpensIntroOnce() {
        MainActivity first = start();
        Intent intent = shadowOf(first).getNextStartedActivity();
        assertEquals(StopSmokingIntro.class.getName(), intent.getComponent().getClassName());

        // Preferences last across both starts within one test, so the second start sees the first
        // start already recorded and launches nothing.
        MainActivity second = start();
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void darkThemeIsApplied() {
        prefs.edit().putString("theme", "2").commit();
        MainActivity activity = start();
        assertEquals(R.style.AppTheme_Dark, (int) shadowOf(activity).callGetThemeResId());
    }

    @Test
    public void startStoresProOffWhenNothingIsOwned() {
        // pro starts as true so the test proves the startup query writes false, rather than false
        // merely being the default.
        prefs.edit().putBoolean("pro", true).commit();
        MainActivity activity = start();
        // A non-null helper shows that the posted billing setup ran during start.
        assertNotNull(activity.billingHelper);
        assertFalse(prefs.getBoolean("pro", true));
    }

    @Test
    public void startStoresProOnWhenOwned() {
        StoreBillingService.setOwned(PRO, true);
        start();
        assertTrue(prefs.getBoolean("pro", false));
    }

    @Test
    public void unavailableBillingShowsToast() {
        // With billing unavailable, setup fails and the activity shows the toast_failed text.
        StoreBillingService.setAvailable(false);
        MainActivity activity = start();
        assertEquals(activity.getString(R.string.toast_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyInProDialogLeavesProOff() {
        MainActivity activity = start();
        activity.findViewById(R.id.pro_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        InfoDialog dialog = (InfoDialog) activity.getFragmentManager().findFragmentByTag("pro");
        dialog.getDialog().findViewById(R.id.buy_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(prefs.getBoolean("pro", false));
        assertNotNull(activity.findViewById(R.id.adViewHistory));
    }

    @Test
    public void paidPurchaseStoresProAndRemovesAds() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().findViewById(R.id.adViewHistory));

        // The store now holds the paid product and answers the purchase with it.
        StoreBillingService.setOwned(PRO, true);
        // setOwned comes first so the recreated activity's own billing setup also finds the
        // product; with nothing owned that query would store pro as false again, as
        // startStoresProOffWhenNothingIsOwned shows.
        controller.get().billingListener.onPurchaseFinished(
                new IabResult(BillingHelper.RESULT_OK), new Purchase(PRO));
        // Idling lets recreate tear down and rebuild the activity, whose onCreate reads the new
        // flag into isPro.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(prefs.getBoolean("pro", false));
        MainActivity recreated = controller.get();
        assertTrue(MainActivity.isPro);
        assertNotNull(recreated.findViewById(R.id.history));
        // The rebuilt history has no ad view, matching adsOnlyWhenNotPro for a true pro flag.
        assertNull(recreated.findViewById(R.id.adViewHistory));
    }
}
