/*
 * Answers every query, whatever its URI, with one row that reports as 1 or 0 whether provisioning
 * is still needed and whether a provision string is stored. query seeds ContextHolder with the
 * provider's context when no context is held yet, and does so before the provision checks run.
 * Inserts, deletes, updates and type lookups do nothing and report no result.
 */
package com.samsung.android.bixby.agent.common.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

@Deprecated
public class BixbyProvisionContentProvider extends ContentProvider {

    public BixbyProvisionContentProvider() {
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri,
                        @Nullable String[] projection,
                        @Nullable String selection,
                        @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        LogModule.Common.info(BixbyProvisionContentProvider.class.getSimpleName(), "query, "+uri);

        // Seeded only when empty, so a context already held is never replaced; the state lookups
        // below run after this.
        if (ContextHolder.getContext() == null) {
            ContextHolder.setContext(getContext());
        }

        // The URI, projection, selection and sort order are all ignored, so every caller gets
        // these three columns.
        String[] columns = {"_id", "bixby_blocked", "bixby_service_id"};
        MatrixCursor matrixCursor = new MatrixCursor(columns);
        // The _id is always 1. For example, if provisioning is still needed and a provision string
        // is stored, the row is (1, 1, 1).
        matrixCursor.addRow(new Object[]{1, getBlockedState(), getServiceIdState()});

        return matrixCursor;
    }

    private int getBlockedState() {
        // 1 means provisioning is still needed and 0 means it is not, so this column reads as
        // blocked until provisioning completes.
        return ProvisionHelper.isProvisionNeeded() ? 1 : 0;
    }

    /**
     * @return 1 if a provision string is present, otherwise 0
     */
    private int getServiceIdState() {
        return ProvisionDataManager.hasProvisionString() ? 1 : 0;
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

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s, @Nullable String[] strings) {
        // at the moment we don't use this interface.
        return 0;
    }

    /**
     * No setup is done here; the context is picked up in query when it is first needed.
     */
    @Override
    public boolean onCreate() {
        return true;
    }
}
