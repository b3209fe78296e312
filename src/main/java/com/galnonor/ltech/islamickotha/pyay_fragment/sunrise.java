/*
 * Fragment page showing one entry of PrayTime's seven daily times. onCreateView inflates the pages
 * layout, hides button_01 and calls getTime with index(), which subclasses override to pick
 * another entry. getTime computes today's times for fixed coordinates in the device's current
 * zone. It shows the chosen time formatted by update_prayer_time.PrayerTime, with the name from
 * getTimeNames at the same index.
 */
package com.galnonor.ltech.islamickotha.pyay_fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.PrayTime;
import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.helper.update_prayer_time;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Page for index 1 of PrayTime's list. It shows the time as computed, with no minute offset and
 * no azan toggle.
 */
public class sunrise extends Fragment {
    TextView prayer_time;
    TextView prayer_name;

    public static Fragment newInstance(Context context) {
        return new sunrise();
    }

    int index() {
        return 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters from the XML are not applied.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.pages, null);
        prayer_time = (TextView) root.findViewById(R.id.prayer_time);
        prayer_name = (TextView) root.findViewById(R.id.prayer_name);
        root.findViewById(R.id.button_01).setVisibility(View.GONE);
        getTime(index());
        return root;
    }

    public void getTime(int indexing) {
        double latitude = 23.7099, longitude = 90.4071;
        // Offset in hours, including any daylight time now in force; for example, 21600000 ms
        // gives 6.0.
        double timezone = (double) Calendar.getInstance().getTimeZone().getOffset(Calendar.getInstance().getTimeInMillis()) / 3600000;
        PrayTime prayTime = new PrayTime();
        prayTime.setTimeFormat(prayTime.Time24);
        prayTime.setCalcMethod(prayTime.Makkah);
        prayTime.setAsrJuristic(prayTime.Shafii);
        prayTime.setAdjustHighLats(prayTime.AngleBased);
        ArrayList<String> prayerTimes = prayTime.getPrayerTimes(Calendar.getInstance(), latitude, longitude, timezone);
        prayer_time.setText(update_prayer_time.PrayerTime(prayerTimes.get(indexing)));
        prayer_name.setText(prayTime.getTimeNames().get(indexing));
    }
}
