/*
 * Mirrors the phone's contacts into a local upload table of contact id, version and dirty flag,
 * and builds digest items from that table. A sync starts through startSync or integrityForceSync.
 * Each builds a ContactsSyncTask and runs it on one shared single-thread executor, first
 * cancelling any earlier task that has not finished. The task reads raw contact ids and versions
 * from the contacts provider and compares them with the stored rows. It writes the new rows,
 * version updates and deletions in bulk, then records and enqueues the sync and calls
 * updateChecksum for contacts. getSyncItems later reads rows with dirty '4' back and looks up
 * their display names in the provider.
 */
package app.sync3;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.samsung.svoice.sync.PlmUploadService;

import app.sync.PLMSyncManager;
import app.digest.DigestItem;
import app.digest.TimedItem;
import datasync.integrity.SyncDataType;
import app.prefs2.PlmSharedPreference;
import app.prefs2.UploadDatabase;
import app.data.tables.ContactsTable;
import app.device.SyncLogger;
import app.device.SyncUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ContactsSyncHandler extends SyncHandler {
    private static final String logTag = "ContactsSyncHandler";
    /**
     * Lazily created singleton; getInstance is synchronized, so two threads calling it for the
     * first time still share one instance.
     */
    private static ContactsSyncHandler instance = null;
    /**
     * Holds the most recent task, so a later sync can cancel it while it is still pending or
     * running.
     */
    private ContactsSyncTask syncTask;
    /**
     * Static and single-threaded, so tasks from this class run one after another in submission
     * order, and a new task waits until a cancelled one has returned.
     */
    private static final Executor SYNC_EXECUTOR = Executors.newSingleThreadExecutor();

    synchronized public static ContactsSyncHandler getInstance() {
        if (instance == null) {
            instance = new ContactsSyncHandler();
        }
        return instance;
    }

    private ContactsSyncHandler() {
        // The 3 passed here is the same number the task passes to getSyncDataType, markDeleted,
        // recordSync, enqueueSync and isDataTypeSyncReady.
        super(3);
    }

    @Override
    void startSync(Bundle extras) {
        startContactSync();
    }

    private void startContactSync() {
        SyncLogger.debug(logTag, "startContactSync");
        // Returns before touching the current task when shouldSkipSync reports true for contacts.
        if (shouldSkipSync(SyncDataType.CONTACTS)) {
            SyncLogger.error(logTag, "Integ sync already began. skip sync data.");
            return;
        }

        // A pending or running task is cancelled with interruption. Its doInBackground checks
        // isCancelled() at two points after its queries and returns -1 if it has not yet passed
        // them.
        if (syncTask != null && AsyncTask.Status.FINISHED != syncTask.getStatus()) {
            syncTask.cancel(true);
            syncTask = null;
        }
        try {
            syncTask = new ContactsSyncTask();
            // This handler's own single-thread executor lets this task run alongside other
            // AsyncTasks but only after its previous task has returned. executeOnExecutor
            // throws IllegalStateException if the task is not pending.
            syncTask.executeOnExecutor(SYNC_EXECUTOR);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkAndSyncDb(Intent extras) {

        SyncLogger.debugInfo(logTag, "checkAndSyncDb started for contacts");
        super.checkAndSyncDb(extras);
    }

    @Override
    public void forceSync() {
        SyncLogger.debugInfo(logTag, "forciblyCheckAndSyncDb started ");
        super.forceSync();
    }

    @Override
    public void integrityForceSync() {
        SyncLogger.debug(logTag, "integrityForceSync");
        super.integrityForceSync();
        // Same replacement as in startContactSync, but with no shouldSkipSync check, so an
        // integrity run always replaces the current task.
        if (syncTask != null && AsyncTask.Status.FINISHED != syncTask.getStatus()) {
            syncTask.cancel(true);
            syncTask = null;
        }
        try {
            // runs the integrity sync and waits for it to finish
            syncTask = new ContactsSyncTask(true);
            // get() blocks the calling thread until doInBackground returns. Because the executor
            // is serial, that wait also covers any task queued ahead of this one. Failures are
            // only logged, and syncTask keeps the failed task.
            syncTask.executeOnExecutor(SYNC_EXECUTOR).get();
        } catch (IllegalStateException | InterruptedException | ExecutionException e) {
            SyncLogger.error(logTag, e.getMessage());
        }
    }

    /**
     * The result is 0 after a first full load, 1 after a delta pass and -1 when a query fails or
     * the task is cancelled at a checkpoint. It is null when the checksum gate skips the work.
     */
    private static class ContactsSyncTask extends AsyncTask<Void, String, Integer> {

        /**
         * These counters belong to one task instance and each sync builds a new task, so they
         * start at zero. They feed the log line, the enqueue decision and isNeedUpload.
         */
        int insertedCount = 0;
        int deletedCount = 0;
        int updatedCount = 0;
        /**
         * Set in onPreExecute and used for the total time logged at the end of doInBackground,
         * which declares a local of the same name for its step timings.
         */
        long startTimeMillis;

        private void insertContact(ArrayList<ContentValues> contactItems, long contactNativeId,
                                   int version) {
            ContentValues values = new ContentValues();
            // The row key is built from the contact id with the "con" prefix; updateContact builds
            // it the same way, so both refer to the same row.
            values.put("_id",
                    SyncUtils.buildPrefixedId(contactNativeId, "con"));
            // New rows carry device_mode 1 and dirty 1, while updates carry dirty 3 and no
            // device_mode.
            values.put("device_mode", 1);
            values.put("contact_id", contactNativeId);
            values.put("version", version);
            values.put("dirty", 1);

            contactItems.add(values);

            insertedCount++;
        }

        private void updateContact(ArrayList<ContentValues> contactItems, long contactNativeId,
                                   int version) {
            ContentValues values = new ContentValues();
            // Only the key, the new version and dirty 3 go into the update values.
            values.put("_id",
                    SyncUtils.buildPrefixedId(contactNativeId, "con"));
            values.put("version", version);
            values.put("dirty", 3);

            contactItems.add(values);

            updatedCount++;
        }
        @Override
        protected Integer doInBackground(Void... params) {
            Thread.currentThread().setName("ContactsAsyncTask");
            SyncLogger.debug(logTag,
                    "MD5 result = " + PlmSharedPreference.getInstance().getMd5Result(SyncDataType.CONTACTS));
            SyncLogger.debug(logTag, "isIntegrity: " + isIntegrity);
            // The work runs only for integrity tasks or when getMd5Result is true for contacts;
            // otherwise the else branch at the end runs.
            if (isIntegrity || PlmSharedPreference.getInstance().getMd5Result(SyncDataType.CONTACTS)) {
                UploadDatabase.getInstance().openWritableDatabase();
                Cursor curPhone = null;
                Cursor curLocal = null;
                int syncReqFlag = 0;
                boolean isNeedUpload = false;
                SyncLogger.debugInfo(logTag, " Contact syncing started ");
                LongSparseArray<Integer> contactIdSet = new LongSparseArray<Integer>();

                ArrayList<ContentValues> contactsToInsert = new ArrayList<ContentValues>();
                ArrayList<ContentValues> contactsToUpdate = new ArrayList<ContentValues>();
                ArrayList<Long> contactsToDelete = new ArrayList<Long>();

                // When getSyncDataType(3) is below 1, every local row is deleted. The local map
                // then stays empty, and the init branch re-inserts every phone contact.
                int syncType = UploadDatabase.getInstance().getSyncDataType(3);

                if (syncType < 1) {
                    UploadDatabase.getInstance().deleteAll(ContactsTable.contentUri);
                }
                long startTimeMillis = System.currentTimeMillis();
                try {
                    // There is no selection, so every raw contact is read. Several raw contacts
                    // can share one CONTACT_ID, and the contactsAdded set below keeps only the
                    // first row seen for each id.
                    curPhone = PlmUploadService.getAppContext().getContentResolver().query(
                            ContactsContract.RawContacts.CONTENT_URI,
                            new String[]{ContactsContract.RawContacts.CONTACT_ID, ContactsContract.RawContacts.VERSION},
                            null,
                            null,
                            null);
                    SyncLogger.debugInfo(logTag, "PLM Profiling :time taken to get phoneContactDBCursorForIds  : "
                            + (System.currentTimeMillis() - startTimeMillis));
                    curLocal = UploadDatabase.getInstance().queryRows(ContactsTable.contentUri,
                            new String[]{"contact_id", "version"},
                            null, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    return -1;
                }

                // First cancel checkpoint, after both queries; both cursors are closed before
                // returning.
                if (isCancelled()) {
                    if (curPhone != null) {
                        curPhone.close();
                    }
                    if (curLocal != null) {
                        curLocal.close();
                    }
                    return -1;
                }
                if (curLocal != null && curLocal.getCount() > 0) {
                    startTimeMillis = System.currentTimeMillis();
                    // Builds a map from each stored contact_id to its stored version.
                    while (curLocal.moveToNext()) {
                        long contactNativeId = curLocal.getLong(0);
                        int version = curLocal.getInt(1);
                        contactIdSet.put(contactNativeId, version);
                    }
                    SyncLogger.debugInfo(logTag,
                            "PLM Profiling :time taken to create contactLocalMap : "
                                    + (System.currentTimeMillis() - startTimeMillis));
                }
                if (curLocal != null) {
                    curLocal.close();
                }
                // Second cancel checkpoint, after the local map is built; only the phone cursor is
                // still open.
                if (isCancelled()) {
                    if (curPhone != null) {
                        curPhone.close();
                    }
                    return -1;
                }

                try {
                    HashSet<Long> contactsAdded = new HashSet<Long>();
                    // A non-empty local map selects the delta pass; an empty one selects the full
                    // insert pass.
                    if (contactIdSet.size() > 0) {
                        startTimeMillis = System.currentTimeMillis();
                        if (curPhone != null && curPhone.getCount() > 0) {
                            while (curPhone.moveToNext()) {
                                long contactNativeId = curPhone.getLong(0);
                                int version = curPhone.getInt(1);

                                try {
                                    // Example: stored (7, version 2), phone rows (7, v2) then (7,
                                    // v5). The first row matches, so there is no update and 7 is
                                    // removed from the map. For the second row the map lookup is
                                    // null and contactsAdded.add(7) is false, so nothing is
                                    // queued.
                                    if (contactIdSet.get(contactNativeId) != null) {
                                        if (contactsAdded.add(contactNativeId)) {
                                            if (version != contactIdSet.get(contactNativeId)) {
                                                StringBuilder innerBuilder = new StringBuilder();
                                                SyncLogger.debug(logTag, innerBuilder.append(" updated contact item = ").append(contactNativeId).toString());

                                                updateContact(contactsToUpdate, contactNativeId,
                                                        version);
                                            }
                                            // Removing each matched id leaves only ids that no raw
                                            // contact row mentioned; those become the deletions
                                            // below.
                                            contactIdSet.remove(contactNativeId);
                                        }
                                    } else {
                                        if (contactsAdded.add(contactNativeId)) {
                                            insertContact(contactsToInsert, contactNativeId, version);
                                        }
                                    }
                                } catch (Exception e) {
                                    // skip the failing item and go on with the next one
                                    e.printStackTrace();
                                }
                            }
                            // what is left in the local map no longer exists on the phone
                            if (contactIdSet.size() > 0) {
                                for (int i = 0; i < contactIdSet.size(); i++) {
                                    contactsToDelete.add(contactIdSet.keyAt(i));
                                }
                                SyncLogger.debugInfo(logTag, "There are items to delete");
                                deletedCount = contactsToDelete.size();
                            }
                        }
                        SyncLogger.debugInfo(logTag,
                                "PLM Profiling :time taken to update local table for delta operation : "
                                        + (System.currentTimeMillis() - startTimeMillis));
                        // The flag goes to recordSync and is the task's result: 1 for a delta
                        // pass, 0 for a full insert.
                        syncReqFlag = 1;
                    } else {
                        startTimeMillis = System.currentTimeMillis();
                        if (curPhone != null && curPhone.getCount() > 0) {
                            SyncLogger.debug(logTag, "cursor count " + curPhone.getCount());
                            while (curPhone.moveToNext()) {
                                long contactNativeId = curPhone.getLong(0);
                                int version = curPhone.getInt(1);
                                // contactsAdded keeps duplicate contact ids from producing a
                                // second insert row.
                                if (contactsAdded.add(contactNativeId)) {
                                    insertContact(contactsToInsert, contactNativeId, version);
                                }
                            }
                        }
                        SyncLogger.debugInfo(logTag,
                                "PLM Profiling :time taken to add items to  local table for init operation : "
                                        + (System.currentTimeMillis() - startTimeMillis));
                        syncReqFlag = 0;
                    }
                } finally {
                    if (curPhone != null) {
                        curPhone.close();
                    }
                    if (contactsToInsert.size() > 0) {
                        UploadDatabase.getInstance().bulkInsert(ContactsTable.contentUri, contactsToInsert);
                    }
                    if (contactsToUpdate.size() > 0) {
                        UploadDatabase.getInstance().bulkUpdate(ContactsTable.contentUri, contactsToUpdate);
                    }
                    if (contactsToDelete.size() > 0) {
                        // The ids are joined with commas, for example [12, 40] becomes "12,40".
                        UploadDatabase.getInstance().markDeleted(3, ContactsTable.contentUri, "contact_id", TextUtils.join(",", contactsToDelete));
                    }
                }
                SyncLogger.verbose(logTag,
                        "No. of contacts inserted = " + insertedCount + " and deleted = "
                                + deletedCount + " and updated = " + updatedCount);
                if (!isIntegrity) {
                    // Non-integrity runs record and enqueue the sync only when something changed
                    // or isDataTypeSyncReady(3) is true. Integrity runs never do either.
                    if (insertedCount + updatedCount + deletedCount > 0
                            || SyncHandler.isDataTypeSyncReady(3)) {
                        UploadDatabase.getInstance().recordSync(syncReqFlag, 3);
                        PLMSyncManager.getInstance().enqueueSync(3);
                    } else {
                        SyncLogger.debug(logTag, "No item to sync");
                    }
                }
                // Pairs with the openWritableDatabase call at the start of this branch.
                UploadDatabase.getInstance().release();

                isNeedUpload = (insertedCount > 0 || updatedCount > 0 || deletedCount > 0) ? true :
                        false;
                // An integrity run, or getForceUpload() returning 1, requests an upload even when
                // all three counters are zero.
                if (isIntegrity || PLMSyncManager.getInstance().getForceUpload() == 1) {
                    isNeedUpload = true;
                }

                ContactsSyncHandler.getInstance().updateChecksum(SyncDataType.CONTACTS, isNeedUpload);
                SyncLogger.debug(logTag,
                        "PLM Profiling ::time taken by contact sync handler : " + (System.currentTimeMillis() - this.startTimeMillis) + " ms");
                return syncReqFlag;
            } else {
                // Skipped path: no database is opened, the checksum is updated with true, and null
                // is returned.
                ContactsSyncHandler.getInstance().updateChecksum(
                        SyncDataType.CONTACTS, true);
                return null;
            }
        }

        @Override
        protected void onCancelled(Integer result) {
            super.onCancelled(result);
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Runs after a normal finish: it calls cancel(true) on itself and clears isIntegrity
            // on this instance.
            cancel(true);
            ContactsSyncTask.this.isIntegrity = false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            startTimeMillis = System.currentTimeMillis();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        /**
         * Set only through the boolean constructor. When true, it bypasses the checksum gate,
         * skips recordSync and enqueueSync, and forces isNeedUpload.
         */
        private boolean isIntegrity = false;
        public ContactsSyncTask() {
        }

        public ContactsSyncTask(boolean isIntegrity) {
            this.isIntegrity = isIntegrity;
        }

    }

    @Override
    public List<DigestItem> getSyncItems() {
        // Returns null when the database is null or the local query gives no cursor. Otherwise it
        // returns the list as far as it was filled.
        List<DigestItem> itemDigest = null;
        UploadDatabase database = UploadDatabase.getInstance();
        Cursor localCursor = null;
        Cursor sourceCursor = null;

        if (database == null) {
            return itemDigest;
        }

        try {
            // Selects the contact ids of local rows whose dirty column is '4'.
            String localQuery = "SELECT contact_id FROM " + ContactsTable.contentUri + " WHERE dirty = '4'";
            SyncLogger.debug(logTag, "[Contact Checksum] sql query is : " + localQuery);
            localCursor = database.rawQuery(localQuery, null);
            itemDigest = null;

            if (localCursor == null) {
                throw new Exception("[Contact Checksum] Null local cursor");
            } else {
                List<Long> srcIdList = new ArrayList<Long>();

                SyncLogger.debug(logTag, "[Contact Checksum] start with local size : " + localCursor.getCount());
                if (localCursor.getCount() == 0) {
                    SyncLogger.error(logTag, "[Contact Checksum] MT Local Cursor");
                } else {
                    localCursor.moveToFirst();
                    SyncLogger.debug(logTag, "[Contact Checksum] Start with Local size : " + localCursor.getCount());
                    do {
                        srcIdList.add(localCursor.getLong(0));
                    } while (localCursor.moveToNext());
                }
                SyncLogger.debug(logTag, "[Contact Checksum] srcIdList size : " + srcIdList.size());
                // With no ids, sourceCursor stays null and the exception at the null check is
                // thrown after itemDigest is assigned, so the caller gets an empty list, not null.
                if (srcIdList.size() > 0) {
                    // Data holds one row per data item, and this code does not deduplicate, so a
                    // named contact with three data rows yields three items. Rows come sorted by
                    // last update ascending, and only columns 0 and 1 are read.
                    sourceCursor = PlmUploadService.getAppContext().getContentResolver().query(
                            ContactsContract.Data.CONTENT_URI,
                            new String[]{
                                    ContactsContract.Data.CONTACT_ID,
                                    ContactsContract.Data.DISPLAY_NAME,
                                    ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP,
                                    ContactsContract.Data.LOOKUP_KEY
                            },
                            ContactsContract.Data.CONTACT_ID + " IN (" + TextUtils.join(", ", srcIdList) + ")",
                            null,
                            ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP + " asc");
                }
                itemDigest = new ArrayList<DigestItem>();
                if (sourceCursor == null) {
                    throw new Exception("[Contact Checksum] Null Source Cursor");
                } else {
                    if (sourceCursor.getCount() == 0) {
                        SyncLogger.error(logTag, "[Contact Checksum] MT Source Cursor");
                    } else {
                        sourceCursor.moveToFirst();
                        SyncLogger.debug(logTag, "[Contact Checksum] Start with src size : " + sourceCursor.getCount());
                        do {
                            long contactId = sourceCursor.getLong(0);
                            String displayName = sourceCursor.getString(1);

                            // contacts without a display name are left out
                            if (displayName == null || displayName.isEmpty()) {
                                continue;
                            }

                            itemDigest.add(new TimedItem(contactId, displayName));
                        } while (sourceCursor.moveToNext());
                    }
                    SyncLogger.debug(logTag, "============================================================================");
                    SyncLogger.debug(logTag, "[Contact Checksum] normally end with Local/Source ["
                            + localCursor.getCount() + "/" + sourceCursor.getCount() + "]");
                    SyncLogger.debug(logTag, "[Contact Checksum] normally end with Result size [" + itemDigest.size() + "]");
                    SyncLogger.debug(logTag, "============================================================================");
                }
            }
        } catch (Exception ex) {
            // Errors are logged, and itemDigest is returned as it stood when the error was thrown.
            SyncLogger.error(logTag, "Failed to handle error : " + ex.getMessage());
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
            if (sourceCursor != null) {
                sourceCursor.close();
            }
        }

        return itemDigest;
    }

}
