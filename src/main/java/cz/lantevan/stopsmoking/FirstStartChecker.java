package cz.lantevan.stopsmoking;

import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Při prvním spuštění aplikace zobrazí úvodního průvodce.
 */
class FirstStartChecker implements Runnable {
    final MainActivity activity;

    FirstStartChecker(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // A missing key counts as a first start. The flag is cleared right after launching the
        // intro, so it shows only once, even if the intro is left early.
        if (activity.prefs.getBoolean("firstStart", true)) {

            Intent intent = new Intent(activity, StopSmokingIntro.class); // Vytvoření intentu
            activity.startActivity(intent); //Start aktivity

            //Označíme, že aplikace byla jednou spuštěna, abychom nezobrazovali průvodce při každém spuštění
            SharedPreferences.Editor prefsEditor = activity.prefs.edit();
            prefsEditor.putBoolean("firstStart", false);
            prefsEditor.apply();
        }
    }
}
