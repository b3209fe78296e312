package com.galnonor.ltech.islamickotha.googleplacesdetail;

import android.net.Uri;

import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.customlistviewvolley.NetworkListActivity;
import com.galnonor.ltech.islamickotha.customlistviewvolley.RowItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mosques near the app's fixed coordinates, from a Places nearby search under the
 * places_base_url string: name, vicinity and icon of each; a tap opens the place on a map.
 */
public class GooglePlacesActivity extends NetworkListActivity {

	double latitude = 23.7099;
	double longitude = 90.4071;
	int radius = 2000;

	@Override
	protected String listUrl() {
		return getString(R.string.places_base_url) + "maps/api/place/nearbysearch/json?location="
				+ latitude + "," + longitude + "&radius=" + radius + "&type=mosque&key="
				+ getString(R.string.places_api_key);
	}

	@Override
	protected void readRows(JSONObject json) throws JSONException {
		// "results" is empty when the status is ZERO_RESULTS.
		JSONArray jsonArray = json.getJSONArray("results");
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObj = jsonArray.getJSONObject(i);
			JSONObject location = jsonObj.getJSONObject("geometry").getJSONObject("location");
			String name = jsonObj.getString("name");
			addRow(new RowItem(name, jsonObj.getString("vicinity"), jsonObj.getString("icon")),
					"geo:0,0?q=" + location.getString("lat") + "," + location.getString("lng") + "(" + Uri.encode(name) + ")");
		}
	}
}
