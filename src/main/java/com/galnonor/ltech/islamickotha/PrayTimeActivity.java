/*
 * Shows today's five prayer times, sunrise and sunset for one fixed latitude and longitude, and
 * marks the row whose time matches the nearest prayer time. getTime fills the time labels once in
 * onCreate. updateRemainingTime then runs straight away and again from a one-minute Timer, whose
 * task posts to a main-thread Handler; each run resets the azan icons and row colours. Every
 * calculation builds a PrayTime object with the same settings and passes each prayer string
 * through update_prayer_time.getPrayerTime with a per-prayer integer from default shared
 * preferences. Azan on/off flags come from the separate private MY_PREFS file, and onDestroy
 * cancels the Timer.
 */
package com.galnonor.ltech.islamickotha;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.helper.TimeHelper;
import com.galnonor.ltech.islamickotha.helper.update_prayer_time;
import com.galnonor.ltech.islamickotha.manager.Manager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class PrayTimeActivity extends ActionBarActivity {

	private boolean isSearchOpened = false;

	private CharSequence mTitle;
	private CharSequence mDrawerTitle;
	private MenuItem mShareAction;
	private Toolbar topToolBar;

	private MenuItem favorites;
	private MenuItem action_home;

	static Context context;

	private TextView PrayTime_01;
	private TextView PrayTime_02;
	private TextView PrayTime_03;
	private TextView PrayTime_04;
	private TextView PrayTime_05;

	private TextView sunrise;
	private TextView sunset;

	/**
	 * Set only by updateTime to the prayerTimes index 0, 2, 3, 5 or 6 of a match. When nothing
	 * matches it keeps its old value, which is 0 at first.
	 */
	int prayerIndex;

	private Button Play_azan_01;
	private Button Play_azan_02;
	private Button Play_azan_03;
	private Button Play_azan_04;
	private Button Play_azan_05;

	private TextView PrayName_01;
	private TextView PrayName_02;
	private TextView PrayName_03;
	private TextView PrayName_04;
	private TextView PrayName_05;

	private RelativeLayout RelativeLayout_01;
	private RelativeLayout RelativeLayout_02;
	private RelativeLayout RelativeLayout_03;
	private RelativeLayout RelativeLayout_04;
	private RelativeLayout RelativeLayout_05;

	private RadioGroup radioDivisionGroup;
	private RadioButton radioDivisionButton;
	private Button btnDisplay;

	SharedPreferences sharedPreferences;
	/**
	 * Name of the private preferences file that holds one azan flag string per prayer-name key. It
	 * is separate from the default preferences that hold the _add integers.
	 */
	private static String MY_PREFS = "My_Preference";

	int noofsize = 7;

	/**
	 * Refilled from MY_PREFS on every updateRemainingTime call, and the empty default means a
	 * prayer with no stored flag shows the play icon.
	 */
	String azan_flag_01 = "";
	String azan_flag_02 = "";
	String azan_flag_03 = "";
	String azan_flag_04 = "";
	String azan_flag_05 = "";

	private static String MAIN_URL;
	public static TextView PROMO_TEXT;
	private static String STATUS_PROMO_TEXT;
	private static String TEXT_PROMO_TEXT;
	private static String PROMO_TEXT_URL;
	private Button selectDivision;
	private EditText edtSeach;
	/**
	 * Created only when the first updateRemainingTime call in onCreate returns without throwing,
	 * so it can still be null when onDestroy runs.
	 */
	private Timer myTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or each lookup finds no
		// view.
		setContentView(R.layout.praytimeactivity);
		final TextView title = (TextView) findViewById(R.id.title);
		final TextView date = (TextView) findViewById(R.id.date);

		final Schedule today = Schedule.today(this);
		mTitle = mDrawerTitle = getTitle();
		topToolBar = (Toolbar) findViewById(R.id.toolbar);
		title.setText("ইসলামিক কথা");
		// The header shows the Hijri date that Schedule works out for today, after a leading
		// space.
		date.setText(" " + today.hijriDateToString(this));

		setSupportActionBar(topToolBar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		PrayTime_01 = (TextView) findViewById(R.id.PrayTime_01);
		PrayTime_02 = (TextView) findViewById(R.id.PrayTime_02);
		PrayTime_03 = (TextView) findViewById(R.id.PrayTime_03);
		PrayTime_04 = (TextView) findViewById(R.id.PrayTime_04);
		PrayTime_05 = (TextView) findViewById(R.id.PrayTime_05);

		sunrise = (TextView) findViewById(R.id.sunrise);
		sunset = (TextView) findViewById(R.id.sunset);

		PrayName_01 = (TextView) findViewById(R.id.PrayName_01);
		PrayName_02 = (TextView) findViewById(R.id.PrayName_02);
		PrayName_03 = (TextView) findViewById(R.id.PrayName_03);
		PrayName_04 = (TextView) findViewById(R.id.PrayName_04);
		PrayName_05 = (TextView) findViewById(R.id.PrayName_05);

		Play_azan_01 = (Button) findViewById(R.id.Play_azan_01);
		Play_azan_02 = (Button) findViewById(R.id.Play_azan_02);
		Play_azan_03 = (Button) findViewById(R.id.Play_azan_03);
		Play_azan_04 = (Button) findViewById(R.id.Play_azan_04);
		Play_azan_05 = (Button) findViewById(R.id.Play_azan_05);

		RelativeLayout_01 = (RelativeLayout) findViewById(R.id.RelativeLayout_01);
		RelativeLayout_02 = (RelativeLayout) findViewById(R.id.RelativeLayout_02);
		RelativeLayout_03 = (RelativeLayout) findViewById(R.id.RelativeLayout_03);
		RelativeLayout_04 = (RelativeLayout) findViewById(R.id.RelativeLayout_04);
		RelativeLayout_05 = (RelativeLayout) findViewById(R.id.RelativeLayout_05);

		// Must come after the label lookups above, because it writes straight into the five prayer
		// labels and the sunrise and sunset views.
		getTime();

		try {

			// This first refresh runs at once, so icons and the highlight appear before the Timer
			// exists. If it throws, the catch below also skips creating the Timer.
			updateRemainingTime();

			myTimer = new Timer();
			// The Handler is created on the main thread here, so runnables posted to it from the
			// Timer's own thread run where view changes are allowed.
			final Handler handler = new Handler();

			// refreshes the highlighted prayer once a minute on the UI thread
			TimerTask scanTask = new TimerTask() {

				public void run() {
					handler.post(new Runnable() {
						public void run() {
							try {

								updateRemainingTime();

							} catch (IOException e) {
							}

						}
					});
				}

			};
			// A delay of 0 makes the first scheduled run follow right after start, so the screen
			// refreshes twice at launch and then every 60,000 ms.
			myTimer.schedule(scanTask, 0, 60000);
		} catch (Exception e) {
		}

	}

	/**
	 * Finds which prayer matches the nearest prayer time and returns its index in the calculator's
	 * list. It reads the clock, asks Manager for the nearest time in seconds, recalculates today's
	 * times and compares each adjusted prayer string with that value formatted by
	 * TimeHelper.secondsToTime_2. The ifs are not exclusive, so if several strings matched, the
	 * last index checked wins.
	 */
	public int updateTime() throws IOException {

				
			Calendar cal = Calendar.getInstance();
			
			int hours = cal.get(Calendar.HOUR_OF_DAY);
			int minutes = cal.get(Calendar.MINUTE);
			int seconds = cal.get(Calendar.SECOND);

			// The clock goes in as separate fields, so 13:05:30 is passed as 13, 5 and 30, and the
			// returned secs is compared below only after formatting.
			int secs = Manager.computeNearestPrayerTime(PrayTimeActivity.this,hours, minutes, seconds);

			// The time of day in seconds here is 13 * 3600 + 5 * 60 + 30 = 47130 for 13:05:30.
			TimeHelper.different(hours * 3600 + minutes * 60 + seconds, secs);

			// Fixed coordinates feed every calculation in this class, and no device location is
			// read here.
			double lat = 23.7099;
			double lon = 90.4071;
			// The cast keeps fractions of an hour. +6:00 (21,600,000 ms) gives 6, and +5:30
			// (19,800,000 ms) gives 5.5.
			double timezone = (double) (Calendar.getInstance().getTimeZone()
					.getOffset(Calendar.getInstance().getTimeInMillis()))
					/ (1000 * 60 * 60);

			// These settings must stay the same as in getTime and updateRemainingTime, or the
			// strings compared here would differ from the ones on screen.
			PrayTime prayers = new PrayTime();

			prayers.setTimeFormat(prayers.Time24);
			prayers.setCalcMethod(prayers.Makkah);
			prayers.setAsrJuristic(prayers.Shafii);
			prayers.setAdjustHighLats(prayers.AngleBased);
			int[] offsets = { 0, 0, 0, 0, 0, 0, 0 }; // {Fajr,Sunrise,Dhuhr,Asr,Sunset,Maghrib,Isha}
			prayers.tune(offsets);

			Date now = new Date();

			Calendar cal_3 = Calendar.getInstance();

			cal_3.setTime(now);

			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(getBaseContext());

			// The list follows the order in the offsets comment, so indexes 0, 2, 3, 5 and 6 are
			// the five prayers and 1 and 4 are sunrise and sunset.
			ArrayList<String> prayerTimes = prayers.getPrayerTimes(cal_3, lat,
					lon, timezone);
			prayers.getTimeNames();


			// Each prayer string first goes through getPrayerTime with its own _add setting. That
			// setting is read as an int, defaults to 0 when unset and is passed as a string, so
			// the match uses the same adjusted time the screen shows.
			if ((update_prayer_time.getPrayerTime(
					prayerTimes.get(0).toString(),
					String.valueOf(settings.getInt("ফজর_add", 0)))).equals(TimeHelper
					.secondsToTime_2(secs))) {

				prayerIndex = 0;

			}

			if ((update_prayer_time.getPrayerTime(
					prayerTimes.get(2).toString(),
					String.valueOf(settings.getInt("যুহর_add", 0)))).equals(TimeHelper
					.secondsToTime_2(secs))) {

				prayerIndex = 2;

			}
			if ((update_prayer_time.getPrayerTime(
					prayerTimes.get(3).toString(),
					String.valueOf(settings.getInt("আছর_add", 0)))).equals(TimeHelper
					.secondsToTime_2(secs))) {

				prayerIndex = 3;

			}

			if ((update_prayer_time.getPrayerTime(
					prayerTimes.get(5).toString(),
					String.valueOf(settings.getInt("মাগরিব_add", 0)))).equals(TimeHelper
					.secondsToTime_2(secs))) {

				prayerIndex = 5;

			}

			if ((update_prayer_time.getPrayerTime(
					prayerTimes.get(6).toString(),
					String.valueOf(settings.getInt("ঈশা_add", 0)))).equals(TimeHelper
					.secondsToTime_2(secs))) {

				prayerIndex = 6;

			}
		
		// If no string matched on this call, the value from an earlier call is returned unchanged.
		return prayerIndex;

	}

	/**
	 * Fills the five prayer labels and the sunrise and sunset labels. Its only call is in
	 * onCreate, so the labels keep these values while the screen lives.
	 */
	public void getTime() {
		double lat = 23.7099;
		double lon = 90.4071;
		// The offset is taken for the current instant, so it includes any daylight-saving shift in
		// force now.
		double timezone = (double) (Calendar.getInstance().getTimeZone()
				.getOffset(Calendar.getInstance().getTimeInMillis()))
				/ (1000 * 60 * 60);

		PrayTime prayers = new PrayTime();
		prayers.setTimeFormat(prayers.Time24);
		prayers.setCalcMethod(prayers.Makkah);
		prayers.setAsrJuristic(prayers.Shafii);

		prayers.setAdjustHighLats(prayers.AngleBased);

		int[] offsets = { 0, 0, 0, 0, 0, 0, 0 }; // {Fajr,Sunrise,Dhuhr,Asr,Sunset,Maghrib,Isha}
		prayers.tune(offsets);

		Date now = new Date();

		Calendar cal = Calendar.getInstance();

		cal.setTime(now);
		ArrayList<String> prayerTimes = prayers.getPrayerTimes(cal, lat, lon,
				timezone);
		prayers.getTimeNames();
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		
		// The labels use the same keys and indexes as the highlight checks, so a highlighted row
		// shows exactly the value that matched.
		PrayTime_01
				.setText(update_prayer_time.getPrayerTime(prayerTimes.get(0).toString(), String.valueOf(settings.getInt("ফজর_add", 0))));
		PrayTime_02
				.setText(update_prayer_time.getPrayerTime(prayerTimes.get(2).toString(), String.valueOf(settings.getInt("যুহর_add", 0))));
		PrayTime_03
				.setText(update_prayer_time.getPrayerTime(prayerTimes.get(3).toString(), String.valueOf(settings.getInt("আছর_add", 0))));
		PrayTime_04
				.setText(update_prayer_time.getPrayerTime(prayerTimes.get(5).toString(), String.valueOf(settings.getInt("মাগরিব_add", 0))));
		PrayTime_05
				.setText(update_prayer_time.getPrayerTime(prayerTimes.get(6).toString(), String.valueOf(settings.getInt("ঈশা_add", 0))));

		// Sunrise and sunset go through the one-argument PrayerTime with no per-prayer setting,
		// after a fixed text prefix.
		sunrise.setText("সূর্যোদয় "
				+ update_prayer_time.PrayerTime(prayerTimes.get(1).toString()));
		sunset.setText("সূর্যাস্ত "
				+ update_prayer_time.PrayerTime(prayerTimes.get(4).toString()));

	}

	/**
	 * Sets each azan button icon from the MY_PREFS file and colours the matching row blue. Icons
	 * and colours are set on every call, so an earlier mark is cleared.
	 */
	public void updateRemainingTime() throws IOException {
		// Flags are read again on every tick, so a flag saved elsewhere shows within a minute.
		sharedPreferences = getApplicationContext().getSharedPreferences(MY_PREFS,
				Context.MODE_PRIVATE);

		azan_flag_01 = sharedPreferences.getString("ফজর", "");
		azan_flag_02 = sharedPreferences.getString("যুহর", "");
		azan_flag_03 = sharedPreferences.getString("আছর", "");
		azan_flag_04 = sharedPreferences.getString("মাগরিব", "");
		azan_flag_05 = sharedPreferences.getString("ঈশা", "");

		// Only the text "no", in any letter case, gives the fail icon, and an empty or any other
		// value gives the play icon.
		if (azan_flag_01.equalsIgnoreCase("no")) {

			Play_azan_01.setBackgroundResource(R.drawable.fail);

		} else {

			Play_azan_01.setBackgroundResource(R.drawable.audio_play);
		}

		if (azan_flag_02.equalsIgnoreCase("no")) {

			Play_azan_02.setBackgroundResource(R.drawable.fail);

		} else {

			Play_azan_02.setBackgroundResource(R.drawable.audio_play);
		}

		if (azan_flag_03.equalsIgnoreCase("no")) {

			Play_azan_03.setBackgroundResource(R.drawable.fail);

		} else {

			Play_azan_03.setBackgroundResource(R.drawable.audio_play);
		}

		if (azan_flag_04.equalsIgnoreCase("no")) {

			Play_azan_04.setBackgroundResource(R.drawable.fail);

		} else {

			Play_azan_04.setBackgroundResource(R.drawable.audio_play);
		}

		if (azan_flag_05.equalsIgnoreCase("no")) {

			Play_azan_05.setBackgroundResource(R.drawable.fail);

		} else {

			Play_azan_05.setBackgroundResource(R.drawable.audio_play);
		}

						Calendar cal = Calendar.getInstance();
			
			int hours = cal.get(Calendar.HOUR_OF_DAY);
			int minutes = cal.get(Calendar.MINUTE);
			int seconds = cal.get(Calendar.SECOND);

			// This is the same nearest-time value used in updateTime, and each check below formats
			// it with secondsToTime_2.
			int secs = Manager.computeNearestPrayerTime(PrayTimeActivity.this,hours, minutes, seconds);

			double lat = 23.7099;
			double lon = 90.4071;

			double timezone = (double) (Calendar.getInstance().getTimeZone()
					.getOffset(Calendar.getInstance().getTimeInMillis()))
					/ (1000 * 60 * 60);

			PrayTime prayers = new PrayTime();

			prayers.setTimeFormat(prayers.Time24);
			prayers.setCalcMethod(prayers.Makkah);
			prayers.setAsrJuristic(prayers.Shafii);
			prayers.setAdjustHighLats(prayers.AngleBased);
			int[] offsets = { 0, 0, 0, 0, 0, 0, 0 }; // {Fajr,Sunrise,Dhuhr,Asr,Sunset,Maghrib,Isha}
			prayers.tune(offsets);

			Date now = new Date();

			Calendar cal_3 = Calendar.getInstance();

			cal_3.setTime(now);
			// Times are recalculated on each tick from a fresh Date, so a change of day or time
			// zone shows on the next refresh.
			ArrayList<String> prayerTimes = prayers.getPrayerTimes(cal_3, lat,lon, timezone);
			
			// Default preferences hold the per-prayer _add integers, and an unset key gives 0.
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

			// Clears the last mark, so only the row of the current nearest prayer stays blue.
			for (TextView row : new TextView[] { PrayTime_01, PrayName_01, PrayTime_02, PrayName_02, PrayTime_03,
					PrayName_03, PrayTime_04, PrayName_04, PrayTime_05, PrayName_05 }) {
				row.setTextColor(Color.parseColor("#212121"));
			}

			// The ifs are independent, so each row whose adjusted time equals the nearest time
			// turns blue. With no match, all rows keep the dark colour set by the loop above.
			if (update_prayer_time.getPrayerTime(prayerTimes.get(0).toString(),String.valueOf(settings.getInt("ফজর_add", 0))).equals(TimeHelper.secondsToTime_2(secs))) 
			{

					PrayTime_01.setTextColor(Color.BLUE);
					PrayName_01.setTextColor(Color.BLUE);
				
			}
		
			 if (update_prayer_time.getPrayerTime(prayerTimes.get(2).toString(),String.valueOf(settings.getInt("যুহর_add", 0))).equals(TimeHelper.secondsToTime_2(secs))) 
			{

					PrayTime_02.setTextColor(Color.BLUE);
					PrayName_02.setTextColor(Color.BLUE);

			}

			 if (update_prayer_time.getPrayerTime(prayerTimes.get(3).toString(),String.valueOf(settings.getInt("আছর_add", 0))).equals(TimeHelper.secondsToTime_2(secs))) 

			{

					PrayTime_03.setTextColor(Color.BLUE);
					PrayName_03.setTextColor(Color.BLUE);
				
			}

			 if (update_prayer_time.getPrayerTime(prayerTimes.get(5).toString(),String.valueOf(settings.getInt("মাগরিব_add", 0))).equals(TimeHelper.secondsToTime_2(secs))) 
			{

				
					PrayTime_04.setTextColor(Color.BLUE);
					PrayName_04.setTextColor(Color.BLUE);
				
			}

			 if (update_prayer_time.getPrayerTime(prayerTimes.get(6).toString(),String.valueOf(settings.getInt("ঈশা_add", 0))).toString().equals(TimeHelper.secondsToTime_2(secs))) 
			{

					PrayTime_05.setTextColor(Color.BLUE);
					PrayName_05.setTextColor(Color.BLUE);
				
			}
		}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The minute refresh holds this screen and its views, so it ends with the screen.
		if (myTimer != null) {
			myTimer.cancel();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		mShareAction = menu.findItem(R.id.action_share);
		action_home = menu.findItem(R.id.action_home);
		action_home.setVisible(false);
		favorites = menu.findItem(R.id.favorites);
		favorites.setVisible(false);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean success = true;
		int id = item.getItemId();

		switch (id) {

		case R.id.action_share:
			handleMenuShare();
			break;

		case android.R.id.home:
			// Up navigation opens MainActivity with a slide transition and finishes this screen,
			// so it does not stay on the back stack.
			Intent intent = new Intent(PrayTimeActivity.this,
					MainActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			finish();
			break;

		default:
			success = super.onOptionsItemSelected(item);
			break;
		}

		return success;

	}

	protected void handleMenuShare() {

		// Sends a fixed subject and link as plain text through the system chooser.
		// FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET lets the chosen app's screen be cleared from this
		// task when the task is reset.
		Intent i = new Intent(android.content.Intent.ACTION_SEND);
		i.setType("text/plain");
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		i.putExtra(Intent.EXTRA_SUBJECT, "Islamic Kotha Application");
		i.putExtra(Intent.EXTRA_TEXT,
				"http://share.example/appdev/shared.php");

		startActivity(Intent.createChooser(i, "Share link!"));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean success = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent intent = new Intent(PrayTimeActivity.this,
					MainActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			finish();

		} else {
			success = super.onKeyDown(keyCode, event);
		}
		return success;

	}

}
