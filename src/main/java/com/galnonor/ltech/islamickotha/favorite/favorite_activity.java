/*
 * Lists the favorite duas read from local storage and routes the Up button back to whichever
 * screen opened it. onCreate reads the caller's CATEGORY and PAGE extras, or the saved state after
 * recreation, and onSaveInstanceState writes them back so that routing survives a rebuild.
 * Get_list_01 loads LocalStorageHandler.get_favorite_dua into rowList off the main thread.
 * onPostExecute then sets a favorite_Adapter, or shows a centered custom toast when nothing was
 * found. The menu also offers an app-share chooser and a jump to MainActivity, while the back key
 * just finishes.
 */
package com.galnonor.ltech.islamickotha.favorite;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galnonor.ltech.islamickotha.MainActivity;
import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.Schedule;
import com.galnonor.ltech.islamickotha.db_handler.LocalStorageHandler;
import com.galnonor.ltech.islamickotha.duaToththo.dua_activity;
import com.galnonor.ltech.islamickotha.thotho.thotho_list_activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class favorite_activity extends ActionBarActivity {

    /**
     * Assigned in onCreate before the loader starts, then read by the loader on its background
     * thread.
     */
    private static LocalStorageHandler localstoragehandler ;
    ProgressDialog pDialog;
    favorite_Adapter adapter;
    ArrayList<HashMap<String, String>> arraylist;
    private static Cursor dbCursor;
    private Toolbar topToolBar;
    private EditText edtSeach;
    private CharSequence mTitle,mDrawerTitle;
    private MenuItem favorites,mShareAction;
    private MenuItem action_home;
    private boolean isSearchOpened = false;
    /**
     * Name of the opening screen, matched in the Up handler against "MainActivity", "DuaActivity"
     * and "Thotho".
     */
    String page_name ;
    /**
     * Only forwarded when PAGE is "Thotho", so that thotho_list_activity can reopen with the same
     * category.
     */
    String category ;
    ListView listView;
    private String TAG = MainActivity.class.getSimpleName();
    private List<favorite_RowItem> rowList = new ArrayList<favorite_RowItem>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_activity);
        // A null bundle means a first launch, so the values come from the starting intent;
        // otherwise they come from what onSaveInstanceState stored.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // Without extras both stay null, so Up matches no branch and only closes this screen.
            if(extras == null) {
                category = null;
                page_name = null;
            } else {
                category = extras.getString("CATEGORY");
                page_name = extras.getString("PAGE");
            }
        } else {
            // The values are stored with putString, and String is Serializable, so reading them
            // back through getSerializable and casting returns the same value.
            category = (String) savedInstanceState.getSerializable("CATEGORY");
            page_name = (String) savedInstanceState.getSerializable("PAGE");
        }
        localstoragehandler = new LocalStorageHandler(this);



        TextView title = (TextView) findViewById(R.id.title);
        TextView date = (TextView) findViewById(R.id.date);

        Schedule today = Schedule.today(this);


        mTitle = mDrawerTitle = getTitle();
        topToolBar = (Toolbar) findViewById(R.id.toolbar);

        title.setText("ইসলামিক কথা");
        date.setText(" "+today.hijriDateToString(this));

        setSupportActionBar(topToolBar);

        listView = (ListView) findViewById(R.id.gridView1);

        listView.setFastScrollEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        // Started after listView is assigned, because onPostExecute sets the adapter on it.
        new favorite_activity.Get_list_01().execute();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keep where Up returns across recreation
        outState.putString("CATEGORY", category);
        outState.putString("PAGE", page_name);
    }
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        mShareAction = menu.findItem(R.id.action_share);
        favorites = menu.findItem(R.id.favorites);
        // Hidden because this screen already is the favorites list.
        favorites.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:

                // Go back to the screen that opened the favorites list
                if ("MainActivity".equals(page_name)) {

                    Intent i3 = new Intent(this, MainActivity.class);
                    startActivity(i3);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    finish();

                } else if ("DuaActivity".equals(page_name)) {
                    Intent i3 = new Intent(this, dua_activity.class);
                    startActivity(i3);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    finish();
                } else if ("Thotho".equals(page_name)) {
                    Intent i3 = new Intent(this, thotho_list_activity.class);
                    // Passes the saved category back, which is null if none was supplied.
                    i3.putExtra("CATEGORY", category);
                    startActivity(i3);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    finish();

                }
                // Reached after every branch, so an unknown or null PAGE simply closes this
                // screen.
                finish();
                return true;
            case R.id.action_share:
                handleMenuShare();
                return true;
            // Goes to MainActivity whatever PAGE holds, and this menu item is not hidden on this
            // screen.
            case R.id.action_home:
                Intent i4 = new Intent(this, MainActivity.class);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                startActivity(i4);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    protected void handleMenuShare() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.putExtra(Intent.EXTRA_SUBJECT, "Islamic Kotha Application");
        share.putExtra(Intent.EXTRA_TEXT, "http://share-host.example/appdev/shared.php");
        startActivity(Intent.createChooser(share, "Share link!"));
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Unlike Up, the back key starts no screen, so whatever sits below this activity in the
        // task is shown.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();
            consumed = true;
        }
        if(consumed) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * Inflates R.layout.toast as the toast's whole view and shows it centered for the long
     * duration. It is called when the favorites query returns no rows.
     */
    public void showCustomAlert() {
        Context context = getApplicationContext();
        View toasts = getLayoutInflater().inflate(R.layout.toast, null);
        Toast toast = new Toast(context);
        toast.setView(toasts);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();

    }

    protected void Share_text(String Title, String Desc) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.putExtra(Intent.EXTRA_SUBJECT, Title);
        share.putExtra(Intent.EXTRA_TEXT, Title + " : \r\n\r\n\r\n"+Desc+"\r\n\r\n\r\nইসলামিক কথা  অ্যাপটি পেতেঃ http://share-host.example/appdev/shared.php");
        startActivity(Intent.createChooser(share, "Share link!"));
    }


    private class Get_list_01 extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... arg0) {

            arraylist = new ArrayList<HashMap<String, String>>();
            // Only columns 0 to 2 are read from this cursor: content id, title and description, in
            // that order.
            dbCursor = localstoragehandler.get_favorite_dua();

            // An empty result skips the loop, still closes the cursor and leaves rowList empty,
            // which leads to the toast in onPostExecute.
            if (dbCursor.getCount() > 0) {
                int Srl = 1;
                dbCursor.moveToFirst();

                int rowsRead = 0;
                // Stops at the end of the cursor or after getCount rows, whichever comes first.
                while (!dbCursor.isAfterLast() && rowsRead < dbCursor.getCount()) {
                    rowsRead++;
                    int temp = Srl;
                    Srl += 1;
                    // Serial numbers below 10 get a leading zero
                    String Order_Id;
                    // For example, the first row gets "01", the ninth "09" and the tenth "10".
                    if (temp < 10) {
                        Order_Id = "0" + Integer.toString(temp);
                    } else {
                        Order_Id = Integer.toString(temp);
                    }

                    favorite_RowItem rowItem = new favorite_RowItem();
                    rowItem.setContentId(dbCursor.getString(0));
                    rowItem.setTitel(dbCursor.getString(1));
                    rowItem.setDescription(dbCursor.getString(2));
                    rowItem.setNewId(Order_Id);

                    rowList.add(rowItem);
                    dbCursor.moveToNext();
                }

            }

            dbCursor.close();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // onPostExecute runs after doInBackground has finished, so rowList now holds every row
            // read.
            if (!rowList.isEmpty()) {
                adapter = new favorite_Adapter(favorite_activity.this, rowList);
                listView.setAdapter(adapter);
            }else{
                showCustomAlert();
            }
        }
    }

}
