/*
 * Opens hijrIcaLActivity and checks that the Caldroid month title names the current month and
 * year. It then taps day 15 of the current month. The hijri_date view must show that day's
 * java.time HijrahDate as day, month name from the hijri_months array, and year, separated by
 * spaces.
 */
package com.galnonor.ltech.islamickotha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.roomorama.caldroid.CaldroidFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HijriCalendarTest {

    @Test
    public void showsCurrentMonthAndPickedDayHijriDate() {
        hijrIcaLActivity activity = Robolectric.buildActivity(hijrIcaLActivity.class).setup().get();
        // Runs the calendar's queued setup so its title and grid exist before they are read.
        ShadowLooper.idleMainLooper();
        LocalDate now = LocalDate.now();

        CaldroidFragment calendar = (CaldroidFragment) activity.getSupportFragmentManager().findFragmentById(R.id.calendar);
        String title = calendar.getMonthTitleTextView().getText().toString();
        // The title is compared against the upper-cased full month name in the default locale,
        // together with the year.
        assertTrue(title, title.contains(now.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()).toUpperCase())
                && title.contains(String.valueOf(now.getYear())));

        // The 15th appears once in a six-week grid.
        GridView grid = calendar.getFragments()
                .get(calendar.getCurrentVirtualPosition() % CaldroidFragment.NUMBER_OF_PAGES).getGridView();
        // Walks the cells laid out in the page on screen and clicks the one showing 15.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = (TextView) grid.getChildAt(i);
            if (cell.getText().toString().equals("15")) {
                grid.performItemClick(cell, grid.getPositionForView(cell), 0);
            }
        }

        // ChronoField months run from 1, so month 9 reads months[8].
        HijrahDate day = HijrahDate.from(now.withDayOfMonth(15));
        String[] months = activity.getResources().getStringArray(R.array.hijri_months);
        assertEquals(day.get(ChronoField.DAY_OF_MONTH) + " " + months[day.get(ChronoField.MONTH_OF_YEAR) - 1] + " "
                + day.get(ChronoField.YEAR), ((TextView) activity.findViewById(R.id.hijri_date)).getText().toString());
    }
}
