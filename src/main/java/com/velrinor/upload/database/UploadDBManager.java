package com.velrinor.upload.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.DomainInfo;
import com.velrinor.upload.DomainsConfig;
import com.velrinor.upload.SyncData;
import com.velrinor.upload.SyncMasterData;
import com.velrinor.upload.util.PlmLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Single shared holder of one SQLiteDatabase field (mDB). That field is set only by
 * getWritableDatabase or getReadableDatabase, so each write must be preceded by a
 * getWritableDatabase call. Methods catching Exception turn a missing connection into -1 or a log
 * line; execSQL and rawQuery throw.
 */
public class UploadDBManager {
    private static final String TAG = "UploadDatabase: svoicelocal DB";
    private static DatabaseHelper mDBHelper;
    private static UploadDBManager mUploadDBManager = null;
    private SQLiteDatabase mDB;

    public static synchronized UploadDBManager getInstance() {
        return getInstance(null);
    }

    /**
     * Singleton class that provides hold on database transactions
     */
    public static synchronized UploadDBManager getInstance(Context context) {
        if (mUploadDBManager == null) {
            PlmLog.info(TAG, "mUploadDBManager is null , creating new one !!");
            mUploadDBManager = new UploadDBManager();
            if (context == null) {
                context = PlmUploadService.getAppContext();
            }
            mDBHelper = new DatabaseHelper(context, "pdsSync.db", null, 2);
            mUploadDBManager.checkTables();
        }
        return mUploadDBManager;
    }

    /**
     * constructor to block the object instantiations from outside of class
     */
    private UploadDBManager() {
    }

