/*
 * Lists the entries of one category, named by the CATEGORY extra, with a title and description per
 * row. onCreate takes the category from the saved state or the starting intent, sets up the
 * toolbar with today's Hijri date and starts Get_list_01. That task reads the category's rows off
 * the UI thread into rowList, and its onPostExecute binds them to a dua_Adapter that handles
 * saving and sharing each row. onSaveInstanceState stores the category so a recreated screen
 * reloads the same rows. The menu leads to the main screen, the favorites screen for this
 * category, the app-link share, or back to the category list.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.MainActivity;
import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.Schedule;
import com.galnonor.ltech.islamickotha.db_handler.LocalStorageHandler;
import com.galnonor.ltech.islamickotha.favorite.favorite_activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class thotho_list_activity extends ActionBarActivity {

    private CharSequence mTitle;
    private CharSequence mDrawerTitle;
    private boolean isSearchOpened = false;
    private EditText edtSeach;
    private String TAG = "MainActivity";
    ArrayList<HashMap<String, String>> arraylist;
    private Toolbar topToolBar;

    ListView listView;
    dua_Adapter adapter;

    private static Cursor dbCursor;
    private static LocalStorageHandler localstoragehandler;
    private List<dua_RowItem> rowList = new ArrayList<dua_RowItem>();
    private MenuItem mShareAction;
    private MenuItem action_home;
    private MenuItem favorites;

    ProgressDialog pDialog;
    /**
     * Category title used as the query key; it stays null when the activity is started without
     * extras.
     */
    String categroy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dua_activity);

        // On recreation the category comes from the bundle written in onSaveInstanceState;
        // otherwise it comes from the starting intent's extras.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                categroy= null;
            } else {
                categroy= extras.getString("CATEGORY");
            }
        } else {
            // Read with getSerializable although it was written with putString; a String is
            // Serializable, so the cast returns the stored value.
            categroy= (String) savedInstanceState.getSerializable("CATEGORY");
        }

        // Must be set before Get_list_01 starts, because the task reads this static handler.
        localstoragehandler = new LocalStorageHandler(this);
        /************************** Custom Toolbar****************************************/
        TextView title = (TextView) findViewById(R.id.title);
        TextView date = (TextView) findViewById(R.id.date);
        Schedule today = Schedule.today(this);

        mTitle = mDrawerTitle = getTitle();
        topToolBar = (Toolbar) findViewById(R.id.toolbar);

        title.setText("ইসলামিক কথা");
        String HijriDate = today.hijriDateToString(this);
        date.setText(" "+HijriDate);

        setSupportActionBar(topToolBar);

        /****************************Custom Toolbar************************************************/


        listView = (ListView) findViewById(R.id.gridView1);
        listView.setFastScrollEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        // Started only after categroy is set, because the background query reads it.
        new Get_list_01().execute();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keep the category across recreation
        outState.putString("CATEGORY", categroy);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Unlike in thotho_activity, favorites stays visible here; only the home item is hidden.
        mShareAction = menu.findItem(R.id.action_share);
        action_home = menu.findItem(R.id.action_home);
        action_home.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_home:
                // Opens the main screen and finishes this one. The transition is set both before
                // and after startActivity.
                Intent mainIntent = new Intent(thotho_list_activity.this, MainActivity.class);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                startActivity(mainIntent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                finish();
                break;
            case R.id.action_share:
                handleMenuShare();
                return true;
            case R.id.favorites:
                Intent favorite = new Intent(thotho_list_activity.this, favorite_activity.class);
                // Passes the fixed PAGE value "Thotho" and the current category, then finishes
                // this screen.
                favorite.putExtra("PAGE","Thotho");
                favorite.putExtra("CATEGORY",categroy);
                startActivity(favorite);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                finish();
                break;

            case android.R.id.home:
                // Up starts a new thotho_activity instead of finishing back to it, because that
                // screen finished itself after opening this one.
                Intent homeIntent = new Intent(thotho_list_activity.this, thotho_activity.class);
                startActivity(homeIntent);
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
        // Shares only the app link; each row's own text is shared from its button in dua_Adapter.
        share.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
        share.putExtra(Intent.EXTRA_TEXT, "http://app-share.example/appdev/shared.php");
        startActivity(Intent.createChooser(share, "Share link!"));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Close the screen on the Back button
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();
            // Consuming the key keeps the superclass's default Back handling from also running.
            // Unlike Up, this does not reopen the category list.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the title and description in a dialog without a title bar, with only a close button.
     */
    protected void detailDialog(final String Title, final String Desc) {
        final Dialog dialog = new Dialog(thotho_list_activity.this);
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
        dialog.show();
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
            // Runs on the background thread with the current categroy as the key, null included.
            // The cursor is stored in a static field shared by all instances.
            dbCursor = localstoragehandler.get_thotho(categroy);
            int ii = 1;
            // An empty result leaves rowList empty and no adapter is set.
            if (dbCursor.getCount() > 0) {
                dbCursor.moveToFirst();
                int rowsRead = 0;
                // rowsRead caps the loop at getCount rows alongside the isAfterLast check.
                while (!dbCursor.isAfterLast() && rowsRead<dbCursor.getCount()) {
                    rowsRead++;
                    int i=ii;
                    ii++;
                    String i_newposition;
                    // The display id is zero-padded below 10: the 4th row gets "04" and the 15th
                    // gets "15".
                    if(i<10){
                        i_newposition = "0"+Integer.toString(i);
                    }else {
                        i_newposition = Integer.toString(i);
                    }

                    dua_RowItem Dua_RowItem = new dua_RowItem();
                    Dua_RowItem.setNewId(i_newposition);
                    // Columns are read by position: 0 is the content id, 1 the title and 2 the
                    // description. The content id is what the row's save button stores.
                    Dua_RowItem.setContentId(dbCursor.getString(0));
                    Dua_RowItem.setTitel(dbCursor.getString(1));
                    Dua_RowItem.setDescription(dbCursor.getString(2));
                    rowList.add(Dua_RowItem);
                    dbCursor.moveToNext();

                }
            }

            // Closed whether or not rows were found, after every row has been copied into rowList.
            dbCursor.close();
            return null;
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);

            // Runs on the UI thread only after the background loop has finished filling rowList.
            if (!rowList.isEmpty()) {

                // The adapter takes rowList itself and creates its own LocalStorageHandler,
                // replacing the static one its instances share.
                adapter = new dua_Adapter(thotho_list_activity.this, rowList);
                listView.setAdapter(adapter);
            }
        }

    }

}
