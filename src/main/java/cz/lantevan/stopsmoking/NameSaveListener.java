/*
 * Positive-button listener of the profile dialog that writes the typed text to the "name"
 * preference and closes the dialog.
 */
package cz.lantevan.stopsmoking;

import android.content.DialogInterface;
import android.widget.EditText;

//Listener for saving name in profile dialog
class NameSaveListener implements DialogInterface.OnClickListener {

    final ProfileDialogFragment dialog;
    final EditText nameField;

    NameSaveListener(ProfileDialogFragment dialog, EditText nameField) {
        this.dialog = dialog;
        this.nameField = nameField;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = nameField.getText().toString();

        // Relies on preferences having been set by ProfileDialogFragment.onCreateDialog; the new
        // editor is kept on the fragment, and apply() writes in the background.
        this.dialog.editor = this.dialog.preferences.edit();
        this.dialog.editor.putString("name", name);
        this.dialog.editor.apply();

        this.dialog.dismiss();
    }
}
