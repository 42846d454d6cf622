/*
 * Builds "count + unit word" labels from string resources, choosing the singular word only when
 * the count is exactly 1, so zero and negatives get the plural. Cigarette, pack and day counts go
 * through SmokingUtils.formatNumber for locale grouping, while hour and minute counts are printed
 * as plain digits.
 */
package cz.lantevan.stopsmoking;

import android.content.Context;

public class PluralFormatter {

    public static String cigaretteCountText(int count, Context context) {
        String data = "";
        // The singular case needs no grouping, so String.valueOf is enough; for 1500 the else
        // branch gives formatNumber's locale text, such as "1,500" in an English locale, followed
        // by the plural word.
        if(count == 1) {
            data = String.valueOf(count) + " " + context.getString(R.string.cigarette);
        }
        else {
            data = SmokingUtils.formatNumber(count) + " " +
                    context.getString(R.string.cigarettes);
        }
        return data;
    }

    public static String packCountText(int count, Context context) {
        String data = "";
        if(count == 1) {
            data = String.valueOf(count) + " " + context.getString(R.string.pack);
        }
        else {
            data = SmokingUtils.formatNumber(count) + " " +
                    context.getString(R.string.packs);
        }
        return data;
    }

    public static String dayCountText(int count, Context context) {
        String data = "";
        if(count == 1) {
            data = String.valueOf(count) + " " + context.getString(R.string.day_not_capital);
        }
        else {
            data = SmokingUtils.formatNumber(count) + " " +
                    context.getString(R.string.days_not_capital);
        }
        return data;
    }

    public static String hourCountText(int count, Context context) {
        String data = "";
        if(count == 1) {
            data = String.valueOf(count) + " " + context.getString(R.string.hour_not_capital);
        }
        else {
            // Hours use String.valueOf in both branches, so 1500 hours shows as "1500" with no
            // grouping.
            data = String.valueOf(count) + " " +
                    context.getString(R.string.hours_not_capital);
        }
        return data;
    }

    public static String minuteCountText(int count, Context context) {
        String data = "";
        if(count == 1) {
            data = String.valueOf(count) + " " + context.getString(R.string.minute_not_capital);
        }
        else {
            data = String.valueOf(count) + " " +
                    context.getString(R.string.minutes_not_capital);
        }
        return data;
    }
}
