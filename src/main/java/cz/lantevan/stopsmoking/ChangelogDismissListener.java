/*
 * Dialog button listener tied to a ChangelogDialog whose onClick is empty, so pressing its button
 * does nothing extra.
 */
package cz.lantevan.stopsmoking;

import android.content.DialogInterface;

//OnClickListener for dismiss of Changelog
class ChangelogDismissListener implements DialogInterface.OnClickListener {

    final ChangelogDialog dialog;

    ChangelogDismissListener(ChangelogDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
