package com.galnonor.ltech.islamickotha.namajshikha;

import android.os.Bundle;

import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.ToolbarActivity;

/**
 * The namaz guide.
 */
public class NamajActivity extends ToolbarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarContentView(R.layout.dua_activity);
	}
}
