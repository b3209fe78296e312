/*
 * Page for one prayer time. On view creation it loads an azan on/off flag stored under a Bengali
 * key in the My_Preference file and sets the button to a sound or mute icon. It then computes
 * today's times with PrayTime at fixed coordinates and the device's current UTC offset, and shows
 * entry 0 of the times and names. The time goes through update_prayer_time with a per-prayer
 * offset from the default preferences. Each tap rewrites the flag: "no" becomes "yes", and
 * anything else becomes "no".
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

public class fajr extends Fragment {
    private Context context;
    Integer Ext_time;
    Button button_01;
    TextView prayer_time;
    TextView prayer_name;
    RelativeLayout relativeLayout;
    SharedPreferences sharedPreferences;
    String azan_flag="";
    /**
     * The asr and isha pages share this preference file name, each using a different key.
     */
    private static String MY_PREFS="My_Preference";

    /**
     * The context argument is ignored. The page is created without arguments.
     */
    public static Fragment newInstance(Context context) {
        fajr f = new fajr();

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes of the root element in pages are ignored at
        // inflation time.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.pages, null);

        relativeLayout = (RelativeLayout) root.findViewById(R.id.rel);
        button_01 = (Button) root.findViewById(R.id.button_01);
        prayer_time = (TextView) root.findViewById(R.id.prayer_time);
        prayer_name = (TextView) root.findViewById(R.id.prayer_name);

        sharedPreferences = getActivity().getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
        // If the key was never written, the value is "", and the icon falls back to mute.
        azan_flag = sharedPreferences.getString("ফজর", "");

        // Only "yes" in any letter case shows sound. Every other value, including "", shows mute.
        if (azan_flag.equalsIgnoreCase("no")) {
            button_01.setBackgroundResource(R.drawable.mute);
        } else if (azan_flag.equalsIgnoreCase("yes")) {
            button_01.setBackgroundResource(R.drawable.sound);
        } else {
            button_01.setBackgroundResource(R.drawable.mute);
        }

        // Index 0 selects the time and the name from the same position of PrayTime's lists.
        getTime(0);

        button_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again from storage on each tap rather than taken from the
                // field, so a state changed elsewhere is respected. For example, "yes" becomes
                // "no" with mute, "no" becomes "yes" with sound, and an unset value becomes "no"
                // with mute.
                azan_flag = sharedPreferences.getString("ফজর", "");
                if (azan_flag.equalsIgnoreCase("no")) {
                    button_01.setBackgroundResource(R.drawable.sound);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("ফজর", "yes");
                    // commit returns after the write, so the next tap reads the updated flag.
                    editor.commit();
                } else if (azan_flag.equalsIgnoreCase("yes")) {
                    button_01.setBackgroundResource(R.drawable.mute);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("ফজর", "no");
                    editor.commit();
                } else {
                    button_01.setBackgroundResource(R.drawable.mute);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("ফজর", "no");
                    editor.commit();
                }
            }
        });

        return root;
    }
    /**
     * Creates a PrayTime with fixed 24-hour output and fixed calculation settings, computes
     * today's list for the fixed location, and shows the entry at indexing. The index has to be
     * valid for both lists.
     */
    public void getTime(int indexing  ) {
        // Fixed latitude and longitude
        double latitude = 23.7099, longitude = 90.4071;
        // The cast keeps fractions of an hour. UTC+6 gives 21,600,000 / 3,600,000 = 6.0, and
        // +5:45 yields 5.75. DST counts because the offset is taken now.
        double timezone = (double) Calendar.getInstance().getTimeZone().getOffset(Calendar.getInstance().getTimeInMillis()) / 3600000;

        // Create object for praytime calculation
        PrayTime prayTime = new PrayTime();

        // Set Time format
        prayTime.setTimeFormat(prayTime.Time24);

        // Set calculation method
        prayTime.setCalcMethod(prayTime.Makkah);

        // Set Asr Juristic ( Shafii )
        prayTime.setAsrJuristic(prayTime.Shafii);

        // Set the method to adjust Fajr and Ishaa for locations at high latitudes
        prayTime.setAdjustHighLats(prayTime.AngleBased);

        // Tuning offset minutes to prayer time if needed
        prayTime.tune(new int[] { 0, 0, 0, 0, 0, 0, 0 });

        // Get date
        Date now = new Date();
        // getInstance already holds the current time. setTime(now) puts it at the same instant
        // again.
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);

        // get user preference
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(getActivity());
        // With Time24 set above, each entry is a 24-hour time string.
        ArrayList<String> prayerTimes = (prayTime.getPrayerTimes(cal,
                latitude, longitude, timezone));
        ArrayList<String> prayerNames = prayTime.getTimeNames();
        // The user offset is an int read from the default preferences under "ফজর_add", defaulting
        // to 0 when unset. It is passed as text along with the raw time.
        prayer_time.setText(update_prayer_time.getPrayerTime(prayerTimes.get(indexing).toString(),String.valueOf(pref.getInt("ফজর_add", 0))));
        // The label is taken from the same index as the time, so the name and the time stay
        // paired.
        prayer_name.setText(prayerNames.get(indexing).toString());
    }
}
