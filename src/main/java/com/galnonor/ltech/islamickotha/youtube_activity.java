package com.galnonor.ltech.islamickotha;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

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
 * Video list: fetched from the feed at the video_feed_url string ({"videos":[{"title",
 * "description","thumbnail","url"}]}), one row per video with its thumbnail; a tap opens the video.
 */
public class youtube_activity extends ToolbarActivity {

	ListViewAdapter adapter_grid;
	ListView gridView;
	private List<RowItem> movieList = new ArrayList<RowItem>();
	// The video URL of each row, by position.
	private List<String> videoUrls = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarContentView(R.layout.dua_activity);

		gridView = (ListView) findViewById(R.id.gridView1);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrls.get(position))));
			}
		});

		new youtube_activity.Get_list_01().execute();
	}

	private class Get_list_01 extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			StringBuffer sb = new StringBuffer();
			try {
				BufferedReader br = new BufferedReader(new InputStreamReader(
						new URL(getString(R.string.video_feed_url)).openStream(), "UTF-8"));
				String temp;
				while ((temp = br.readLine()) != null) {
					sb.append(temp);
				}
				br.close();

				JSONArray jsonArray = new JSONObject(sb.toString()).getJSONArray("videos");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					String url = jsonObj.getString("url");
					movieList.add(new RowItem(jsonObj.getString("title"), jsonObj.getString("description"),
							jsonObj.getString("thumbnail")));
					videoUrls.add(url);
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

			// With no videos (feed unreachable or empty) no adapter is set and the list stays blank.
			if (!movieList.isEmpty()) {
				adapter_grid = new ListViewAdapter(youtube_activity.this, movieList);
				gridView.setAdapter(adapter_grid);
			}
		}
	}
}
