package cz.lantevan.stopsmoking;

import android.content.Context;

public class Milestones {

    /**
     * Seconds after quitting for each milestone. Index i of both result arrays refers to entry i
     * here.
     */
    private static long[] milestoneSeconds = new long[] {
            1200, //twenty minutes after quit
            28800, //8 hours after quit
            43200, //12 hours after quit
            86400, //24 hours after quit
            172800, //48 hours after quit
            259200, //72 hours after quit
            604800, //1 week after quit
            864000, //10 days after quit
            1036800, //12 days after quit
            1814400, //21 days after quit
            2629800, //1 month after quit
            5259600, //2 months after quit
            2419200, //28 days after quit
            4838400, //56 days after quit
            13149000, //5 months after quit
            31557600, //1 year after quit
            157788000, //5 years after quit
            315576000, //10 years after quit
            284018400, //9 years after quit
            410248800, //13 years after quit
            473364000, //15 years after quit
            631152000 //20 years after quit
    };

    /**
     * Percent of each milestone reached, capped at 100. The long division truncates before the
     * double: 600 s of 1200 gives 50, and 1199 s of 28800 gives 4.
     */
    public static int[] progressPercentages(long seconds) {
        int[] percentages = new int[milestoneSeconds.length];
        for (int i = 0; i < milestoneSeconds.length; i++) {
            double percent = 100L * seconds / milestoneSeconds[i];
            if (percent > 100) {
                percent = 100;
            }
            percentages[i] = (int) percent;

        }
        return percentages;
    }

    public static String[] remainingTexts(long seconds, Context context) {
        String[] remaining = new String[milestoneSeconds.length];

        for (int i = 0; i < milestoneSeconds.length; i++) {
            //Compute time left
            long minutes = (milestoneSeconds[i] - seconds) / 60;

            // A milestone already passed, or less than a minute away, gets an empty string.
            if (minutes <= 0) {
                remaining[i] = "";
            }
            else if (minutes < 60) {
                // Uses the same unit rules as formatDuration, with "left" appended. Example: 5400
                // s remaining gives 1 hour left.
                remaining[i] = PluralFormatter.minuteCountText((int) minutes, context) + " " +
                        context.getString(R.string.left);
            }
            else if (minutes >= 60 && minutes < 1440) {
                int hours = (int) (minutes / 60);
                remaining[i] = PluralFormatter.hourCountText(hours, context) + " " + context.
                        getString(R.string.left);
            }
            else if (minutes >= 1440) {
                int days = (int) (minutes / 1440);
                remaining[i] = PluralFormatter.dayCountText(days, context) + " " + context.getString(R.string.left);
            }
        }
        return remaining;
    }
}
