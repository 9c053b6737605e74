/*
 * Lets other components set the mcf_activated flag through insert on the mcf_activated path,
 * storing it in the shared PreferenceStore. The returned Uri is only a status marker, "succeed" or
 * "failed", not a row location; query, update, delete and getType do nothing.
 */
package com.samsung.android.bixby.agent.context.device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import preference.PreferenceStore;

import logging.LogChannel;

public class McfStateProvider extends ContentProvider {
    private static final String AUTHORITY = "com.samsung.android.bixby.agent.context.device.McfStateProvider";
    /**
     * No-match code is -1; the static block maps the mcf_activated path under this authority to
     * code 1.
     */
    public static final UriMatcher URI_MATCHER = new UriMatcher(-1);
    public Context context;

    @Override
    public final boolean onCreate() {
        LogChannel.CoreSvc.info("McfStateProvider", "onCreate()");
        // Keeping the application context lets the store outlive any single component's context.
        context = getContext().getApplicationContext();
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {

        if (URI_MATCHER.match(uri) != 1 || values == null) {
            return Uri.parse("failed");
        }

        // getAsBoolean yields null when the key is absent, which is treated as failure.
        Boolean activated = values.getAsBoolean("mcf_activated");
        if (activated == null || context == null) {
            return Uri.parse("failed");
        }

        // Double-checked creation under PreferenceStore.lock, so concurrent inserts build the
        // store only once.
        if (PreferenceStore.instance == null) {
            synchronized (PreferenceStore.lock) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = new PreferenceStore(context);
                }
            }
        }
        PreferenceStore.instance.put("mcf_activated", activated);
        LogChannel.CoreSvc.info("McfStateProvider", "mcf_activated set as " + activated);
        return Uri.parse("succeed");
    }

    @Override
    public final int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String s, String[] strings) {
        return 0;
    }

    static {
        URI_MATCHER.addURI(AUTHORITY, "mcf_activated", 1);
    }
}
