package com.galnonor.ltech.islamickotha;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.util.Date;


/**
 * Hijri calendar: a month calendar opening on the current month; a picked day shows its Hijri date
 * below it.
 */
public class hijrIcaLActivity extends ToolbarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarContentView(R.layout.hijri_calendar);

		final TextView hijriDate = (TextView) findViewById(R.id.hijri_date);
		// With no MONTH and YEAR arguments Caldroid opens on the current month.
		CaldroidFragment calendar = new CaldroidFragment();
		calendar.setCaldroidListener(new CaldroidListener() {
			@Override
			public void onSelectDate(Date date, View view) {
				hijriDate.setText(Schedule.forDate(date).hijriDateToString(hijrIcaLActivity.this));
			}
		});
		getSupportFragmentManager().beginTransaction().replace(R.id.calendar, calendar).commit();
	}
}
