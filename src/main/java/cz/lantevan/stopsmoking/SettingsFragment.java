/*
 * Preference screen built from R.xml.preferences that enables the custom currency symbol only
 * while "default_currency" is off, and the theme choice only when "pro" is true. It listens to
 * shared preference changes from onCreate until onDestroy to keep the currency field in step.
 */
package cz.lantevan.stopsmoking;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

	EditTextPreference currencySymbolPreference;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        currencySymbolPreference = (EditTextPreference) findPreference("currency_symbol");

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // A missing key counts as true, so the symbol field starts disabled until default currency
        // is switched off.
        if(preferences.getBoolean("default_currency", true)) {
            currencySymbolPreference.setEnabled(false);
        }
        else {
            currencySymbolPreference.setEnabled(true);
        }

        boolean pro = preferences.getBoolean("pro", false);
        // The theme is checked only here; later changes to "pro" do not re-enable it until the
        // fragment is created again.
        if(!pro) {
            ListPreference themePreference = (ListPreference) findPreference("theme");
            themePreference.setEnabled(false);
        }

	}

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if(key.equals("default_currency")) {
            if(sharedPreferences.getBoolean("default_currency", true)) {
                currencySymbolPreference.setEnabled(false);
            }
            else {
                currencySymbolPreference.setEnabled(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
}
