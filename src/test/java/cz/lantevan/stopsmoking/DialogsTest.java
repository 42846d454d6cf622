/*
 * Drives MainActivity's profile and changelog dialogs through their buttons under Robolectric. The
 * tests check both the stored preferences and what a reopened dialog shows. Every test starts from
 * a MainActivity whose startup tasks have already run.
 */
package cz.lantevan.stopsmoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    MainActivity activity;

    @Before
    public void setUp() {
        // Runnable::run as the executor runs each AsyncTask's background work at once on the
        // calling thread, so none of it is still pending when a test checks results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * open clicks the button and idles so the show transaction commits, then looks up the
     * DialogFragment by tag. A wrong tag makes findFragmentByTag return null and getDialog throw
     * NullPointerException.
     */
    AlertDialog open(int button, String tag) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    @Test
    public void profileNameIsSavedAndShownAgain() {
        AlertDialog dialog = open(R.id.profile_button, "profile");
        ((EditText) dialog.findViewById(R.id.name)).setText("Jan");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the click's dismissal and any posted work finish before the preference is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Jan", PreferenceManager.getDefaultSharedPreferences(activity).getString("name", ""));
        assertFalse(dialog.isShowing());
        // Reopening builds a new dialog, so the name it shows must come from the saved preference.
        assertEquals("Jan", ((EditText) open(R.id.profile_button, "profile").findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void pickedProfileImageIsStoredAndShownAgain() throws Exception {
        AlertDialog dialog = open(R.id.profile_button, "profile");
        dialog.findViewById(R.id.profile_image).performClick();
        // Robolectric only records the pick intent started by ImagePickClickListener; no gallery
        // opens.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Uri uri = Uri.parse("content://media/external/images/media/1");
        // receiveResult routes the fake result back through the recorded request, so it reaches
        // the dialog that started the pick.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        String stored = PreferenceManager.getDefaultSharedPreferences(activity).getString("profile_image", "");
        assertFalse(stored.isEmpty());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        ImageView image = (ImageView) open(R.id.profile_button, "profile").findViewById(R.id.profile_image);
        // The placeholder is a shape; the picked picture comes back as a bitmap.
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // sameAs compares size, config and every pixel, so this holds only if the round trip
        // through the stored string kept the picture exactly.
        assertTrue(MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri).sameAs(shown));
    }

    @Test
    public void changelogShowsAndCloses() {
        AlertDialog dialog = open(R.id.changelog_button, "changelog");
        assertEquals(activity.getString(R.string.changelog),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
