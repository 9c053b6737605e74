/*
 * Opens and versions the SQLite file that holds two tables: companion apps with a version code,
 * and a separate list of package ids. Creating the file only builds empty tables. Any version
 * change, up or down, drops both tables, recreates them, and hands the database to the populator
 * supplied by the manager, so the companion table is refilled from a fresh scan. The third-party
 * table is not refilled, so its rows are lost on a version change.
 */
package com.samsung.android.bixby.agent.companion;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.samsung.android.bixby.agent.common.logging.LogModule;

/*This class uses DB file 'companionAppList.db', which contains
 * companionAppList table and thirdPartyAppList table.
 * */
public class CompanionAppDbHelper extends SQLiteOpenHelper {
    private static final String TAG = "CompanionAppDbHelper";

    private final Context mContext;
    /**
     * Callback run after the tables are recreated; the manager passes its own list rebuild here.
     */
    private final CompanionAppManager.DbPopulator mDbPopulator;
    private static final String DB_NAME = "companionAppList.db";
    /**
     * Changing this number, in either direction, triggers recreateTables on the next open.
     */
    private static final int DB_VERSION = 2;

    public CompanionAppDbHelper(Context context, CompanionAppManager.DbPopulator dbPopulator) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
        mDbPopulator = dbPopulator;
    }

    // DB downgrade
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogModule.CoreSvc.info(TAG, "Try to downgrade " + DB_NAME);
        if (recreateTables(db)) {
            LogModule.CoreSvc.info(TAG, DB_NAME + "(ver " + newVersion + ") downgraded.");
        }
    }

    // DB upgrade
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogModule.CoreSvc.info(TAG, "Try to upgrade " + DB_NAME);
        if (recreateTables(db)) {
            LogModule.CoreSvc.info(TAG, DB_NAME + "(ver " + newVersion + ") upgraded.");
        }
    }

    /**
     * Drop, create and populate run in that order so that populate writes into the new empty
     * schema. A caught SQL or state error returns false, which only suppresses the success log.
     */
    private boolean recreateTables(SQLiteDatabase db) {
        try {
            // Drop old tables
            db.execSQL("DROP TABLE IF EXISTS companionAppListTable");
            db.execSQL("DROP TABLE IF EXISTS thirdPartyAppListTable");

            // Create new tables
            onCreate(db);
            // Populate additional data
            mDbPopulator.populate(mContext, db);
            return true;
        } catch (SQLException | IllegalStateException e) {
            LogModule.CoreSvc.error(TAG, e.getMessage());
            return false;
        }
    }

    /**
     * Empties only the companion table; the third-party rows are kept.
     */
    void clearCompanionApps(SQLiteDatabase db) {
        try {
            db.execSQL("DELETE FROM companionAppListTable");
            LogModule.CoreSvc.info(TAG, DB_NAME + " DB Cleared");
        } catch (SQLException | IllegalStateException e) {
            LogModule.CoreSvc.error(TAG, e.getMessage());
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogModule.CoreSvc.info(TAG, DB_NAME + "(ver " + db.getVersion() + ") created.");
        try {
            // appId is UNIQUE, so a second insert of the same package fails instead of adding a
            // duplicate row.
            final String createCompanionAppTable =
                    "CREATE TABLE companionAppListTable"
                            + "(_id INTEGER PRIMARY KEY,"
                            + "appId TEXT NOT NULL UNIQUE,"
                            + "appVersionCode INTEGER,"
                            + "appVersionName TEXT)";
            final String createThirdpartyTable =
                    "CREATE TABLE thirdPartyAppListTable"
                            + "(_id INTEGER PRIMARY KEY,"
                            + "appId TEXT NOT NULL UNIQUE)";
            db.execSQL(createCompanionAppTable);
            db.execSQL(createThirdpartyTable);
        } catch (SQLException | IllegalStateException e) {
            LogModule.CoreSvc.error(TAG, e.getMessage());
        }
    }
}
