/*
 * Runs the home screen. On first start it fills the local content table from a bundled JSON asset.
 * It then sets up two swipe pagers with dot indicators, a Hijri date line and a division picker.
 * The upper pager opens on the page of the nearest prayer, chosen by updateRemainingTime, which
 * also sets that pager's background. The chosen division is kept in the My_Preference file and
 * shown on the selectDivision view, whose click opens the picker dialog. Menu items start sharing
 * or open the favorites screen.
 */
package com.galnonor.ltech.islamickotha;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.db_handler.LocalStorageHandler;
import com.galnonor.ltech.islamickotha.favorite.favorite_activity;
import com.galnonor.ltech.islamickotha.helper.TimeHelper;
import com.galnonor.ltech.islamickotha.helper.update_prayer_time;
import com.galnonor.ltech.islamickotha.manager.Manager;
import com.viewpagerindicator.CirclePageIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Scanner;

public class MainActivity extends ActionBarActivity {

	private static final String TAG = "BANANEALARM";
	int noofsize = 7;
	private CharSequence mDrawerTitle;
	private CharSequence mTitle;
	static Context context;
	private static AlarmManager prayerAlarmManager;
	private static PendingIntent prayerPendingIntent;
	private static Intent prayerIntet;
	
	private static String STATUS_PROMO_TEXT;
	private static String PROMO_TEXT_URL;
	private static String TEXT_PROMO_TEXT;
	private static String MAIN_URL;
	private Toolbar topToolBar;
	private MenuItem mShareAction;
	private MenuItem favorites;
	private MenuItem action_home;
	SharedPreferences sharedPreferences;
	private static String MY_PREFS = "My_Preference";

	/**
	 * Page index picked by updateRemainingTime; it keeps its previous value (0 at first) when no
	 * prayer time matches.
	 */
	int i;
	private boolean isSearchOpened = false;
	private EditText edtSeach;
	private Button btnDisplay;
	private ViewPager pager;
	private TextView text;
	private Button selectDivision;
	private RadioGroup radioDivisionGroup;
    private RadioButton radioDivisionButton;
	private ViewPagerAdapter adapter;
	private grid_PagerAdapter adapter_grid;
	private static Cursor dbCursor;
	private static LocalStorageHandler localstoragehandler;
	Intent alarmIntent;
	PendingIntent pendingIntent;
	ViewPager myPager ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The shipped duas and hadith (assets/islamic_content.json) are stored once, while the
		// table is still empty.
		localstoragehandler = new LocalStorageHandler(this);
		// An empty result from get_max_id is taken to mean the table has no rows yet, so the
		// import runs only on that first start.
		dbCursor = localstoragehandler.get_max_id();
		if (dbCursor.getCount() == 0) {
			try {
				// The \\A delimiter makes Scanner return the whole stream as one token. Each array
				// element must carry all seven keys; a missing key or a bad number throws, ends
				// the loop and is swallowed below.
				JSONArray rows = new JSONObject(new Scanner(getAssets().open("islamic_content.json"), "UTF-8").useDelimiter("\\A").next()).getJSONArray("islamic_content");
				for (int r = 0; r < rows.length(); r++) {
					JSONObject row = rows.getJSONObject(r);
					localstoragehandler.insert(row.getInt("Id"), row.getString("Title"), row.getString("Details"), row.getString("Status"), row.getString("Type"), row.getString("PubDate"), row.getString("CateGory"));
				}
			} catch (Exception e) {
			}
		}
		// Closed whether or not the import ran.
		dbCursor.close();
		
		selectDivision = (Button) findViewById(R.id.selectDivision);
		sharedPreferences = this.getApplicationContext().getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
		// Shows the saved division, or the fixed default text when none has been saved yet.
		selectDivision.setText(sharedPreferences.getString("divisin_ik",""+"ইসলামিক ফাউন্ডেশন"));
		try {
			ViewPagerAdapter adapter = new ViewPagerAdapter(this,getSupportFragmentManager());
			myPager = (ViewPager)findViewById(R.id.reviewpager);
			myPager.setAdapter(adapter);
			// updateRemainingTime sets myPager's background, so myPager must be assigned before
			// this call; any exception there, IOException included, skips the indicator setup
			// below.
			myPager.setCurrentItem(updateRemainingTime());
			CirclePageIndicator indicator = (CirclePageIndicator)findViewById(R.id.indicator);
			indicator.setViewPager(myPager);
            final float density = getResources().getDisplayMetrics().density;
			// The radius is given in pixels, so 5 dp is scaled by density, e.g. 5 × 2.0 = 10 px.
			indicator.setRadius(5 * density);
		} catch (Exception e) {
		}
		
