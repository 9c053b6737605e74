/*
 * Creates and maintains the SQLite tables for the upload domains, with each table's SQL coming
 * from one of ten Contract classes. SQLiteOpenHelper calls onCreate for a new database file, and
 * it calls onUpgrade or onDowngrade on a version change. Both of those drop and rebuild every
 * table, clear the PLMSharedPreference store, record why a sync is needed and trigger a sync.
 * checkTables and checkTableWithDomain only add missing tables, so existing rows stay in place.
 */
package com.velrinor.upload.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.velrinor.upload.DomainInfo;
import com.velrinor.upload.database.contract.AppFunction;
import com.velrinor.upload.database.contract.Application;
import com.velrinor.upload.database.contract.Contacts;
import com.velrinor.upload.database.contract.Contract;
import com.velrinor.upload.database.contract.DeliveryAddress;
import com.velrinor.upload.database.contract.Media;
import com.velrinor.upload.database.contract.MyPlace;
import com.velrinor.upload.database.contract.QuickCommand;
import com.velrinor.upload.database.contract.ShareVia;
import com.velrinor.upload.database.contract.UnifiedProfile;
import com.velrinor.upload.database.contract.WakeupWord;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "DatabaseHelper";
    public static final int BOOLEAN_FALSE = 0;
    public static final int BOOLEAN_TRUE = 1;
    /**
     * Used by reCreateTables and by the sync trigger. It stays null if openOrCreateDatabase
     * throws, because the assignment comes after that call.
     */
    private Context mSQLiteHelperContext;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                          int version) {
        super(context, name, factory, version);

        try {
            // Opens or creates the file at once, in private mode with write-ahead logging, rather
            // than waiting for the helper's lazy open. A failure here is only logged, and the
            // helper is still constructed.
            context.openOrCreateDatabase(name, Context.MODE_PRIVATE
                    | Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, factory);
            mSQLiteHelperContext = context;
        } catch (Exception e) {
            e.printStackTrace();
            PlmLog.debug(TAG, "openOrCreateDatabase failed due to : " + e.getMessage());
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        PlmLog.debug(TAG, "inside DatabaseHelper onCreate");
        // The boolean from createTables is not used here, so a partly built schema shows only in
        // the log.
        createTables(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        PlmLog.info(TAG, "Downgrade DB from Ver : "
                + oldVersion + " to Ver : " + newVersion + ". Old data will be removed");
        try {
            // Same path as onUpgrade: any version change, up or down, discards all rows instead of
            // migrating them, then triggers a sync.
            reCreateTables(db);
            PLMUtils.triggerSyncViaIntent(mSQLiteHelperContext);
        } catch (Exception e) {
            e.printStackTrace();
            PlmLog.debug(TAG, "onDowngrade failed due to : " + e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        PlmLog.info(TAG, "Upgrade DB from Ver : "
                + oldVersion + " to Ver : " + newVersion + ". Old data will be removed");
        try {
            // reCreateTables returns without throwing when a step fails, so the sync trigger below
            // still runs even if the tables were not rebuilt.
            reCreateTables(db);
            PLMUtils.triggerSyncViaIntent(mSQLiteHelperContext);
        } catch (Exception e) {
            e.printStackTrace();
            PlmLog.debug(TAG, "onUpgrade failed due to : " + e.getMessage());
        }
    }

    private boolean createTables(SQLiteDatabase db) {
        boolean result = false;
        if (db == null) {
            PlmLog.error(TAG, "Failed to create tables. Sqlite is empty");
            return result;
        }

        PlmLog.debug(TAG, "[TimeProfile] DB generation - Start");
        // The statements run in this order. The first one that throws skips the rest and leaves
        // result false, and tables made by earlier statements are not removed here.
        try {
            db.execSQL(new Application().createTable());
            db.execSQL(new AppFunction().createTable());
            db.execSQL(new Contacts().createTable());
            db.execSQL(new ShareVia().createTable());
            db.execSQL(new UnifiedProfile().createTable());
            db.execSQL(new MyPlace().createTable());
            db.execSQL(new QuickCommand().createTable());
            db.execSQL(new WakeupWord().createTable());
            db.execSQL(new DeliveryAddress().createTable());
            db.execSQL(new Media().createTable());

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            PlmLog.debug(TAG, "createTables failed due to : " + e.getMessage());
        }

        PlmLog.debug(TAG, "[TimeProfile] DB generation - End");
        return result;
    }

    /**
     * Mirrors createTables table by table. It stops at the first failing drop and returns false,
     * which makes reCreateTables give up before creating anything.
     */
    private boolean dropTables(SQLiteDatabase db) {
        boolean result = false;
        if (db == null) {
            PlmLog.error(TAG, "Failed to drop tables. Sqlite is empty");
            return result;
        }

        try {
            db.execSQL(new Application().dropTable());
            db.execSQL(new AppFunction().dropTable());
            db.execSQL(new Contacts().dropTable());
            db.execSQL(new ShareVia().dropTable());
            db.execSQL(new UnifiedProfile().dropTable());
            db.execSQL(new MyPlace().dropTable());
            db.execSQL(new QuickCommand().dropTable());
            db.execSQL(new WakeupWord().dropTable());
            db.execSQL(new DeliveryAddress().dropTable());
            db.execSQL(new Media().dropTable());

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            PlmLog.debug(TAG, "dropTables failed due to : " + e.getMessage());
        }

        return result;
    }

    /**
     * Uses each contract's create-if-not-exist SQL, so on an existing database only the missing
     * tables are added and the other tables keep their rows.
     */
    private boolean createTablesIfNotExist(SQLiteDatabase db) {
        boolean result = false;
        if (db == null) {
            PlmLog.error(TAG, "Failed to create tables. Sqlite is empty");
            return result;
        }

        PlmLog.debug(TAG, "[TimeProfile] DB generation - Start");
        try {
            db.execSQL(new Application().createTableIfNotExist());
            db.execSQL(new AppFunction().createTableIfNotExist());
            db.execSQL(new Contacts().createTableIfNotExist());
            db.execSQL(new ShareVia().createTableIfNotExist());
            db.execSQL(new UnifiedProfile().createTableIfNotExist());
            db.execSQL(new MyPlace().createTableIfNotExist());
            db.execSQL(new QuickCommand().createTableIfNotExist());
            db.execSQL(new WakeupWord().createTableIfNotExist());
            db.execSQL(new DeliveryAddress().createTableIfNotExist());
            db.execSQL(new Media().createTableIfNotExist());

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            PlmLog.debug(TAG, "createTablesIfNotExist failed due to : " + e.getMessage());
        }

        PlmLog.debug(TAG, "[TimeProfile] DB generation - End");
        return result;
    }

    /**
     * Only BOOLEAN_TRUE (1) maps to true; any other value, such as 0, 2 or -1, reads as false.
     */
    public static boolean getBoolean(int val) {
        return val == BOOLEAN_TRUE;
    }

    public static int getBooleanInt(boolean val) {
        return val ? BOOLEAN_TRUE : BOOLEAN_FALSE;
    }

    /* Delete all data in tables */
    private void reCreateTables(SQLiteDatabase db) {
        if (db == null) {
            PlmLog.error(TAG, "Failed to reset tables. Sqlite is empty");
            return;
        }

        // Order matters: drop first, then create, then reset preferences. Any failed step returns
        // early, so preferences are cleared only after the schema has been rebuilt.
        if (!dropTables(db)) {
            PlmLog.error(TAG, "Failed to drop tables.");
            return;
        }

        if (!createTables(db)) {
            PlmLog.error(TAG, "Failed to create tables.");
            return;
        }

        SharedPreferences sharedPreferences =
                PLMSharedPreference.getSharedPreferences(mSQLiteHelperContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Clears every key in the PLMSharedPreference store along with the tables; apply() writes
        // the change asynchronously.
        editor.clear().apply();

        /* Record sync trigger cause - db schema changed */
        SharedPreferences configurationSharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(mSQLiteHelperContext);
        // Written to the default preferences, not to the store just cleared, so this cause
        // survives the clear above.
        configurationSharedPreferences.edit()
                .putString("sync_trigger_cause", "db_schema_changed").apply();
        PlmLog.info(TAG, "Cause :: setSyncTriggerCauseValue db_schema_changed");
    }

    // Check domain info to create its domain SQL table
    public void checkTableWithDomain(DomainInfo domainInfo) {
        if (domainInfo == null) {
            PlmLog.error(TAG, "checkTableWithDomain - Domain is not valid so stop check table");
            return;
        }

        // getWritableDatabase may run onCreate or onUpgrade first, and because it sits outside the
        // try, any exception it throws reaches the caller.
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            PlmLog.error(TAG, "checkTableWithDomain - Failed to create tables. SQLite is empty");
            return;
        }

        boolean created = false;
        try {
            String sql = "";
            Contract domainSQLTable = domainInfo.getSQLTable();
            if (domainSQLTable != null) {
                // This is create-if-not-exist SQL, so a domain whose table already exists is
                // harmless here and still counts as created.
                sql = domainSQLTable.createTableIfNotExist();
                if (!TextUtils.isEmpty(sql)) {
                    db.execSQL(sql);
                    created = true;
                } else {
                    PlmLog.warn(TAG, "checkTableWithDomain - It's not support db creating sql " + domainInfo.toString());
                }
            } else {
                PlmLog.warn(TAG, "checkTableWithDomain - Cannot find domainSQLTable " + domainInfo.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            PlmLog.error(TAG, "checkTableWithDomain - Failed due to : " + e.getMessage());
        } finally {
            // created stays false on a null table, empty SQL or an exception, so each of those
            // paths also logs this error. For example, a domain with no SQL table logs a warning
            // and then this error.
            if (!created) {
                PlmLog.error(TAG, "checkTableWithDomain - Failed to generate table for " + domainInfo.toString());
            }
        }
    }

    public void checkTables() {
        // Adds any of the ten tables that are missing; the boolean result is discarded.
        createTablesIfNotExist(getWritableDatabase());
    }
}
