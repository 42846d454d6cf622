/*
 * Animator listener that, once an earlier animation ends, shows MainActivity's floating action
 * button and slides it back into place.
 */
package cz.lantevan.stopsmoking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.OvershootInterpolator;

//Listener for slide in animation
class SlideInAnimationListener extends AnimatorListenerAdapter {

    final MainActivity activity;

    SlideInAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.fab.setVisibility(View.VISIBLE);
        // After a 300 ms delay, moves it to translationY 0 over 400 ms with a slight overshoot.
        activity.fab.animate()
                .translationY(0)
                .setInterpolator(new OvershootInterpolator(1.0f))
                .setStartDelay(300)
                .setDuration(400).start();
    }
}
