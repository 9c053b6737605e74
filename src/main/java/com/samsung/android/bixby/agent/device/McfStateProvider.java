/*
 * Content provider that accepts a single kind of write: an insert on the mcf_activated path with a
 * Boolean "mcf_activated" value, which it stores in BixbyConfigPreferences and logs. onCreate
 * caches the application context that insert needs. Query and getType return null, delete and
 * update return 0. insert reports its result as the Uri "succeed" or "failed" instead of a row
 * Uri.
 */
package com.samsung.android.bixby.agent.device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class McfStateProvider extends ContentProvider {

    /**
     * -1 is UriMatcher.NO_MATCH, so any unregistered Uri matches to -1; the one registered path
     * matches to 0.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(-1);

    static {
        URI_MATCHER.addURI("com.samsung.android.bixby.agent.device.McfStateProvider", "mcf_activated", 0);
    }

    private Context context;

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (URI_MATCHER.match(uri) == 0 && values != null) {
            // A missing key gives null here, which is reported as "failed" without touching the
            // preferences.
            Boolean active = values.getAsBoolean("mcf_activated");
            if (active == null || context == null) {
                return Uri.parse("failed");
            }
            new BixbyConfigPreferences(context).setMcfActivated(active);
            LogModule.CoreSvc.info("McfStateProvider", "mcf_activated set as " + active);
            return Uri.parse("succeed");
        } else {
            return Uri.parse("failed");
        }
    }

    @Override
    public boolean onCreate() {
        LogModule.CoreSvc.info("McfStateProvider", "onCreate()");
        // Keeps the application context, which lives as long as the process, rather than a
        // shorter-lived one.
        context = getContext().getApplicationContext();
        return true;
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
