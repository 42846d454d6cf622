/*
 * Support-library fragment that only inflates the settings_slide layout, with no listeners or
 * state of its own.
 */
package cz.lantevan.stopsmoking;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SettingsSlideFragment extends Fragment {


    /**
     * Inflates with attachToRoot false, since the fragment host adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the settings slide layout
        View rootView = inflater
                .inflate(R.layout.settings_slide, container, false);

        return rootView;
    }

}
