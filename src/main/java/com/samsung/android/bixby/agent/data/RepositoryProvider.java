/*
 * Content provider whose call method handles a single method name, "sendLog", and forwards a JSON
 * log body to the app service. The caller must hold the provider's write permission when one is
 * set. The log is sent only while provisioning points at a QA server. Every path through call
 * returns an empty Bundle, and the query, insert, update, delete and getType overrides are inert.
 */
package com.samsung.android.bixby.agent.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.serverlog.LogRequestBody;
import com.samsung.android.bixby.agent.common.util.JsonUtil;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;

import java.util.Optional;

public class RepositoryProvider extends ContentProvider {

    private static final String TAG = "RepositoryProvider";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle bundle = new Bundle();

        switch (method) {
            case "sendLog":
                // getWritePermission is checked against the process making the IPC call. A denial
                // returns the same empty Bundle as success.
                if (!hasPermission(getWritePermission())) {
                    LogModule.Repository.info(TAG, "write permission is denied");
                    return bundle;
                }
                sendLog(arg);
                break;
        }

        return bundle;
    }

    boolean hasPermission(String permission) {
        // When no write permission is configured, every caller passes.
        if (TextUtils.isEmpty(permission)) {
            return true;
        }

        // Uses Binder's calling pid and uid, so the check applies to the calling process rather
        // than this provider. With no context, the answer is false.
        return Optional.ofNullable(getContext())
                .map(c -> c.checkPermission(permission, Binder.getCallingPid(), Binder.getCallingUid()) == PackageManager.PERMISSION_GRANTED)
                .orElse(Boolean.FALSE);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs,
                        String sortOrder) {
        return null;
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
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    void sendLog(String arg) {
        // When not on a QA server, the request is dropped silently before the JSON is parsed.
        if (!ProvisionDataManager.isQaServer()) {
            return;
        }

        LogRequestBody logBody = JsonUtil.fromJson(arg, LogRequestBody.class);
        // Fire-and-forget: call returns before the upload completes, and any error is only logged.
        ServiceLocator.getApp().sendLog(logBody)
                .subscribe(() -> LogModule.Repository.info(TAG, "sendLog(), completed"),
                        throwable -> LogModule.Repository.error(TAG, "sendLog(), error : " + throwable.toString()));
    }
}
