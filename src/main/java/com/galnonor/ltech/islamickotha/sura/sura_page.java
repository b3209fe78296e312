package com.galnonor.ltech.islamickotha.sura;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.ToolbarActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Scanner;

/**
 * One sura's screen; sura_01 to sura_15 each name their sura. Shows its Arabic name, then each
 * verse in Arabic with its Bangla translation, from the "suras.json" asset
 * ({"<number>":{"name":…,"verses":[[arabic, bangla], …]}, …}).
 */
public abstract class sura_page extends ToolbarActivity {

	/** The sura's number in the Quran, its key in "suras.json". */
	protected abstract int number();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarContentView(R.layout.sura_page);
		TextView name = (TextView) findViewById(R.id.sura_name);
		TextView text = (TextView) findViewById(R.id.sura_text);
		try {
			String json = new Scanner(getAssets().open("suras.json"), "UTF-8").useDelimiter("\\A").next();
			JSONObject sura = new JSONObject(json).getJSONObject("" + number());
			name.setText(sura.getString("name"));
			JSONArray verses = sura.getJSONArray("verses");
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < verses.length(); i++) {
				JSONArray verse = verses.getJSONArray(i);
				sb.append("<p><big>").append(verse.getString(0)).append("</big><br>(").append(i + 1)
						.append(") ").append(verse.getString(1)).append("</p>");
			}
			text.setText(Html.fromHtml(sb.toString()));
		} catch (IOException | JSONException e) {
			e.printStackTrace();
		}
	}
}
