/*
 * Feeds a list of name_RowItem entries to a list view. getCount reports the list size, and getView
 * builds each row from the item at that position: three labelled text fields plus a zero-padded
 * ordinal. getItem and getItemId both answer with the position itself, so callers must look up the
 * data in the list.
 */
package com.galnonor.ltech.islamickotha.name;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.customlistviewvolley.ImageLoader;

import java.util.List;

public class name_Adapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ImageLoader imageLoader;
    /**
     * Held by reference, not copied. Its size and order decide both getCount and which item each
     * row shows.
     */
    private List<name_RowItem> rowItems;

    public name_Adapter(Context context, List<name_RowItem> rowItems ) {
        this.context = context;
        this.rowItems = rowItems;
        imageLoader = new ImageLoader(context);
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows, so getView is never asked for anything.
        return rowItems.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the position as an Integer, not the row item. Callers that need the
        // name_RowItem must index rowItems themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not used, so every call inflates a new row layout, even when the list
        // view offers a recycled one.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.name_of_allah_list_item, parent, false);

        // The list view only asks for positions from 0 to getCount() - 1, so this index stays in
        // range while the list is not changed underneath it.
        name_RowItem m = rowItems.get(position);
        // The ordinal is one-based. Values below 10 get a leading zero, so position 0 shows "01",
        // position 8 shows "09" and position 9 shows "10".
        int Number = position+1;
        String Number_text;
        if (Number<10){
            Number_text="0"+Number;
        }else{
            Number_text=""+Number;
        }
        TextView arbi = (TextView) itemView.findViewById(R.id.arbi);
        TextView bangla = (TextView) itemView.findViewById(R.id.bangla);
        TextView onubad = (TextView) itemView.findViewById(R.id.onubad);
        TextView iconId=(TextView) itemView.findViewById(R.id.iconId);

        // All three fields follow one pattern: a fixed label built from HTML, then the matching
        // value from the row item.
        arbi.setText(Html.fromHtml("<span style='color: rgb(255, 0, 0);'>আরবি উচ্চারণঃ</span>&nbsp; ")+m.getArbi());
        bangla.setText(Html.fromHtml("<span style='color: rgb(255, 0, 0);'>বাংলা উচ্চারণঃ</span>&nbsp; ")+m.getBangla());
        onubad.setText(Html.fromHtml("<span style='color: rgb(255, 0, 0);'>অর্থঃ</span>&nbsp; ")+m.getOnubad());
        iconId.setText(""+Number_text);
        return itemView;
    }
}
