/*
 * Lets other apps read MdwStateManager's session state through a read-only content provider. A
 * query on the one registered ui_state path returns a cursor with a single "state" column and one
 * row holding 1 or 0. Insert, update, delete and getType do nothing and return null or 0.
 */
package com.samsung.android.bixby.agent.mdw;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;

public class MdwStateProvider extends ContentProvider {

    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Match code 0 identifies the ui_state path; any other URI matches as NO_MATCH (-1).
        uriMatcher.addURI("com.samsung.android.bixby.agent.mdw.MdwStateProvider", "ui_state", 0);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        LogModule.CoreSvc.info("MdwStateProvider", "query, " + uri);
        // Sets ContextHolder from the provider when nothing else has, so
        // MdwStateManager.isMediaPlaying has a context to get the AudioManager from.
        if (ContextHolder.getContext() == null) {
            ContextHolder.setContext(getContext());
        }

        // Stays null for any URI that does not match, so those callers get a null cursor.
        MatrixCursor res = null;
        if (uriMatcher.match(uri) == 0) {
            int state = MdwStateManager.getInstance().getSessionState();
            String[] columns = new String[]{"state"};
            res = new MatrixCursor(columns);

            Object[] values = new Object[]{state};
            res.addRow(values);
            LogModule.CoreSvc.info("MdwStateProvider", "state : " + state);
        }
        return res;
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
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
