/*
 * A content provider whose only working operation is insert on the "mcf_activated" path. onCreate
 * stores the application context. insert reads the Boolean "mcf_activated" value, writes it to the
 * Bixby config preferences, and answers with the URI "succeed" or "failed". Query, getType, delete
 * and update do nothing and return null or 0.
 */
package com.samsung.android.bixby.provider;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.bixby.agent.core.ext.preferences.BixbyConfigPreferences;

public class McfStateProvider extends ContentProvider {
    /**
     * The root is UriMatcher.NO_MATCH (-1), and only the "mcf_activated" path under this authority
     * maps to code 1.
     */
    public static final UriMatcher uriMatcher;
    public Context appContext;

    static {
        UriMatcher uriMatcher2 = new UriMatcher(-1);
        uriMatcher = uriMatcher2;
        uriMatcher2.addURI("com.samsung.android.bixby.agent.device.McfStateProvider", "mcf_activated", 1);
    }

    @Override
    public final boolean onCreate() {
        LogModule.CoreSvc.log("McfStateProvider", "onCreate()");
        // insert needs this context to build the preferences, and it returns "failed" while the
        // context is still null.
        this.appContext = getContext().getApplicationContext();
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        if (uriMatcher.match(uri) == 1 && contentValues != null) {
            Boolean asBoolean = contentValues.getAsBoolean("mcf_activated");
            if (asBoolean != null && this.appContext != null) {
                new BixbyConfigPreferences(this.appContext).store.putBoolean("mcf_activated", asBoolean.booleanValue());
                LogModule.CoreSvc.log("McfStateProvider", "mcf_activated set as " + asBoolean);
                return Uri.parse("succeed");
            }
        }
        return Uri.parse("failed");
    }

    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        // Nothing is deleted or updated, so both report 0 rows changed.
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }
}
