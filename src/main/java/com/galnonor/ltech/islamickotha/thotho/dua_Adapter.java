/*
 * Binds a list of dua_RowItem rows to list rows, each showing the item's title and description
 * with a save button and a share button. getView builds a fresh row for each position and wires
 * both buttons to that row's item. The save button stores the item's content id through the
 * LocalStorageHandler and then hides itself. The share button passes the title and description to
 * Share_text, which opens a plain-text share chooser.
 */
package com.galnonor.ltech.islamickotha.thotho;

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

public class dua_Adapter extends BaseAdapter {
    Context context;
    private List<dua_RowItem> rowItems;
    LayoutInflater inflater;
    /**
     * Static, so each new adapter replaces the handler, and every adapter's click listeners use
     * whichever handler was set last.
     */
    private static LocalStorageHandler localstoragehandler;
    ImageLoader imageLoader;

    public dua_Adapter(Context context, List<dua_RowItem> rowItems) {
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
        // Returns the position itself, not the dua_RowItem at it; the row item has to be read from
        // rowItems.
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
        // A new row is inflated on every call without reusing convertView, so no state set on an
        // earlier row view carries over.
        convertView = inflater.inflate(R.layout.dua_list_item, parent, false);
        final dua_RowItem m = rowItems.get(position);

        TextView AlbumTitelName = (TextView) convertView.findViewById(R.id.AlbumTitelName);
        TextView Description = (TextView) convertView.findViewById(R.id.description);
        final Button add_favor = (Button) convertView.findViewById(R.id.add_favor);
        final Button shareButton = (Button) convertView.findViewById(R.id.button_share);

        add_favor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Saves with the fixed second argument "6". Hiding the button affects only this
                // inflated view, so a later getView for the same position shows it again.
                localstoragehandler.add_favorite_upadate(m.getContentId(),"6");
                  add_favor.setVisibility(View.GONE);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Share_text(m.getTitel(),m.getDescription());}
        });

        AlbumTitelName.setText(m.getTitel());
        Description.setText(m.getDescription());

        return convertView;
    }


    protected void Share_text(String Title, String Desc) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.putExtra(Intent.EXTRA_SUBJECT, Title);
        // The body is the title, " : ", three CRLF pairs, the description, three more CRLF pairs
        // and a fixed trailer. For title "A" and description "B" it starts "A : \r\n\r\n\r\nB".
        share.putExtra(Intent.EXTRA_TEXT, Title+" : \r\n\r\n\r\n"+Desc+"\r\n\r\n\r\nইসলামিক কথা  অ্যাপটি পেতেঃ http://app-share.example/appdev/shared.php");
        context.startActivity(Intent.createChooser(share, "Share link!"));

    }



}
