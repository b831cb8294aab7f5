/*
 * Keeps favourite ids in a local SQLite table with id and value text columns. addLink inserts a
 * row, and getContact tests whether any row has the id, using the database handle the caller
 * passes in. delete removes every row with that id. Bumping the version drops and recreates the
 * table, discarding stored favourites.
 */
package com.lansarix.developers_kit.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local database of favourite Studio tips: one row per favourite id.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "favourites.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_FAVOURITES = "favourites";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_FAVOURITES + " (id TEXT, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITES);
        onCreate(db);
    }

    /**
     * Nothing stops duplicates: adding the same id twice stores two rows, and getContact returns
     * true until delete clears both.
     */
    public void addLink(String id, String value) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("value", value);
        getWritableDatabase().insert(TABLE_FAVOURITES, null, values);
    }

    public boolean getContact(String id, SQLiteDatabase db) {
        Cursor cursor = db.query(TABLE_FAVOURITES, new String[]{"id"}, "id = ?", new String[]{id}, null, null, null);
        boolean found = cursor.getCount() > 0;
        cursor.close();
        return found;
    }

    public void delete(String id) {
        getWritableDatabase().delete(TABLE_FAVOURITES, "id = ?", new String[]{id});
    }
}
