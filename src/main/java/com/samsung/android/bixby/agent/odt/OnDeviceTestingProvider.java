/*
 * Exposes on-device testing commands through ContentProvider.call. Each method name maps to a
 * handler built in onCreate, and all handlers share one preferences object and one service. The
 * query, insert, update, delete and getType operations do nothing and return null or 0.
 */
package com.samsung.android.bixby.agent.odt;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class OnDeviceTestingProvider extends ContentProvider {
    private Map<String, CommandHandler> handlers;
    private OnDeviceTestingPreferences preferences;
    private OnDeviceTestingService service;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // Built here rather than in field initializers, since the provider's context is only
        // available once onCreate runs.
        this.preferences = new OnDeviceTestingPreferences(getContext());
        this.service = new OnDeviceTestingService();
        // Keys are the method names callers pass to call(); five commands are registered.
        HashMap hashMap = new HashMap();
        this.handlers = hashMap;
        hashMap.put("getState", new GetStateCommandHandler(this.preferences));
        this.handlers.put("enable", new EnableCommandHandler(getContext(), this.preferences));
        this.handlers.put("disable", new DisableCommandHandler(getContext(), this.preferences));
        // Only the activate handler gets a TokenReceiveListener, and that listener reuses the same
        // preferences.
        this.handlers.put("activate", new ActivateCommandHandler(getContext(), this.preferences, this.service, new TokenReceiveListener(this.preferences)));
        this.handlers.put("logout", new LogoutCommandHandler(getContext(), this.preferences, this.service));
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        LogModule.CoreSvc.info("OnDeviceTestingProvider", "call : " + method);
        // An unknown method returns null instead of throwing; extras is passed through unchanged
        // and may be null.
        return Optional.ofNullable(this.handlers.get(method)).map(handler -> handler.handleCommand(extras)).orElse(null);
    }
}
