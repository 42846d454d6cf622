/*
 * Starts a gallery pick for the profile picture through ProfileDialogFragment with its
 * requestCode, so that fragment, not the activity, receives the result and can tell it from other
 * requests.
 */
package cz.lantevan.stopsmoking;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

//OnClickListener for picking the profile image
class ImagePickClickListener implements View.OnClickListener {

    final ProfileDialogFragment dialog;

    ImagePickClickListener(ProfileDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The picked image comes back to the dialog's onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        dialog.startActivityForResult(intent, ProfileDialogFragment.requestCode);
    }
}
