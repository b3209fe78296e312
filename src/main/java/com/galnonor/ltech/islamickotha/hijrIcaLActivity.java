package com.galnonor.ltech.islamickotha;

import android.os.Bundle;


/**
 * Hijri calendar.
 */
public class hijrIcaLActivity extends ToolbarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarContentView(R.layout.dua_activity);
	}
}
