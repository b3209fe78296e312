package com.galnonor.ltech.islamickotha;

import com.galnonor.ltech.islamickotha.customlistviewvolley.NetworkListActivity;
import com.galnonor.ltech.islamickotha.customlistviewvolley.RowItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Video list: fetched from the feed at the video_feed_url string ({"videos":[{"title",
 * "description","thumbnail","url"}]}), one row per video with its thumbnail; a tap opens the video.
 */
public class youtube_activity extends NetworkListActivity {

	@Override
	protected String listUrl() {
		return getString(R.string.video_feed_url);
	}

	@Override
	protected void readRows(JSONObject json) throws JSONException {
		JSONArray jsonArray = json.getJSONArray("videos");
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObj = jsonArray.getJSONObject(i);
			addRow(new RowItem(jsonObj.getString("title"), jsonObj.getString("description"),
					jsonObj.getString("thumbnail")), jsonObj.getString("url"));
		}
	}
}
