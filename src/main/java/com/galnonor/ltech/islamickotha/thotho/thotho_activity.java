/*
 * Lists the categories read from the local database and opens the item list for the one the user
 * taps. onCreate sets up the toolbar with the app title and today's Hijri date, wires the item
 * click and starts Get_list_01. That task queries the categories off the UI thread and fills
 * rowList, and its onPostExecute binds rowList to a category_adapter. A tap passes the chosen
 * title to thotho_list_activity and finishes this screen. The menu offers sharing the app link,
 * and both Up and Back close the screen with a slide animation.
 */
package com.galnonor.ltech.islamickotha.thotho;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.Schedule;
import com.galnonor.ltech.islamickotha.db_handler.LocalStorageHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class thotho_activity extends ActionBarActivity {

    private CharSequence mTitle;
    private CharSequence mDrawerTitle;
    private boolean isSearchOpened = false;
    private EditText edtSeach;
    private String TAG = "MainActivity";
    ArrayList<HashMap<String, String>> arraylist;
    private Toolbar topToolBar;

    ListView listView;
    category_adapter adapter;

    private static Cursor dbCursor;
    private static LocalStorageHandler localstoragehandler;
    /**
     * Filled only by Get_list_01 and handed to the adapter as is, so list positions match its
     * indexes.
     */
    private List<dua_RowItem> rowList = new ArrayList<dua_RowItem>();
    private MenuItem mShareAction;
    private MenuItem action_home;
    private MenuItem favorites;

    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dua_activity);
        // Assigned before Get_list_01 is started below, because the background task reads this
        // static handler.
        localstoragehandler = new LocalStorageHandler(this);
        /************************** Custom Toolbar****************************************/
        TextView title = (TextView) findViewById(R.id.title);
        TextView date = (TextView) findViewById(R.id.date);
        // Supplies the Hijri date shown in the toolbar under the title.
        Schedule today = Schedule.today(this);

        mTitle = mDrawerTitle = getTitle();
        topToolBar = (Toolbar) findViewById(R.id.toolbar);

        title.setText("ইসলামিক কথা");
        date.setText(" "+today.hijriDateToString(this));

        setSupportActionBar(topToolBar);

        /****************************Custom Toolbar************************************************/


        listView = (ListView) findViewById(R.id.gridView1);
        listView.setFastScrollEnabled(true);
        // Shows the Up arrow; its clicks arrive as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                // Open the list of the selected category
                Intent i = new Intent(thotho_activity.this, thotho_list_activity.class);
                // Passes the category title, which thotho_list_activity uses as its query key. The
                // position indexes rowList directly because the adapter is built on that same
                // list.
                i.putExtra("CATEGORY", rowList.get(position).getTitel());
                startActivity(i);
               // Finishing here removes this screen, so the list's Up action starts a new
               // thotho_activity instead of resuming this one.
               finish();
            }
        });

        // Runs once per onCreate; the list has no adapter until onPostExecute sets one.
        new Get_list_01().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs before each display of the menu, so favorites and home are hidden every time.
        // thotho_list_activity inflates the same menu but keeps favorites visible.
        mShareAction = menu.findItem(R.id.action_share);
        favorites = menu.findItem(R.id.favorites);
        favorites.setVisible(false);
        action_home = menu.findItem(R.id.action_home);
        action_home.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Share consumes the event directly. Up closes the screen and then reaches the shared
        // return true. Any other id goes to the superclass.
        switch (id) {
            case R.id.action_share:
                handleMenuShare();
                return true;

            case android.R.id.home:
                // The slide animations are set first, then the screen closes without starting
                // another one.
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /*
    * Shares the app link
    * */
    protected void handleMenuShare() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // Shares only the app link under a fixed subject, unlike Share_text, which shares an
        // item's title and description.
        share.putExtra(Intent.EXTRA_SUBJECT, "Islamic Kotha Application");
        share.putExtra(Intent.EXTRA_TEXT, "http://app-share.example/appdev/shared.php");
        startActivity(Intent.createChooser(share, "Share link!"));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Close the screen on the Back button
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();
            // Returning true consumes the key, so the superclass's default Back handling does not
            // also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the given title and description in a dialog without a title bar. Its close button
     * dismisses the dialog, and its share button passes the same two strings to Share_text.
     */
    protected void detailDialog(final String Title, final String Desc) {
        final Dialog dialog = new Dialog(thotho_activity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.detail_dua);

        TextView AlbumTitelName = (TextView) dialog.findViewById(R.id.AlbumTitelName);
        TextView Description = (TextView) dialog.findViewById(R.id.description);
        AlbumTitelName.setText(Title);
        Description.setText(Desc);


        Button closeButton = (Button) dialog.findViewById(R.id.colse);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button shareButton = (Button) dialog.findViewById(R.id.button_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share_text(Title,Desc);
            }
        });
        dialog.show();
    }

    protected void Share_text(String Title, String Desc) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.putExtra(Intent.EXTRA_SUBJECT, Title);
        // Same body as the adapter's share: title, " : ", three CRLF pairs, description, three
        // CRLF pairs and a fixed trailer.
        share.putExtra(Intent.EXTRA_TEXT, Title+" : \r\n\r\n\r\n"+Desc+"\r\n\r\n\r\nইসলামিক কথা  অ্যাপটি পেতেঃ http://app-share.example/appdev/shared.php");
        startActivity(Intent.createChooser(share, "Share link!"));

    }


    /****************************** Read from db ***************************/

    private class Get_list_01 extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
       }

        @Override
        protected String doInBackground(Void... params) {
            arraylist = new ArrayList<HashMap<String, String>>();
            // The query runs off the UI thread, and the cursor is kept in a static field shared by
            // all instances until it is closed below.
            dbCursor = localstoragehandler.get_thotho_category();
            // Row counter starting at 1, turned into the display id below.
            int ii = 1;
            // An empty cursor leaves rowList empty, and onPostExecute then sets no adapter.
            if (dbCursor.getCount() > 0) {
                dbCursor.moveToFirst();
                int rowsRead = 0;
                // On a normal cursor both conditions end together; rowsRead also caps the loop at
                // getCount rows.
                while (!dbCursor.isAfterLast() && rowsRead<dbCursor.getCount()) {
                    rowsRead++;
                    int i=ii;
                    ii++;
                    String i_newposition;
                    // Numbers below 10 get a leading zero: 1 gives "01", 9 gives "09", 10 stays
                    // "10" and 123 stays "123".
                    if(i<10){
                        i_newposition = "0"+Integer.toString(i);
                    }else {
                        i_newposition = Integer.toString(i);
                    }

                    dua_RowItem Dua_RowItem = new dua_RowItem();
                    // Only column 0 is read, and it becomes the category title that the item click
                    // later passes as the CATEGORY extra.
                    Dua_RowItem.setTitel(dbCursor.getString(0));
                    Dua_RowItem.setNewId(i_newposition);
                    // rowList is never cleared, so running this task twice would duplicate rows.
                    // It runs once per onCreate, on that activity's own list.
                    rowList.add(Dua_RowItem);
                    dbCursor.moveToNext();

                }
            }

            // Closed on the background thread once every row has been copied into rowList, and
            // also when the result was empty.
            dbCursor.close();
            return null;
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);

            if (!rowList.isEmpty()) {

                // The adapter is given rowList itself, the same list the item click listener
                // indexes by position.
                adapter = new category_adapter(thotho_activity.this, rowList);
                listView.setAdapter(adapter);
            }
        }

    }

}
