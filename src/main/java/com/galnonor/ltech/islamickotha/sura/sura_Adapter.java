/*
 * Backs a list with sura_RowItem entries, building one row view per position from
 * name_of_sur_list_item. Each row shows the item's arbi text with a leading space and clears the
 * second text view. The list passed to the constructor is held by reference and must be non-null.
 */
package com.galnonor.ltech.islamickotha.sura;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.customlistviewvolley.ImageLoader;

import java.util.List;

public class sura_Adapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	private List<sura_RowItem> rowItems;
	ImageLoader imageLoader;

	public sura_Adapter(Context context, List<sura_RowItem> rowItems) {
		this.context = context;
		this.rowItems = rowItems;
		imageLoader = new ImageLoader(context);
	}
	

	@Override
	public int getCount() {
		// rowItems must not be null, and its size is the row count.
		return rowItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position index, not the row item, so callers needing data must read rowItems
		// themselves.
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
		 // A new row is inflated on every call, so convertView is not reused.
		 View itemView = inflater.inflate(R.layout.name_of_sur_list_item,parent, false);

		sura_RowItem row_pos = rowItems.get(position);
		
		// One-based number padded to two digits: position 4 gives "05" and position 11 gives "12".
		int Number=position+1;
		
		String incli="";
		if(Number<10)
			incli="0"+Number;
		else
		incli=""+Number;
		TextView arbi = (TextView) itemView.findViewById(R.id.arbi);
		TextView iconId = (TextView) itemView.findViewById(R.id.iconId);
		arbi.setText(" " + row_pos.getArbi());
		iconId.setText("");
		

		return itemView;
	} 


}
