package com.galnonor.ltech.islamickotha.customlistviewvolley;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.ToolbarActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A list fetched as JSON from the network and shown through ListViewAdapter; a tap opens the
 * row's URI with ACTION_VIEW.
 */
public abstract class NetworkListActivity extends ToolbarActivity {

	ListViewAdapter adapter;
	ListView listView;
	private List<RowItem> rowList = new ArrayList<RowItem>();
	// The URI each row opens, by position.
	private List<String> rowUris = new ArrayList<String>();

	/** Where the list is fetched from. */
	protected abstract String listUrl();

	/** Adds the rows of the fetched JSON through addRow. */
	protected abstract void readRows(JSONObject json) throws JSONException;

	protected void addRow(RowItem row, String uri) {
		rowList.add(row);
		rowUris.add(uri);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarContentView(R.layout.dua_activity);

		listView = (ListView) findViewById(R.id.gridView1);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rowUris.get(position))));
			}
		});

		new Get_list_01().execute();
	}

	private class Get_list_01 extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			StringBuffer sb = new StringBuffer();
			try {
				BufferedReader br = new BufferedReader(new InputStreamReader(new URL(listUrl()).openStream(), "UTF-8"));
				String temp;
				while ((temp = br.readLine()) != null) {
					sb.append(temp);
				}
				br.close();
				readRows(new JSONObject(sb.toString()));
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

			// With no rows (server unreachable or nothing found) no adapter is set and the list
			// stays blank.
			if (!rowList.isEmpty()) {
				adapter = new ListViewAdapter(NetworkListActivity.this, rowList);
				listView.setAdapter(adapter);
			}
		}
	}
}
