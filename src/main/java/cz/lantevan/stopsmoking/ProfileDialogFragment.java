/*
 * Profile dialog where the user edits a name and picks an image, both kept in default shared
 * preferences. onCreateDialog inflates the layout, fills it from the "name" and "profile_image"
 * keys, and wires the OK button to NameSaveListener and the image to ImagePickClickListener. The
 * picked image comes back in onActivityResult, where it is shown and saved as a string from
 * ImageDecoder.encode, which onCreateDialog later turns back with ImageDecoder.decode.
 */
package cz.lantevan.stopsmoking;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

//Dialog for filling data for personal profile
public class ProfileDialogFragment extends DialogFragment {

    /**
     * onActivityResult accepts only results whose request code equals this static value.
     */
    static int requestCode = 1;
    SharedPreferences preferences;
    /**
     * Shared with NameSaveListener, which replaces it with a fresh editor before saving the name.
     */
    SharedPreferences.Editor editor;
    CircleImageView profileImage;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateDialog has built the dialog, so its window can take the
        // DialogAnimation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == ProfileDialogFragment.requestCode && resultCode == Activity.RESULT_OK)
        {
            Uri selectedImage = data.getData();
            try {
                // If loading fails with IOException, the stack trace is printed and neither the
                // view nor the stored image changes.
                Bitmap imageToStore = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                profileImage.setImageBitmap(imageToStore);
                preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                editor = preferences.edit();
                // Stored in the same string form that onCreateDialog decodes when the dialog opens
                // again.
                editor.putString("profile_image", ImageDecoder.encode(imageToStore));
                editor.apply();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View layout = inflater.inflate(R.layout.profile_dialog, null);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        EditText nameField = layout.findViewById(R.id.name);
        profileImage = layout.findViewById(R.id.profile_image);

        String profileName = preferences.getString("name", "");
        String image = preferences.getString("profile_image", "");

        nameField.setText(profileName);

        // An empty default means no image was saved, so the layout's own image stays.
        if(!TextUtils.isEmpty(image)) {
            Bitmap decoded = ImageDecoder.decode(image);
            profileImage.setImageBitmap(decoded);
        }

        // Set the layout and the OK button for the dialog
        builder.setView(layout)
                .setPositiveButton(R.string.dialog_ok_button, new NameSaveListener(this, nameField));

        profileImage.setOnClickListener(new ImagePickClickListener(this));

        return builder.create();
    }
}
