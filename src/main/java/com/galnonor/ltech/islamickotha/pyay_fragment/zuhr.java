/*
 * Shows one computed prayer time and its name, with a button that toggles a yes/no flag under this
 * page's own key in the shared "My_Preference" file. onCreateView binds the views from the pages
 * layout, sets the button image from the stored flag, then calls getTime(2). getTime computes the
 * day's list of times for fixed coordinates and the device's current UTC offset. The click
 * listener persists the flipped flag and updates the image.
 */
package com.galnonor.ltech.islamickotha.pyay_fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.PrayTime;
import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.helper.update_prayer_time;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class zuhr extends Fragment {

 Button button_01;
    TextView prayer_time, prayer_name;
    RelativeLayout relativeLayout;
    SharedPreferences sharedPreferences;

    /**
     * Holds the most recent flag read. Values other than "yes" and "no", including the empty
     * default, are treated as muted.
     */
    String azan_flag = "";


    /**
     * Same file name as maghrib, so both pages write to one preferences file under different keys.
     */
    private static String MY_PREFS = "My_Preference";

    public static Fragment newInstance(Context context) {
        zuhr f = new zuhr();

        return f;
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container, since the returned view is attached by the
        // fragment host.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.pages, null);

        relativeLayout = (RelativeLayout) rootView.findViewById(R.id.rel);
        button_01 = (Button) rootView.findViewById(R.id.button_01);
        prayer_time = (TextView) rootView.findViewById(R.id.prayer_time);
        prayer_name = (TextView) rootView.findViewById(R.id.prayer_name);

        sharedPreferences = getActivity().getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);

        // An absent key yields "", which leads to the final branch and the mute image.
        azan_flag = sharedPreferences.getString("\u09af\u09c1\u09b9\u09b0", "");

        if (azan_flag.equalsIgnoreCase("no")) {
            button_01.setBackgroundResource(R.drawable.mute);
        } else if (azan_flag.equalsIgnoreCase("yes")) {
            button_01.setBackgroundResource(R.drawable.sound);
        } else {
            button_01.setBackgroundResource(R.drawable.mute);
        }


        // The views used by getTime are bound above, so this call has to stay after them. Index 2
        // selects the same position in both the times and names lists.
        getTime(2);


        button_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is re-read from storage on each click so that the stored value, not the
                // field, drives the next state.
                azan_flag = sharedPreferences.getString("\u09af\u09c1\u09b9\u09b0", "");

                // "no" toggles to "yes" with the sound image, "yes" toggles to "no" with mute, and
                // any other value is reset to "no" with mute.
                if (azan_flag.equalsIgnoreCase("no")) {
                    button_01.setBackgroundResource(R.drawable.sound);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("\u09af\u09c1\u09b9\u09b0", "yes");
                    // commit() is synchronous, so the new value is on disk before another page
                    // instance reads it.
                    editor.commit();

                } else if (azan_flag.equalsIgnoreCase("yes")) {
                    button_01.setBackgroundResource(R.drawable.mute);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("\u09af\u09c1\u09b9\u09b0", "no");
                    editor.commit();

                } else {
                    button_01.setBackgroundResource(R.drawable.mute);

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("\u09af\u09c1\u09b9\u09b0", "no");
                    editor.commit();

                }
            }
        });


        return rootView;
    }

    //fungsi untuk pemanggilan waktu
    public void getTime(int i) {

        double latitude = 23.7099;
        double longitude = 90.4071;
        TimeZone tz = Calendar.getInstance().getTimeZone();
        // A UTC+6 zone gives 21,600,000 ms / 3,600,000 = 6.0 hours. The double cast keeps
        // half-hour zones such as 5.5 intact.
        double timeZone = (double) tz.getOffset(Calendar.getInstance().getTimeInMillis()) / (1000 * 60 * 60);

        PrayTime prayers = new PrayTime();


        prayers.setTimeFormat(prayers.Time24);
        prayers.setCalcMethod(prayers.Makkah);
        prayers.setAsrJuristic(prayers.Shafii);
        prayers.setAdjustHighLats(prayers.AngleBased);
        int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // {Fajr,Sunrise,Dhuhr,Asr,Sunset,Maghrib,Isha}
        // Tuning is applied after the method settings and before getPrayerTimes, with zero minutes
        // in every slot.
        prayers.tune(offsets);

        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);


        // Separate from MY_PREFS: the extra value is read from the default preferences under the
        // key followed by "_add", defaulting to 0.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());

        ArrayList prayerTimes = prayers.getPrayerTimes(cal, latitude, longitude, timeZone);
        ArrayList prayerNames = prayers.getTimeNames();

        // The raw time and the extra value as text go to getPrayerTime, and its result is
        // displayed.
        prayer_time.setText(update_prayer_time.getPrayerTime(prayerTimes.get(i).toString(), String.valueOf(settings.getInt("\u09af\u09c1\u09b9\u09b0_add", 0))));
        prayer_name.setText(prayerNames.get(i).toString());
    }

}
