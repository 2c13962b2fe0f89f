/*
 * Exposes one table through the ContentProvider calls. Each operation first checks that the uri's
 * last path segment is download_click_id, then passes projection, selection, arguments and sort
 * order unchanged to the database obtained from the ClickIdDatabaseHelper created in onCreate.
 * Query, delete and update return what the database returns. insert turns the new row id into a
 * uri.
 */
package com.ss.android.paidownloadlib.addownload;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.download2.ClickIdDatabaseHelper;

/**
 * The click-id store of download ads: path download_click_id over ClickIdDatabaseHelper's table,
 * under the authority <package>.downloadlib.addownload.TTDownloaderProvider.
 */
public class TTDownloaderProvider extends ContentProvider {
    private static final String TABLE = "ttdownloaderClickId";
    private ClickIdDatabaseHelper helper;

    @Override
    public boolean onCreate() {
        helper = new ClickIdDatabaseHelper(getContext());
        return true;
    }

    /** Only the path download_click_id is served. */
    private static void checkPath(Uri uri) {
        // Only the last segment is compared; any other uri ends in an IllegalArgumentException
        // thrown back to the caller.
        if (!"download_click_id".equals(uri.getLastPathSegment())) {
            throw new IllegalArgumentException("Unknown uri: " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        checkPath(uri);
        // Grouping and having are always null, so callers can only filter and sort.
        return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** A null Uri tells the caller that nothing was stored. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        checkPath(uri);
        long rowId = helper.getWritableDatabase().insert(TABLE, null, values);
        // SQLiteDatabase.insert returns -1 on failure; a new row id of 5 instead gives the request
        // uri with /5 appended.
        return rowId < 0 ? null : ContentUris.withAppendedId(uri, rowId);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        checkPath(uri);
        // Returns the number of rows removed; by SQLite's rules a null selection removes every
        // row.
        return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        checkPath(uri);
        // Returns the number of rows changed by the update.
        return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is declared for the path.
        return null;
    }
}
