/*
 * Checks the texts HistoryFragment shows for one fixed history. setUp stores ten years at 20 a
 * day, packs of 20 at 100, tar 10 and nicotine 1, and marks the first start as done so that no
 * intro opens. Each test starts a new MainActivity and reads its views by id; the expected strings
 * use English formatting with a dollar sign.
 */
package cz.lantevan.stopsmoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Ten years of 20 a day (1.1.2000 to 1.1.2010, 87,672 hours) give 73,060 cigarettes.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    SharedPreferences prefs;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the values are in place before any activity reads them.
        prefs.edit().putBoolean("firstStart", false)
                .putString("date_started", "1.1.2000").putString("date_stopped", "1.1.2010")
                .putString("time_stopped", "00:00").putString("smoked_daily", "20")
                .putString("in_pack", "20").putString("price_of_pack", "100")
                .putString("tar", "10").putString("nicotine", "1").commit();
    }

    static Activity start() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the posted startup tasks and delivers background results, so the views hold
        // their final text.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void metricFigures() {
        Activity activity = start();
        assertEquals("Jan 1, 2000", text(activity, R.id.date_started));
        assertEquals("3,653 days", text(activity, R.id.time_smoking));
        assertEquals("73,060 cigarettes", text(activity, R.id.smoked_total));
        // 73,060 cigarettes / 20 per pack = 3,653 packs, and 3,653 × 100 = 365,300.00 spent.
        assertEquals("3,653 packs", text(activity, R.id.in_packs));
        assertEquals("$365,300.00", text(activity, R.id.money_spent));
        assertEquals("253 days", text(activity, R.id.time_wasted));
        assertEquals("558 days", text(activity, R.id.life_lost));
        assertEquals("63,123,840 people", text(activity, R.id.people_deceased_smoking));
        assertEquals("65.75 kg", text(activity, R.id.cigarettes_weight_in_body));
        assertEquals("6.14 km", text(activity, R.id.cigarettes_length_in_body));
        // 73,060 × 10 = 730,600 mg of tar, shown as 730.6 g; the same count × 1 gives 73.06 g of
        // nicotine.
        assertEquals("730.6 g", text(activity, R.id.tar_weight_in_body));
        assertEquals("73.06 g", text(activity, R.id.nicotine_weight_in_body));
        assertEquals("20 cigarettes", text(activity, R.id.cigarettes_daily));
        // 610 = 20 × 30.5 and 7,300 = 20 × 365.
        assertEquals("610 cigarettes", text(activity, R.id.cigarettes_monthly));
        assertEquals("7,300 cigarettes", text(activity, R.id.cigarettes_yearly));
    }

    @Test
    public void imperialFiguresAndCustomCurrency() {
        prefs.edit().putString("units", "2").putBoolean("default_currency", false)
                .putString("currency_symbol", "Kč").commit();
        Activity activity = start();
        // With a custom symbol the amount is a whole number followed by the symbol, with no
        // decimals.
        assertEquals("365,300 Kč", text(activity, R.id.money_spent));
        assertEquals("144.96 lb", text(activity, R.id.cigarettes_weight_in_body));
        // The imperial figures are the metric ones converted: 730.6 g ≈ 1.61 lb and 6.14 km ≈ 3.81
        // mi.
        assertEquals("3.81 mi", text(activity, R.id.cigarettes_length_in_body));
        assertEquals("1.61 lb", text(activity, R.id.tar_weight_in_body));
    }

    @Test
    public void tarAndNicotineHideAtZero() {
        prefs.edit().putString("tar", "0").commit();
        Activity activity = start();
        // Zero tar hides only the tar block; nicotine still shows its full figure.
        assertEquals(View.GONE, activity.findViewById(R.id.tar_history).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nicotine_history).getVisibility());
        assertEquals("73.06 g", text(activity, R.id.nicotine_weight_in_body));

        // tar is still 0 from the first edit, so this start has both values at zero.
        prefs.edit().putString("nicotine", "0").commit();
        activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.nicotine_history).getVisibility());
    }

    @Test
    public void adsOnlyWhenNotPro() {
        // The ad view is present while pro is false at startup and absent once pro is true.
        assertNotNull(start().findViewById(R.id.adViewHistory));
        prefs.edit().putBoolean("pro", true).commit();
        assertNull(start().findViewById(R.id.adViewHistory));
    }

    @Test
    public void leavingBeforeStatsLoadWritesNothing() {
        List<Runnable> background = new ArrayList<>();
        // background::add holds the AsyncTask work instead of running it, so the activity is
        // destroyed before its task runs; running that work afterwards must leave the text as it
        // was.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TextView people = (TextView) controller.get().findViewById(R.id.people_deceased_smoking);
        controller.pause().stop().destroy();
        background.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", people.getText().toString());
    }
}
