/*
 * Stores a quit time 36.5 hours back and the smoking and price settings in the default
 * preferences, builds a widget through the app-widget shadow, then checks its three figures and
 * that a click opens MainActivity.
 */
package cz.lantevan.stopsmoking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StopSmokingWidgetProviderTest {

    @Test
    public void showsFiguresSinceQuitAndOpensApp() {
        Application app = RuntimeEnvironment.getApplication();
        // Quit 36.5 hours ago: 30 cigarettes at 20 a day, 150 at 100 a pack of 20.
        String[] quit = new SimpleDateFormat("dd.M.yyyy HH:mm")
                .format(new Date(System.currentTimeMillis() - 131400000L)).split(" ");
        // Date and time go in as separate strings in the pattern above; default_currency false
        // lets currency_symbol appear in the money text.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("date_stopped", quit[0]).putString("time_stopped", quit[1])
                .putString("smoked_daily", "20").putString("in_pack", "20")
                .putString("price_of_pack", "100").putBoolean("default_currency", false)
                .putString("currency_symbol", "Kč").commit();

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View view = widgets.getViewFor(widgets.createWidget(StopSmokingWidgetProvider.class, R.layout.widget));

        // 36.5 hours is about 1.52 days yet shows as 1 day, so only whole days are shown.
        assertEquals("1 day", ((TextView) view.findViewById(R.id.widget_time_not_smoking)).getText().toString());
        // 150 is 30 whole cigarettes at 5 each; the exact 30.4 would give 152, so the money
        // follows the rounded-down cigarette count.
        assertEquals("150 Kč", ((TextView) view.findViewById(R.id.widget_money_saved)).getText().toString());
        assertEquals("30 cigarettes", ((TextView) view.findViewById(R.id.widget_not_smoked)).getText().toString());

        // The click fires the widget's intent, which Robolectric records as the next started
        // activity.
        view.findViewById(R.id.widget).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
