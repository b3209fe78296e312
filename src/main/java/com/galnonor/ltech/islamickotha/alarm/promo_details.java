/*
 * Shows one content row from the local database by id, with a fixed app title, the Hijri date, and
 * buttons to mark, share or close. The id comes from the launching intent's "id" extra, or from
 * saved state after recreation, and onCreate hands it to GET_DATA, which fills the title and
 * description views and the two fields the share button reads. The favorite button writes status
 * "6" through LocalStorageHandler, the same value its favorites query selects. The options menu
 * hides its share and favorites items, and its home item returns to MainActivity.
 */
package com.galnonor.ltech.islamickotha.alarm;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.MainActivity;
import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.Schedule;
import com.galnonor.ltech.islamickotha.db_handler.LocalStorageHandler;

public class promo_details extends ActionBarActivity {

    private CharSequence mTitle;
    private CharSequence mDrawerTitle;
    /**
     * Static, so the last cursor and helper are shared by every instance of this screen; GET_DATA
     * replaces the cursor and closes it on each call.
     */
    private static Cursor dbCursor;
    private static LocalStorageHandler localstoragehandler;

    TextView title;
    TextView description;
    Button favoritebtn, shareButton,close;
    private static String MAIN_URL;

    private Toolbar topToolBar;
    private EditText edtSeach;

    /**
     * Filled by GET_DATA and read by the share button; they stay null if no row matched, so the
     * shared text then contains "null".
     */
    String title_dua, desc_dua;
    private MenuItem action_home;
    private MenuItem favorites;
    private MenuItem mShareAction;

    /**
     * Row id as text; null when the activity was started without extras.
     */
    String ID;
    TextView date;
    private boolean isSearchOpened = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details);


        localstoragehandler = new LocalStorageHandler(this);

        date = (TextView) findViewById(R.id.date);
        title = (TextView) findViewById(R.id.AlbumTitelName);
        description = (TextView) findViewById(R.id.description);
        Schedule today = Schedule.today(this);

        mTitle = mDrawerTitle = getTitle();

        topToolBar = (Toolbar) findViewById(R.id.toolbar);

        title.setText("ইসলামিক কথা");

        // Show hijri date
        date.setText(" "+today.hijriDateToString(this));

        setSupportActionBar(topToolBar);

        favoritebtn = (Button) findViewById(R.id.add_favor);
        shareButton = (Button) findViewById(R.id.button_share);

        close = (Button) findViewById(R.id.close);



        // A fresh start reads the id from the intent; a recreation reads the value
        // onSaveInstanceState stored, and a String put with putString comes back unchanged through
        // getSerializable.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                ID = null;
            } else {
                ID = extras.getString("id");

            }
        } else {
            ID = (String) savedInstanceState.getSerializable("id");

        }

        favoritebtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Status "6" is what get_favorite_dua filters on, so this row then appears among
                // favorites; hiding the button stops a second press on this screen.
                localstoragehandler.add_favorite_upadate(ID, "6");
                favoritebtn.setVisibility(View.GONE);


            }
        });

        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


            // Ends the whole app process rather than finishing this activity.
            android.os.Process.killProcess(android.os.Process.myPid());

            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Share_text(title_dua, desc_dua);

            }
        });

        // Runs after the views are bound, since GET_DATA writes straight into title and
        // description.
        GET_DATA(ID);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keep the row's id across recreation
        outState.putString("id", ID);
    }

 public void GET_DATA(String ID){

      // The id is bound as a query argument; a null ID becomes the text "null" through
      // String.valueOf, matches no row, and leaves the cursor empty, so the views keep their
      // earlier text.
      dbCursor=localstoragehandler.get_singel_data_deatails(ID);

     if (dbCursor.getCount()>0){


         int rowsRead = 0;
         dbCursor.moveToFirst();
         // Walks every returned row, so with several matches the last one wins; Id is UNIQUE in
         // the table, so at most one row comes back. Column 1 is Title and column 2 is Details,
         // following the query's column order.
         while (!dbCursor.isAfterLast() && rowsRead<dbCursor.getCount()) {
                 rowsRead++;

                 title.setText(dbCursor.getString(1));
                 description.setText(dbCursor.getString(2));

                 title_dua=dbCursor.getString(1);
                 desc_dua=dbCursor.getString(2);

                 dbCursor.moveToNext();
         }

     }
     // Closed on both paths, including an empty result.
     dbCursor.close();



 }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu, menu);

        return true;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The shared menu resource's share and favorites items are hidden here; this screen offers
        // those actions through its own buttons.
        mShareAction = menu.findItem(R.id.action_share);
        mShareAction.setVisible(false);

        favorites = menu.findItem(R.id.favorites);
        favorites .setVisible(false);

        action_home = menu.findItem(R.id.action_home);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        boolean handled;
        switch (

                item.getItemId()) {




            case R.id.action_home:
                Intent intent_home = new Intent(this,
                        MainActivity.class);
                startActivity(intent_home);
                overridePendingTransition(R.anim.slide_in,
                        R.anim.slide_out);
                // Finishing after starting MainActivity removes this screen from the back stack.
                finish();
                handled = true;
                break;


            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    protected void Share_text(String Title, String Desc){

        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        // The subject is the title alone; the body joins title, description and a fixed Bengali
        // app line with CRLF blank lines between them.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        i.putExtra(android.content.Intent.EXTRA_SUBJECT, Title);
        i.putExtra(android.content.Intent.EXTRA_TEXT, Title+" : \r\n\r\n\r\n" + Desc + "\r\n\r\n\r\n" + "ইসলামিক কথা " + " " + "অ্যাপটি পেতে" + "ঃ" + " " + "http://app-share.example/appdev/shared.php");
        startActivity(Intent.createChooser(i, "Share link!"));
    }


}
