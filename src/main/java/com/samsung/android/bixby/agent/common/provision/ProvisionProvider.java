/*
 * A content provider that exposes provisioning values to other apps as single-row, single-column
 * cursors, with one URI path for each value. query maps the URI through a static UriMatcher and
 * often uses the selection argument as a lookup key rather than a SQL filter. call accepts only
 * the updateAppVersion method, after checking the caller against the provider's read permission,
 * and forwards the package name to a background job. Insert, delete, update and getType do
 * nothing.
 */
package com.samsung.android.bixby.agent.common.provision;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.contract.ComponentNameMaps;
import com.samsung.android.bixby.agent.common.contract.ServiceJobType;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.Application;

import java.util.List;
import java.util.Optional;

/**
 * Provision Provider
 */
public class ProvisionProvider extends ContentProvider {

    private static final String TAG = "ProvisionProvider";
    private static final String AUTHORITY = "com.samsung.android.bixby.agent.common.provision";
    /**
     * Unknown paths map to NO_MATCH and hit query's default branch, so the cursor returned is
     * null.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private static final int PROV_BIXBY_ENABLED = 1;
    private static final int PROV_DEBUG_SERVICE_ID = 2;
    private static final int PROV_USER_TYPE = 3;
    private static final int PROV_ENGINE_ENDPOINT = 4;
    private static final int PROV_ASSISTANT_ENDPOINT = 5;
    private static final int PROV_PACKAGE_LIST = 6;
    private static final int PROV_APPLICATION = 7;
    private static final int PROV_AGREED_MCC = 8;
    private static final int PROV_GET_DEVICE_ID = 9;
    private static final String KEY_APP_NAME = "appName";

    static {
        uriMatcher.addURI(AUTHORITY, "bixby_enabled", PROV_BIXBY_ENABLED);
        uriMatcher.addURI(AUTHORITY, "service_id", PROV_DEBUG_SERVICE_ID);
        uriMatcher.addURI(AUTHORITY, "user_type", PROV_USER_TYPE);
        uriMatcher.addURI(AUTHORITY, "engine_endpoint", PROV_ENGINE_ENDPOINT);
        uriMatcher.addURI(AUTHORITY, "endpoint", PROV_ASSISTANT_ENDPOINT);
        uriMatcher.addURI(AUTHORITY, "package_list", PROV_PACKAGE_LIST);
        uriMatcher.addURI(AUTHORITY, "bixby_application", PROV_APPLICATION);
        uriMatcher.addURI(AUTHORITY, "agreed_mcc", PROV_AGREED_MCC);
        uriMatcher.addURI(AUTHORITY, "device_id", PROV_GET_DEVICE_ID);
    }

    private boolean hasPermission(@Nullable String permission) {
        // An empty or null permission counts as granted, so call goes through when no read
        // permission is declared.
        if (TextUtils.isEmpty(permission)) {
            return true;
        }

        Context context = getContext();
        if (context == null) {
            return false;
        }

        // The check uses the Binder caller's pid and uid, so it tests the requesting app rather
        // than this process.
        return context.checkPermission(permission, Binder.getCallingPid(), Binder.getCallingUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private int isBixbyEnabled() {
        // 1 means provisioned and 0 means provisioning is still needed, following
        // ProvisionHelper.isProvisionNeeded.
        return ProvisionHelper.isProvisionNeeded() ? 0 : 1;
    }

    private void sendAppVersionUpdate(String pkgName) {
        // Empty or null package names are dropped without starting a job.
        if (!TextUtils.isEmpty(pkgName)) {
            Intent intent = new Intent();
            intent.putExtra("package_name", pkgName);
            LaunchUtils.startJobServiceWithIntent(getContext(), ServiceJobType.APP_VERSION_UPDATE, intent);
        }
    }

    @Override
    public boolean onCreate() {
        // Does no setup; the shared context is filled in lazily by query instead.
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        MatrixCursor cursor = null;

        LogModule.Common.info(TAG, "query, " + uri);

        // Fills the shared ContextHolder from this provider's context when it is still empty, so
        // the helpers called below that read it have a context even if the provider is the first
        // entry point.
        if (ContextHolder.getContext() == null) {
            ContextHolder.setContext(getContext());
        }

        switch (uriMatcher.match(uri)) {
            case PROV_BIXBY_ENABLED:
                cursor = new MatrixCursor(new String[] {"bixby_enabled"});
                cursor.addRow(new Object[] {isBixbyEnabled()});
                break;
            case PROV_DEBUG_SERVICE_ID:
                cursor = new MatrixCursor(new String[] {"service_id"});
                // The column is named service_id but holds the cached provision value.
                cursor.addRow(new Object[] {ProvisionDataManager.getCachedProvisionValue() });
                break;
            case PROV_USER_TYPE:
                cursor = new MatrixCursor(new String[] {"user_type"});
                cursor.addRow(new Object[] {ProvisionDataManager.getUserType() });
                break;
            case PROV_ENGINE_ENDPOINT:
                String debugServerPointing = SettingsDataManager.getStringPreference("debug_server_pointing");
                // selection picks the server name from the map. A null endpoint becomes an empty
                // string, so the row is never null.
                java.util.Optional<String> engineEndpoint = java.util.Optional.ofNullable(
                        EndpointUtils.getEndpoint(debugServerPointing, ComponentNameMaps.serverNameMap.get(selection)));
                cursor = new MatrixCursor(new String[] {"engine_endpoint"});
                cursor.addRow(new Object[] {engineEndpoint.orElse("") });
                break;
            case PROV_ASSISTANT_ENDPOINT:
                String debugPointing = SettingsDataManager.getStringPreference("debug_server_pointing");
                java.util.Optional<String> endpoint = java.util.Optional.ofNullable(
                        EndpointUtils.getEndpoint(debugPointing, ComponentNameMaps.assistantNameMap.get(selection)));
                cursor = new MatrixCursor(new String[] {"endpoint"});
                cursor.addRow(new Object[] {endpoint.orElse("") });
                break;
            case PROV_PACKAGE_LIST:
                List<String> packageList = ProvisionDataManager.getPackageNames(selection);
                cursor = new MatrixCursor(new String[] {"package_list"});
                // The List object is stored as-is; read with getString, MatrixCursor returns its
                // toString form, such as "[a, b]". A null list yields "".
                cursor.addRow(new Object[] {packageList != null ? packageList : "" });
                break;
            case PROV_APPLICATION:
                cursor = new MatrixCursor(new String[] {KEY_APP_NAME});
                Application app = ProvisionDataManager.getApplication(selection);
                if (app != null) {
                    cursor.addRow(new Object[] {app.getAppName() });
                } else {
                    // An unknown application still produces one row holding an empty name, rather
                    // than an empty cursor.
                    cursor.addRow(new Object[] {"" });
                }
                break;
            case PROV_AGREED_MCC:
                cursor = new MatrixCursor(new String[] {"agreed_mcc"});
                cursor.addRow(new Object[] {ProvisionDataManager.getAgreedMcc() });
                break;
            case PROV_GET_DEVICE_ID:
                cursor = new MatrixCursor(new String[] {"device_id"});
                cursor.addRow(new Object[] { ProvisionDataManager.getDeviceId() });
                break;
            default:
                break;
        }

        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {

        // Unlike query, call is gated on the read permission; a denied caller gets null, which is
        // also the success result.
        if(!hasPermission(getReadPermission())) {
            return null;
        }

        // Any other method name is ignored, and null is returned either way.
        if ("updateAppVersion".equals(method)) {
            sendAppVersionUpdate(arg);
        }
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // Writes are not supported; insert returns null, and delete and update below report 0 rows
        // changed.
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
