/*
 * A content provider that accepts a single "sendLog" call from other processes, checks the caller
 * against the provider's write permission, parses the JSON string argument into a map and passes
 * it to ServerLogger. The call path runs through `call`, then `isPermissionGranted`, then
 * `sendLog`. Nothing is sent when the server-log setting is off or the body does not parse to a
 * map. The query, insert, update, delete and type operations are stubs that return 0 or null, so
 * the provider stores no data.
 */
package com.samsung.android.bixby.agent.common.serverlog;

import logging.AppLogger;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.Map;
import java.util.Optional;

import json.JsonUtils;
import settings.SettingsReader;

public class ServerLogProvider extends ContentProvider {
    private static final String TAG = "ServerLogProvider";

    public static Boolean isPermissionGranted(Context context, String str) {
        return hasPermission(str, context);
    }

    /**
     * `checkPermission` returns 0 (PERMISSION_GRANTED) when the given pid and uid hold the
     * permission. Inside a binder call, `Binder.getCallingPid` and `getCallingUid` identify the
     * remote caller rather than this process.
     */
    private static Boolean hasPermission(String str, Context context) {
        return context.checkPermission(str, Binder.getCallingPid(), Binder.getCallingUid()) == 0;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        // Method names other than "sendLog" fall through and return the empty bundle.
        switch (method) {
            case "sendLog":
                // A denied caller still gets an empty bundle, so from the result alone it cannot
                // tell whether the log was sent.
                if (!isPermissionGranted(getWritePermission())) {
                    AppLogger.Common.warn(TAG, "write permission is denied");
                    return result;
                }
                sendLog(arg);
                break;
        }
        return result;
    }

    @Override
    public int delete(Uri uri, String str, String[] strArr) {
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

    /**
     * A null or empty permission string counts as granted. A provider with no context yet counts
     * as denied.
     */
    public boolean isPermissionGranted(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        return Optional.ofNullable(getContext()).map(context -> isPermissionGranted(context, str)).orElse(Boolean.FALSE);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    public void sendLog(String requestBody) {
        if (!SettingsReader.INSTANCE.isServerLogEnabled()) {
            return;
        }

        // LONG_OR_DOUBLE keeps whole JSON numbers as Long: 3 becomes Long 3 and 3.5 becomes Double
        // 3.5. Plain Gson would turn 3 into Double 3.0 in the forwarded map.
        Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
        Map<String, Object> requestMap = (Map<String, Object>) JsonUtils.fromJson(gson, requestBody, Map.class);

        // Stops here whenever parsing produced no map, so ServerLogger never receives null.
        if (requestMap == null) {
            AppLogger.Common.warn(TAG, "requestBody is null, so do not try to send log");
            return;
        }

        ServerLogger.INSTANCE.sendLog(requestMap);
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }
}
