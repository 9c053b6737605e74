/*
 * Opens the local SQLite database that holds cached hint responses, kept in one table whose rows
 * carry an auto id, a device id, a locale and the raw JSON text. HintTable lets callers build
 * insert values and a locale query without repeating column names, and createTable yields only the
 * hint_list implementation. Any schema version change, up or down, drops both table names and
 * recreates only hint_list, discarding everything cached.
 */
package com.samsung.android.bixby.agent.devicehint.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class DeviceHintDbHelper extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 2;
    public static final String DATABASE_NAME = "DeviceHint.db";
    public DeviceHintDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public enum TableType {
        HINT_LIST, DEVICE_LIST
    }

    public abstract static class HintTable {
        public abstract String getTableName();
        public abstract ContentValues toContentValues(String deviceId, String locale, String response);

        public abstract String[] getColumns();
        public abstract String getSelection();
        public abstract String[] getSelectionArgs(String deviceId);
        public abstract String getValueColumn();
    }

    /**
     * Only HINT_LIST is supported; DEVICE_LIST, or any other value, throws
     * IllegalArgumentException.
     */
    public static HintTable createTable(TableType type) {
        switch (type) {
            case HINT_LIST:
                return new HintListTable();
            default:
                throw new IllegalArgumentException("");
        }
    }

    public static final class HintListTable extends HintTable {

        @Override
        public String getTableName() {
            return "hint_list";
        }

        @Override
        public ContentValues toContentValues(String deviceId, String locale, String hintResponse) {
            ContentValues values = new ContentValues();
            values.put("device_id", deviceId);
            values.put("locale", locale);
            values.put("json", hintResponse);

            return values;
        }

        @Override
        public String[] getColumns() {
            return new String[]{"_id", "device_id", "locale", "json"};
        }

        /**
         * Rows are selected by locale alone, so the single argument returned by getSelectionArgs
         * is bound to this locale placeholder.
         */
        @Override
        public String getSelection() {
            return "locale = ?";
        }

        @Override
        public String[] getSelectionArgs(String value) {
            return new String[]{ value };
        }

        @Override
        public String getValueColumn() {
            return "json";
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogModule.HintSuggestion.debug("SmartThingsDbHelper", "onCreate: in");
        db.execSQL("CREATE TABLE hint_list (_id INTEGER PRIMARY KEY,device_id TEXT,locale TEXT,json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // device_list is dropped too, although onCreate creates only hint_list afterwards.
        db.execSQL("DROP TABLE IF EXISTS hint_list");
        db.execSQL("DROP TABLE IF EXISTS device_list");
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade follows the same drop-and-recreate path instead of failing on an older
        // schema.
        onUpgrade(db, oldVersion, newVersion);
    }
}
