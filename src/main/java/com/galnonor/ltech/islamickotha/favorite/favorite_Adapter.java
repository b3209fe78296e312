/*
 * Binds favorite_RowItem entries to ListView rows using the favorite_dua_list_item layout, setting
 * each row's title and description. The favorite button passes the item's content id and the
 * string "1" to LocalStorageHandler.add_favorite_upadate, then hides itself. The share button
 * builds the same title-and-description share message as dua_Adapter. Apart from the layout, the
 * row type and that status string, its row binding matches dua_Adapter's.
 */
package com.galnonor.ltech.islamickotha.favorite;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.customlistviewvolley.ImageLoader;
import com.galnonor.ltech.islamickotha.db_handler.LocalStorageHandler;

import java.util.List;

public class favorite_Adapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	private List<favorite_RowItem> rowItems;
	ImageLoader imageLoader;
	/**
	 * Static and shared by every instance, and each constructor call replaces it.
	 */
	private static LocalStorageHandler localstoragehandler ;


	public favorite_Adapter(Context context, List<favorite_RowItem> rowItems) {
		this.context = context;
		this.rowItems = rowItems;
		localstoragehandler = new LocalStorageHandler(context);
		imageLoader = new ImageLoader(context);
	}

	@Override
	public int getCount() {

		return rowItems.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Each call inflates a fresh row, and convertView is not reused, so a button hidden
		// earlier is visible again after a rebuild.
		View v = inflater.inflate(R.layout.favorite_dua_list_item, parent, false);
		final favorite_RowItem m = rowItems.get(position);
		final TextView AlbumTitelName = (TextView) v.findViewById(R.id.AlbumTitelName);
		final TextView Description = (TextView) v.findViewById(R.id.description);
		final Button add_favor = (Button) v.findViewById(R.id.add_favor);
		final  Button shareButton = (Button) v.findViewById(R.id.button_share);

		add_favor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The item is not removed from rowItems, so the row stays in this list, only
				// without its button, until the list is reloaded.
				localstoragehandler.add_favorite_upadate(m.getContentId(),"1");
				add_favor.setVisibility(View.GONE);
			}
		});
		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Share_text(m.getTitel(),m.getDescription());
			}
		});

		AlbumTitelName.setText(m.getTitel());
		Description.setText(m.getDescription());

		return v;
	}
	/**
	 * The title becomes the subject. The body is the title, " : ", three CRLF breaks, the
	 * description, three more breaks, then a fixed Bengali line and the share link, started
	 * through the adapter's context.
	 */
	protected void Share_text(String Title, String Desc) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		share.putExtra(Intent.EXTRA_SUBJECT, Title);
		share.putExtra(Intent.EXTRA_TEXT, Title + " : \r\n\r\n\r\n"+Desc+"\r\n\r\n\r\nইসলামিক কথা  অ্যাপটি পেতেঃ http://share-host.example/appdev/shared.php");
		context.startActivity(Intent.createChooser(share, "Share link!"));
	}

}