		TextView title = (TextView) findViewById(R.id.title);
		TextView date = (TextView) findViewById(R.id.date);
		// Same view as the selectDivision field, looked up again as a TextView; the dialog later
		// writes to it through the field.
		final TextView selectDivision = (TextView) findViewById(R.id.selectDivision);
		selectDivision.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Division_Dialog();
            }
		});

		Schedule todayDate = Schedule.today(this);
		mTitle = mDrawerTitle = getTitle();
		topToolBar = (Toolbar) findViewById(R.id.toolbar);
		title.setText("ইসলামিক কথা");
		date.setText(" "+todayDate.hijriDateToString(this));
		 setSupportActionBar(topToolBar);

        try {
            grid_PagerAdapter adapter_grid = new grid_PagerAdapter(this,getSupportFragmentManager());
            // This local myPager shadows the field, which keeps pointing at the prayer pager.
            final ViewPager myPager = (ViewPager)findViewById(R.id.grid_pager);
            myPager.setAdapter(adapter_grid);
            CirclePageIndicator indicator = (CirclePageIndicator)findViewById(R.id.grid_indicator);
            indicator.setViewPager(myPager);
            final float density = getResources().getDisplayMetrics().density;
            indicator.setRadius(5 * density);
        } catch (Exception e) {
        }
	}

	/**
	 * Returns the prayer page index for the current time and sets the prayer pager's background to
	 * match. It computes today's times at fixed coordinates with the device's current UTC offset,
	 * shifts five prayers by their saved adjustments, and compares each result as text with the
	 * nearest prayer time from Manager. Later matches override earlier ones; sunrise and sunset
	 * are never chosen.
	 */
	public int updateRemainingTime() throws IOException
	{
		Calendar cal2 = Calendar.getInstance();
		int hour = cal2.get(Calendar.HOUR_OF_DAY);
		int min = cal2.get(Calendar.MINUTE);
		int sec = cal2.get(Calendar.SECOND);
		// nearest_time is an int that is turned into text by TimeHelper.secondsToTime_2 before
		// each comparison below.
		int nearest_time = Manager.computeNearestPrayerTime(this, hour, min, sec);
		// Fixed coordinates: the division chosen in the dialog does not feed into this
		// calculation.
		double lat = 23.7099;
		double lng = 90.4071;
		// The cast keeps fractions of an hour: 21600000 ms gives 6.0, and a +5:30 zone gives 5.5.
		double timezone = (double) (Calendar.getInstance().getTimeZone().getOffset(Calendar.getInstance().getTimeInMillis()))/(1000*60*60);
		PrayTime prayers = new PrayTime();
		Date now = new Date();
		prayers.setTimeFormat(prayers.Time24);
		prayers.setCalcMethod(prayers.Makkah);
		prayers.setAsrJuristic(prayers.Shafii);
		prayers.setAdjustHighLats(prayers.AngleBased);
		int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // {Fajr,Sunrise,Dhuhr,Asr,Sunset,Maghrib,Isha}
		prayers.tune(offsets);
		Calendar cal = Calendar.getInstance();
		cal.setTime(now);
		// The list follows the order in the offsets comment, so index 0 is Fajr, 2 Dhuhr, 3 Asr, 5
		// Maghrib and 6 Isha.
		ArrayList prayerTimes = prayers.getPrayerTimes(cal, lat, lng, timezone);
		prayers.getTimeNames();

		// Per-prayer adjustments are ints in the default preferences, keyed by the prayer's name
		// plus _add. A missing key gives 0, and the value is passed to update_prayer_time as a
		// string.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		String Fajor_time = update_prayer_time.getPrayerTime(prayerTimes.get(0).toString(),String.valueOf(prefs.getInt("ফজর_add",0)));
		String Zuhor_time = update_prayer_time.getPrayerTime(prayerTimes.get(2).toString(),String.valueOf(prefs.getInt("যুহর_add",0)));
		String Asor_time = update_prayer_time.getPrayerTime(prayerTimes.get(3).toString(),String.valueOf(prefs.getInt("আছর_add",0)));
		String mogrip_time = update_prayer_time.getPrayerTime(prayerTimes.get(5).toString(),String.valueOf(prefs.getInt("মাগরিব_add",0)));
		String isha_time = update_prayer_time.getPrayerTime(prayerTimes.get(6).toString(),String.valueOf(prefs.getInt("ঈশা_add",0)));

		// Pick the page and background of the nearest prayer
		if(Fajor_time.equals(TimeHelper.secondsToTime_2(nearest_time)))
		{
			// A match needs exactly the same text. If two prayers yield the same string, the later
			// check wins.
			i=0;
			myPager.setBackgroundResource(R.drawable.fajor);
		}

		if(Zuhor_time.equals(TimeHelper.secondsToTime_2(nearest_time)))
		{
			i=2;
			myPager.setBackgroundResource(R.drawable.zuhor);
		}

		if(Asor_time.equals(TimeHelper.secondsToTime_2(nearest_time)))
		{
			i=3;
			myPager.setBackgroundResource(R.drawable.asor);
		}

		if(mogrip_time.equals(TimeHelper.secondsToTime_2(nearest_time)))
		{
			i=5;
			myPager.setBackgroundResource(R.drawable.magrib);
		}
		if(isha_time.equals(TimeHelper.secondsToTime_2(nearest_time)))
		{
			i=6;
			myPager.setBackgroundResource(R.drawable.isha);
		}


		// When nothing matches, neither the page index nor the background changes.
		return i;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs each time the menu is prepared, so the home item is hidden again every time on this
		// screen.
		mShareAction = menu.findItem(R.id.action_share);
		favorites = menu.findItem(R.id.favorites);
		action_home = menu.findItem(R.id.action_home);
		action_home.setVisible(false);

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {
			case R.id.action_share:
				handleMenuShare();
				return true;

			case R.id.favorites:
				Intent favorite = new Intent(this,favorite_activity.class);
				// Marks MainActivity as the caller under the PAGE extra.
				favorite.putExtra("PAGE", "MainActivity");
				startActivity(favorite);
				// The slide animations replace the default transition and must follow
				// startActivity.
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				return (true);
		}
		return super.onOptionsItemSelected(item);
	}

	protected void handleMenuShare() {
		Intent i = new Intent(android.content.Intent.ACTION_SEND);
		i.setType("text/plain");
		// With this flag the chosen share target is cleared from the task when the task is reset
		// from the launcher.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		i.putExtra(Intent.EXTRA_SUBJECT, "Islamic Kotha Application");
		String sAux = "http://share.example/appdev/shared.php";
		i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
		startActivity(Intent.createChooser(i, "Share link!"));
	}

	/**
	 * Checking any radio button saves its division under divisin_ik, updates the selectDivision
	 * view and closes the dialog at once. The close button dismisses without saving.
	 */
	protected void Division_Dialog()
	{

		final Dialog dialog = new Dialog(MainActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.division);
		Button add = (Button) dialog.findViewById(R.id.add);
		// Same My_Preference file as in onCreate, reached through the base context.
		sharedPreferences = this.getBaseContext().getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
		radioDivisionGroup= (RadioGroup)dialog.findViewById(R.id.radioGroup);
		radioDivisionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				SharedPreferences.Editor editor = sharedPreferences.edit();
				switch (checkedId) {
					case R.id.radioButton_01:
						editor.putString("divisin_ik",""+"ঢাকা");
						editor.commit();
						// The value was just committed, so this read returns it and the default is
						// not used.
						selectDivision.setText(sharedPreferences.getString("divisin_ik",""+"ঢাকা"));
						dialog.dismiss();
						break;

					case R.id.radioButton_02:
						editor.putString("divisin_ik",""+"\u09ae\u09af\u09bc\u09ae\u09a8\u09b8\u09bf\u0982\u09b9");
						editor.commit();
						selectDivision.setText(sharedPreferences.getString("divisin_ik",""+"\u09ae\u09af\u09bc\u09ae\u09a8\u09b8\u09bf\u0982\u09b9"));
						dialog.dismiss();
						break;

					case R.id.radioButton_03:
						editor.putString("divisin_ik",""+"খুলনা");
						editor.commit();
						selectDivision.setText(sharedPreferences.getString("divisin_ik",""+"খুলনা"));
						dialog.dismiss();
						break;

					case R.id.radioButton_04:
						editor.putString("divisin_ik",""+"রাজশাহী");
						editor.commit();
						selectDivision.setText(sharedPreferences.getString("divisin_ik",""+"রাজশাহী"));
						dialog.dismiss();
						break;

					case R.id.radioButton_05:
						editor.putString("divisin_ik",""+"রংপুর");
						editor.commit();
						selectDivision.setText(sharedPreferences.getString("divisin_ik",""+"রংপুর"));
						dialog.dismiss();
						break;

					case R.id.radioButton_06:
						editor.putString("divisin_ik",""+"সিলেট");
						editor.commit();
						selectDivision.setText(sharedPreferences.getString("divisin_ik",""+"সিলেট"));
						dialog.dismiss();
						break;

					case R.id.radioButton_07:
						editor.putString("divisin_ik",""+"বরিশাল");
						editor.commit();
						selectDivision.setText(sharedPreferences.getString("divisin_ik",""+"বরিশাল"));
						dialog.dismiss();
						break;

					case R.id.radioButton_08:
						editor.putString("divisin_ik",""+"চট্টগ্রাম");
						editor.commit();
						selectDivision.setText(sharedPreferences.getString("divisin_ik",""+"চট্টগ্রাম"));
						dialog.dismiss();
						break;
				}
			}
		});


		Button close = (Button) dialog.findViewById(R.id.colse);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a first, non-repeated back press on SDKs newer than Eclair takes this path. It
		// kills the app's own process, so the process ends at once rather than through a normal
		// finish.
		if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.ECLAIR
				&& keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			android.os.Process.killProcess(android.os.Process.myPid());
			super.finish();
			return true;
		}
		// Other keys, repeated presses and older SDKs get the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
