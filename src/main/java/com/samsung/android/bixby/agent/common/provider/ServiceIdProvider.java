/*
 * Serves the cached provision value from ProvisionDataManager as a cursor with one column and one
 * row, at the service_id path of its authority. query seeds ContextHolder with the provider's
 * context when none is held, then matches the URI. Any other path gets a null cursor. Inserts,
 * deletes, updates and type lookups do nothing.
 */
package com.samsung.android.bixby.agent.common.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

@Deprecated
public class ServiceIdProvider extends ContentProvider {
    private static final String AUTHORITY = "com.samsung.android.bixby.agent.serviceid";
    /**
     * The code the matcher returns for the service_id path; unknown paths match as NO_MATCH and
     * fall to the default branch.
     */
    public static final int SERVICE_ID = 0;
    private static final String SERVICE_ID_TAG = "service_id";

    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        uriMatcher.addURI(AUTHORITY, SERVICE_ID_TAG, SERVICE_ID);
    }

    public ServiceIdProvider() {
    }

    private String getServiceId() {
        // Read from the cache on every query; this provider keeps no copy of its own.
        return ProvisionDataManager.getCachedProvisionValue();
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri,
                        @Nullable String[] projection,
                        @Nullable String selection,
                        @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        // Logged under LanguageSettingsProvider's simple name, so these lines appear with that tag
        // and not this class's.
        LogModule.Common.info(LanguageSettingsProvider.class.getSimpleName(), "query, " + uri);

        if (ContextHolder.getContext() == null) {
            ContextHolder.setContext(getContext());
        }

        MatrixCursor matrixCursor = null;
        switch (uriMatcher.match(uri)) {
            case SERVICE_ID:
                matrixCursor = new MatrixCursor(new String[]{SERVICE_ID_TAG});
                // The row holds whatever getServiceId returns, including null if nothing is
                // cached.
                matrixCursor.addRow(new Object[]{getServiceId()});
                break;
            default:
                // do nothing as we have no table
                break;
        }

        return matrixCursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // at the moment we don't use this interface.
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        // at the moment we don't use this interface
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        // at the moment we don't use this interface.
        return 0;
    }

    /**
     * Returns 0 without reading the values, so the service id cannot be changed through this
     * provider.
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s, @Nullable String[] strings) {
        // at the moment we don't use this interface.
        return 0;
    }

    /**
     * No setup is needed; the context is seeded lazily in query.
     */
    @Override
    public boolean onCreate() {
        return true;
    }
}
