package com.galnonor.ltech.islamickotha.googleplacesdetail;

import android.os.Bundle;

import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.ToolbarActivity;

/**
 * Mosques near the app's fixed coordinates.
 */
public class GooglePlacesActivity extends ToolbarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarContentView(R.layout.dua_activity);
	}
}
