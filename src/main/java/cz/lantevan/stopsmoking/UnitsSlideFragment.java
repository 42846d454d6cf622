/*
 * Setup slide where the user picks metric or imperial units with two radio buttons, kept in the
 * "units" preference. The field starts from the stored value in onCreate, every click on either
 * button rewrites the preference, and onSaveInstanceState writes it once more.
 */
package cz.lantevan.stopsmoking;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

public class UnitsSlideFragment extends Fragment implements View.OnClickListener {

    private SharedPreferences preferences;

    /**
     * "1" means metric and "2" means imperial. It starts from the stored choice.
     */
    private String units = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        units = preferences.getString("units", "1");
        // The retained instance survives activity re-creation on configuration changes, so the
        // field and the preferences reference are kept.
        setRetainInstance(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("units", units);
        editor.apply();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the units slide layout
        View rootView = inflater
                .inflate(R.layout.units_slide, container, false);

        RadioButton metricUnits = rootView.findViewById(R.id.metric_units);
        RadioButton imperialUnits = rootView.findViewById(R.id.imperial_units);

        metricUnits.setOnClickListener(this);
        // The fragment itself is the listener, so onClick tells the buttons apart by view id.
        imperialUnits.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Only the two radio buttons register this listener. A tap updates the field and stores it.
        switch(v.getId()) {
            case R.id.metric_units:
                units = "1";
                break;
            case R.id.imperial_units:
                units = "2";
                break;
        }
        // Runs for any clicked view; an id matching neither case leaves the field as it was and
        // writes it unchanged.
        preferences.edit().putString("units", units).apply();
    }
}
