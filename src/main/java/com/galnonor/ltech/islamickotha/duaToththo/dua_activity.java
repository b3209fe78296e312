/*
 * Shows the locally stored duas as a list. onCreate fills in the toolbar title and Hijri date,
 * then starts Get_list_01. Its background step reads LocalStorageHandler.get_dua into rowList, and
 * its onPostExecute attaches a dua_Adapter on the main thread only if at least one row was read.
 * The menu offers Up, a share chooser for the app and a jump to favorite_activity, which gets PAGE
 * "DuaActivity" so its Up button can recreate this screen. Up and the back key both finish with
 * the slide animation.
 */
package com.galnonor.ltech.islamickotha.duaToththo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.Schedule;
import com.galnonor.ltech.islamickotha.db_handler.LocalStorageHandler;
import com.galnonor.ltech.islamickotha.favorite.favorite_activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class dua_activity extends ActionBarActivity {


	/**
	 * Set in onCreate before the loader starts, then read from the loader's background thread.
	 */
	private static LocalStorageHandler localstoragehandler ;
	ProgressDialog pDialog;
	dua_Adapter adapter;
	ArrayList<HashMap<String, String>> arraylist;
	/**
	 * Opened and closed inside doInBackground, so it never stays open past one load.
	 */
	private static Cursor dbCursor;
	private Toolbar topToolBar;
	private EditText edtSeach;
	private CharSequence mTitle,mDrawerTitle;
	private MenuItem favorites,mShareAction;
	private MenuItem action_home;
	private boolean isSearchOpened = false;
	/**
	 * Receives column 3 of each row, trimmed, and each row overwrites it, so after loading it
	 * holds the last row's value.
	 */
	String FV_STATUS ;
	ListView listView;
	private String TAG = "MainActivity";
	private List<dua_RowItem> rowList = new ArrayList<dua_RowItem>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dua_activity);
		// Must run before Get_list_01 is started below, because doInBackground reads this handler.
		localstoragehandler = new LocalStorageHandler(this);



		TextView title = (TextView) findViewById(R.id.title);
		TextView date = (TextView) findViewById(R.id.date);

		Schedule today = Schedule.today(this);


		mTitle = mDrawerTitle = getTitle();
		topToolBar = (Toolbar) findViewById(R.id.toolbar);

		title.setText("ইসলামিক কথা");
		date.setText(" "+today.hijriDateToString(this));

		setSupportActionBar(topToolBar);

		listView = (ListView) findViewById(R.id.gridView1);

		listView.setFastScrollEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);


		// Started last so that listView is already assigned when onPostExecute sets the adapter on
		// it.
		new dua_activity.Get_list_01().execute();
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		mShareAction = menu.findItem(R.id.action_share);
		favorites = menu.findItem(R.id.favorites);
		action_home = menu.findItem(R.id.action_home);
		// Hidden on this screen, and onOptionsItemSelected has no case for it.
		action_home.setVisible(false);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				// Called after finish so the slide animation applies to this activity's exit.
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				return true;
			case R.id.action_share:
				handleMenuShare();
				return true;
			case R.id.favorites:

				Intent favorite = new Intent(this, favorite_activity.class);
				// favorite_activity compares this exact string to decide where its Up button
				// returns.
				favorite.putExtra("PAGE", "DuaActivity");
				startActivity(favorite);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				// This screen closes here, and Up from favorites starts a new instance, which
				// reloads the list from storage.
				finish();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}
	protected void handleMenuShare() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		share.putExtra(Intent.EXTRA_SUBJECT, "Islamic Kotha Application");
		share.putExtra(Intent.EXTRA_TEXT, "http://share-host.example/appdev/shared.php");
		startActivity(Intent.createChooser(share, "Share link!"));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;
		// Only the back key is consumed, and any other key goes to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			consumed = true;
		}
		if(consumed) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	protected void Share_text(String Title, String Desc) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		share.putExtra(Intent.EXTRA_SUBJECT, Title);
		share.putExtra(Intent.EXTRA_TEXT, Title + " : \r\n\r\n\r\n"+Desc+"\r\n\r\n\r\nইসলামিক কথা  অ্যাপটি পেতেঃ http://share-host.example/appdev/shared.php");
		startActivity(Intent.createChooser(share, "Share link!"));
	}

	private class Get_list_01 extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... arg0) {

			arraylist = new ArrayList<HashMap<String, String>>();
			dbCursor = localstoragehandler.get_dua();

			// On an empty result the loop is skipped, the cursor is still closed below and rowList
			// stays empty.
			if (dbCursor.getCount() > 0) {
				int Srl = 1;
				dbCursor.moveToFirst();

				int rowsRead = 0;
				// Ends at the end of the cursor or after getCount rows, whichever comes first.
				while (!dbCursor.isAfterLast() && rowsRead < dbCursor.getCount()) {
					rowsRead++;
					int temp = Srl;
					Srl += 1;
					// Serial numbers below 10 get a leading zero
					String Order_Id;
					// For example, serials 1 to 9 become "01" to "09", while 10 stays "10" and 123
					// stays "123".
					if (temp < 10) {
						Order_Id = "0" + Integer.toString(temp);
					} else {
						Order_Id = Integer.toString(temp);
					}

					dua_RowItem duarowItem = new dua_RowItem();
					// Columns are read by index (0 content id, 1 title, 2 description, 3 the value
					// kept in FV_STATUS), so this depends on the column order get_dua returns.
					duarowItem.setContentId(dbCursor.getString(0));
					duarowItem.setTitel(dbCursor.getString(1));
					duarowItem.setDescription(dbCursor.getString(2));
					FV_STATUS =dbCursor.getString(3).trim();
					duarowItem.setNewId(Order_Id);

					// rowList is filled on the background thread and handed to the adapter only
					// in onPostExecute.
					rowList.add(duarowItem);
					dbCursor.moveToNext();
				}

			}

			dbCursor.close();
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// With no rows no adapter is set, and unlike the favorites screen no message is shown.
			if (!rowList.isEmpty()) {
				adapter = new dua_Adapter(dua_activity.this, rowList);
				listView.setAdapter(adapter);
			}
		}
	}

}
