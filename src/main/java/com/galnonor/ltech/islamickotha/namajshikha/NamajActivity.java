/*
 * Shows the namaz steps as a plain one-line-per-item list under the shared toolbar, reusing the
 * dua_activity layout and its gridView1 list.
 */
package com.galnonor.ltech.islamickotha.namajshikha;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.ToolbarActivity;

/**
 * The namaz guide: its steps, in order, from the string-array namaz_steps.
 */
public class NamajActivity extends ToolbarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarContentView(R.layout.dua_activity);
		ListView steps = (ListView) findViewById(R.id.gridView1);
		// Array order is display order, so the first entry is the top row.
		steps.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.namaz_steps)));
	}
}
