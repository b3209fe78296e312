/*
 * Screen that lists the entries stored in the nameofallah.json asset. onCreate sets up the
 * toolbar, shows a fixed title and today's Hijri date from Schedule, and then starts Get_list_01.
 * That task reads and parses the asset on a worker thread, appends one name_RowItem per array
 * element to rowList, and on the UI thread attaches a name_Adapter over that same list. Both the
 * back key and the home button close the screen with a slide animation. The share item sends a
 * plain-text intent through a chooser, and detailDialog shows a title and text in a closable
 * dialog.
 */
package com.galnonor.ltech.islamickotha.name;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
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

import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.Schedule;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class nameofallah extends ActionBarActivity {
    private CharSequence mTitle;
    private CharSequence mDrawerTitle;
    private Toolbar topToolBar;
    ArrayList<HashMap<String, String>> arraylist;
    private EditText edtSeach;
    ListView listView;
    name_Adapter adapter;
    private boolean isSearchOpened = false;
    ProgressDialog pDialog ;
    private MenuItem mShareAction,favorites;
    private MenuItem action_home;

    /**
     * Filled by Get_list_01 and then handed by reference to name_Adapter, so the adapter reads
     * this same list object.
     */
    private List<name_RowItem> rowList = new ArrayList<name_RowItem>();

    @Override
    protected  void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dua_activity);

        TextView title = (TextView) findViewById(R.id.title);
        TextView date = (TextView) findViewById(R.id.date);

        // Today item
        Schedule today = Schedule.today(this);

        // Both titles start as the activity's own title.
        mTitle = mDrawerTitle = getTitle();

        topToolBar = (Toolbar) findViewById(R.id.toolbar);

        // Show hizri date
        title.setText("ইসলামিক কথা");
        // The leading space separates the date text from the start of its view.
        date.setText(" "+today.hijriDateToString(this));

        // The toolbar becomes the action bar here, so the getSupportActionBar calls below
        // configure this toolbar.
        setSupportActionBar(topToolBar);

        listView = (ListView) findViewById(R.id.gridView1);
        listView.setFastScrollEnabled(true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Loading runs asynchronously, so the list stays blank until onPostExecute attaches the
        // adapter.
        new Get_list_01().execute();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu (Menu menu) {
        // Runs each time the menu is about to be shown, so home and favorites are hidden again on
        // every display, not only once.
        mShareAction = menu.findItem(R.id.action_share);
        action_home = menu.findItem(R.id.action_home);
        action_home.setVisible(false);
        favorites = menu.findItem(R.id.favorites);
        favorites.setVisible(false);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        boolean ret = true;

        // Home goes up by closing this activity. Share opens the chooser, and any other item goes
        // to the superclass, whose answer is returned.
        switch(id)
        {
            case android.R.id.home:
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                finish();
                break;
            case R.id.action_share:
                handleMenuShare();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }

    /**
     * FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET means that when the task is reset from the launcher, the
     * share target is cleared rather than shown again.
     */
    protected void handleMenuShare(){
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Islamic Kotha Application");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://share.example/appdev/shared.php");
        startActivity(Intent.createChooser(sharingIntent,"Share link!"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and closes the screen with the same slide animation as home.
        // Returning true stops the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a title-less dialog from the detail_dua layout, fills its heading and body from the
     * two arguments, and dismisses it from the close button.
     */
    protected void detailDialog(String Title,String Desc) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.detail_dua);
        TextView TitelName = (TextView) dialog.findViewById(R.id.AlbumTitelName);
        TextView Description = (TextView) dialog.findViewById(R.id.description);
        TitelName.setText(Title);
        Description.setText(Desc);

        Button closeButton = (Button) dialog.findViewById(R.id.colse);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Parses the asset in doInBackground and appends to rowList. onPostExecute then runs on the
     * UI thread and attaches the adapter.
     */
    private class Get_list_01 extends AsyncTask<Void,Void,String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(Void... params) {
            String myjsonstring="";
            arraylist = new ArrayList<HashMap<String, String>>();
            StringBuffer sb=new StringBuffer();

            BufferedReader br = null;

            try
            {
                // The whole asset is read line by line into sb. readLine drops line breaks, which
                // does not change the JSON, because raw newlines can only sit between tokens.
                br = new BufferedReader( new InputStreamReader(getAssets().open("nameofallah.json")));

                String temp;

                while ( ( temp = br.readLine() ) != null ){
                    sb.append( temp );
                }
            }
            catch ( IOException e )
            {
                e.printStackTrace();
            }
            finally
            {
                try
                {
                    br.close();
                }
                catch ( IOException e )
                {
                    e.printStackTrace();
                }

            }
            // After a failed or partial read this text will not parse. The JSONException below is
            // caught, and rowList keeps whatever was added.
            myjsonstring=sb.toString();
            try {
                JSONObject json = new JSONObject(myjsonstring);
                JSONArray jsonArray = json.getJSONArray("namesofallah");
                // Each element must carry "arabic", "bangla" and "banglameaning". A missing key
                // makes getString throw, which ends the loop, and the elements before it stay in
                // rowList. For example, a bad third element leaves two rows.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    name_RowItem rowItem = new name_RowItem();
                    rowItem.setArbi(jsonObj.getString("arabic"));
                    rowItem.setBangla(jsonObj.getString("bangla"));
                    rowItem.setOnubad(jsonObj.getString("banglameaning"));
                    // rowList is filled on the worker thread and read on the UI thread in
                    // onPostExecute. AsyncTask runs these in that order.
                    rowList.add(rowItem);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The result is ignored; onPostExecute reads rowList directly.
            return  null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // If nothing was parsed, no adapter is set and the list view stays empty.
            if (!rowList.isEmpty()) {
                adapter = new name_Adapter(nameofallah.this, rowList);
                listView.setAdapter(adapter);



            }

        }
    }
}
