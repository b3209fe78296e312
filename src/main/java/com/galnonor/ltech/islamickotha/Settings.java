/*
 * Settings screen that turns prayer alerts on or off, stores a per-prayer integer offset, and
 * picks the division shown as the location. Alert flags are stored as "yes"/"no" strings under
 * five prayer keys, and the division under "divisin_ik", in the private preference file named by
 * MY_PREFS. Offsets go to the default shared preferences under the same prayer keys with an "_add"
 * suffix. Each dialog is built fresh when its button is pressed, writes through an editor commit,
 * then updates the labels on screen directly. The toolbar Up button and the back key both open
 * MainActivity and finish this activity.
 */
package com.galnonor.ltech.islamickotha;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import android.widget.Toast;

import com.galnonor.ltech.islamickotha.manager.Manager;

public class Settings extends ActionBarActivity {
	private CharSequence mTitle, mDrawerTitle;
	private EditText edtSeach;
	/**
	 * Name of the preference file that holds the alert flags and the chosen division; the offsets
	 * are kept in the default preferences instead.
	 */
	private static String MY_PREFS="My_Preference";
	public static MediaPlayer mediaPlayer;
	private static String MAIN_URL;
    // menu items
    private MenuItem mShareAction,action_home,favorites;
    private boolean isSearchOpened = false;
	private TextView PrayTime_01,PrayTime_02,PrayTime_03,PrayTime_04,PrayTime_05;
	public static TextView PROMO_TEXT;
	private static String PROMO_TEXT_URL;
	private static  String TEXT_PROMO_TEXT,STATUS_PROMO_TEXT;
	static Context context;
	 /**
	  * Offsets parsed from the prayer-time dialog, one per field in the order of the five fields;
	  * they are static, so they outlive both the dialog and this activity within the process.
	  */
	 private static Integer value_01=0,value_02=0,value_03=0,value_04=0,value_05=0;
	 EditText PrayAdd_01,PrayAdd_02,PrayAdd_03,PrayAdd_04,PrayAdd_05;
	 TextView ajan,location;
	 /**
	  * Reassigned to the MY_PREFS file in several places; the division dialog's listener reads it
	  * after each commit to refresh the location label.
	  */
	 SharedPreferences sharedPreferences;
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);

		 setContentView(R.layout.activity_settings);
		 ajan=(TextView)findViewById(R.id.ajan);
		 location=(TextView)findViewById(R.id.location);
		
			// The button is bound to a field declared further down the class; the dialog it opens
			// updates the location label found just above.
			selectDivision=(Button)findViewById(R.id.selectDivision);
			selectDivision.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Division_Dialog();
				}
			});
		 sharedPreferences= getApplicationContext().getSharedPreferences(MY_PREFS,Context.MODE_PRIVATE);
		 // Uses the stored division, or the literal fallback when none has been chosen yet, and
		 // appends the country suffix.
		 location.setText(sharedPreferences.getString("divisin_ik","ঢাকা")+",বাংলাদেশ");
		 sharedPreferences= getApplicationContext().getSharedPreferences(MY_PREFS,Context.MODE_PRIVATE);
		 // The label reads "on" when any one of the five prayer keys holds "yes"; a key that was
		 // never written falls back to a value that is not "yes" and counts as off.
		 if(sharedPreferences.getString("ফজর","").equals("yes") || sharedPreferences.getString("যুহর","").equals("yes") ||
			sharedPreferences.getString("আছর","").equals("yes") || sharedPreferences.getString("মাগরিব","").equals("yes") ||
			sharedPreferences.getString("ঈশা","").equals("yes")) {
			 ajan.setText("আজান সতর্কতা চালু");
		 }
		 else {
			 ajan.setText("আজান সতর্কতা বন্ধ");

		 }
		 // Only asks Manager for a test notification and shows a toast; no preference is changed.
		 final Button ajan_test = (Button) findViewById(R.id.ajan_test);
		 ajan_test.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View arg0) {
				 Manager.TestAzanNotification(getApplicationContext());
				 Toast.makeText(Settings.this, "10 সেকেন্ডের মধ্যে টেস্ট আজান চালু", Toast.LENGTH_LONG).show();
			 }
		 });
		 final Button ajan_stop = (Button) findViewById(R.id.ajan_stop);
		 ajan_stop.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View arg0) {
				 // The editor comes from the base context and the reads from the application
				 // context, but both name the same MY_PREFS file in private mode.
				 sharedPreferences = getBaseContext().getSharedPreferences(MY_PREFS,Context.MODE_PRIVATE);
				 SharedPreferences.Editor editor = sharedPreferences.edit();
				 sharedPreferences= getApplicationContext().getSharedPreferences(MY_PREFS,Context.MODE_PRIVATE);
				 // Toggle: when no prayer is marked "yes", mark all of them
				 if(!sharedPreferences.getString("ফজর","").equals("yes") && !sharedPreferences.getString("যুহর","").equals("yes") &&
					!sharedPreferences.getString("আছর","").equals("yes") && !sharedPreferences.getString("মাগরিব","").equals("yes") &&
					!sharedPreferences.getString("ঈশা","").equals("yes")) {
					 editor.putString("ফজর", "yes");
					 editor.putString("যুহর", "yes");
					 editor.putString("আছর", "yes");
					 editor.putString("মাগরিব", "yes");
					 editor.putString("ঈশা", "yes");
					 Toast.makeText(Settings.this, "আজান সতর্কতা চালু ", Toast.LENGTH_LONG).show();
					 ajan.setText("আজান সতর্কতা চালু ");
				 }
				 else
				 {
					 // Any mix with at least one "yes" switches everything off. For example, if
					 // only the first prayer key is "yes", all five become "no".
					 editor.putString("ফজর", "no");
					 editor.putString("যুহর", "no");
					 editor.putString("আছর", "no");
					 editor.putString("মাগরিব", "no");
					 editor.putString("ঈশা", "no");
					 ajan.setText("আজান সতর্কতা বন্ধ");
					 Toast.makeText(Settings.this, "আজান সতর্কতা বন্ধ", Toast.LENGTH_LONG).show();

				 }
				 // commit writes synchronously, so the stored flags match the label text set just
				 // above.
				 editor.commit();
			}
		 });

		 final TextView title = (TextView) findViewById(R.id.title);
		 final TextView date = (TextView) findViewById(R.id.date);

		 // Opens the dialog that edits the per-prayer offsets kept in the default preferences.
		 final Button namje_time = (Button) findViewById(R.id.namje_time);
		 namje_time.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View arg0) {
				 Custom_Prayer_Time_Dialog();
			}
		 });
	     // Today's schedule supplies the Hijri date text shown under the title.
	     Schedule today=Schedule.today(this);

		 mTitle = mDrawerTitle = getTitle();
		 // The toolbar has to be installed as the support action bar before getSupportActionBar is
		 // used below to enable the Up button.
		 topToolBar = (Toolbar) findViewById(R.id.toolbar);
		 title.setText("ইসলামিক কথা");
		 date.setText(" "+today.hijriDateToString(this));
		 setSupportActionBar(topToolBar);
		 getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		 getSupportActionBar().setHomeButtonEnabled(true);

	}
	 @Override
	 protected void onResume() {
		 super.onResume();
     }
	 @Override
	 protected void onPause() {
		 super.onPause();
	 }
   @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
		// This reuses the shared menu resource; only the favorites and home entries are hidden on
		// this screen, and the share item is kept.
		mShareAction = menu.findItem(R.id.action_share);
		favorites = menu.findItem(R.id.favorites);
		favorites.setVisible(false);
		action_home = menu.findItem(R.id.action_home);
		action_home.setVisible(false);

        return super.onPrepareOptionsMenu(menu);
    }
	 private Toolbar topToolBar;
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
		 // Handle item selection
		 int id = item.getItemId();
		 switch (id) {

			 // The toolbar Up button works like the back key below: it opens MainActivity with the
			 // slide animation and finishes this activity, so Settings is not kept underneath.
			 case android.R.id.home:
				 Intent i = new Intent(this,MainActivity.class);
				 startActivity(i);
				 overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
				 finish();

				 return true;

			 case R.id.action_share:
				 handleMenuShare();
				 return true;
			 default:
				 return super.onOptionsItemSelected(item);
		 }
	 }
    /**
     * Sends a plain-text share, with a subject and a link, through the system chooser, so the user
     * picks the receiving app each time.
     */
    protected void handleMenuShare() {

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Islamic Kotha Application");
		sendIntent.putExtra(Intent.EXTRA_TEXT,  "http://app.example/appdev/shared.php");
		startActivity(Intent.createChooser(sendIntent, "Share link!"));

	}


	/**
	 * Builds a new dialog with no title on each call, and binds the five EditText fields to this
	 * dialog's views, so the add listener reads the dialog that is currently shown.
	 */
	protected void Custom_Prayer_Time_Dialog() {
		 final Dialog dialog = new Dialog(this);
		 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 dialog.setContentView(R.layout.custom_prayer_time_from);
		 PrayAdd_01 = (EditText) dialog.findViewById(R.id.PrayTime_01);
		 PrayAdd_02 = (EditText) dialog.findViewById(R.id.PrayTime_02);
		 PrayAdd_03 = (EditText) dialog.findViewById(R.id.PrayTime_03);
		 PrayAdd_04 = (EditText) dialog.findViewById(R.id.PrayTime_04);
		 PrayAdd_05 = (EditText) dialog.findViewById(R.id.PrayTime_05);
		 final Button add_time = (Button) dialog.findViewById(R.id.add);
		 add_time.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View arg0) {
				 // A blank field leaves the static value unchanged. value_01..value_05 outlive the
				 // dialog, so a value from an earlier submit in this process is written again until
				 // the remove button clears them.
				 if(PrayAdd_01.getText().toString().trim().length()>0) {
					 value_01 = Integer.parseInt(PrayAdd_01.getText().toString());
				 }
				 if(PrayAdd_02.getText().toString().trim().length()>0) {
					 value_02 = Integer.parseInt(PrayAdd_02.getText().toString());
				 }
				 if(PrayAdd_03.getText().toString().trim().length()>0) {
					 value_03= Integer.parseInt(PrayAdd_03.getText().toString());
				 }
				 if(PrayAdd_04.getText().toString().trim().length()>0) {
					 value_04 = Integer.parseInt(PrayAdd_04.getText().toString());
				 }
				 if(PrayAdd_05.getText().toString().trim().length()>0) {
					 value_05 = Integer.parseInt(PrayAdd_05.getText().toString());
				 }
				 // Offsets go to the default shared preferences, not to MY_PREFS, under each
				 // prayer key plus "_add".
				 SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				 SharedPreferences.Editor editor = settings.edit();
				 // Only positive values are written, so entering 0 or a negative number leaves the
				 // stored offset as it was; the remove button is the way to store 0. For example,
				 // with all the static values at 0, typing 5 in the first field and leaving the
				 // rest blank stores 5 under the first key's "_add" entry and nothing else.
				 if(value_01>0) {
					 editor.putInt("ফজর_add", value_01);
				 }
				 if(value_02>0) {
					 editor.putInt("যুহর_add", value_02);
				 }
				 if(value_03>0) {
					 editor.putInt("আছর_add", value_03);
				 }
				 if(value_04>0) {
					 editor.putInt("মাগরিব_add", value_04);
				 }
				 if(value_05>0) {
					 editor.putInt("ঈশা_add", value_05);
				 }
				 editor.commit();
				 dialog.dismiss();

			 }
		 });

		 // Close dismisses the dialog without writing anything.
		 final Button close = (Button) dialog.findViewById(R.id.colse);
		 close.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View arg0) {
				 dialog.dismiss();
			}
		 });

		 // Unlike add, this ignores what is typed in the fields.
		 final Button rmove = (Button) dialog.findViewById(R.id.rmove);
		 rmove.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View arg0) {
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				SharedPreferences.Editor editor = settings.edit();
				// All five offsets are reset to 0 in one commit, whatever the fields contain, and so
				// are the values that a later blank submit would write again.
				value_01 = value_02 = value_03 = value_04 = value_05 = 0;
				editor.putInt("ফজর_add", 0);
				editor.putInt("যুহর_add", 0);
				editor.putInt("আছর_add", 0);
				editor.putInt("মাগরিব_add", 0);
				editor.putInt("ঈশা_add", 0);
               editor.commit();

			dialog.dismiss();
			}
		});
		 dialog.show();
	 }
	 /**
	  * The back key is intercepted so that it returns to MainActivity with the slide animation;
	  * any other key goes to the superclass.
	  */
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {

		 if(keyCode == KeyEvent.KEYCODE_BACK){
			 Intent i = new Intent(this,MainActivity.class);
			 startActivity(i);
			 overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
			 finish();
			 return true;
		 }
		 return super.onKeyDown(keyCode, event);
	 }

	private RadioButton radioDivisionButton;
	private RadioGroup radioDivisionGroup;
	private Button btnDisplay;
	private Button selectDivision;
	/**
	 * Shows the division picker. Choosing a radio button commits that division, updates the
	 * location label and closes the dialog at once, with no confirm step.
	 */
	protected void Division_Dialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.division);
		Button add = (Button) dialog.findViewById(R.id.add);
		// Sets the shared field so that the checked-change listener below reads the same MY_PREFS
		// file it writes to.
		sharedPreferences = getBaseContext().getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
		radioDivisionGroup = (RadioGroup) dialog.findViewById(R.id.radioGroup);
		radioDivisionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				SharedPreferences.Editor editor = sharedPreferences.edit();
				// Each case writes one division name under "divisin_ik", commits it, then reads it
				// back for the label. Because the value was just committed, the fallback passed to
				// getString is not used. An id that matches no case stores nothing and leaves the
				// dialog open.
				switch (checkedId) {
					case R.id.radioButton_01:
						editor.putString("divisin_ik", "ঢাকা");
						editor.commit();
						location.setText(sharedPreferences.getString("divisin_ik","ঢাকা")+",বাংলাদেশ");
						dialog.dismiss();
						break;
					case R.id.radioButton_02:
						// This value is written as Unicode escapes rather than literal text; the
						// label uses the same escaped value as its fallback.
						editor.putString("divisin_ik", "\u09ae\u09af\u09bc\u09ae\u09a8\u09b8\u09bf\u0982\u09b9");
						editor.commit();
						location.setText(sharedPreferences.getString("divisin_ik","\u09ae\u09af\u09bc\u09ae\u09a8\u09b8\u09bf\u0982\u09b9")+",বাংলাদেশ");
						dialog.dismiss();
						break;
					case R.id.radioButton_03:
						editor.putString("divisin_ik", "খুলনা");
						editor.commit();
						location.setText(sharedPreferences.getString("divisin_ik","খুলনা")+",বাংলাদেশ");
						dialog.dismiss();
						break;
					case R.id.radioButton_04:
						editor.putString("divisin_ik", "রাজশাহী");
						editor.commit();
						location.setText(sharedPreferences.getString("divisin_ik","রাজশাহী")+",বাংলাদেশ");
						dialog.dismiss();
						break;
					case R.id.radioButton_05:
						editor.putString("divisin_ik", "রংপুর");
						editor.commit();
						location.setText(sharedPreferences.getString("divisin_ik","রংপুর")+",বাংলাদেশ");
						dialog.dismiss();
						break;
					case R.id.radioButton_06:
						editor.putString("divisin_ik", "সিলেট");
						editor.commit();
						location.setText(sharedPreferences.getString("divisin_ik","সিলেট")+",বাংলাদেশ");
						dialog.dismiss();
						break;
					case R.id.radioButton_07:
						editor.putString("divisin_ik", "বরিশাল");
						editor.commit();
						location.setText(sharedPreferences.getString("divisin_ik","বরিশাল")+",বাংলাদেশ");
						dialog.dismiss();
						break;
					case R.id.radioButton_08:
						editor.putString("divisin_ik", "চট্টগ্রাম");
						editor.commit();
						location.setText(sharedPreferences.getString("divisin_ik","চট্টগ্রাম")+",বাংলাদেশ");
						dialog.dismiss();
						break;

				}
			}
		});

		// Close leaves the stored division unchanged.
		final Button close = (Button) dialog.findViewById(R.id.colse);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

}
