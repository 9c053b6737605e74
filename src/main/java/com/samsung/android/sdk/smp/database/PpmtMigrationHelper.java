/*
 * Moves settings from the older ppmt.db database into current storage. When Android opens ppmt.db
 * at a version lower than 3, onUpgrade reads the "cs" rows of update_data and decrypts each key
 * and value with CryptoUtils. It stores the agreement flag as the opt-in preference and copies
 * every other pair into the app filter of MarketingDatabase.
 */
package com.samsung.android.sdk.smp.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.util.CryptoUtils;
import com.samsung.android.sdk.smp.util.SmpLog;

class PpmtMigrationHelper extends SQLiteOpenHelper {

    private final static String tag = PpmtMigrationHelper.class.getSimpleName();
    private final Context context;

    PpmtMigrationHelper(Context context) {
        super(context, "ppmt.db", null, 3);
        this.context = context;
    }

    /**
     * Left empty, so a newly created ppmt.db gets no tables and there is nothing to migrate from
     * it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        SmpLog.debug(tag, "migrate ppmt data");

        MarketingDatabase marketingDatabase = MarketingDatabase.getInstance(context);
        Cursor cursor = null;

        try {
            if (context != null) {
                cursor = db.query("update_data", new String[]{"key", "value"},
                        "type=?",
                        new String[]{"cs"},
                        null, null, null);

                while (cursor.moveToNext()) {
                    String key = CryptoUtils.decrypt(context, cursor.getString(0));
                    String value = CryptoUtils.decrypt(context, cursor.getString(1));

                    // A row whose key or value decrypts to null or empty is skipped rather than
                    // stored.
                    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                        continue;
                    }

                    if ("bAgreement".equals(key)) {
                        // Only the exact string "true" opts in; any other non-empty value sets
                        // opt-in to false.
                        SmpPrefs.getInstance(context).setOptIn("true".equals(value));
                        continue;
                    }

                    if (marketingDatabase != null) {
                        marketingDatabase.setAppFilter(key, value);
                    }
                }
            }
        } catch (SQLException e) {
            SmpLog.error(tag, e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Closed in finally so the marketing database is released whether the loop ends
            // normally or by an exception.
            if (marketingDatabase != null) {
                marketingDatabase.close();
            }
        }
    }
}
