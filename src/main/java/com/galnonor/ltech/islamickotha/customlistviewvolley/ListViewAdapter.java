/*
 * Adapts a list of RowItem entries to list rows, each showing a title, a description and an icon
 * that ImageLoader fills from the item's getPrev value.
 */
package com.galnonor.ltech.islamickotha.customlistviewvolley;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.R;

import java.util.List;

public class ListViewAdapter extends BaseAdapter {
    Context context;
    private List<RowItem> rowItems;
    ImageLoader imageLoader;


    public ListViewAdapter(Context context, List<RowItem> items) {
        this.context = context;
        this.rowItems = items;
        imageLoader=new ImageLoader(context);
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the RowItem, so code that needs the item has to
        // index rowItems.
        return position;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    LayoutInflater inflater;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // convertView is not reused, so every call inflates a new row layout; parent supplies only
        // layout params, with attachToRoot false as getView requires.
        View itemView = inflater.inflate(R.layout.row_list_item, parent,

                false);

        RowItem rowItem = rowItems.get(position);


        TextView AlbumTitelName = (TextView) itemView.findViewById(R.id.AlbumTitelName);

        TextView Description = (TextView) itemView.findViewById(R.id.description);


        ImageView iconId = (ImageView) itemView.findViewById(R.id.iconId);


        AlbumTitelName.setText(rowItem.getTitel());

        Description.setText(rowItem.getDescription());


        // One ImageLoader, created in the constructor, serves every row and loads into this row's
        // icon view.
        imageLoader.DisplayImage(rowItem.getPrev(), iconId);

        return itemView;
    }
}
