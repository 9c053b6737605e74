/*
 * Installs, through install, a content provider under the wake-up engine's authority. Tests set
 * its values with set and read them back with get, and the code under test changes them with
 * update. query and update both key on the URI's last path segment, and query wraps a stored value
 * in a one-row MatrixCursor.
 */
package com.samsung.android.bixby.settings.main;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;

/**
 * The wake-up engine app's settings provider (another app, which the host lacks): one value a
 * path, kept as the engine would keep it; a path never set answers no cursor.
 */
public final class WakeUpEngineSettings extends ContentProvider {

    private static final String AUTHORITY = "com.samsung.android.tormevan.setting.provider";

    /**
     * Kept per installed instance; values are stored as strings, so set(path, true) is read back
     * as "true".
     */
    private final Map<String, String> values = new HashMap<>();

    public static WakeUpEngineSettings install() {
        return Robolectric.setupContentProvider(WakeUpEngineSettings.class, AUTHORITY);
    }

    /**
     * Returns this so that setups chain, as the personal-results test does.
     */
    public WakeUpEngineSettings set(String path, Object value) {
        values.put(path, String.valueOf(value));
        return this;
    }

    public String get(String path) {
        return values.get(path);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String path = uri.getLastPathSegment();
        String value = values.get(path);
        if (value == null) {
            return null;
        }
        // Some readers take the column named by their selection.
        MatrixCursor cursor = new MatrixCursor(selection == null ? new String[] {path} : new String[] {path, selection});
        // With selection "x", the cursor's columns are {path, x}, and both hold the value, so a
        // reader finds it under either name.
        cursor.addRow(selection == null ? new Object[] {value} : new Object[] {value, value});
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        String path = uri.getLastPathSegment();
        // Takes the value stored under the same key as the path; if the ContentValues lacks that
        // key, null is stored and later queries return no cursor.
        values.put(path, contentValues.getAsString(path));
        return 1;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
