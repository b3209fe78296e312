/*
 * Shows a scrollable list of sura names loaded from a bundled JSON asset, and opens a separate
 * screen for the sura whose row is tapped. onCreate fills the header with a fixed title and the
 * date text from Schedule, sets up the toolbar and the row click handler, and then starts
 * Get_list_01. That task reads sura.json on a background thread, adds one row per "sura_name" to
 * rowList, and then attaches a sura_Adapter on the UI thread. The click handler picks one of
 * fifteen target activities by matching the row text exactly, and then closes this screen.
 */
package com.galnonor.ltech.islamickotha.sura;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.Schedule;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class sura_activity extends ActionBarActivity {
	private Toolbar topToolBar;
	private EditText edtSeach;
	private MenuItem action_home;
	private MenuItem favorites;
	private CharSequence mDrawerTitle;
	private CharSequence mTitle;
	
	private boolean isSearchOpened = false;

	private MenuItem mShareAction;
	ProgressDialog pDialog;
	ArrayList<HashMap<String, String>> arraylist;
	ListView listView;
	/**
	 * Filled once by Get_list_01 on its background thread and read later by the adapter and the
	 * click handler on the UI thread; the list is created per activity instance, so a new instance
	 * starts empty.
	 */
	private List<sura_RowItem> rowList = new ArrayList<sura_RowItem>();
	sura_Adapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dua_activity);
		final TextView title = (TextView) findViewById(R.id.title);
		TextView date = (TextView) findViewById(R.id.date);
		Schedule today = Schedule.today(sura_activity.this);
		mTitle = mDrawerTitle = getTitle();
		topToolBar = (Toolbar) findViewById(R.id.toolbar);
		title.setText(("ইসলামিক কথা"));
		date.setText(" " + today.hijriDateToString(sura_activity.this));

		// Setting toolbar as the ActionBar with setSupportActionBar() call
		setSupportActionBar(topToolBar);
		listView = (ListView) findViewById(R.id.gridView1);
		listView.setFastScrollEnabled(true);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Matching uses exact equals on the row text, so each literal must match its
				// sura.json entry character for character, including leading and trailing spaces;
				// for example, " ★ সূরা কুরাইশ  " ends with two spaces, and a single space in the
				// JSON would open nothing.
				if (rowList.get(position).getArbi()
						.equals(" ★ সূরা ফাতিহা ")) {
					Intent i = new Intent(sura_activity.this,
							sura_01.class);
					startActivity(i);
				}
				if (rowList.get(position).getArbi()
						.equals(" ★ সূরা ত্বীন")) {
					Intent i = new Intent(sura_activity.this,
							sura_02.class);
					startActivity(i);
				}
				if (rowList.get(position).getArbi()
						.equals((" ★ সূরা ক্বদর "))) {
					Intent i = new Intent(
							
							sura_activity.this, sura_03.class);
					startActivity(i);
				}
				if (rowList.get(position).getArbi()
						.equals((" ★ সূরা 'আছর "))) {
					Intent i = new Intent(
							
							sura_activity.this, sura_04.class);
					startActivity(i);
				}
				if (rowList.get(position).getArbi()
						.equals(" ★ সূরা হুমাযাহ")) {
					Intent i = new Intent(
							
							sura_activity.this, sura_05.class);
					startActivity(i);
				}
			
				if (rowList.get(position).getArbi()
						.equals(" ★ সূরা ফীল ")) {
					Intent i = new Intent(
							
							sura_activity.this, sura_06.class);
					startActivity(i);
				}
				
				if (rowList.get(position).getArbi()
						.equals(" ★ সূরা কুরাইশ  ")) {
					Intent i = new Intent(
							
							sura_activity.this, sura_07.class);
					startActivity(i);
				}
				if (rowList.get(position).getArbi()
						.equals(" ★ সূরা মাঊন  ")) {
					Intent i = new Intent(

							sura_activity.this, sura_08.class);
					startActivity(i);
				}
				if (rowList.get(position).getArbi()
						.equals(" ★ সূরা কাওছার ")) {
					Intent i = new Intent(

							sura_activity.this, sura_09.class);
					startActivity(i);
				}
				if (rowList.get(position).getArbi()
						.equals(" ★ সূরা কা-ফিরূন  ")) {
					Intent i = new Intent(

							sura_activity.this, sura_10.class);
					startActivity(i);
				}

				if (rowList.get(position).getArbi()
						.equals(" ★ সূরা নাছর  ")) {
					Intent i = new Intent(

							sura_activity.this, sura_11.class);
					startActivity(i);
				}
				if (rowList.get(position).getArbi()
						.equals(" ★ সূরা লাহাব ")) {
					Intent i = new Intent(

							sura_activity.this, sura_12.class);
					startActivity(i);
				}
				if (rowList.get(position).getArbi()
						.equals(" ★ সূরা ইখলাছ ")) {
					Intent i = new Intent(

							sura_activity.this, sura_13.class);
					startActivity(i);
				}
				if (rowList.get(position).getArbi()
						.equals(" ★ সূরা ফালাক্ব")) {
					Intent i = new Intent(

							sura_activity.this, sura_14.class);
					startActivity(i);
				}
				if (rowList.get(position).getArbi()
						.equals(" ★ সূরা নাস")) {
					Intent i = new Intent(

							sura_activity.this, sura_15.class);
					startActivity(i);
				}
				// Runs after every tap whether or not any label matched, so a row with unknown
				// text just closes the list without opening a sura.
				finish();
			}
		});
		// The list stays empty, with no adapter, until the task finishes, so no row can be tapped
		// before rowList is filled.
		new Get_list_01().execute();
	}

	/**
	 * this method for the options menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;

	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		mShareAction = menu.findItem(R.id.action_share);
		action_home = menu.findItem(R.id.action_home);
		// The shared menu resource also holds home and favorites entries, which are hidden here
		// each time the menu is prepared, leaving share as the visible action.
		action_home.setVisible(false);
		favorites = menu.findItem(R.id.favorites);

		favorites.setVisible(false);

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Share and Up count as handled and return true; any other id is passed to the superclass
		// and its answer is returned.
		boolean result = true;
		switch (id) {
		case R.id.action_share:
			handleMenuShare();
			break;
		case android.R.id.home:
			// Up behaves like the back key: it closes this screen with the same slide animation
			// pair.
			this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			finish();
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}

		return result;
	}

	protected void handleMenuShare() {

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		// When the task is reset, this flag clears the chooser and the activity it starts from
		// this task, so the user returns to the app's own screen.
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		// Add data to the intent, the receiving app will decide
		// what to do with it.
		share.putExtra(Intent.EXTRA_SUBJECT, "Islamic Kotha Application");
		share.putExtra(Intent.EXTRA_TEXT,
				"http://app-share.example/appdev/shared.php");
		startActivity(Intent.createChooser(share, "Share link!"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// The back key is consumed by returning true, so the default back handling in the
		// superclass never runs; every other key goes to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * @param Title
	 * @param Desc
	 *            this method for opening details
	 */
	protected void detailDialog(String Title, String Desc) {
		final Dialog dialog = new Dialog(sura_activity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.detail_dua);
		TextView TitelName = (TextView) dialog.findViewById(R.id.AlbumTitelName);
		TextView Description = (TextView) dialog
				.findViewById(R.id.description);
		TitelName.setText(Title);
		Description.setText(Desc);
		Button closeButton = (Button) dialog.findViewById(R.id.colse);
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * Loads the list rows off the UI thread; onPreExecute does nothing beyond the superclass call.
	 */
	private class Get_list_01 extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... arg0) {

			arraylist = new ArrayList<HashMap<String, String>>();
			StringBuffer sb = new StringBuffer();
			BufferedReader br = null;
			try {

				br = new BufferedReader(new InputStreamReader(getAssets()
						.open("sura.json")));

				String temp;
				// readLine strips line endings and the lines are joined with nothing between them;
				// this keeps the JSON valid, because a JSON string cannot contain a raw newline.
				while ((temp = br.readLine()) != null)
					sb.append(temp);
			} catch (IOException e) {
				e.printStackTrace();
			} finally
			{
				try {
					br.close(); // stop reading
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			String myjsonstring = sb.toString();

			try {
				// Expects an object with a "namesofsura" array of objects that each hold a
				// "sura_name" string. A JSONException ends the loop but keeps rows already added:
				// if the third entry lacks "sura_name", two rows are shown.
				JSONObject json = new JSONObject(myjsonstring);
				JSONArray jsonArray = json.getJSONArray("namesofsura");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					sura_RowItem rowItem = new sura_RowItem();
					
					rowItem.setArbi(jsonObj.getString("sura_name"));
					
					// The background thread can write here safely only because no adapter is
					// attached yet; the adapter is set in onPostExecute, after this loop ends.
					rowList.add(rowItem);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The String result is always null; onPostExecute passes it to the superclass and
			// otherwise ignores it.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// If nothing was loaded, no adapter is set and the list stays blank, so there are no
			// rows to tap.
			if (!rowList.isEmpty()) {
				adapter = new sura_Adapter(sura_activity.this,
						rowList);

				listView.setAdapter(adapter);

			}

		}
	}
}
