/*
 * Runs the intro as a two-page ViewPager, with the units slide followed by the settings slide, and
 * closes when the done button is pressed, returning to the screen that started it.
 */
package cz.lantevan.stopsmoking;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Úvodní průvodce: volba jednotek a pokyn k vyplnění údajů.
 */
public class StopSmokingIntro extends FragmentActivity {

    /**
     * FragmentPagerAdapter calls getItem only for pages it has not yet added, so each of these
     * instances is added at most once.
     */
    final UnitsSlideFragment unitsSlide = new UnitsSlideFragment();
    final SettingsSlideFragment settingsSlide = new SettingsSlideFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // With getCount at 2, any position other than 0 is 1.
                return position == 0 ? unitsSlide : settingsSlide;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        findViewById(R.id.done_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
