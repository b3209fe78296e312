/*
 * Shows the zakat layout through setToolbarContentView and adds a Tab1 fragment to its container
 * only on a fresh start, because a restored instance already gets its fragments back.
 */
package com.galnonor.ltech.islamickotha.zakat;

import android.os.Bundle;

import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.ToolbarActivity;

/**
 * Zakat calculator screen hosting Tab1.
 */
public class ZakatActivity extends ToolbarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarContentView(R.layout.zakat_activity);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.zakat_container, new Tab1()).commit();
		}
	}
}