    /**
     * check if the database exists by trying to open it read-only
     */
    public boolean checkDataBaseExist(Context context) {
        // Returns true only when the read-only open succeeded. On SQLiteException sqlDB stays
        // null.
        SQLiteDatabase sqlDB = null;
        try {
            String databasePath = context.getDatabasePath("pdsSync.db").getPath();
            sqlDB = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY);
            sqlDB.close();
        } catch (SQLiteException sLEx) {
            //ignore
        }
        return sqlDB == null ? false : true;

    }

    /**
     * Check the existence of table directly
     */
    public void checkTables() {
        if (mDBHelper != null) {
            mDBHelper.checkTables();
        }
    }

    /**
     * Check existence of table for the given domain
     */
    public void checkTableWithDomain(DomainInfo domain) {
        if (mDBHelper != null) {
            mDBHelper.checkTableWithDomain(domain);
        }
    }

    /**
     * inserts a row to sqlite DB , specified by ContentValues
     *
     * @param uri     table name
     * @param values  values in the form of name value pair
     * @return row id
     */
    public long insert(Uri uri, ContentValues values) {
        try {
            return mDB.insert(uri.toString(), null, values);
        } catch (Exception e) {
            PlmLog.debug(TAG, "insert failed with : " + e.getMessage());
        }
        return -1;
    }

    /**
     * bulk operation to insert multiple rows to sqlite DB , specified by ContentValues
     *
     * @param uri    table name
     * @param values values in the form of name value pair
     * @return number of rows inserted
     */
    public long bulkInsert(Uri uri, ArrayList<ContentValues> values) {
        // The returned count is the number of rows given, not rows inserted, because
        // SQLiteDatabase.insert reports a failed row as -1 instead of throwing.
        PlmLog.debug(TAG, "bulk insert for URI : " + uri);
        String table = uri.toString();
        try {
            // Joins a transaction this thread already has open, so a caller may wrap several bulk
            // calls in one commit.
            boolean joined = mDB.isDbLockedByCurrentThread() || mDB.inTransaction();
            beginTransaction();
            for (ContentValues row : values) {
                mDB.insert(table, null, row);
            }
            if (!joined) {
                setTransactionSuccessful();
                endTransaction();
            }
            PlmLog.debug(TAG, "No of rows inserted = " + values.size());
            return values.size();
        } catch (Exception e) {
            PlmLog.debug(TAG, "bulkInsert failed with : " + e.getMessage());
            if (mDB != null) {
                endTransaction();
            }
        }
        return -1;
    }

    /**
     * update sqlite DB
     *
     * @param uri         table name
     * @param values      update values in the form of name value pair
     * @param whereClause where condition
     * @param whereArgs   arguments for where statement
     * @return the number of affected rows
     */
    public long update(Uri uri, ContentValues values, String whereClause, String[] whereArgs) {
        try {
            return mDB.update(uri.toString(), values, whereClause, whereArgs);
        } catch (Exception e) {
            PlmLog.debug(TAG, "update failed with : " + e.getMessage());
        }
        return -1;
    }

    /**
     * update sqlite DB using bulk operation for multiple ContentValues, skipping rows whose dirty flag is 2
     *
     * @param uri    table name
     * @param values values in the form of name value pair
     * @return the number of given rows ; -1 on failure
     */
    public long bulkUpdate(Uri uri, ArrayList<ContentValues> values) {
        PlmLog.debug(TAG, "bulk update for URI : " + uri);
        try {
            beginTransaction();
            for (ContentValues row : values) {
                String rowId = row.getAsString("_id");
                // Dirty 2 marks a row flagged deleted, as set by updateDeletedItems. Such rows are
                // left untouched here, so an upload acknowledgement cannot clear a delete mark.
                String dirtyValues = Integer.toString(2);
                String[] arg = {rowId, dirtyValues};
                // Ids starting with "prf" must match on _id and mime_type together. A row without
                // an _id throws, and the call returns -1.
                if (rowId.startsWith("prf"))
                {
                    String[] args = new String[3];
                    args[0] = row.getAsString("_id");
                    if (row.containsKey("mime_type"))
                    {
                        args[1] = row.getAsString("mime_type");
                    }
                    else
                    {
                        args[1] = dirtyValues;
                    }
                    args[2] = dirtyValues;
                    mDB.update(uri.toString(), row, "_id = ? AND mime_type = ? AND dirty != ?", args);
                }
                else
                {
                    mDB.update(uri.toString(), row, "_id = ? AND dirty != ?", arg);
                }
            }
            setTransactionSuccessful();
            endTransaction();
            PlmLog.debug(TAG, "No of rows updated = " + values.size());
            // As in bulkInsert, this is the number of rows given, not the number matched.
            return values.size();
        } catch (Exception e) {
            PlmLog.debug(TAG, "bulkUpdate failed with : " + e.getMessage());
            if (mDB != null) {
                endTransaction();
            }
        }
        return -1;
    }

    /**
     * update sqlite DB using bulk operation for multiple ContentValues, only on rows whose dirty flag is 2
     *
     * @param uri    table name
     * @param values values in the form of name value pair
     * @return the number of given rows ; -1 on failure
     */
    public long bulkUpdateForDelete(Uri uri, ArrayList<ContentValues> values) {
        PlmLog.debug(TAG, "bulk update for delete for URI : " + uri);
        try {
            beginTransaction();
            for (ContentValues row : values) {
                String rowId = row.getAsString("_id");
                String dirtyValues = Integer.toString(2);
                // Mirror of bulkUpdate: only rows still carrying dirty 2 are changed.
                String[] arg = {rowId, dirtyValues};
                if (rowId.startsWith("prf"))
                {
                    String[] args = new String[3];
                    args[0] = row.getAsString("_id");
                    if (row.containsKey("mime_type"))
                    {
                        args[1] = row.getAsString("mime_type");
                    }
                    else
                    {
                        args[1] = dirtyValues;
                    }
                    args[2] = dirtyValues;
                    mDB.update(uri.toString(), row, "_id = ? AND mime_type = ? AND dirty = ?", args);
                }
                else
                {
                    mDB.update(uri.toString(), row, "_id = ? AND dirty = ?", arg);
                }
            }
            setTransactionSuccessful();
            endTransaction();
            PlmLog.debug(TAG, "No of rows updated = " + values.size());
            return values.size();
        } catch (Exception e) {
            PlmLog.debug(TAG, "bulkUpdateForDelete failed with : " + e.getMessage());
            if (mDB != null) {
                endTransaction();
            }
        }
        return -1;
    }

    /**
     * updateDirtyFlag status of multiple rows record in the sqlite DB
     *
     * @param uri         table uri
     * @param idKey       identifier field of the table
     * @param id          values for id , delimetered with ','
     * @param updateValue dirty flag updated value
     */
    public void updateDirtyFlag(Uri uri, String idKey, String id, int updateValue) {
        try {
            // id is pasted verbatim into IN (...). Text ids must come quoted and comma-separated,
            // e.g. id "'a1','a2'" gives WHERE _id IN ('a1','a2').
            mDB.execSQL(String.format("UPDATE " + uri + " SET dirty=" + updateValue + " WHERE " + idKey + " IN (%s)", id));
        } catch (Exception e) {
            PlmLog.debug(TAG, "updateDirtyFlag failed with : " + e.getMessage());
        }
    }

    /**
     * delete multiple rows record in the sqlite DB
     *
     * @param uri   table uri
     * @param idKey identifier field of the table
     * @param id    values for id , delimetered with ','
     */
    public void bulkDelete(Uri uri, String idKey, String id) {
        PlmLog.debug(TAG, "bulk update for URI : " + uri);
        try {
            // Works on mDB directly, without the nested-transaction check in beginTransaction.
            mDB.beginTransaction();
            mDB.execSQL(String.format("DELETE from " + uri + " WHERE " + idKey + " IN (%s)", id));
            mDB.setTransactionSuccessful();
            mDB.endTransaction();
        } catch (Exception e) {
            PlmLog.debug(TAG, "bulkDelete failed with : " + e.getMessage());
            if (mDB != null) {
                endTransaction();
            }
        }
    }

    /**
     * delete records from sqlite DB ; all records if not specified
     *
     * @param uri         table name
     * @param whereClause where condition
     * @param whereArgs   arguments for where statement
     * @return the number of affected rows
     */
    public long delete(Uri uri, String whereClause, String[] whereArgs) {
        PlmLog.debug(TAG, "delete for URI : " + uri + " with whereClause : " + whereClause + " and whereArgs : " + Arrays.toString(whereArgs));
        if (uri != null) {
            try {
                // A null whereClause removes every row. A null uri returns -1 without touching the
                // database.
                return mDB.delete(uri.toString(), whereClause, whereArgs);
            } catch (Exception e) {
                PlmLog.debug(TAG, "delete failed with : " + e.getMessage());
            }
        }
        return -1;
    }

    /**
     * delete all records from sqlite DB
     *
     * @param uri table name
     * @return the number of affected rows
     */
    public long deleteAllEntries(Uri uri) {
        return delete(uri, null, null);
    }

    /**
     * clear the sync status kept in shared preferences
     *
     * @return always true
     */
    public boolean deleteInSyncTable() {
        PlmLog.debug(TAG, "clear sync table");
        // The sync table lives in shared preferences. Clearing it drops every key in that
        // preference file.
        PLMSharedPreference.getInstance().getSharedPreference().edit().clear().apply();
        return true;
    }

    /**
     * executes a string of sql statement directly without any return
     *
     * @param sql SQL statement in string
     */
    public void execSQL(String sql) {
        mDB.execSQL(sql);
    }

    /**
     * query a table
     *
     * @param uri           table name
     * @param projection    specifies the column to be returned
     * @param selection     specify the 'where' of the query
     * @param selectionArgs allows to include ?s in selection
     * @param sortOrder     specifies the sort order
     * @return Cursor whose result got from database
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri != null) {
            try {
                return mDB.query(uri.toString(), projection, selection, selectionArgs, null, null, sortOrder);
            } catch (Exception e) {
                PlmLog.debug(TAG, "query failed with : " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * rawQuery with given query statement
     *
     * @param sqlQuery      the sql conditional statement
     * @param selectionArgs the arguments of selection queries
     * @return Cursor whose result got from database
     */
    public Cursor rawQuery(String sqlQuery, String[] selectionArgs) {
        return mDB.rawQuery(sqlQuery, selectionArgs);
    }

    /**
     * does nothing; the database connection stays open
     */
    public void close(){
    }

    /**
     * get writable db from Database Helper
     *
     * @return SQLiteDatabase with writable capability
     */
    public SQLiteDatabase getWritableDatabase() {
        // Replaces the connection all other methods use. getReadableDatabase replaces it the same
        // way.
        mDB = mDBHelper.getWritableDatabase();
        return mDB;
    }

    /**
     * open a readable db from Database Helper for further operations
     */
    public void getReadableDatabase() {
        mDB = mDBHelper.getReadableDatabase();
    }

    /**
     * drop the singleton instance of this UploadDBManager
     */
    public void clearInstance() {
        // Only the instance reference is dropped. The next getInstance builds a new instance and
        // helper.
        mUploadDBManager = null;
    }

    /**
     * begin transactions in DB
     */
    public void beginTransaction() {
        // Skips starting when this thread already holds the lock or a transaction. Write-ahead
        // logging is requested first, and its IllegalStateException is only printed.
        if (!mDB.isDbLockedByCurrentThread() && !mDB.inTransaction()) {
            PlmLog.debug(TAG, " begin db transaction");
            try {
                mDB.enableWriteAheadLogging();
            }catch (IllegalStateException e) {
                e.printStackTrace();
            }

            // Non-exclusive, so readers on other connections are not blocked under write-ahead
            // logging.
            mDB.beginTransactionNonExclusive();
        }
    }

    /**
     * end transactions in DB
     */
    public void endTransaction() {
        // Commits only if setTransactionSuccessful was called first. Otherwise the changes roll
        // back.
        if (mDB.inTransaction()) {
            PlmLog.debug(TAG, " end db transaction");
            mDB.endTransaction();
        }
    }

    /**
     * make current transactions as successful
     */
    public void setTransactionSuccessful() {
        mDB.setTransactionSuccessful();
    }

    /**
     * return the URL of the given dataType
     *
     * @param dataType data type to check
     * @return URL if exists , otherwise null
     */
    public Uri getURL(int dataType) {
        //fetch the domain based on datatype and get localuri
        DomainInfo info = DomainsConfig.getDomain(dataType);
        if(info != null)
        {
            return info.getLocalUri();
        }
        return null;
    }

    /**
     * inserts a entry to master table of contents , if already exists will update
     *
     * @param syncRow   SyncRow entry to insert or update
     * @return false if syncRow is null ; true otherwise
     */
    public boolean updateInSyncTable(SyncMasterData syncRow) {
        if (syncRow == null) {
            return false;
        } else {
            return updateInSyncTable(syncRow.syncDataType, syncRow.syncStatus, syncRow.syncType);
        }
    }

    /**
     * inserts an entry to master table of contents , if already exists will update
     *
     * @param syncRow SyncRow entry to insert or update
     * @return always true
     */
    public boolean insertInSyncTable(SyncMasterData syncRow) {
        // Keys are the domain key plus a suffix. A data type with no domain config uses its
        // number, e.g. 7 gives "7_sync_date" and "7_sync_status". A null syncRow throws.
        PlmLog.debug(TAG, "insertInSyncTable for : " + syncRow.syncDataType);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = new Date();
        syncRow.syncDate = dateFormat.format(date);
        String type = getType(syncRow.syncDataType);
        SharedPreferences.Editor pref = PLMSharedPreference.getInstance().getSharedPreference().edit();
        pref.putString(type + "_sync_date", syncRow.syncDate);
        pref.putInt(type + "_sync_status", syncRow.syncStatus);
        pref.putInt(type + "_sync_type", syncRow.syncType);
        pref.putInt(type + "_data_type", syncRow.syncDataType);
        pref.apply();
        return true;
    }

    /**
     * inserts a entry to master table of contents , if already exists will update
     *
     * @param dataType   data type of the entry
     * @param syncStatus sync status of the entry
     * @param syncType   sync type of the entry
     * @return always true
     */
    public boolean updateInSyncTable(int dataType, int syncStatus, int syncType) {
        PlmLog.debug(TAG, "updateInSyncTable for dataType : " + dataType + " with status " + syncStatus + " and syncType : " + syncType);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = new Date();
        // Local time, formatted like "2000-01-31 13:05:09".
        String syncDate = dateFormat.format(date);
        String type = getType(dataType);
        SharedPreferences.Editor pref = PLMSharedPreference.getInstance().getSharedPreference().edit();
        pref.putString(type + "_sync_date", syncDate);
        pref.putInt(type + "_data_type", dataType);
        pref.putInt(type + "_sync_status", syncStatus);
        pref.putInt(type + "_sync_type", syncType);
        pref.apply();
        return true;
    }

    /**
     * Never returns null. An unknown data type falls back to its decimal string.
     */
    private String getType(int value) {
        String action = "";
        DomainInfo info = DomainsConfig.getDomain(value);
        if(info != null)
        {
            action =info.getKey();
        }
        else
        {
            PlmLog.error(TAG, "Domain config for " + value + " not found");
            action = String.valueOf(value);
        }
        return action;
    }

    /**
     * check data to be synced from sync table with given contentType
     *
     * @param syncDataType data Type to look for
     * @return the stored data type of the sync table entry ; -1 if data not found
     */
    public int getEntryFromSyncTable(int syncDataType) {
        String type = getType(syncDataType);
        // -1 means nothing was stored for this data type.
        int dataType = PLMSharedPreference.getInstance().getSharedPreference().getInt(type + "_data_type", -1);
        PlmLog.info(TAG, "getEntryFromSyncTable for dataType : " + type + " & isEntryPresent = " + dataType);
        return dataType;
    }

    /**
     * True when context is null or no configured domain has a stored _data_type.
     */
    public boolean isSysncTableEmpty(Context context) {
        if (context != null) {
            SharedPreferences pref = PLMSharedPreference.getSharedPreferences(context);
            for(DomainInfo domain: DomainsConfig.getInstance().getDomainsInfo())
            {
                if(domain !=null && pref.getInt(domain.getKey()+"_data_type", -1 ) != -1)
                {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Fills only the data type and status of each domain. A missing status reads as -1.
     */
    public ArrayList<SyncMasterData> getSyncTableEntries() {
        ArrayList<SyncMasterData> data = new ArrayList<>();
        SharedPreferences pref = PLMSharedPreference.getInstance().getSharedPreference();
        for(DomainInfo domain: DomainsConfig.getInstance().getDomainsInfo())
        {
            if (domain != null && domain.getKey() != null) {
                SyncMasterData row = new SyncMasterData();
                row.syncDataType = domain.getAction();
                row.syncStatus = pref.getInt(domain.getKey() + "_sync_status", -1);
                data.add(row);
            }
        }
        return data;
    }

    public SyncMasterData getSyncTableEntry(int syncDataType) {
        String type = getType(syncDataType);
        SyncMasterData data;
        if (type != null) {
            data = new SyncMasterData();
            SharedPreferences pref = PLMSharedPreference.getInstance().getSharedPreference();
            // Missing values read as the zero date and -1.
            data.syncDate = pref.getString(type + "_sync_date", "0000-00-00 00:00:00");
            data.syncDataType = pref.getInt(type + "_data_type", -1);
            data.syncStatus = pref.getInt(type + "_sync_status", -1);
            data.syncType = pref.getInt(type + "_sync_type", -1);
        } else {
            PlmLog.debug(TAG, "No such data for " + syncDataType + " in master table");
            return null;
        }
        return data;
    }

    /**
     * clear sqlite db
     */
    public void clearDataBase() {
        // Empties each configured domain's local table, then the preferences. Any exception skips
        // the remaining steps.
        PlmLog.info(TAG, "clearDataBase and shared pref");
        try {
            for (DomainInfo domain : DomainsConfig.getInstance().getDomainsInfo()) {
                if (domain != null && domain.getLocalUri() != null) {
                    delete(domain.getLocalUri(), null, null);
                }
            }
            PLMSharedPreference.getInstance().clearSharedPrefs();
            Context context = PlmUploadService.getAppContext();
            PLMSharedPreference.clearPlmIdPref(context);
        } catch (Exception e) {
            PlmLog.debug(TAG, "clearDataBase failed with : " + e.getMessage());
        }
    }

    public void updateDeletedItems(int dataType, Uri localUri, String idKey, String id) {
        PlmLog.info(TAG, "Updating the delete flag in local table");
        // Dirty 2 is the delete flag that bulkUpdate skips and bulkUpdateForDelete targets.
        UploadDBManager.getInstance().updateDirtyFlag(localUri, idKey, id, 2);
    }

    /**
     * Records status 0 for a full or delta upload. Any other sync type writes nothing but is still
     * logged.
     */
    public void updateSyncTable(int syncType, int dataType) {
        SyncMasterData syncData = new SyncMasterData();
        syncData.syncDataType = dataType;
        syncData.syncType = syncType;
        syncData.syncStatus = 0;
        if (syncType == SyncData.SYNC_TYPE.FULL_UPLOAD.value()) {
            insertInSyncTable(syncData);
        } else if (syncType == SyncData.SYNC_TYPE.DELTA_UPLOAD.value()) {
            updateInSyncTable(syncData.syncDataType, syncData.syncStatus, syncData.syncType);
        }
        PlmLog.info(TAG, "Update sync table on " + SyncData.SYNC_TYPE.get(syncType) + " at " + DomainsConfig.SYNC_ACTION.get(dataType));
    }
}
