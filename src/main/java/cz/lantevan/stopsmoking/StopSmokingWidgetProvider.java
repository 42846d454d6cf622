/*
 * Home screen widget that shows time without smoking, money saved and cigarettes not smoked.
 * onUpdate builds one RemoteViews per widget id, makes a tap open MainActivity, fills the texts
 * through updateViews from default shared preferences, and pushes the result to the
 * AppWidgetManager.
 */
package cz.lantevan.stopsmoking;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import java.text.NumberFormat;
import java.util.Locale;

public class StopSmokingWidgetProvider extends AppWidgetProvider {

    /**
     * Updates info displayed on the widget
     * @param context Context
     * @param views RemoteViews for the widget
     */
    private void updateViews(Context context, RemoteViews views) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // With no stored date or time the parse fails inside SmokingUtils and hoursSince returns
        // 0.
        long timeSinceStart = SmokingUtils.hoursSince(preferences.getString("date_stopped", ""),
                preferences.getString("time_stopped", ""));
        // "smoked_daily" is stored as a string, so Integer.parseInt throws on non-numeric text;
        // the result is truncated, e.g. 20 per day over 30 hours gives 20 / 24.0 * 30 = 25
        // cigarettes.
        int currentNotSmoked = SmokingUtils.
                cigarettesSmoked(Integer.parseInt(preferences.getString("smoked_daily", "0")),
                        timeSinceStart);
        String saved;
        // With the default currency the amount is formatted for the device locale, symbol
        // included; otherwise it is formatNumber's text with up to two decimals plus the user's
        // "currency_symbol".
        if(preferences.getBoolean("default_currency", true)) {
            saved = NumberFormat.getCurrencyInstance(Locale.getDefault()).format(SmokingUtils.
                    calculateCost(currentNotSmoked, Integer.parseInt(preferences.
                                    getString("in_pack", "0")),
                            Double.parseDouble(preferences.getString("price_of_pack", "0"))));
        }
        else {
            saved = SmokingUtils.formatNumber(SmokingUtils.
                    calculateCost(currentNotSmoked, Integer.parseInt(preferences.
                                    getString("in_pack", "0")),
                            Double.parseDouble(preferences.getString("price_of_pack", "0")))) + " "
                    + preferences.getString("currency_symbol", "");
        }

        long minutes = SmokingUtils.minutesSince(preferences.getString("date_stopped", ""), preferences.
                getString("time_stopped", ""));
        // formatDuration picks the largest fitting unit: 1500 minutes gives 1500 / 1440 = 1 day.
        String time = SmokingUtils.formatDuration((int) minutes, context);

        views.setTextViewText(R.id.widget_time_not_smoking, time);
        views.setTextViewText(R.id.widget_money_saved, saved);
        views.setTextViewText(R.id.widget_not_smoked, PluralFormatter.cigaretteCountText(currentNotSmoked, context));
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        for (int widgetId : appWidgetIds) {
            Intent intent = new Intent(context, MainActivity.class);
            // Request code 0 and flags 0 are the same for every widget, so all of them open
            // MainActivity the same way.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    intent, 0);

            RemoteViews views = new RemoteViews(context.getPackageName(),
                    R.layout.widget);

            views.setOnClickPendingIntent(R.id.widget, pendingIntent);

            updateViews(context, views);

            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

}
