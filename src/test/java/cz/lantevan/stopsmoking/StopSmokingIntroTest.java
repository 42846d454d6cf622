/*
 * Checks that picking imperial units and pressing done finishes StopSmokingIntro and stores "2"
 * under units in the default preferences.
 */
package cz.lantevan.stopsmoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StopSmokingIntroTest {

    @Test
    public void pickingImperialStoresUnits() {
        StopSmokingIntro intro = Robolectric.buildActivity(StopSmokingIntro.class).setup().get();
        intro.findViewById(R.id.imperial_units).performClick();
        intro.findViewById(R.id.done_button).performClick();

        assertTrue(intro.isFinishing());
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(intro).getString("units", ""));

        // A second intro shares those preferences, so creating it and saving its state must not
        // reset the stored choice.
        Robolectric.buildActivity(StopSmokingIntro.class).setup().saveInstanceState(new Bundle());
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(intro).getString("units", ""));
    }
}
