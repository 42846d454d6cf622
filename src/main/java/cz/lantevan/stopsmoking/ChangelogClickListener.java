/*
 * Button click listener that creates a fresh ChangelogDialog on every click and shows it through
 * the owning activity's fragment manager.
 */
package cz.lantevan.stopsmoking;

import android.app.FragmentManager;
import android.view.View;

//OnClickListener for Click Changelog
class ChangelogClickListener implements View.OnClickListener {

    final MainActivity activity;

    ChangelogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FragmentManager manager = activity.getFragmentManager();
        ChangelogDialog dialog = new ChangelogDialog();
        // The "changelog" tag names this fragment inside the manager.
        dialog.show(manager, "changelog");
    }
}
