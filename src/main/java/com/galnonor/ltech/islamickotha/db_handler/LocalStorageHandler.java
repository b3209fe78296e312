/*
 * Owns the single SQLite table of Islamic content and every query the app runs on it. Rows are
 * written by insert and later selected by Type ('dua' or 'toththo'), by category, by id, by Status
 * or at random; the selectors return open cursors that the caller must close. Status is rewritten
 * by add_favorite_upadate and update_unriead and filtered on the value 6 by get_favorite_dua. Each
 * of its own methods fetches the database through getWritableDatabase, which SQLiteOpenHelper
 * caches after the first open.
 */
package com.galnonor.ltech.islamickotha.db_handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class LocalStorageHandler extends SQLiteOpenHelper {

    // Name der lokalen Datenbank
    private static final String DATABASE_NAME = "IslamicKotha.db";

    // Version der lokalen Datenbank
    private static final int DATABASE_VERSION = 1;

    // Tabellen-Namen
    private static final String TABLE_NAME_CONTENT = "Islamic_Content";

    // Tabellen-Spalten
    private static final String ID = "Id";
    /**
     * Column names are public so callers can read cursor columns by name; the queries below spell
     * the names out literally, so renaming one here alone breaks them.
     */
    public static final String TITLE = "Title";
    public static final String DETAILS = "Details";
    public static final String STATUS = "Status";
    public static final String TYPE = "Type";
    public static final String PUBDATE = "PubDate";
    public static final String COTEGORY = "CateGory";


    // Tabelle erzeugen
    private static final String TABLE_ISLAMIC_CREATE =
            "CREATE TABLE " + TABLE_NAME_CONTENT + " (" + ID + " NUMBER(25)  NOT NULL UNIQUE, " + TITLE + " VARCHAR(500), " + DETAILS + " VARCHAR(10000), " + STATUS + " VARCHAR(3), " + TYPE + " VARCHAR(25), " + PUBDATE + " VARCHAR(25)," + COTEGORY + " VARCHAR(250));";

    // Tabelle löschen
    private static final String TABLE_ISLAMIC_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME_CONTENT;

    // Tag
    private static final String TAG = LocalStorageHandler.class.getSimpleName();


    // ******************************************************************************
    // Überschriebene Methoden von SQLiteOpenHelper
    // ******************************************************************************

    public LocalStorageHandler(Context context) {
        // Raising this version makes the framework call onUpgrade on existing installs.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(LocalStorageHandler.TABLE_ISLAMIC_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(TAG, "Upgrade der DB von V: " + oldVersion + " zu V:" + newVersion + "; Alle Daten werden!");
        // Drops the table and rebuilds it empty, so every stored row is lost on any version change
        // and content has to be inserted again.
        db.execSQL(TABLE_ISLAMIC_DROP);

        onCreate(db);
    }

    // ******************************************************************************
    // eigene Methoden
    // ******************************************************************************

    /**
     * Hinzufügen eines Datensatzes in der Tabelle
     *
     */
    public void insert(int Id, String Title, String Details, String Status, String Type, String PubDate,String CateGory) {
        // Stays -1 if getWritableDatabase throws; db.insert also returns -1 instead of throwing
        // when a row breaks a constraint, such as a duplicate Id under the UNIQUE column, so the
        // finally log shows rowId=-1 for any failed insert.
        long rowId = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(ID, Id);
            values.put(TITLE, Title);
            values.put(DETAILS, Details);
            values.put(STATUS, Status);
            values.put(TYPE, Type);
            values.put(PUBDATE, PubDate);
            values.put(COTEGORY, CateGory);

            rowId = db.insert(TABLE_NAME_CONTENT, null, values);
        } catch (SQLiteException e) {

            Log.e(TAG, "insert()", e);
        } finally {
            Log.d(TAG, "insert(): rowId=" + rowId);
        }
    }


    public Cursor get_thotho(String categori) {
        SQLiteDatabase db = this.getWritableDatabase();

        // CateGory is bound to LIKE, so % and _ in the argument act as wildcards; without them it
        // matches the exact name, ignoring ASCII case.
        final String SELECT_QUERY = "SELECT DISTINCT Id,Title,Details,Status FROM Islamic_Content WHERE Type='toththo' and CateGory LIKE ?" +" ORDER BY Id  DESC ";
        return db.rawQuery(SELECT_QUERY, new String[]{String.valueOf(categori)});
    }

    public Cursor get_thotho_category() {
        SQLiteDatabase db = this.getWritableDatabase();

        final String SELECT_QUERY = "SELECT DISTINCT CateGory FROM Islamic_Content WHERE Type='toththo'" +" ORDER BY Id  DESC ";
        return db.rawQuery(SELECT_QUERY, null);
    }



    public Cursor get_dua() {
        SQLiteDatabase db = this.getWritableDatabase();

        final String SELECT_QUERY = "SELECT DISTINCT Id,Title,Details,Status FROM Islamic_Content WHERE Type='dua'" +" ORDER BY Id  DESC ";
        return db.rawQuery(SELECT_QUERY, null);
    }


    public Cursor get_max_id() {
        SQLiteDatabase db = this.getWritableDatabase();

        // On an empty table MAX yields NULL, Id = NULL matches nothing, and the cursor comes back
        // empty.
        final String SELECT_QUERY = "SELECT * FROM Islamic_Content WHERE Id = (SELECT MAX(DISTINCT Id) FROM Islamic_Content)";
        return db.rawQuery(SELECT_QUERY, null);
    }

    public Cursor get_single_id(int id) {
        SQLiteDatabase db = this.getWritableDatabase();

        // The int is concatenated into the SQL text instead of bound as an argument.
        final String SELECT_QUERY = "SELECT * FROM Islamic_Content WHERE  Id ="+id;
        return db.rawQuery(SELECT_QUERY, null);
    }

    public void delete(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row except the one with Id 1; the Id column has numeric affinity, so the
        // text '1' is compared as the number 1.
        final String DELETE_QUERY =
                "DELETE FROM Islamic_Content WHERE Id!='1'";

        db.execSQL(DELETE_QUERY);
    }

    public void delete_all() {
        SQLiteDatabase db = this.getWritableDatabase();
        final String DELETE_QUERY =
                "DELETE FROM Islamic_Content";

        db.execSQL(DELETE_QUERY);
    }

    public void update_unriead(String Id) {
        SQLiteDatabase db = this.getWritableDatabase();

        // LIKE on Id matches the number through its text form, so a % or _ in the argument widens
        // the match to several rows.
        String Update_UNREAD =
                "UPDATE Islamic_Content SET Status='0' WHERE Id LIKE ?";
        db.execSQL(Update_UNREAD, new Object[]{String.valueOf(Id)});
    }


    public Cursor get_singel_data() {
        SQLiteDatabase db = this.getWritableDatabase();

        // RANDOM ordering picks a different row per call; an empty table gives an empty cursor.
        final String SELECT_QUERY = "SELECT DISTINCT Id,Title,Details,Status FROM Islamic_Content ORDER BY RANDOM() LIMIT 1";
        return db.rawQuery(SELECT_QUERY, null);
    }

    public Cursor get_favorite_dua() {
        SQLiteDatabase db = this.getWritableDatabase();

        final String SELECT_QUERY = "SELECT DISTINCT Id,Title,Details,Status  FROM Islamic_Content WHERE Status='6'"+" ORDER BY Id  DESC ";
        return db.rawQuery(SELECT_QUERY, null);
    }


    public Cursor get_singel_data_deatails(String id) {
        SQLiteDatabase db = this.getWritableDatabase();

        // A null id becomes the string "null" through String.valueOf and matches no row.
        final String SELECT_QUERY = "SELECT DISTINCT Id,Title,Details,Status FROM Islamic_Content WHERE Id = ?";
        return db.rawQuery(SELECT_QUERY, new String[]{String.valueOf(id)});
    }


    public void add_favorite_upadate(String ID, String Status) {
        SQLiteDatabase db = this.getWritableDatabase();


        // Status is stored as given; promo_details passes "6", the value get_favorite_dua selects.
        String UPDATE_STATUS =
                "UPDATE Islamic_Content SET Status = ? WHERE Id = ?";
        db.execSQL(UPDATE_STATUS, new Object[]{Status, String.valueOf(ID)});
    }
}
