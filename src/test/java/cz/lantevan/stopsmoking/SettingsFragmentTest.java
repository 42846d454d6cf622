/*
 * Checks which settings SettingsFragment enables: the currency symbol only with default_currency
 * off, and the theme only for Pro. open builds a fresh EditActivity and returns the fragment it
 * placed in android.R.id.content.
 */
package cz.lantevan.stopsmoking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Robolectric gives each test fresh preferences, so default_currency and pro start unset in
     * both tests.
     */
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    static SettingsFragment open() {
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        return (SettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void currencySymbolOnlyWithoutDefaultCurrency() {
        SettingsFragment settings = open();
        assertFalse(settings.findPreference("currency_symbol").isEnabled());

        prefs.edit().putBoolean("default_currency", false).commit();
        // The fragment that is already open updates at once when the preference changes, without
        // being reopened.
        assertTrue(settings.findPreference("currency_symbol").isEnabled());

        // A newly opened fragment also starts enabled, based on the stored value.
        assertTrue(open().findPreference("currency_symbol").isEnabled());
    }

    @Test
    public void themeOnlyForPro() {
        assertFalse(open().findPreference("theme").isEnabled());

        prefs.edit().putBoolean("pro", true).commit();
        assertTrue(open().findPreference("theme").isEnabled());
    }
}
