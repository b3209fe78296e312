/*
 * Checks the home screen after setup. It expects the title, a date line containing one of the
 * hijri month names, and a seven-page prayer pager opened on one of the five prayer pages with a
 * background set. It also expects a two-page tile pager whose pages each hold six tiles.
 */
package com.galnonor.ltech.islamickotha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeShowsTitleDatePrayerPagerAndTiles() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work queued on the main looper during setup before the views are read.
        ShadowLooper.idleMainLooper();

        assertEquals("ইসলামিক কথা", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        String date = ((TextView) activity.findViewById(R.id.date)).getText().toString();
        String[] months = activity.getResources().getStringArray(R.array.hijri_months);
        assertTrue(date, Arrays.stream(months).anyMatch(date::contains));

        ViewPager prayers = (ViewPager) activity.findViewById(R.id.reviewpager);
        assertEquals(7, prayers.getAdapter().getCount());
        // Pages 1 and 4 are not prayers, so the pager must open on 0, 2, 3, 5 or 6.
        assertTrue(Arrays.asList(0, 2, 3, 5, 6).contains(prayers.getCurrentItem()));
        assertTrue(prayers.getBackground() != null);

        ViewPager tiles = (ViewPager) activity.findViewById(R.id.grid_pager);
        assertEquals(2, tiles.getAdapter().getCount());
        FragmentManager fragments = activity.getSupportFragmentManager();
        for (int page = 0; page < 2; page++) {
            // The pager detaches a page it leaves and attaches it again on return.
            Fragment tilePage = fragments.findFragmentByTag("android:switcher:" + R.id.grid_pager + ":" + page);
            // Detaching and re-attaching rebuilds the page view, so the grid's six tiles are
            // checked after the view is created again.
            fragments.beginTransaction().detach(tilePage).commitNow();
            fragments.beginTransaction().attach(tilePage).commitNow();
            GridView grid = (GridView) tilePage.getView().findViewById(R.id.gridView1);
            assertEquals(6, grid.getAdapter().getCount());
        }
    }
}
