package com.galnonor.ltech.islamickotha.sura;

import android.os.Bundle;

import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.ToolbarActivity;

/**
 * One sura's screen; sura_01 to sura_15 each name their sura.
 */
public class sura_page extends ToolbarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarContentView(R.layout.dua_activity);
	}
}
