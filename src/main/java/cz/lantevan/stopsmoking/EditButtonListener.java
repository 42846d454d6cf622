/*
 * Click listener that opens EditActivity from MainActivity, adding a scene transition animation
 * when the device supports it.
 */
package cz.lantevan.stopsmoking;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.view.View;

//OnClickListener for EditActivity
class EditButtonListener implements View.OnClickListener {

    final MainActivity activity;

    EditButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // makeSceneTransitionAnimation exists only from API 21 (Lollipop), so older versions start
        // the same intent without an options bundle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options =
                    ActivityOptions.makeSceneTransitionAnimation(activity);
            Intent intent = new Intent(activity, EditActivity.class);
            activity.startActivity(intent, options.toBundle());
        }
        else {
            Intent intent = new Intent(activity, EditActivity.class);
            activity.startActivity(intent);
        }
    }
}
