/*
 * Checks Milestones' progress percentages and remaining-time texts, computed from the seconds
 * since stopping for 22 milestones that run from 20 minutes to twenty years.
 */
package cz.lantevan.stopsmoking;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MilestonesTest {

    /**
     * 20 × 365.25 days × 86,400 s = 631,152,000 s.
     */
    static final long TWENTY_YEARS = 631152000;

    @Test
    public void percentagesAreCappedAndReachTwentyYears() {
        assertEquals(22, Milestones.progressPercentages(0).length);
        assertEquals(50, Milestones.progressPercentages(600)[0]);
        assertEquals(100, Milestones.progressPercentages(TWENTY_YEARS)[0]);
        // One month, then two months: the table has no repeated entry between them.
        assertEquals(100, Milestones.progressPercentages(2629800)[10]);
        assertEquals(50, Milestones.progressPercentages(2629800)[11]);
        // An hour short is about 99.9994% of the last milestone, shown as 99, so percentages are
        // cut down rather than rounded.
        assertEquals(99, Milestones.progressPercentages(TWENTY_YEARS - 3600)[21]);
        assertEquals(100, Milestones.progressPercentages(TWENTY_YEARS)[21]);
    }

    @Test
    public void remainingInMinutesHoursOrDays() {
        Context context = RuntimeEnvironment.getApplication();
        String[] remaining = Milestones.remainingTexts(0, context);
        assertEquals("20 minutes left", remaining[0]);
        assertEquals("8 hours left", remaining[1]);
        assertEquals("1 day left", remaining[3]);
        assertEquals("7,305 days left", remaining[21]);

        // At the milestone itself nothing is left, which shows as empty text; 60 s before it the
        // text says 1 minute.
        assertEquals("", Milestones.remainingTexts(1200, context)[0]);
        assertEquals("1 minute left", Milestones.remainingTexts(1140, context)[0]);
    }
}
