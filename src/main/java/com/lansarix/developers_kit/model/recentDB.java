/*
 * Records each opened tutorial category as a name and link row in a local SQLite table. addRecent
 * gets the writable database on each call; raising the version drops the table and all recorded
 * rows.
 */
package com.lansarix.developers_kit.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local database of the tutorial categories opened from the grid.
 */
public class recentDB extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "recent.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_RECENT = "recent";

    public recentDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_RECENT + " (name TEXT, link TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECENT);
        onCreate(db);
    }

    /**
     * Appends without checking for an existing entry, so opening one category three times leaves
     * three rows.
     */
    public void addRecent(String name, String link) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("link", link);
        getWritableDatabase().insert(TABLE_RECENT, null, values);
    }
}
