/*
 * Dialog button listener that keeps an InfoDialog reference; its onClick is empty, so a click
 * triggers nothing beyond the framework's own handling.
 */
package cz.lantevan.stopsmoking;

import android.content.DialogInterface;

//Listener that does nothing on click
class BaseDialogDismissListener implements DialogInterface.OnClickListener {

    final InfoDialog dialog;

    BaseDialogDismissListener(InfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
