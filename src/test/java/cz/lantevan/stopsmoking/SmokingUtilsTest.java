/*
 * Checks SmokingUtils and PluralFormatter: savings tables, metric and imperial steps with lengths
 * in mm and masses in mg, durations from minutes, date differences, zero or empty results on bad
 * input, and English plurals.
 */
package cz.lantevan.stopsmoking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokingUtilsTest {

    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savingsInBothModesCountOnlyFullPacks() {
        // Money values are the matching cigarette values × 100 / 20 = 5, one index later. For
        // example, money[6] = 610 × 5 = 3,050 and money[7] = 7,300 × 5 = 36,500. The last entry,
        // 2, is 47 / 20 in whole packs in both arrays.
        double[] money = SmokingUtils.computeSavings(100, 20, 47, 10, 1, 20, true);
        assertEquals(11, money.length);
        assertEquals(235, money[0], 1e-9);
        assertEquals(470, money[3], 1e-9);
        assertEquals(100, money[5], 1e-9);
        assertEquals(3050, money[6], 1e-9);
        assertEquals(36500, money[7], 1e-9);
        assertEquals(2, money[10], 1e-9);

        double[] cigarettes = SmokingUtils.computeSavings(100, 20, 47, 10, 1, 20, false);
        assertEquals(10, cigarettes.length);
        assertEquals(517, cigarettes[1], 1e-9);
        assertEquals(610, cigarettes[5], 1e-9);
        assertEquals(7300, cigarettes[6], 1e-9);
        assertEquals(2, cigarettes[9], 1e-9);

        // Zeros in the second, fourth and fifth arguments still give 0 for the last entry, not an
        // infinite or NaN value.
        assertEquals(0, SmokingUtils.computeSavings(100, 0, 47, 0, 0, 20, false)[9], 1e-9);
        // 150 = 30 × 100 / 20, and the 30 below is 20 × 36 / 24.
        assertEquals(150, SmokingUtils.calculateCost(30, 20, 100), 1e-9);
        assertEquals(30, SmokingUtils.cigarettesSmoked(20, 36));
    }

    @Test
    public void metricSteps() {
        // Length input is in mm and steps up by tens to metres, then straight to km: 999,000 mm
        // stays 999 m, while 5,000,000 mm is 5 km.
        assertEquals("5 mm", SmokingUtils.formatMetricLength(5));
        assertEquals("5 cm", SmokingUtils.formatMetricLength(50));
        assertEquals("5 dm", SmokingUtils.formatMetricLength(500));
        assertEquals("999 m", SmokingUtils.formatMetricLength(999000));
        assertEquals("5 km", SmokingUtils.formatMetricLength(5000000));
        assertEquals("500 mg", SmokingUtils.formatMetricMass(500));
        // Mass input is in mg, so 2,500 mg shows as 2.5 g.
        assertEquals("2.5 g", SmokingUtils.formatMetricMass(2500));
        assertEquals("2 kg", SmokingUtils.formatMetricMass(2000000));
    }

    @Test
    public void imperialSteps() {
        // The input is again in mm: 100 / 25.4 = 3.94 in, and 609.6 mm is exactly 2 ft.
        assertEquals("3.94 in", SmokingUtils.formatImperialLength(100));
        assertEquals("2 ft", SmokingUtils.formatImperialLength(609.6));
        assertEquals("1.09 yd", SmokingUtils.formatImperialLength(1000));
        assertEquals("1.24 mi", SmokingUtils.formatImperialLength(2000000));
        // The input is again in mg, converted to grains, drams, ounces and pounds; trailing zeros
        // are dropped, as in 2.2 lb.
        assertEquals("15.43 gr", SmokingUtils.formatImperialMass(1000));
        assertEquals("2.82 dr", SmokingUtils.formatImperialMass(5000));
        assertEquals("3.53 oz", SmokingUtils.formatImperialMass(100000));
        assertEquals("2.2 lb", SmokingUtils.formatImperialMass(1000000));
    }

    @Test
    public void durationInMinutesHoursOrDays() {
        assertEquals("1 minute", SmokingUtils.formatDuration(1, context));
        assertEquals("59 minutes", SmokingUtils.formatDuration(59, context));
        // Input is in minutes; 1,439 floors to 23 hours and 2,880 is exactly 2 days.
        assertEquals("23 hours", SmokingUtils.formatDuration(1439, context));
        assertEquals("2 days", SmokingUtils.formatDuration(2880, context));
    }

    @Test
    public void differencesAndFailedParsing() {
        // From 1.1.2000 00:00 to 2.1.2000 01:30 is 25.5 h, which is 1,530 minutes, 25 whole hours
        // and 91,800 seconds.
        assertArrayEquals(new long[]{1530, 25, 91800},
                SmokingUtils.differenceInUnits("2.1.2000", "01:30", "1.1.2000"));
        // Unparseable dates give zeros instead of throwing.
        assertArrayEquals(new long[]{0, 0, 0}, SmokingUtils.differenceInUnits("", "", "1.1.2000"));
        assertEquals(0, SmokingUtils.hoursSince("x", "y"));
        assertEquals(0, SmokingUtils.minutesSince("x", "y"));
        assertEquals(0, SmokingUtils.secondsSince("x", "y"));
        assertArrayEquals(new long[]{0, 0, 0, 0}, SmokingUtils.timeSinceStart("x", "y"));
    }

    @Test
    public void dateAndTimeFormats() {
        assertEquals("", SmokingUtils.formatDate(""));
        assertEquals("", SmokingUtils.formatTime(""));
        // A leading zero in the day is accepted, and 18:05 comes back in 12-hour form.
        assertEquals("Jan 2, 2000", SmokingUtils.formatDate("02.1.2000"));
        assertEquals("06:05 PM", SmokingUtils.formatTime("18:05"));
    }

    @Test
    public void pluralOnlyForCountsOtherThanOne() {
        assertEquals("1 cigarette", PluralFormatter.cigaretteCountText(1, context));
        assertEquals("1,234 cigarettes", PluralFormatter.cigaretteCountText(1234, context));
        assertEquals("0 packs", PluralFormatter.packCountText(0, context));
        assertEquals("1 pack", PluralFormatter.packCountText(1, context));
        assertEquals("1 day", PluralFormatter.dayCountText(1, context));
        assertEquals("1 hour", PluralFormatter.hourCountText(1, context));
        // hourCountText uses no digit grouping, unlike the 1,234 of cigaretteCountText.
        assertEquals("1234 hours", PluralFormatter.hourCountText(1234, context));
    }
}
