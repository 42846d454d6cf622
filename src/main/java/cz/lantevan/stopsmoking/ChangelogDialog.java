/*
 * Builds the changelog as a plain alert dialog with a title, the changelog string as its message
 * and one OK button whose click goes to ChangelogDismissListener with this fragment.
 */
package cz.lantevan.stopsmoking;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

/**
 * Dialog se seznamem změn v aplikaci.
 */
public class ChangelogDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.changelog_title)
                .setMessage(R.string.changelog)
                .setPositiveButton(R.string.dialog_ok_button, new ChangelogDismissListener(this))
                .create();
    }
}
