/*
 * Opens the sync SQLite database and owns the schema of eight tables, taking each table's create
 * and drop SQL from its app.data.tables class. On first creation SQLiteOpenHelper calls onCreate,
 * which builds the tables. On any version change, upward or downward, the tables are dropped and
 * rebuilt, the plm_upload preferences are cleared, the default-preference sync trigger cause is
 * set to db_schema_changed and a sync is triggered through SyncUtils. ensureTables and checkTable
 * let callers re-run creation SQL for all tables or for one SyncDomain. The context saved by the
 * constructor is what the reset and the sync trigger later use.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.sync.SyncDomain;
import app.data.tables.AddressTable;
import app.data.tables.ApplicationTable;
import app.data.tables.ContactsTable;
import app.data.tables.MyPlaceTable;
import app.data.tables.ProfileTable;
import app.data.tables.QuickCommandTable;
import app.data.tables.ShareViaTable;
import app.data.tables.TableSchema;
import app.data.tables.WakeupWordTable;
import app.device.SyncLogger;
import app.device.SyncUtils;

public class SyncDatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = SyncDatabaseHelper.class.getSimpleName();

    /**
     * Set only when openOrCreateDatabase in the constructor succeeds; otherwise it stays null, and
     * resetTables and the upgrade or downgrade sync trigger pass it on as is.
     */
    private Context context;

    public SyncDatabaseHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);

        try {
            // Opens or creates the file with write-ahead logging enabled; any failure is logged
            // and swallowed, so the constructor does not throw from this call.
            context.openOrCreateDatabase(
                    name,
                    Context.MODE_ENABLE_WRITE_AHEAD_LOGGING,
                    factory);

            this.context = context;
        } catch (Exception e) {
            e.printStackTrace();
            SyncLogger.debug(TAG,"openOrCreateDatabase failed due to : " + e.getMessage());
        }
    }

    /**
     * Runs each table's getCreateStatement in a fixed order; the first exception stops the
     * sequence, leaves earlier tables in place and returns false. Used by onCreate and
     * resetTables.
     */
    private boolean createTables(SQLiteDatabase db) {
        if( db == null ) {
            SyncLogger.error(TAG, "Failed to create tables. Sqlite is empty");
            return false;
        }

        // 1. create tables
        // Timer Analysis for DB Generation
        SyncLogger.debug(TAG, "[TimeProfile] DB generation - Start");

        boolean success = false;

        try {
            ApplicationTable applicationTable = new ApplicationTable();
            String applicationSql = applicationTable.getCreateStatement();
            db.execSQL(applicationSql);

            ContactsTable contactsTable = new ContactsTable();
            String contactsSql = contactsTable.getCreateStatement();
            db.execSQL(contactsSql);

            ShareViaTable shareViaTable = new ShareViaTable();
            String shareViaSql = shareViaTable.getCreateStatement();
            db.execSQL(shareViaSql);

            ProfileTable profileTable = new ProfileTable();
            String profileTableSql = profileTable.getCreateStatement();
            db.execSQL(profileTableSql);

            MyPlaceTable myPlaceTable = new MyPlaceTable();
            String myPlaceSql = myPlaceTable.getCreateStatement();
            db.execSQL(myPlaceSql);

            QuickCommandTable quickCommandTable = new QuickCommandTable();
            String quickCmdTableSql = quickCommandTable.getCreateStatement();
            db.execSQL(quickCmdTableSql);

            WakeupWordTable wakeupWordTable = new WakeupWordTable();
            String wakeupwordTableSql = wakeupWordTable.getCreateStatement();
            db.execSQL(wakeupwordTableSql);

            AddressTable addressTable = new AddressTable();
            String addressTableSql = addressTable.getCreateStatement();
            db.execSQL(addressTableSql);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            SyncLogger.debug(TAG,"createTables failed due to : " + e.getMessage());
        }

        // Timer Analysis for DB Generation
        SyncLogger.debug(TAG, "[TimeProfile] DB generation - End");

        return success;
    }

    /**
     * Same order and failure handling as createTables, but takes each table's getCreateSql
     * instead; ensureTables calls it and ignores the result.
     */
    private boolean createTablesIfNotExist(SQLiteDatabase db) {
        if( db == null ) {
            SyncLogger.error(TAG, "Failed to create tables. Sqlite is empty");
            return false;
        }

        // 1. create tables
        // Timer Analysis for DB Generation
        SyncLogger.debug(TAG, "[TimeProfile] DB generation - Start");
        boolean success = false;

        try {
            ApplicationTable applicationTable = new ApplicationTable();
            String applicationSql = applicationTable.getCreateSql();
            db.execSQL(applicationSql);

            ContactsTable contactsTable = new ContactsTable();
            String contactsSql = contactsTable.getCreateSql();
            db.execSQL(contactsSql);

            ShareViaTable shareViaTable = new ShareViaTable();
            String shareViaSql = shareViaTable.getCreateSql();
            db.execSQL(shareViaSql);

            ProfileTable profileTable = new ProfileTable();
            String profileTableSql = profileTable.getCreateSql();
            db.execSQL(profileTableSql);

            MyPlaceTable myPlaceTable = new MyPlaceTable();
            String myPlaceSql = myPlaceTable.getCreateSql();
            db.execSQL(myPlaceSql);

            QuickCommandTable quickCommandTable = new QuickCommandTable();
            String quickCmdTableSql = quickCommandTable.getCreateSql();
            db.execSQL(quickCmdTableSql);

            WakeupWordTable wakeupWordTable = new WakeupWordTable();
            String wakeupwordTableSql = wakeupWordTable.getCreateSql();
            db.execSQL(wakeupwordTableSql);

            AddressTable addressTable = new AddressTable();
            String addressTableSql = addressTable.getCreateSql();
            db.execSQL(addressTableSql);

            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            SyncLogger.debug(TAG,"createTablesIfNotExist failed due to : " + e.getMessage());
        }

        // Timer Analysis for DB Generation
        SyncLogger.debug(TAG, "[TimeProfile] DB generation - End");

        return success;
    }

    /**
     * Drops the same eight tables in the same order; returns false if any statement throws,
     * possibly after some tables are already gone.
     */
    private boolean dropTables(SQLiteDatabase db) {
        if( db == null ) {
            SyncLogger.error(TAG, "Failed to drop tables. Sqlite is empty");
            return false;
        }

        boolean success = false;

        try {
            ApplicationTable applicationTable = new ApplicationTable();
            db.execSQL(applicationTable.getDropSql());

            ContactsTable contactsTable = new ContactsTable();
            db.execSQL(contactsTable.getDropSql());

            ShareViaTable shareViaTable = new ShareViaTable();
            db.execSQL(shareViaTable.getDropSql());

            ProfileTable profileTable = new ProfileTable();
            db.execSQL(profileTable.getDropSql());

            MyPlaceTable myPlaceTable = new MyPlaceTable();
            db.execSQL(myPlaceTable.getDropSql());

            QuickCommandTable quickCommandTable = new QuickCommandTable();
            db.execSQL(quickCommandTable.getDropSql());

            WakeupWordTable wakeupWordTable = new WakeupWordTable();
            db.execSQL(wakeupWordTable.getDropSql());

            AddressTable addressTable = new AddressTable();
            db.execSQL(addressTable.getDropSql());

            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            SyncLogger.debug(TAG,"dropTables failed due to : " + e.getMessage());
        }

        return success;
    }

    /**
     * The drop must succeed before the create runs, and both must succeed before preferences are
     * touched; on either failure it logs and returns, leaving the prefs and the trigger cause
     * unchanged.
     */
    private void resetTables(SQLiteDatabase db) {
        if( db == null ) {
            SyncLogger.error(TAG, "Failed to reset tables. Sqlite is empty");
            return;
        }

        // 1. recreate tables
        boolean success = false;

        success = dropTables(db);
        if( !success ) {
            SyncLogger.error(TAG, "Failed to drop tables.");
            return;
        }

        success = createTables(db);
        if( !success ) {
            SyncLogger.error(TAG, "Failed to create tables.");
            return;
        }

        // 2. clean shared prefs
        SharedPreferences uploadPrefs = PlmSharedPreference.getPlmUploadPreferences(context);
        // Removes every MD5 result, length and delay that PlmSharedPreference keeps in plm_upload.
        uploadPrefs.edit().clear().apply();

        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Writes the key that PlmSharedPreference.setSyncTriggerCause uses, so getSyncTriggerCause
        // then returns db_schema_changed.
        defaultPrefs.edit().putString("sync_trigger_cause", "db_schema_changed").apply();
        SyncLogger.debugInfo(TAG, "Cause :: setSyncTriggerCauseValue db_schema_changed");
    }

    /**
     * Executes the create SQL of one domain's TableSchema. needCheck turns false only after
     * execSQL succeeds, so the finally block logs a failure when the handler is null, its SQL is
     * empty or any step throws; the early return still passes through finally, but with needCheck
     * false.
     */
    public void checkTable(SyncDomain domain){
        if( domain == null ) {
            SyncLogger.error(TAG, "checkTableWithDomain - Domain is not valid so stop check table");
            return;
        }
        // getWritableDatabase may itself run onCreate, onUpgrade or onDowngrade before the domain
        // SQL is executed.
        SQLiteDatabase db = getWritableDatabase();
        if( db == null ) {
            SyncLogger.error(TAG, "checkTableWithDomain - Failed to create tables. SQLite is empty");
            return;
        }
        boolean needCheck = true;
        try {
            TableSchema domainSQLTable = domain.createHandler();
            if (domainSQLTable != null) {
                String tableSql = domainSQLTable.getCreateSql();
                if (TextUtils.isEmpty(tableSql) == false) {
                    db.execSQL(tableSql);
                    needCheck = false;
                } else {
                    SyncLogger.warn(TAG, "checkTableWithDomain - It's not support db creating sql " + domain.toString());
                }
            } else {
                SyncLogger.warn(TAG, "checkTableWithDomain - Cannot find domainSQLTable " + domain.toString());
            }
            if( needCheck == false ) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SyncLogger.error(TAG,"checkTableWithDomain - Failed due to : " + e.getMessage());
        } finally {
            // only report when the table could not be generated
            if (needCheck) {
                SyncLogger.error(TAG, "checkTableWithDomain - Failed to generate table for " + domain.toString());
            }
        }
    }

    /**
     * Re-runs the creation SQL for all eight tables against the writable database; failures are
     * only logged.
     */
    public void ensureTables() {
        SQLiteDatabase db = getWritableDatabase();
        createTablesIfNotExist(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        SyncLogger.debug(TAG,"inside DatabaseHelper onCreate");

        // The result is ignored, so a failure here leaves only the tables created before the
        // exception.
        createTables(db);

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SyncLogger.debugInfo(TAG, "Downgrade DB from Ver : " + oldVersion + " to Ver : " + newVersion + ". Old data will be removed");

        try {
            // Any version change wipes the data: 5 to 4 here and 4 to 5 in onUpgrade take the same
            // reset path.
            resetTables(db);
            // trigger sync
            SyncUtils.triggerSyncViaIntent(context);
        } catch (Exception e) {
            e.printStackTrace();
            SyncLogger.debug(TAG,"onDowngrade failed due to : " + e.getMessage());
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
			  int newVersion) {

        SyncLogger.debugInfo(TAG, "Upgrade DB from Ver : " + oldVersion + " to Ver : " + newVersion + ". Old data will be removed");

        try {
            // The sync trigger runs after resetTables returns, whether or not the reset completed,
            // because resetTables reports failure only through the log.
            resetTables(db);
            // trigger sync
            SyncUtils.triggerSyncViaIntent(context);
        } catch (Exception e) {
            e.printStackTrace();
            SyncLogger.debug(TAG,"onUpgrade failed due to : " + e.getMessage());
        }
    }

    /**
     * Only exactly 1 maps to true; 0, 2 or -1 all give false.
     */
    public static boolean intToBoolean(int flag) {
        if (flag == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Inverse of intToBoolean, producing the stored 0/1 form.
     */
    public static int booleanToInt(boolean flag) {
        if (flag) {
            return 1;
        } else {
            return 0;
        }
    }
}
