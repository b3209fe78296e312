/*
 * Base activity for content screens. Subclasses call setToolbarContentView instead of
 * setContentView, which puts the app name and today's Hijri date in the toolbar and makes the
 * toolbar the action bar with Up shown. The menu comes from R.menu.menu with favorites and home
 * hidden. Share sends a plain-text link through a chooser, while Up and Back both finish the
 * screen and play the slide animation.
 */
package com.galnonor.ltech.islamickotha;

import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * The toolbar pattern of the app's screens, for the screens that only show content: the app title,
 * the Hijri date, the shared menu with share, and Up and Back that close the screen with the slide
 * animation.
 */
public class ToolbarActivity extends ActionBarActivity {

	/**
	 * Must run after onCreate's super call, with a layout holding title, date and toolbar views;
	 * getSupportActionBar returns the toolbar only after setSupportActionBar.
	 */
	protected void setToolbarContentView(int layoutResID) {
		setContentView(layoutResID);
		TextView title = (TextView) findViewById(R.id.title);
		TextView date = (TextView) findViewById(R.id.date);
		title.setText(getString(R.string.app_name));
		date.setText(" " + Schedule.today(this).hijriDateToString(this));
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Both items exist in the shared menu file, so every screen based on this class hides them
		// each time the menu is prepared.
		menu.findItem(R.id.favorites).setVisible(false);
		menu.findItem(R.id.action_home).setVisible(false);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_share:
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				share.putExtra(Intent.EXTRA_SUBJECT, "Islamic Kotha Application");
				share.putExtra(Intent.EXTRA_TEXT, "http://share.example/appdev/shared.php");
				startActivity(Intent.createChooser(share, "Share link!"));
				return true;
			case android.R.id.home:
				finish();
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
