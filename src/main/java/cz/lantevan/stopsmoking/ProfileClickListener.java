/*
 * Click listener that shows a new ProfileDialogFragment, tagged "profile", through MainActivity's
 * fragment manager.
 */
package cz.lantevan.stopsmoking;

import android.app.FragmentManager;
import android.view.View;

//Listener for button to choose custom profile details
class ProfileClickListener implements View.OnClickListener {

    final MainActivity activity;

    ProfileClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FragmentManager manager = activity.getFragmentManager();
        ProfileDialogFragment dialog = new ProfileDialogFragment();
        // Each click creates a new instance; the dialog loads the stored name and image itself in
        // onCreateDialog.
        dialog.show(manager, "profile");
    }
}
