/*
 * Tests prayer time calculation and display for one fixed location, with the default zone set to
 * Asia/Dhaka for each test and restored afterwards. times builds a PrayTime with fixed settings
 * and returns seven times. shown applies the minute offset stored in the default preferences, as
 * the screens are expected to. nearest maps Manager's next-prayer seconds back to a prayer index.
 * The tests compare these values with Manager, the home pager pages and PrayTimeActivity, and also
 * cover the azan flags in My_Preference and a half-hour zone.
 */
package com.galnonor.ltech.islamickotha;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.helper.*;
import com.galnonor.ltech.islamickotha.manager.Manager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesTest {
    /**
     * Indices of the five prayers among the seven times. Times 1 and 4 are the sunrise and sunset
     * values the screen labels below.
     */
    static final int[] PRAYERS = {0, 2, 3, 5, 6};
    /**
     * Saved so restore() can put back the zone that dhaka() replaces.
     */
    final TimeZone zone = TimeZone.getDefault();
    final List<String> names = new PrayTime().getTimeNames();
    Context c = RuntimeEnvironment.getApplication();
    SharedPreferences adds = PreferenceManager.getDefaultSharedPreferences(c);
    /**
     * Recomputed in dhaka() after the zone change, so today's times use the Dhaka offset.
     */
    List<String> times;

    @Before
    public void dhaka() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dhaka"));
        times = today();
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    /**
     * tune holds one minute adjustment per time, in the order of the seven names.
     */
    static List<String> times(int[] tune, Calendar day, double zone) {
        PrayTime p = new PrayTime();
        p.setTimeFormat(p.Time24);
        p.setCalcMethod(p.Makkah);
        p.setAsrJuristic(p.Shafii);
        p.setAdjustHighLats(p.AngleBased);
        p.tune(tune);
        return p.getPrayerTimes(day, 23.7099, 90.4071, zone);
    }

    static List<String> today() {
        // The offset is converted from milliseconds: 21600000 / 3600000.0 = 6.0, and a 5:30 zone
        // gives 5.5, so half hours survive.
        return times(new int[7], Calendar.getInstance(), TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0);
    }

    String shown(int i) {
        // The stored int offset becomes the String that getPrayerTime takes. A missing key counts
        // as 0.
        return update_prayer_time.getPrayerTime(times.get(i), "" + adds.getInt(names.get(i) + "_add", 0));
    }

    /**
     * Returns the index of the prayer whose shown time equals Manager's next prayer, or -1 if none
     * matches. The clock is read afresh on each call.
     */
    int nearest() {
        Calendar n = Calendar.getInstance();
        String next = TimeHelper.secondsToTime_2(Manager.computeNearestPrayerTime(c, n.get(Calendar.HOUR_OF_DAY), n.get(Calendar.MINUTE), n.get(Calendar.SECOND)));
        for (int i : PRAYERS) if (shown(i).equals(next)) return i;
        return -1;
    }

    /**
     * The drawable resource id the view's background was created from.
     */
    static int res(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void sevenTimesInOrderIshaAfterMaghribAndTune() {
        Calendar day = new GregorianCalendar(2026, 5, 21);
        // Untuned, the fifth and sixth times are equal and the last is 90 minutes later. Tuning
        // 1..7 moves each time by its own value: 03:42 + 1 = 03:43 and 20:18 + 7 = 20:25.
        assertEquals(Arrays.asList("03:42", "05:12", "12:00", "15:18", "18:48", "18:48", "20:18"), times(new int[7], day, 6));
        assertEquals(Arrays.asList("03:43", "05:14", "12:03", "15:22", "18:53", "18:54", "20:25"),
                times(new int[] {1, 2, 3, 4, 5, 6, 7}, day, 6));
    }

    @Test
    public void nearestPrayerWrapsToFajrWithWindowAndOffsets() {
        // The expected value is today's first time, parsed to hour and minute, in seconds from
        // getSec.
        int h = TimeHelper.to24(times.get(0)), m = TimeHelper.getMinute(times.get(0)), fajr = TimeHelper.getSec(h, m);
        // At 23:59:59 the next prayer wraps to the first one. At that prayer's exact minute it is
        // still next, and one second later the next reads 01:00 PM.
        assertEquals(fajr, Manager.computeNearestPrayerTime(c, 23, 59, 59));
        assertEquals(fajr, Manager.computeNearestPrayerTime(c, h, m, 0));
        assertEquals("01:00 PM", TimeHelper.secondsToTime_2(Manager.computeNearestPrayerTime(c, h, m, 1)));
        // With offsets of 7 and 3, from midnight the next is the first time plus 7 as shown()
        // renders it. From 08:00 it is 01:00 PM + 3 = 01:03 PM.
        adds.edit().putInt("ফজর_add", 7).putInt("যুহর_add", 3).commit();
        assertEquals(shown(0), TimeHelper.secondsToTime_2(Manager.computeNearestPrayerTime(c, 0, 0, 0)));
        assertEquals("01:03 PM", TimeHelper.secondsToTime_2(Manager.computeNearestPrayerTime(c, 8, 0, 0)));
    }

    @Test
    public void homeOpensOnNearestPrayerAndPagesShowAndToggleTheirFlag() {
        // Each prayer gets its own offset, i + 1, so a page showing another prayer's offset fails
        // the check.
        for (int i : PRAYERS) adds.edit().putInt(names.get(i) + "_add", i + 1).commit();
        // Either nearest() answer, before or after setup, is accepted, since the next prayer may
        // change while the screen builds.
        int before = nearest();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) home.findViewById(R.id.reviewpager);
        int page = pager.getCurrentItem();
        assertTrue(page == before || page == nearest());
        // Expected background for each page index. The two non-prayer pages have 0.
        int[] backgrounds = {R.drawable.fajor, 0, R.drawable.zuhor, R.drawable.asor, 0, R.drawable.magrib, R.drawable.isha};
        assertEquals(backgrounds[page], res(pager));
        // Keeps all seven pages attached so each page fragment can be found by its tag.
        pager.setOffscreenPageLimit(6);
        ShadowLooper.idleMainLooper();
        SharedPreferences flags = home.getSharedPreferences("My_Preference", 0);
        for (int i = 0; i < 7; i++) {
            View p = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.reviewpager + ":" + i).getView();
            // Prayer pages show the offset time and a mute button, and three presses store no,
            // yes, no in turn with the icon following. Pages 1 and 4 show the raw time and hide
            // the button.
            boolean prayer = i != 1 && i != 4;
            assertEquals(names.get(i), text(p, R.id.prayer_name));
            assertEquals(prayer ? shown(i) : update_prayer_time.PrayerTime(times.get(i)), text(p, R.id.prayer_time));
            View button = p.findViewById(R.id.button_01);
            assertEquals(prayer ? View.VISIBLE : View.GONE, button.getVisibility());
            if (prayer) assertEquals(R.drawable.mute, res(button));
            for (String flag : prayer ? new String[] {"no", "yes", "no"} : new String[0]) {
                button.performClick();
                assertEquals(flag, flags.getString(names.get(i), ""));
                assertEquals(flag.equals("yes") ? R.drawable.sound : R.drawable.mute, res(button));
            }
        }
    }

    @Test
    public void prayTimeScreenShowsAdjustedTimesAzanIconsAndNextInBlue() throws InterruptedException {
        // Every offset is 2, and one flag is set to no, so the second row must show the fail icon
        // while the rest show audio_play.
        for (int i : PRAYERS) adds.edit().putInt(names.get(i) + "_add", 2).commit();
        c.getSharedPreferences("My_Preference", 0).edit().putString("যুহর", "no").commit();
        int before = nearest();
        // Threads alive before the screen starts, used afterwards to find the timer thread the
        // screen creates.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        ActivityController<PrayTimeActivity> screen = Robolectric.buildActivity(PrayTimeActivity.class).setup();
        View root = screen.get().getWindow().getDecorView();
        int after = nearest();
        int[] rows = {R.id.PrayTime_01, R.id.PrayTime_02, R.id.PrayTime_03, R.id.PrayTime_04, R.id.PrayTime_05};
        int[] azan = {R.id.Play_azan_01, R.id.Play_azan_02, R.id.Play_azan_03, R.id.Play_azan_04, R.id.Play_azan_05};
        for (int k = 0; k < 5; k++) {
            int i = PRAYERS[k];
            TextView time = (TextView) root.findViewById(rows[k]);
            assertEquals(shown(i), time.getText().toString());
            assertEquals(k == 1 ? R.drawable.fail : R.drawable.audio_play, res(root.findViewById(azan[k])));
            boolean blue = time.getCurrentTextColor() == Color.BLUE;
            // Blue marks the next prayer. It is checked only when nearest() gave the same index
            // before and after setup.
            if (before == after) assertEquals(i == before, blue);
        }
        assertTrue(after >= 0);
        assertEquals("সূর্যোদয় " + update_prayer_time.PrayerTime(times.get(1)), text(root, R.id.sunrise));
        assertEquals("সূর্যাস্ত " + update_prayer_time.PrayerTime(times.get(4)), text(root, R.id.sunset));

        // The minute refresh ends with the screen.
        Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
        timers.removeAll(running);
        // Keeps only new threads named Timer-, the default name of java.util.Timer threads.
        // Exactly one must exist.
        timers.removeIf(t -> !t.getName().startsWith("Timer-"));
        assertEquals(1, timers.size());
        // Destroying the screen must end that timer thread within 5 seconds.
        screen.pause().stop().destroy();
        for (Thread timer : timers) {
            timer.join(5000);
            assertFalse(timer.isAlive());
        }
    }

    @Test
    public void halfHourZoneKeepsItsHalfHourOnScreenAndPages() {
        // Asia/Kolkata is five and a half hours ahead of UTC. Times are recomputed with 5.5, so
        // the expected rows and pages keep the half hour.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        times = times(new int[7], Calendar.getInstance(), 5.5);
        View root = Robolectric.buildActivity(PrayTimeActivity.class).setup().get().getWindow().getDecorView();
        int[] rows = {R.id.PrayTime_01, R.id.PrayTime_02, R.id.PrayTime_03, R.id.PrayTime_04, R.id.PrayTime_05};
        for (int k = 0; k < 5; k++) assertEquals(shown(PRAYERS[k]), text(root, rows[k]));
        int before = nearest();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) home.findViewById(R.id.reviewpager);
        assertTrue(pager.getCurrentItem() == before || pager.getCurrentItem() == nearest());
        pager.setOffscreenPageLimit(6);
        ShadowLooper.idleMainLooper();
        for (int i : new int[] {0, 1, 3, 6}) {
            View page = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.reviewpager + ":" + i).getView();
            // Page 1 shows the raw time, while pages 0, 3 and 6 show the offset-adjusted one.
            assertEquals(i == 1 ? update_prayer_time.PrayerTime(times.get(1)) : shown(i), text(page, R.id.prayer_time));
        }
    }
}
