/*
 * List adapter over the thotho package's dua_RowItem rows. Each row shows the item's newId in the
 * iconId view and its title, led by a space, in the arbi view.
 */
package com.galnonor.ltech.islamickotha.thotho;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.R;

import java.util.List;

/**
 * Lists the hadith categories, each title with its two-digit number.
 */
public class category_adapter extends BaseAdapter {
    Context context;
    private List<dua_RowItem> rowItems;

    public category_adapter(Context context, List<dua_RowItem> rowItems) {
        this.context = context;
        this.rowItems = rowItems;
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the row, so a caller that needs the row must read the
        // list by position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call; convertView is not reused.
        View v = LayoutInflater.from(context).inflate(R.layout.name_of_sur_list_item, parent, false);
        dua_RowItem m = rowItems.get(position);
        ((TextView) v.findViewById(R.id.iconId)).setText(m.getNewId());
        ((TextView) v.findViewById(R.id.arbi)).setText(" " + m.getTitel());
        return v;
    }
}
