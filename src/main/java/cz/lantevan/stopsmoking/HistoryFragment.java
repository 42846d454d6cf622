/*
 * Shows a history screen of smoking statistics computed from saved preferences. onCreateView picks
 * a layout with or without an ad view depending on MainActivity.isPro, caches the text views and
 * slides the history block up from below the screen. onActivityCreated reads preferences, hides
 * the tar and nicotine sections when their stored amount is zero, starts a StatsLoadTask and loads
 * an ad when ads are on. The task computes in the background and then fills the cached views;
 * onResume starts a new task, and onStop cancels the one held in statsTask.
 */
package cz.lantevan.stopsmoking;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class HistoryFragment extends Fragment {

    /**
     * Default shared preferences, assigned in onActivityCreated before a StatsLoadTask is started
     * there, because the task reads them on its background thread.
     */
    SharedPreferences preferences;
    StatsLoadTask statsTask;



    /**
     * Layout inflated in onCreateView; every view lookup in this class goes through it, so it
     * exists before onActivityCreated runs.
     */
    View rootView;

    TextView
            dateStartedView,
            timeSmokingView,
            smokedTotalView,
            inPacksView,
            moneySpentView,
            timeWastedView,
            lifeLostView,
            peopleDeceasedView,
            cigarettesWeightInBodyView,
            cigarettesLengthInBodyView,
            tarWeightInBodyView,
            nicotineWeightInBodyView,
            cigarettesDailyView,
            cigarettesMonthlyView,
            cigarettesYearlyView;

    /**
     * Stored tar and nicotine amounts; a value of exactly 0.0, including the default "0", hides
     * the matching section.
     */
    double tarAmount,
            nicotineAmount;

    /**
     * Read by StatsLoadTask.updateViews to skip the tar and nicotine views, which stay null when
     * their section is hidden.
     */
    boolean tarVisible = true;
    boolean nicotineVisible = true;

    private boolean noAds;

    // Inicializace view instancí
    private void initViews(){

        dateStartedView = rootView.findViewById( R.id.date_started );
        timeSmokingView = rootView.findViewById( R.id.time_smoking );
        smokedTotalView = rootView.findViewById( R.id.smoked_total );
        inPacksView = rootView.findViewById( R.id.in_packs );
        moneySpentView = rootView.findViewById( R.id.money_spent );
        timeWastedView = rootView.findViewById( R.id.time_wasted );
        lifeLostView = rootView.findViewById( R.id.life_lost );
        peopleDeceasedView = rootView.findViewById( R.id.people_deceased_smoking );
        cigarettesWeightInBodyView = rootView.findViewById( R.id.cigarettes_weight_in_body );
        cigarettesLengthInBodyView = rootView.findViewById( R.id.cigarettes_length_in_body );
        cigarettesDailyView = rootView.findViewById( R.id.cigarettes_daily );
        cigarettesMonthlyView = rootView.findViewById( R.id.cigarettes_monthly );
        cigarettesYearlyView = rootView.findViewById( R.id.cigarettes_yearly );
    }

    private void loadAds(){

        // Called only when noAds is false, which is also the case in which onCreateView inflates
        // fragment_history_ads.
        NativeExpressAdView adView = rootView.findViewById(R.id.adViewHistory);

        // Start loading the ad in the background.
        adView.loadAd(new AdRequest.Builder()
                .addTestDevice("83AE75DF017B75C25FB277D19DA664EA")
                .build());

    }

    private void animateHistoryIn(){

        // The full display height in pixels is the start offset, so the history block begins just
        // below the visible screen.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        // Nastavíme LinearLayout pro TextViews a Statistiky
        LinearLayout history = rootView.findViewById(R.id.history);

        // History Animace
        history.setTranslationY(height);
        // Slides back to its layout position over 500 ms; an overshoot tension of 1 makes it pass
        // slightly beyond the target before settling.
        history.animate().translationY(0).setDuration(500).setInterpolator(new OvershootInterpolator(1));

    }

    // Po inicializaci aktivity
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Definice Shared Preferences
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Načtení hodnot na pozadí
        statsTask = (StatsLoadTask) new StatsLoadTask(this).execute(new Context[]{getActivity()});

        // Ověření, zdali uživatel zadal dehet a nikotin
        // Jestliže nezadal, nastaví View na GONE

        tarAmount = Double.parseDouble( preferences.getString("tar", "0") );
        // parseDouble throws NumberFormatException on a non-numeric stored value; a missing key
        // falls back to "0" and hides the section.
        nicotineAmount = Double.parseDouble( preferences.getString("nicotine", "0") );

        RelativeLayout tarHistory = rootView.findViewById(R.id.tar_history);
        RelativeLayout nicotineHistory = rootView.findViewById(R.id.nicotine_history);

        // Nastavení viditelnosti sekcí podle uloženého nastavení
        if (tarAmount == 0.0) {
            tarHistory.setVisibility(View.GONE);
            tarVisible = false;
        }
        if (nicotineAmount == 0.0) {
            nicotineHistory.setVisibility(View.GONE);
            nicotineVisible = false;
        }

        // The views are looked up only when visible, so tarWeightInBodyView and
        // nicotineWeightInBodyView remain null otherwise and must not be used without checking the
        // flags.
        if (tarVisible) {
            tarWeightInBodyView = rootView.findViewById( R.id.tar_weight_in_body );
        }
        if (nicotineVisible) {
            nicotineWeightInBodyView = rootView.findViewById( R.id.nicotine_weight_in_body );
        }

        super.onActivityCreated(savedInstanceState);

        // noAds was set in onCreateView, which runs before this callback.
        if (!noAds){
            loadAds();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Sampled once per view creation; a later change to isPro takes effect only when the view
        // is created again.
        noAds = MainActivity.isPro;

        // Inflate the layout for this fragment
        if(noAds) {
            rootView = inflater.inflate(R.layout.fragment_history, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_history_ads, container, false);
        }

        initViews();
        animateHistoryIn();

        return rootView;
    }

    @Override
    public void onResume() {
        // Starts a fresh background computation each time the fragment returns to the foreground,
        // replacing the reference held in statsTask.
        statsTask = (StatsLoadTask) new StatsLoadTask(this).execute(new Context[]{getActivity()});
        super.onResume();
    }

    @Override
    public void onStop() {
        // Cancelling keeps the pending result from being delivered, since AsyncTask skips
        // onPostExecute for a cancelled task.
        statsTask.cancel(true);
        super.onStop();
    }
}
