/*
 * Computes the history statistics on a background thread and writes them into HistoryFragment's
 * text views on the main thread. doInBackground passes the Context array to computeStats, which
 * reads the fragment's preferences, derives raw figures through SmokingUtils and formats them into
 * the String fields. onPostExecute then calls onStatsComputed, which copies those fields into the
 * views only while the fragment is still attached. The fragment's preferences must be set before
 * execute is called, and its cached views and tarVisible and nicotineVisible flags must be set
 * before the result is delivered.
 */
package cz.lantevan.stopsmoking;

import android.content.Context;
import android.os.AsyncTask;

import java.text.NumberFormat;
import java.util.Locale;

class StatsLoadTask extends AsyncTask {
    final HistoryFragment fragment;

    /**
     * Filled in computeStats on the background thread and read by updateViews on the main thread;
     * AsyncTask makes the background writes visible by the time onPostExecute runs.
     */
    String dateStopped,
            timeStopped,
            dateStarted,
            timeSmoking,
            smokedTotal,
            inPacks,
            moneySpent,
            timeWasted,
            lifeLost,
            peopleDeceased,
            weightInBody,
            lengthInBody,
            tarText,
            nicotineText,
            dailyCount,
            monthlyCount,
            yearlyCount;

    StatsLoadTask(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    private void updateViews(){

        // Zobrazíme datum začátku kouření
        fragment.dateStartedView.setText( SmokingUtils.formatDate( dateStarted ) );
        // Nastavíme text časové délky Kouření a Počtu vykouřených Cigaret
        fragment.timeSmokingView.setText( timeSmoking );
        fragment.smokedTotalView.setText( smokedTotal );
        fragment.inPacksView.setText( inPacks );
        // Nastavíme text utracených Peněz, promarněného a ztraceného času
        fragment.moneySpentView.setText( moneySpent );
        fragment.timeWastedView.setText( timeWasted );
        fragment.lifeLostView.setText( lifeLost );

        // Nastavíme text váhy a délky Cigaret, váhy dehtu a váhy Nikotinu v těle

        fragment.cigarettesWeightInBodyView.setText( weightInBody );
        fragment.cigarettesLengthInBodyView.setText( lengthInBody );

        // Pokud je pohled viditelný, nastavíme mu hodnotu
        if(fragment.tarVisible){
            fragment.tarWeightInBodyView.setText(tarText);
        }
        if(fragment.nicotineVisible) {
            fragment.nicotineWeightInBodyView.setText(nicotineText);
        }


        fragment.cigarettesDailyView.setText( dailyCount );
        fragment.cigarettesMonthlyView.setText( monthlyCount );
        fragment.cigarettesYearlyView.setText( yearlyCount );

        fragment.peopleDeceasedView.setText( peopleDeceased );
    }

    protected String computeStats(Context... contexts) {
        // Only the first context is used; it supplies string resources to the formatters.
        Context context = contexts[0];

        // Načteme si z preferencí, kdy jsme přestali kouřit a kdy jsme začali ...
        dateStopped   = fragment.preferences.getString("date_stopped", "");
        timeStopped   = fragment.preferences.getString("time_stopped", "");
        dateStarted   = fragment.preferences.getString("date_started", "");

        // Vypočteme rozdíl času..
        long[] timeDiff = SmokingUtils.differenceInUnits(dateStopped, timeStopped, dateStarted);

        // Vypočteme počet vykouřených cigaret
        int smokedCigarettesCount = SmokingUtils.cigarettesSmoked(Integer.parseInt(fragment.preferences.getString("smoked_daily", "0")), timeDiff[1]);
        // The "smoked_daily" preference is parsed a second time here; a non-integer value throws
        // NumberFormatException inside doInBackground.
        int smokedDailyCount = Integer.parseInt( fragment.preferences.getString("smoked_daily", "0") );

        // Spočítáme utracené peníze, ztracený čas a celkovou spotřebu dehtu a nikotinu
        double[] computedStats = SmokingUtils.computeSavings(
                Double.parseDouble( fragment.preferences.getString("price_of_pack", "0") ),
                Integer.parseInt( fragment.preferences.getString("in_pack", "0") ),
                smokedCigarettesCount,
                Double.parseDouble( fragment.preferences.getString("tar", "0") ),
                Double.parseDouble( fragment.preferences.getString("nicotine", "0") ),
                smokedDailyCount,
                false
                );

        // Default "1" selects metric units; any other stored value falls through to imperial at
        // the branch below.
        String unitSystem = fragment.preferences.getString("units", "1");

        // With the default currency on, the amount uses the device locale's currency format;
        // otherwise it is a plain number followed by the custom symbol, which is empty if none is
        // stored.
        if (fragment.preferences.getBoolean("default_currency", true)) {
            moneySpent =  NumberFormat.getCurrencyInstance(Locale.getDefault()).format(computedStats[0]);
        } else {
            String customCurrency = fragment.preferences.getString("currency_symbol", "");
            moneySpent = SmokingUtils.formatNumber(computedStats[0]) + " " + customCurrency;
        }

        timeSmoking   =  SmokingUtils.formatDuration( (int) timeDiff[0], context );
        smokedTotal   =  PluralFormatter.cigaretteCountText(
                smokedCigarettesCount,
                context
        );

        // Casting to int truncates, so 12.9 packs shows as 12.
        inPacks = PluralFormatter.packCountText(
                (int) computedStats[9],
                context
        );

        timeWasted    =  SmokingUtils.formatDuration( (int)computedStats[7], context);
        lifeLost      =  SmokingUtils.formatDuration( (int)computedStats[1], context);


        if (unitSystem.equals("1")) { // Pokud je jednotkový systém nastaven na metric
            lengthInBody = SmokingUtils.formatMetricLength( computedStats[8] );
            tarText =      SmokingUtils.formatMetricMass( computedStats[3] );
            nicotineText = SmokingUtils.formatMetricMass( computedStats[4] );
            weightInBody = SmokingUtils.formatMetricMass( computedStats[2] );
        } else { // Jednotkový systém je imperiální, zobrazujeme units podle amerického systému
            lengthInBody = SmokingUtils.formatImperialLength( computedStats[8] );
            tarText =      SmokingUtils.formatImperialMass( computedStats[3] );
            nicotineText = SmokingUtils.formatImperialMass( computedStats[4] );
            weightInBody = SmokingUtils.formatImperialMass( computedStats[2] );
        }

        dailyCount    =  PluralFormatter.cigaretteCountText(
                smokedDailyCount,
                context
        );

        monthlyCount  =  PluralFormatter.cigaretteCountText(
                (int) computedStats[5],
                context
        );

        yearlyCount   =  PluralFormatter.cigaretteCountText(
                (int) computedStats[6],
                context
        );

        // Počet lidí: třetí hodnota časového rozdílu dělená pěti
        peopleDeceased =  SmokingUtils.formatNumber(timeDiff[2] / 5) + " " + context.getString(R.string.people);

        // The result is always null; the outputs travel through the fields instead.
        return null;
    }

    protected void onStatsComputed(String result) {

        // The task can finish after the fragment is detached, so views are updated only while it
        // is added and has an activity.
        if(fragment.isAdded() && fragment.getActivity() != null){
            updateViews();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // execute received a Context[] as its varargs array, so params is that same array and the
        // cast succeeds.
        return computeStats((Context[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onStatsComputed((String) o);
    }

}
