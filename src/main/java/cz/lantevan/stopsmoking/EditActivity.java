/*
 * Places one SettingsFragment over the whole content area on first creation.
 */
package cz.lantevan.stopsmoking;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Holds SettingsFragment, where the user edits the smoking data and the settings.
 */
public class EditActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreate the restored fragment is already there, so adding it again would stack
        // a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }
}
