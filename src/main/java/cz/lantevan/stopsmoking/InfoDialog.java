/*
 * Builds the Pro dialog from info_dialog: the buy button starts a purchase through
 * ProPurchaseListener, and the close button dismisses the dialog.
 */
package cz.lantevan.stopsmoking;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Dialog, který popisuje Pro verzi a nabízí její koupi.
 */
public class InfoDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View layout = getActivity().getLayoutInflater().inflate(R.layout.info_dialog, null);
        // The host must be a MainActivity, as it is when MainActivity's pro button shows this
        // dialog; any other host throws ClassCastException here.
        layout.findViewById(R.id.buy_button)
                .setOnClickListener(new ProPurchaseListener((MainActivity) getActivity()));

        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setNegativeButton(R.string.close_button, new BaseDialogDismissListener(this))
                .create();
    }
}
