package com.galnonor.ltech.islamickotha;

import android.os.Bundle;


/**
 * Video list.
 */
public class youtube_activity extends ToolbarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarContentView(R.layout.dua_activity);
	}
}
