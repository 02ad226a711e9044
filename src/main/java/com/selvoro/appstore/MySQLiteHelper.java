/*
 * Stores URL strings in one SQLite table, Url, whose rows pair an auto-incremented id with a furl
 * text column. Inserts and deletes go through the writable database. Lookups build fav objects or
 * strings from cursor columns 0 and 1, which follow the COLUMNS order id, furl.
 */
package com.selvoro.appstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class MySQLiteHelper extends SQLiteOpenHelper {

    // Database Name
    private static final String DATABASE_NAME = "hairstyles";
    //Table Name
    private static final String TABLE_URL = "Url";
    //Version
    private static final int DATABASE_VERSION = 1;
    private static final String KEY_ID = "id";
    private static final String KEY_url = "furl";
    /**
     * The order matters here: getUrl reads index 0 as the id and index 1 as the URL.
     */
    private static final String[] COLUMNS = {KEY_ID, KEY_url};

    public MySQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        String CREATE_URL_TABLE = "CREATE TABLE Url ( " +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "furl TEXT )";
        db.execSQL(CREATE_URL_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored URL, then rebuilds the table empty.
        db.execSQL("DROP TABLE IF EXISTS Url");
        this.onCreate(db);
    }

    /**
     * There is no duplicate check, so inserting the same URL twice gives two rows with different
     * ids.
     */
    public void addUrl(fav url) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_url, url.geturls());
        db.insert(TABLE_URL, null, values);
        db.close();
    }


    public fav getUrl(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor =
                db.query(TABLE_URL, // a. table
                        COLUMNS, // b. column names
                        " id = ?", // c. selections
                        new String[]{String.valueOf(id)}, // d. selections args
                        null, // e. group by
                        null, // f. having
                        null, // g. order by
                        null); // h. limit
        // An id with no row gives no record.
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        fav url = new fav();
        // The id column is read as text and parsed back to an int.
        url.setId(Integer.parseInt(cursor.getString(0)));
        url.seturls(cursor.getString(1));
        cursor.close();
        Log.d("getUrl(" + id + ")", url.toString());
        return url;
    }

    public boolean deleteUrl(String url) {
        String where = "furl" + "=?";
        // This matches the exact furl value, so every duplicate row for that URL is removed; true
        // means at least one row went.
        return this.getWritableDatabase().delete(TABLE_URL, where, new String[]{url}) > 0;

    }

    public ArrayList<String> getAllUrls() {
        ArrayList<String> urls = new ArrayList<String>();
        String query = "SELECT  * FROM " + TABLE_URL;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        fav favobj;

        // An empty table fails moveToFirst and leaves the list empty.
        if (cursor.moveToFirst()) {
            do {
                favobj = new fav();
                // Only column 1, the furl value, is copied; the id is left unset.
                favobj.seturls(cursor.getString(1));
                urls.add(favobj.toString());
            } while (cursor.moveToNext());
        }
        cursor.close();

        return urls;
    }
}
