/*
 * Wraps the app's local SQLite sync database and the per-domain sync bookkeeping kept in
 * PlmSharedPreference. A single instance is created lazily under the class lock, together with a
 * SyncDatabaseHelper that makes sure the domain tables exist. The working database handle stays
 * null until openWritableDatabase is called, so that call must come before any query, insert,
 * update or delete. Table names are the string forms of domain URIs, looked up in
 * SyncDomainRegistry by integer type. Sync status per domain is kept as four preference keys
 * prefixed with the domain key: updateSyncTable and insertSyncEntry write them, and getSyncStatus
 * and getSyncDataType read them back.
 */
package app.prefs2;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import com.samsung.svoice.sync.PlmUploadService;

import app.device.SyncLogger;
import app.sync.SyncDomain;
import app.sync.SyncDomainRegistry;
import app.sync.SyncMasterRow;
import app.sync.UploadPayload;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class UploadDatabase {

    private static UploadDatabase instance;
    /**
     * Static and created together with the first instance; it is not rebuilt until reset clears
     * the instance.
     */
    private static SyncDatabaseHelper dbHelper;
    /**
     * Null until openWritableDatabase assigns it; every method that uses it throws
     * NullPointerException before then, and most of them catch it and return -1 or null.
     */
    private SQLiteDatabase database;

    private UploadDatabase() {
    }

    /**
     * Passes a null context, so if this call creates the instance, the helper is built from
     * PlmUploadService's application context.
     */
    public static synchronized UploadDatabase getInstance() {
        return initInstance(null);
    }

    /**
     * The context matters only on the call that creates the instance; later calls return the
     * existing instance and ignore it.
     */
    public static synchronized UploadDatabase initInstance(Context context) {
        if (instance == null) {
            SyncLogger.debugInfo("UploadDatabase: svoicelocal DB", "mUploadDBManager is null , creating new one !!");
            instance = new UploadDatabase();
            if (context == null)
                context = PlmUploadService.getAppContext();
            dbHelper = new SyncDatabaseHelper(context, "pdsSync.db", null, 2);
            instance.initDatabase();
        }
        return instance;
    }

    /**
     * Returns the registered domain key, or the type as a decimal string when no domain is found,
     * so it never returns null. Example: an unregistered type 7 gives "7", and its status lands
     * under keys such as "7_sync_date".
     */
    private String domainName(int type) {
        String domainName;
        SyncDomain domain = SyncDomainRegistry.findDomain(type);
        if (domain != null)
            domainName = domain.getKey();
        else {
            SyncLogger.error("UploadDatabase: svoicelocal DB", "Domain config for " + type + " not found");
            domainName = String.valueOf(type);
        }
        return domainName;
    }

    public Cursor rawQuery(String sql, String[] selectArgs) {
        return database.rawQuery(sql, selectArgs);
    }

    public void markTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    /**
     * Returns the number of rows changed, or -1 if the update throws; the URI string is used as
     * the table name.
     */
    public long updateRows(Uri uri, ContentValues values, String whereClause, String[] whereArgs) {
        long rowIndex;
        try {
            rowIndex = database.update(uri.toString(), values, whereClause, whereArgs);
        } catch (Exception e) {
            SyncLogger.debug("UploadDatabase: svoicelocal DB", "update failed with : " + e.getMessage());
            return -1;
        }
        return rowIndex;
    }

    /**
     * type is not used; key is the column, and data_id is the list placed inside IN (...), whose
     * rows get dirty 2, the deleted flag that the bulk updates filter on.
     */
    public void markDeleted(int type, Uri uri, String key, String data_id) {
        SyncLogger.debugInfo("UploadDatabase: svoicelocal DB", "Updating the delete flag in local table");
        UploadDatabase.getInstance().updateDirtyFlag(uri, key, data_id, 2);
    }

    public void updateDirtyFlag(Uri uri, String column, String key, int DirtyFlag) {
        try {
            // key is inserted as raw SQL at %s, so it must already be a comma-separated, quoted
            // list: column _id with key 'a','b' gives WHERE _id IN ('a','b'). Failures are logged
            // and swallowed.
            database.execSQL(String.format("UPDATE " + uri + " SET dirty=" + DirtyFlag + " WHERE " + column + " IN (%s)", key));
        } catch (Exception e) {
            SyncLogger.debug("UploadDatabase: svoicelocal DB", "updateDirtyFlag failed with : " + e.getMessage());
        }
    }

    /**
     * Writes date, data type, status and sync type under the domain's key prefix; the date uses
     * the device's default time zone. apply() writes asynchronously, and the method returns true
     * in every case.
     */
    public boolean updateSyncTable(int dataType, int status, int syncType) {
        SyncLogger.debug("UploadDatabase: svoicelocal DB", "updateInSyncTable for dataType : " + dataType +
                " with status " + status + " and syncType : " + syncType);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String date = df.format(new Date());

        String domainName = domainName(dataType);

        SharedPreferences pref = PlmSharedPreference.getInstance().getPreferences();
        SharedPreferences.Editor mPrefsEditor = pref.edit();
        mPrefsEditor.putString(domainName + "_sync_date", date);
        mPrefsEditor.putInt(domainName + "_data_type", dataType);
        mPrefsEditor.putInt(domainName + "_sync_status", status);
        mPrefsEditor.putInt(domainName + "_sync_type", syncType);
        mPrefsEditor.apply();
        return true;
    }

    /**
     * The request's retryCount is stored as the sync type.
     */
    public boolean updateSyncStatus(SyncMasterRow mSyncRequest) {
        if (mSyncRequest == null)
            return false;
        else
            return updateSyncTable(mSyncRequest.dataType, mSyncRequest.status,
                    mSyncRequest.retryCount);
    }

    /**
     * Records status 0. A full upload goes through insertSyncEntry and a delta upload through
     * updateSyncTable; both write the same four keys. Any other sync type writes nothing but is
     * still logged.
     */
    public void recordSync(int syncType, int dataType) {
        SyncMasterRow info = new SyncMasterRow();
        info.dataType = dataType;
        info.retryCount = syncType;
        info.status = 0;

        if (syncType == UploadPayload.UploadType.FULL_UPLOAD.getValue()) {
            insertSyncEntry(info);
        } else if (syncType == UploadPayload.UploadType.DELTA_UPLOAD.getValue()) {
            updateSyncTable(info.dataType, info.status, info.retryCount);
        }
        SyncLogger.debugInfo("UploadDatabase: svoicelocal DB", "Update sync table on " + UploadPayload.UploadType.fromValue(syncType) +
                " at " + SyncDomainRegistry.SyncAction.fromValue(dataType));
    }

    public void beginWriteTransaction() {
        // Starts a transaction only if this thread holds no lock and none is open, so nested calls
        // join the outer transaction. Enabling WAL can throw IllegalStateException; that is
        // printed and the transaction still begins.
        if (!database.isDbLockedByCurrentThread() && !database.inTransaction()) {
            SyncLogger.debug("UploadDatabase: svoicelocal DB", " begin db transaction");
            try {
                database.enableWriteAheadLogging();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            database.beginTransactionNonExclusive();
        }
    }

    public void bulkDelete(Uri uri, String key, String data_id) {
        SyncLogger.debug("UploadDatabase: svoicelocal DB", "bulk update for URI : " + uri);
        try {
            database.beginTransaction();
            // data_id is raw SQL for the IN list, as in updateDirtyFlag. On failure the
            // transaction ends without being marked successful, so the delete is rolled back.
            database.execSQL(String.format("DELETE from " + uri + " WHERE " + key + " IN (%s)", data_id));
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            SyncLogger.debug("UploadDatabase: svoicelocal DB", "bulkDelete failed with : " + e.getMessage());
            if (database.inTransaction())
                database.endTransaction();
        }
    }

    public long bulkInsert(Uri uri, ArrayList<ContentValues> contentValues) {
        SyncLogger.debug("UploadDatabase: svoicelocal DB", "bulk insert for URI : " + uri);
        String tableName = uri.toString();
        try {
            // Records whether a caller already owns a transaction. If so, this method neither
            // marks success nor ends it, and commit is left to the caller.
            boolean joined = database.isDbLockedByCurrentThread() || database.inTransaction();
            beginWriteTransaction();
            // insert returns -1 on failure instead of throwing, so the count returned below is the
            // list size, not the number of rows inserted.
            for (ContentValues contentValue : contentValues) {
                database.insert(tableName, null, contentValue);
            }
            if (!joined) {
                markTransactionSuccessful();
                endWriteTransaction();
            }
            SyncLogger.debug("UploadDatabase: svoicelocal DB", "No of rows inserted = " + contentValues.size());
            return contentValues.size();
        } catch (Exception e) {
            SyncLogger.debug("UploadDatabase: svoicelocal DB", "bulkInsert failed with : " + e.getMessage());
            // Ends without marking success, which rolls back; in the joined case this also ends
            // the caller's transaction.
            endWriteTransaction();
            return -1;
        }
    }

    public long bulkUpdate(Uri uri, ArrayList<ContentValues> contentValues) {
        SyncLogger.debug("UploadDatabase: svoicelocal DB", "bulk update for URI : " + uri);
        try {
            // If the caller already has a transaction open, no new one starts, and the success
            // mark and end below apply to the caller's transaction.
            beginWriteTransaction();
            for (ContentValues contentValue : contentValues) {
                // Rows flagged deleted (dirty 2) are never touched here. A value set without _id
                // throws NullPointerException, which is caught, and the method returns -1.
                String[] whereArgs = {contentValue.getAsString("_id"), Integer.toString(2)};
                // Ids starting with "prf" also match mime_type; without a mime_type value the
                // column is compared with "2". Example: {_id:"prf9", dirty:5} gives whereArgs
                // ["prf9","2","2"].
                if (contentValue.getAsString("_id").startsWith("prf")) {
                    if (contentValue.containsKey("mime_type"))
                        whereArgs = new String[]{contentValue.getAsString("_id"), contentValue.getAsString("mime_type"), Integer.toString(2)};
                    else
                        whereArgs = new String[]{contentValue.getAsString("_id"), Integer.toString(2), Integer.toString(2)};
                    database.update(uri.toString(), contentValue, "_id = ? AND mime_type = ? AND dirty != ?", whereArgs);
                } else
                    database.update(uri.toString(), contentValue, "_id = ? AND dirty != ?", whereArgs);
            }
            markTransactionSuccessful();
            endWriteTransaction();
            SyncLogger.debug("UploadDatabase: svoicelocal DB", "No of rows updated = " + contentValues.size());
            // Returns the number of value sets, not the number of rows matched.
            return contentValues.size();
        } catch (Exception e) {
            SyncLogger.debug("UploadDatabase: svoicelocal DB", "bulkUpdate failed with : " + e.getMessage());
            endWriteTransaction();
            return -1;
        }
    }

    /**
     * Mirrors bulkUpdate but matches only rows with dirty = 2, so the new values reach only rows
     * already flagged deleted.
     */
    public long bulkUpdateForDelete(Uri uri, ArrayList<ContentValues> contentValues) {
        SyncLogger.debug("UploadDatabase: svoicelocal DB", "bulk update for delete for URI : " + uri);
        try {
            beginWriteTransaction();
            for (ContentValues contentValue : contentValues) {
                String[] whereArgs = {contentValue.getAsString("_id"), Integer.toString(2)};
                if (contentValue.getAsString("_id").startsWith("prf")) {

                    if (contentValue.containsKey("mime_type"))
                        whereArgs = new String[]{contentValue.getAsString("_id"), contentValue.getAsString("mime_type"), Integer.toString(2)};
                    else
                        whereArgs = new String[]{contentValue.getAsString("_id"), Integer.toString(2), Integer.toString(2)};

                    database.update(uri.toString(), contentValue, "_id = ? AND mime_type = ? AND dirty = ?", whereArgs);
                } else
                    database.update(uri.toString(), contentValue, "_id = ? AND dirty = ?", whereArgs);
            }
            markTransactionSuccessful();
            endWriteTransaction();
            SyncLogger.debug("UploadDatabase: svoicelocal DB", "No of rows updated = " + contentValues.size());
            return contentValues.size();
        } catch (Exception e) {
            SyncLogger.debug("UploadDatabase: svoicelocal DB", "bulkUpdateForDelete failed with : " + e.getMessage());
            endWriteTransaction();
            return -1;
        }
    }

    /**
     * Opening the file read-only is the test: a SQLiteException leaves checkDB null and gives
     * false. After a successful open the handle is closed but stays non-null, giving true.
     */
    public boolean isDatabasePresent(Context context) {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = context.getDatabasePath("pdsSync.db").getPath();
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);
            checkDB.close();
        } catch (SQLiteException e) {
        }
        return (checkDB != null) ? true : false;
    }

    /**
     * Does nothing if no helper has been created yet.
     */
    public void addDomain(SyncDomain domain) {
        if (dbHelper != null) {
            dbHelper.checkTable(domain);
        }
    }

    public void initDatabase() {
        if (dbHelper != null) {
            dbHelper.ensureTables();
        }
    }

    /**
     * Empties every registered domain table that has a URI, then clears preferences and stored
     * type ids. An exception stops the remaining steps and is only logged.
     */
    public void clearDatabase() {
        SyncLogger.debugInfo("UploadDatabase: svoicelocal DB", "clearDataBase and shared pref");
        try {
            ArrayList<SyncDomain> registry = SyncDomainRegistry.getInstance().getDomains();
            for (SyncDomain domain : registry) {
                if (domain != null && domain.getUri() != null)
                    deleteRows(domain.getUri(), null, null);
            }
            PlmSharedPreference.getInstance().clearSharedPrefs();
            PlmSharedPreference.clearPlmTypeIds(PlmUploadService.getAppContext());
        } catch (Exception e) {
            SyncLogger.debug("UploadDatabase: svoicelocal DB", "clearDataBase failed with : " + e.getMessage());
        }
    }

    /**
     * Drops only the singleton reference. Nothing is closed, and the next getInstance builds a new
     * instance and helper whose handle is null until openWritableDatabase runs again.
     */
    public void reset() {
        instance = null;
    }

    /**
     * Null whereClause deletes every row. Returns the deleted count, or -1 for a null URI or an
     * exception.
     */
    public long deleteRows(Uri uri, String whereClause, String[] whereArgs) {
        SyncLogger.debug("UploadDatabase: svoicelocal DB", "delete for URI : " + uri + " with whereClause : " +
                whereClause + " and whereArgs : " + whereArgs);
        if (uri != null) {
            try {
                return database.delete(uri.toString(), whereClause, whereArgs);
            } catch (Exception e) {
                SyncLogger.debug("UploadDatabase: svoicelocal DB", "delete failed with : " + e.getMessage());
                return -1;
            }
        } else
            return -1;
    }

    public long deleteAll(Uri uri) {
        return deleteRows(uri, null, null);
    }

    public boolean clearSyncTable() {
        SyncLogger.debug("UploadDatabase: svoicelocal DB", "clear sync table");
        // Removes every entry in that preferences file, not only the per-domain sync keys.
        PlmSharedPreference.getInstance().getPreferences().edit().clear().apply();
        return true;
    }

    public void release() {
    }

    /**
     * Without a prior markTransactionSuccessful, ending here rolls the transaction back; if no
     * transaction is open it does nothing.
     */
    public void endWriteTransaction() {
        if (database.inTransaction()) {
            SyncLogger.debug("UploadDatabase: svoicelocal DB", " end db transaction");
            database.endTransaction();
        }
    }

    /**
     * Returns -1 when no sync was ever recorded for this type.
     */
    public int getSyncDataType(int type) {
        String key = domainName(type);
        SharedPreferences pref = PlmSharedPreference.getInstance().getPreferences();
        int isEntryPresent = pref.getInt(key + "_data_type", -1);
        SyncLogger.debugInfo("UploadDatabase: svoicelocal DB", "getEntryFromSyncTable for dataType : " + key + " & isEntryPresent = " + isEntryPresent);
        return isEntryPresent;
    }

    /**
     * domainName never returns null, so a row is always built. Missing keys read as "0000-00-00
     * 00:00:00" and -1.
     */
    public SyncMasterRow getSyncStatus(int type) {
        SyncMasterRow ssi = null;
        String key = domainName(type);
        if (key != null) {
            ssi = new SyncMasterRow();
            SharedPreferences pref = PlmSharedPreference.getInstance().getPreferences();
            ssi.label = pref.getString(key + "_sync_date", "0000-00-00 00:00:00");
            ssi.dataType = pref.getInt(key + "_data_type", -1);
            ssi.status = pref.getInt(key + "_sync_status", -1);
            ssi.retryCount = pref.getInt(key + "_sync_type", -1);
        } else {
            SyncLogger.debug("UploadDatabase: svoicelocal DB", "No such data for " + type + " in master table");
        }
        return ssi;
    }

    /**
     * Null when the type has no registered domain; PlmUploader checks for this before bulk
     * updates.
     */
    public Uri getDomainUri(int type) {
        Uri uri = null;
        SyncDomain domain = SyncDomainRegistry.findDomain(type);
        if (domain != null)
            uri = domain.getUri();
        return uri;
    }

    /**
     * Reassigns the shared handle on every call; later operations use whatever handle was assigned
     * last.
     */
    public SQLiteDatabase openWritableDatabase() {
        database = dbHelper.getWritableDatabase();
        return database;
    }

    public long insertRow(Uri uri, ContentValues contentValues) {
        try {
            return database.insert(uri.toString(), null, contentValues);
        } catch (Exception e) {
            SyncLogger.debug("UploadDatabase: svoicelocal DB", "insert failed with : " + e.getMessage());
            return -1;
        }
    }

    /**
     * Overwrites the caller's label with the current time before storing the same four keys that
     * updateSyncTable writes.
     */
    public boolean insertSyncEntry(SyncMasterRow ssi) {
        SyncLogger.debug("UploadDatabase: svoicelocal DB", "insertInSyncTable for : " + ssi.dataType);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        ssi.label = df.format(new Date());

        String domainName = domainName(ssi.dataType);

        SharedPreferences pref = PlmSharedPreference.getInstance().getPreferences();
        SharedPreferences.Editor mPrefsEditor = pref.edit();
        mPrefsEditor.putString(domainName + "_sync_date", ssi.label);
        mPrefsEditor.putInt(domainName + "_sync_status", ssi.status);
        mPrefsEditor.putInt(domainName + "_sync_type", ssi.retryCount);
        mPrefsEditor.putInt(domainName + "_data_type", ssi.dataType);
        mPrefsEditor.apply();

        return true;
    }

    /**
     * Returns false as soon as any registered domain has a stored data type. A null context or no
     * stored entries gives true.
     */
    public boolean isSyncTableEmpty(Context context) {
        if (context != null) {
            SharedPreferences prefs = PlmSharedPreference.getPlmUploadPreferences(context);
            ArrayList<SyncDomain> registry = SyncDomainRegistry.getInstance().getDomains();
            for (SyncDomain domain : registry) {
                if (domain != null) {
                    int dataType = prefs.getInt(domain.getKey() + "_data_type", -1);
                    if (dataType != -1)
                        return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns null for a null URI or a failed query; otherwise the caller owns and must close the
     * cursor.
     */
    public Cursor queryRows(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri != null) {
            try {
                return database.query(uri.toString(), projection, selection, selectionArgs, null, null, sortOrder);
            } catch (Exception e) {
                SyncLogger.debug("UploadDatabase: svoicelocal DB", "query failed with : " + e.getMessage());
                return null;
            }
        } else
            return null;
    }
}
