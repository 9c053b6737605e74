/*
 * Reads a stored reminder save time from the app's default shared preferences and returns it as a
 * one-row cursor for the reminder_save_time path of its authority. query seeds ContextHolder with
 * the provider's context when none is held, then answers only that path and returns null for any
 * other URI. Nothing writes the value here: insert, update and delete are no-ops.
 */
package com.samsung.android.bixby.agent.common.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;

public class VisualConversationPreferenceProvider extends ContentProvider {

    private static final String AUTHORITY = "com.samsung.android.bixby.agent.visualconversation.preference";
    /**
     * The code the matcher returns for the reminder_save_time path; query compares against it
     * directly instead of switching.
     */
    public static final int REMINDER_SAVE_TIME = 0;
    private static final String REMINDER_SAVE_TIME_TAG = "reminder_save_time";

    private static final String TAG = VisualConversationPreferenceProvider.class.getSimpleName();

    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI(AUTHORITY, REMINDER_SAVE_TIME_TAG, REMINDER_SAVE_TIME);
    }

    public VisualConversationPreferenceProvider() {
    }

    private long getReminderSaveTime() {
        // The default shared preferences are per package, so this reads the same file the rest of
        // the app writes through its default preferences.
        Context context = getContext().getApplicationContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when no value has been saved under the key. The unit of the stored value is
        // not fixed by this code.
        return preferences.getLong(REMINDER_SAVE_TIME_TAG, 0L);
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri,
                        @Nullable String[] projection,
                        @Nullable String selection,
                        @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        LogModule.Common.info(TAG, "query, " + uri);

        // Seeded only when empty, and logged so the cases where this provider supplied the context
        // can be seen.
        if (ContextHolder.getContext() == null) {
            LogModule.Common.info(TAG, "Application context is null");
            ContextHolder.setContext(getContext());
        }

        MatrixCursor matrixCursor = null;
        if (uriMatcher.match(uri) == REMINDER_SAVE_TIME) {
            matrixCursor = new MatrixCursor(new String[]{REMINDER_SAVE_TIME_TAG});
            // The long is boxed into the single column, so readers should fetch it with getLong.
            matrixCursor.addRow(new Object[]{getReminderSaveTime()});
        }

        return matrixCursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public boolean onCreate() {
        return true;
    }
}
