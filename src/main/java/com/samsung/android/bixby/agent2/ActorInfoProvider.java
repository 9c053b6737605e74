/*
 * Exposes a read-only content provider that answers one query path, "version" under its authority,
 * with a one-row cursor of plugin name and plugin version. query checks the URI against the static
 * matcher and builds a fresh cursor on each match; any other URI gets null. Insert, update, delete
 * and getType do nothing and report no change.
 */
package com.samsung.android.bixby.agent2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.samsung.android.bixby.agent2.actorcore.ActorVersion;
import com.samsung.android.bixby.agent2.config.AppDebugConfig;

public class ActorInfoProvider extends ContentProvider {

    /**
     * Built once when the class loads. The static block registers the only path, so any other URI
     * matches NO_MATCH (-1).
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    private static final int VERSION_INFO = 1;

    static {
        URI_MATCHER.addURI("com.samsung.android.bixby.agent2", "version", VERSION_INFO);
    }

    private static String[] PROJECTION_COLUMNS = {"plugin_name", "plugin_version"};

    /**
     * Values in the row follow the order of PROJECTION_COLUMNS: name first, version second.
     */
    private MatrixCursor createVersionCursor() {
        MatrixCursor cursor = new MatrixCursor(PROJECTION_COLUMNS);
        cursor.addRow(
                new Object[]{
                        AppDebugConfig.getPluginName(),
                        ActorVersion.getVersion()
                });
        return cursor;
    }

    @Override
    public Cursor query(Uri uri, String[] projection,
            String selection, String[] selectionArgs,
            String sortOrder) {
        // Projection, selection and sort order are ignored, so a matching caller always gets both
        // columns in a single row.
        if (URI_MATCHER.match(uri) != VERSION_INFO) {
            return null;
        }

        return createVersionCursor();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection,
            String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values,
            String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public boolean onCreate() {
        return true;
    }
}
