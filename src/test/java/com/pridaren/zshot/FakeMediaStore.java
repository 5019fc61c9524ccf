/*
 * Fakes the device media store with one in-memory SQLite table, registered as the "media"
 * authority. Tests seed rows with add, and the provider's query, insert, delete and update all go
 * to that same table whatever table the Uri names. A query on a Uri ending in a number looks up
 * that row id. The database is static: register must run before anything else, and each call
 * starts a new empty one.
 */
package com.pridaren.zshot;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.io.File;

/** The device's media store for tests: one in-memory table of media rows; deleting a row deletes its file, as the device does. */
public class FakeMediaStore extends ContentProvider {
    /**
     * Shared by the static helpers and the provider instance Robolectric creates.
     */
    private static SQLiteDatabase db;

    /** An empty store as the "media" provider. */
    public static void register() {
        // A null path makes SQLite keep the database in memory only.
        db = SQLiteDatabase.create(null);
        db.execSQL("create table media (_id integer primary key, _data, _display_name, _size integer, mime_type, title, artist, description,"
                + " orientation integer, bucket_id integer, bucket_display_name, datetaken integer, date_added integer)");
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    /** The device's row of a file in its folder's bucket, with further columns and values; its Uri under table. */
    public static Uri add(Uri table, File file, Object... columnsAndValues) {
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("bucket_display_name", file.getParentFile().getName());
        // Arguments come in column and value pairs. Every value is stored as a string, and SQLite
        // turns numeric strings into numbers in the integer columns.
        for (int i = 0; i < columnsAndValues.length; i += 2) row.put((String) columnsAndValues[i], "" + columnsAndValues[i + 1]);
        return ContentUris.withAppendedId(table, db.insert("media", null, row));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // An item Uri such as .../42 replaces the caller's selection with a lookup by that id.
        if (uri.getLastPathSegment().matches("\\d+")) {
            selection = "_id=?";
            args = new String[]{uri.getLastPathSegment()};
        }
        return db.query("media", projection, selection, args, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The Uri's path picks no table; every insert goes to media.
        return ContentUris.withAppendedId(uri, db.insert("media", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Files are deleted before their rows, because once the rows are gone their paths are
        // lost.
        try (Cursor rows = db.query("media", new String[]{"_data"}, selection, args, null, null, null)) {
            while (rows.moveToNext()) new File(rows.getString(0)).delete();
        }
        return db.delete("media", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("media", values, selection, args);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
