/*
 * Shows a compass image turned by orientation sensor readings and a map centred on fixed Kaaba
 * coordinates. onCreate sets the layout, centres the map, fills the toolbar header and gets the
 * SensorManager. onResume registers this activity for orientation events and onPause unregisters
 * it, so readings arrive only while the screen is in front. Each reading rotates the frame and
 * compass images together from the angle stored in currentDegree.
 */
package com.galnonor.ltech.islamickotha;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class QiblaActivity extends ActionBarActivity implements SensorEventListener {

	private CharSequence mTitle;
	private CharSequence mDrawerTitle;
	private MenuItem mShareAction;
	private Toolbar topToolBar;
	private MenuItem favorites;
	private MenuItem action_home;
	private SensorManager mSensorManager;
	/**
	 * The angle the images were last rotated to, which is the negative of the last heading, and it
	 * starts at 0.
	 */
	private float currentDegree = 0f;
	ImageView compass;
	ImageView frame;
	TextView compassStatus;
	protected LocationManager locationManager;
	
	/**
	 * Set to the fixed Kaaba coordinates by centerMapOnKaaba, and nothing else here changes them.
	 */
	double latitude = 0;
	double longitude = 0;
	private LocationManager locationMangaer = null ;
	private LocationListener locationListener = null ;
	
	GoogleMap map;
	ArrayList<LatLng> markerPoints;
	TextView tvDistanceDuration;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.qibla);
		
		// Must follow setContentView, since it looks up the map fragment and a text view in that
		// layout.
		centerMapOnKaaba() ;
		
		final TextView title = (TextView) findViewById(R.id.title);
		final TextView date = (TextView) findViewById(R.id.date);
		
		compassStatus = (TextView) findViewById(R.id.compassStatus);
		final Schedule today = Schedule.today(this);
		mTitle = mDrawerTitle = getTitle();
		
		topToolBar = (Toolbar) findViewById(R.id.toolbar);
		title.setText("ইসলামিক কথা");
		date.setText(" " + today.hijriDateToString(this));

		setSupportActionBar(topToolBar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		compass = (ImageView) findViewById(R.id.compassImage);
		frame = (ImageView) findViewById(R.id.imageView_02);

		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

	}

	@Override
	protected void onResume() {
		super.onResume();

		// SENSOR_DELAY_GAME gives frequent readings, and each one starts a new pair of animations.
		mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);

	}

	@Override
	protected void onPause() {
		super.onPause();

		// Stops readings while paused, so no animations start for a hidden screen.
		mSensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// The status text is hidden as soon as any reading arrives.
		compassStatus.setVisibility(View.GONE);

		// get the angle around the z-axis rotated
		float degree = Math.round(event.values[0]) % 360;

		// Worked from the start, currentDegree 0 and heading 90 give diff -90 and a duration of 90
		// * 2000 / 360 = 500 ms, so a full turn takes 2000 ms.
		double diff = (currentDegree - degree) % (360);
		long duration = (long) ((Math.abs(diff) * 2000) / 360);
		// The rotation ends at -degree, turning the image against the device's turn, about the
		// image's centre point (0.5, 0.5 of its own size).
		RotateAnimation raFrame = new RotateAnimation(currentDegree, -degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		raFrame.setDuration(duration);
		// Fill-after keeps the end angle, so the next animation, which starts from currentDegree,
		// continues from where this one stopped.
		raFrame.setFillAfter(true);
		frame.startAnimation(raFrame);

		RotateAnimation ra = new RotateAnimation(currentDegree, -degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		ra.setDuration(duration);
		ra.setFillAfter(true);
		compass.startAnimation(ra);

		// Saved as the start angle of the next animation.
		currentDegree = -degree;

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

		// Only an unreliable reading from a magnetic-field sensor hides the status text, and other
		// accuracy changes do nothing.
		if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
			if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
				compassStatus.setVisibility(View.GONE);
			}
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
			// Home only finishes this screen with the slide transition, and unlike the back key it
			// starts no new MainActivity.
			QiblaActivity.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			finish();
			break;

		default:
			success = super.onOptionsItemSelected(item);
			break;
		}

		return success;

	}

	/**
	 * Shares the same fixed plain-text subject and link through the system chooser as the
	 * prayer-time screen.
	 */
	protected void handleMenuShare() {

		Intent i = new Intent(android.content.Intent.ACTION_SEND);
		i.setType("text/plain");
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		i.putExtra(Intent.EXTRA_SUBJECT, "Islamic Kotha Application");
		i.putExtra(Intent.EXTRA_TEXT, "http://share.example/appdev/shared.php");

		startActivity(Intent.createChooser(i, "Share link!"));

	}
	
	/**
	 * Called once from onCreate; centres the map on the Kaaba's coordinates.
	 */
	public void centerMapOnKaaba() {
    
		// The centre point is fixed and does not depend on the device location.
		latitude = 21.4225;
		longitude = 39.8261;
		
		 LatLng kaaba = new LatLng(latitude,longitude);
		 tvDistanceDuration = (TextView) findViewById(R.id.tv_distance_time);
		

	        // Initializing
	        markerPoints = new ArrayList<LatLng>();

	        // Getting reference to SupportMapFragment of the activity
	        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

	        // Getting Map for the SupportMapFragment
	        map = mapFragment.getMap();

	        // Enable MyLocation Button in the Map
	        map.setMyLocationEnabled(true);
	        // The camera zooms to level 16 first and is then animated over 2000 ms to the fixed
	        // point with zoom 16 and bearing 90, so the map ends turned by that bearing.
	        map.animateCamera(CameraUpdateFactory.zoomTo(16));

	        // Creating a CameraPosition
	        CameraPosition cameraPosition = new CameraPosition.Builder().target(kaaba).zoom(16).bearing(90).build();
	        
	        // Setting the camera's update of latitude, longitude, and zoom
	        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 2000, null);
	    }
	    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean success = true;
		// Back is consumed by returning true, and it opens MainActivity with the slide transition
		// before finishing this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent intent = new Intent(QiblaActivity.this, MainActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			finish();

		
		} else {
			success = super.onKeyDown(keyCode, event);
		}
		return success;

	}

}
