/*
 * Robolectric tests for the home tile grid and the Settings screen. They tap each of the twelve
 * tiles and check which activity starts. They pick a division in a radio dialog and check it on
 * both screens, and toggle the azan flags kept in the My_Preference file. They also enter extra
 * minutes per prayer in a dialog that saves to the default preferences, and open the share menu
 * item.
 */
package com.galnonor.ltech.islamickotha;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.preference.PreferenceManager;
import android.widget.*;

import com.galnonor.ltech.islamickotha.helper.update_prayer_time;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeSettingsTest {
    /**
     * The five prayer keys, used as they are for the on/off flags and with the suffix _add for the
     * minute offsets.
     */
    static final String[] FLAGS = {"ফজর", "যুহর", "আছর", "মাগরিব", "ঈশা"};

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void twelveTilesStartTheirScreens() {
        MainActivity home = start(MainActivity.class);
        String[] screens = {"PrayTimeActivity", "duaToththo.dua_activity", "thotho.thotho_activity", "namajshikha.NamajActivity",
                "sura.sura_activity", "googleplacesdetail.GooglePlacesActivity", "QiblaActivity", "hijrIcaLActivity",
                "youtube_activity", "zakat.ZakatActivity", "name.nameofallah", "Settings"};
        // Six tiles per page: tile t sits on pager page t / 6 at grid position t % 6, so t = 7 is
        // cell 1 of page 1. Each page fragment is found by the tag FragmentPagerAdapter gives it.
        for (int t = 0; t < 12; t++) {
            GridView grid = (GridView) home.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.grid_pager + ":" + t / 6).getView();
            grid.performItemClick(grid.getChildAt(t % 6), t % 6, t % 6);
            assertEquals("com.galnonor.ltech.islamickotha." + screens[t],
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void divisionChoiceIsSavedAndShownOnHomeAndSettings() {
        MainActivity home = start(MainActivity.class);
        // Picking radioButton_04 closes the dialog and shows the division on home. Settings shows
        // the same division followed by a comma and the country.
        home.findViewById(R.id.selectDivision).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.radioButton_04).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("রাজশাহী", text(home, R.id.selectDivision));
        Settings settings = start(Settings.class);
        assertEquals("রাজশাহী,বাংলাদেশ", text(settings, R.id.location));
        settings.findViewById(R.id.selectDivision).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.radioButton_06).performClick();
        assertEquals("সিলেট,বাংলাদেশ", text(settings, R.id.location));
    }

    @Test
    public void azanToggleSwitchesAllFiveFlagsAndTheLabel() {
        Settings settings = start(Settings.class);
        SharedPreferences flags = settings.getSharedPreferences("My_Preference", 0);
        // One press sets all five flags to yes. The live label ends with a space, while a freshly
        // started Settings shows it without one, so both are checked.
        settings.findViewById(R.id.ajan_stop).performClick();
        for (String f : FLAGS) assertEquals("yes", flags.getString(f, ""));
        assertEquals("আজান সতর্কতা চালু ", text(settings, R.id.ajan));
        assertEquals("আজান সতর্কতা চালু", text(start(Settings.class), R.id.ajan));
        // With four flags at yes and one at no, the next press turns all five to no. So the press
        // does not flip each flag on its own.
        flags.edit().putString("আছর", "no").commit();
        settings.findViewById(R.id.ajan_stop).performClick();
        for (String f : FLAGS) assertEquals("no", flags.getString(f, ""));
        assertEquals("আজান সতর্কতা বন্ধ", text(settings, R.id.ajan));
    }

    /**
     * Opens the minutes dialog, fills the first and fifth fields, presses the given button and
     * checks that the dialog closed. Returns the default preferences, where offsets are stored as
     * ints under keys ending in _add.
     */
    static SharedPreferences minutes(Settings settings, String fajr, String isha, int button) {
        settings.findViewById(R.id.namje_time).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.PrayTime_01)).setText(fajr);
        ((EditText) dialog.findViewById(R.id.PrayTime_05)).setText(isha);
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return PreferenceManager.getDefaultSharedPreferences(settings);
    }

    @Test
    public void customMinutesReachTheScreenKeepOnBlankOrZeroAndReset() {
        Settings settings = start(Settings.class);
        // An offset of 5 reaches PrayTimeActivity as today's first time passed through
        // getPrayerTime with "5".
        SharedPreferences add = minutes(settings, "5", "12", R.id.add);
        assertEquals(5, add.getInt("ফজর_add", -1));
        assertEquals(update_prayer_time.getPrayerTime(PrayerTimesTest.today().get(0), "5"),
                text(start(PrayTimeActivity.class), R.id.PrayTime_01));
        // A blank field and a zero both leave the stored 5 and 12 unchanged.
        minutes(settings, "", "0", R.id.add);
        assertEquals(5, add.getInt("ফজর_add", -1));
        assertEquals(12, add.getInt("ঈশা_add", -1));
        // The remove button zeroes all five offsets regardless of the typed 9. Adding with blank
        // fields afterwards keeps them at 0.
        minutes(settings, "9", "", R.id.rmove);
        for (String f : FLAGS) assertEquals(0, add.getInt(f + "_add", -1));
        minutes(settings, "", "", R.id.add);
        for (String f : FLAGS) assertEquals(0, add.getInt(f + "_add", -1));
    }

    @Test
    public void shareOpensAChooserWithTheLink() {
        // Both screens carry action_share. The chooser's inner send intent must hold a link of the
        // matched form as its text.
        for (Activity screen : new Activity[] {start(MainActivity.class), start(Settings.class)}) {
            shadowOf(screen).clickMenuItem(R.id.action_share);
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).matches("http://[a-z.]+/appdev/shared\\.php"));
        }
    }
}
