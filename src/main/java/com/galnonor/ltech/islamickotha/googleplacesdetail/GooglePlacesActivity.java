package com.galnonor.ltech.islamickotha.googleplacesdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.ToolbarActivity;
import com.galnonor.ltech.islamickotha.customlistviewvolley.ListViewAdapter;
import com.galnonor.ltech.islamickotha.customlistviewvolley.RowItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Mosques near the app's fixed coordinates, from a Places nearby search under the
 * places_base_url string: name, vicinity and icon of each; a tap opens the place on a map.
 */
public class GooglePlacesActivity extends ToolbarActivity {

	double latitude = 23.7099;
	double longitude = 90.4071;
	int radius = 2000;
	ListViewAdapter adapter_grid;
	ListView gridView;
	private List<RowItem> movieList = new ArrayList<RowItem>();
	// The geo: URI of each row, by position.
	private List<String> placeUris = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarContentView(R.layout.dua_activity);

		gridView = (ListView) findViewById(R.id.gridView1);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(placeUris.get(position))));
			}
		});

		new GooglePlacesActivity.Get_list_01().execute();
	}

	private class Get_list_01 extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			String url = getString(R.string.places_base_url) + "maps/api/place/nearbysearch/json?location="
					+ latitude + "," + longitude + "&radius=" + radius + "&type=mosque&key="
					+ getString(R.string.places_api_key);
			StringBuffer sb = new StringBuffer();
			try {
				BufferedReader br = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"));
				String temp;
				while ((temp = br.readLine()) != null) {
					sb.append(temp);
				}
				br.close();

				// "results" is empty when the status is ZERO_RESULTS.
				JSONArray jsonArray = new JSONObject(sb.toString()).getJSONArray("results");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					JSONObject location = jsonObj.getJSONObject("geometry").getJSONObject("location");
					String name = jsonObj.getString("name");
					String uri = "geo:0,0?q=" + location.getString("lat") + "," + location.getString("lng")
							+ "(" + Uri.encode(name) + ")";
					movieList.add(new RowItem(name, jsonObj.getString("vicinity"), jsonObj.getString("icon")));
					placeUris.add(uri);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// With no mosques found no adapter is set and the list stays blank.
			if (!movieList.isEmpty()) {
				adapter_grid = new ListViewAdapter(GooglePlacesActivity.this, movieList);
				gridView.setAdapter(adapter_grid);
			}
		}
	}
}
