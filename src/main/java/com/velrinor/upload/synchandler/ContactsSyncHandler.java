/*
 * Keeps a local upload table of contact ids and versions in step with the Android contacts
 * provider, and queues the changes for upload. A singleton handler starts a background task that
 * reads raw-contact ids and versions, compares them with the stored rows, and writes inserts,
 * version updates and deletions in bulk. It then records sync state and adds domain 3 to the sync
 * queue. A completed scan ends by requesting an integrity check, and a normal run skips the scan
 * and only requests that check when the stored MD5 comparison result is false. A static lock lets
 * only one scan run at a time, and the handler also builds checksum items from display names for
 * stored rows marked dirty 4.
 */
package com.velrinor.upload.synchandler;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.cloud.pdss.integrity.IntegrityConstants;
import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.contract.Contacts;
import com.velrinor.upload.synchandler.integrity.ContactMd5Item;
import com.velrinor.upload.synchandler.integrity.Md5Item;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Contacts handler registered under domain id 3, the same id this class passes to the sync table,
 * the sync queue and the deleted-items update.
 */
public class ContactsSyncHandler extends SyncHandler {

    private static final String TAG = "ContactsSyncHandler";
    /**
     * Lazily created shared instance; the nested task reaches the handler through getInstance()
     * because the task class is static.
     */
    private static ContactsSyncHandler mContactsSyncHandler = null;
    /**
     * Most recently started scan task; it is replaced on each start so at most one task is tracked
     * here.
     */
    private ContactDBSyncTask mContactDBSyncTask;

    private ContactsSyncHandler() {
        super(3);
    }

    /**
     * Synchronized, so concurrent first calls still create just one handler.
     */
    public static synchronized ContactsSyncHandler getInstance() {
        if (mContactsSyncHandler == null) {
            mContactsSyncHandler = new ContactsSyncHandler();
        }
        return mContactsSyncHandler;
    }

    /**
     * Starts a normal, non-integrity scan on the thread pool unless an integrity sync for contacts
     * is already running.
     */
    private void startContactSync() {
        PlmLog.debug(TAG, "startContactSync");

        if (isIntegSyncRunning(IntegrityConstants.DOMAIN.CONTACTS)) {
            PlmLog.error(TAG, "Integ sync already began. skip sync data.");
            return;
        }

        // cancel previous sync task if its not finished.
        if (mContactDBSyncTask != null && AsyncTask.Status.FINISHED != mContactDBSyncTask.getStatus()) {
            // cancel(true) only sets the cancelled flag and interrupts; the old scan stops only at
            // its isCancelled checks, which come before any database writes.
            mContactDBSyncTask.cancel(true);
            mContactDBSyncTask = null;
        }

        // A freshly built task is used, so executeOnExecutor can only fail here in unusual cases;
        // the exception is printed and no task runs.
        try {
            mContactDBSyncTask = new ContactDBSyncTask();
            mContactDBSyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * One scan of the contacts provider against the local table; the isIntegrity flag selects
     * between a normal sync and a run made for an integrity check.
     */
    public static class ContactDBSyncTask extends AsyncTask<Void, String, Integer> {
        /**
         * Counts of queued rows, bumped by insertContact and updateContact and set from the delete
         * list; they decide whether the sync table is updated and whether the integrity check is
         * told data changed.
         */
        int inserted = 0, deleted = 0, updated = 0;
        long startTime;
        private boolean isIntegrity = false;
        /**
         * Static, so it is shared by every task instance, including a cancelled one still
         * finishing and its replacement.
         */
        private static final Object SYNC_LOCK = new Object();

        public ContactDBSyncTask() {
        }

        /**
         * Builds a task for integrity runs, which skip the MD5 gate and do not touch the sync
         * table or the sync queue.
         */
        public ContactDBSyncTask(boolean integrity) {
            isIntegrity = integrity;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            startTime = System.currentTimeMillis();
        }

        /**
         * Returns null when a normal run is diverted to the integrity check, -1 when a query fails
         * or the task is cancelled before writing, and otherwise 0 after an initial fill or 1
         * after a delta pass.
         */
        @Override
        public Integer doInBackground(Void... arg0) {
            Thread.currentThread().setName("ContactsAsyncTask");
            {
                PLMSharedPreference sharedPrefInstance = PLMSharedPreference.getInstance();
                PlmLog.debug(TAG, "MD5 result = "
                        + sharedPrefInstance.getMd5CompareResult(IntegrityConstants.DOMAIN.CONTACTS));
                PlmLog.debug(TAG, "isIntegrity: " + isIntegrity);
                // If the last MD5 comparison failed, a normal run does not scan; it asks for a
                // full integrity check and stops.
                if (!isIntegrity && !PLMSharedPreference.getInstance()
                        .getMd5CompareResult(IntegrityConstants.DOMAIN.CONTACTS)) {
                    getInstance().doIntegrityCheck(IntegrityConstants.DOMAIN.CONTACTS, true);
                    return null;
                }
            }

            int sync_table = 0;
            // Scans run one at a time, so a cancelled scan that is still running finishes its
            // writes and closes the database before the next scan starts.
            synchronized (SYNC_LOCK) {
            UploadDBManager.getInstance().getWritableDatabase();
            PlmLog.info(TAG, " Contact syncing started ");
            LongSparseArray<Integer> contactLocalMap = new LongSparseArray<Integer>();
            // With no entry yet for domain 3 in the sync table, stale local rows are wiped, so the
            // map below stays empty and the initial-fill path is taken.
            if (UploadDBManager.getInstance().getEntryFromSyncTable(3) < 1) {
                UploadDBManager.getInstance().deleteAllEntries(Contacts.CONTENT_URI);
            }
            long profileStartTime = System.currentTimeMillis();
            Cursor phoneContactDBCursorForIds;
            Cursor phoneContactLocalDbCursor;
            try {
                // The provider returns one row per raw contact, so a contact_id can appear several
                // times; the processedList sets below keep only the first version seen for each
                // id.
                phoneContactDBCursorForIds = PlmUploadService.getAppContext().getContentResolver().query(
                        ContactsContract.RawContacts.CONTENT_URI,
                        new String[] {
                                ContactsContract.RawContacts.CONTACT_ID,
                                ContactsContract.RawContacts.VERSION
                        }, null, null, null);
                PlmLog.info(TAG, "PLM Profiling :time taken to get phoneContactDBCursorForIds "
                        + " : " + (System.currentTimeMillis() - profileStartTime));

                phoneContactLocalDbCursor = UploadDBManager.getInstance().query(
                        Contacts.CONTENT_URI,
                        new String[] {
                                "contact_id", "version"
                        }, null, null, null);
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }

            if (isCancelled()) {
                if (phoneContactDBCursorForIds != null) {
                    phoneContactDBCursorForIds.close();
                }
                if (phoneContactLocalDbCursor != null) {
                    phoneContactLocalDbCursor.close();
                }
                return -1;
            }

            // Builds contact_id to version from the local table; an empty or missing local table
            // leaves the map empty and selects the initial fill.
            if (phoneContactLocalDbCursor != null && phoneContactLocalDbCursor.getCount() > 0) {
                profileStartTime = System.currentTimeMillis();
                while (phoneContactLocalDbCursor.moveToNext()) {
                    contactLocalMap.put(phoneContactLocalDbCursor.getLong(0),
                            phoneContactLocalDbCursor.getInt(1));
                }
                PlmLog.info(TAG,
                        "PLM Profiling :time taken to create contactLocalMap"
                                + " : " + (System.currentTimeMillis() - profileStartTime));
            }
            if (phoneContactLocalDbCursor != null) {
                phoneContactLocalDbCursor.close();
            }
            // Second cancellation check: after this point the scan always reaches the finally
            // block, which writes to the database.
            if (isCancelled()) {
                if (phoneContactDBCursorForIds != null) {
                    phoneContactDBCursorForIds.close();
                }
                return -1;
            }
            final ArrayList<ContentValues> valuesToInsert = new ArrayList<ContentValues>();
            final ArrayList<ContentValues> valuesToUpdate = new ArrayList<ContentValues>();
            final ArrayList<Long> valuesToDelete = new ArrayList<Long>();

            try {
                // Delta pass. Example: local map {5:2, 7:1}, provider rows (5,3), (5,3), (9,1).
                // The first (5,3) is known and new, 3 differs from 2, so it is queued as an update
                // and 5 leaves the map. The second (5,3) finds no map entry and processedList
                // already holds 5, so it is skipped. (9,1) is queued as an insert, and the
                // leftover {7} becomes a deletion.
                if (contactLocalMap.size() > 0) {
                    // check the delta here

                    profileStartTime = System.currentTimeMillis();
                    long contactId;
                    int version;
                    if (phoneContactDBCursorForIds != null
                            && phoneContactDBCursorForIds.getCount() > 0) {
                        // Ids already handled in this pass; without it, a removed id would fall
                        // into the insert branch on its next raw-contact row.
                        HashSet<Long> processedList = new HashSet<Long>();
                        while (phoneContactDBCursorForIds.moveToNext()) {
                            contactId = phoneContactDBCursorForIds.getLong(0);
                            version = phoneContactDBCursorForIds.getInt(1);
                            try {

                                // LongSparseArray.get returns null for a missing key, which is
                                // what separates known contacts from new ones.
                                if (contactLocalMap.get(contactId) != null) {
                                    if (processedList.add(contactId)) {
                                        // Unboxes the stored Integer; equal versions leave the row
                                        // untouched, but the id is still removed from the map so
                                        // it is not treated as deleted.
                                        if (version != contactLocalMap.get(contactId)) {
                                            PlmLog.debug(TAG, " updated contact item = "
                                                    + contactId);
                                            updateContact(valuesToUpdate, contactId, version);
                                        }

                                        // because this id is handled
                                        // so you don't need it anymore
                                        contactLocalMap.remove(contactId);

                                    }
                                } else if (processedList.add(contactId)) {
                                    // The contact_id is not in the local table and has not been
                                    // seen in this pass, so it is a new contact.
                                    insertContact(valuesToInsert, contactId, version);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // now since local map has only that item
                        // which are deleted

                        if (contactLocalMap.size() > 0) {
                            // Every id still in the map had no provider row, so each is collected
                            // for deletion.
                            for (int i = 0; i < contactLocalMap.size(); i++) {
                                valuesToDelete.add(contactLocalMap.keyAt(i));
                            }
                            PlmLog.info(TAG, "There are items to delete");
                            deleted = valuesToDelete.size();

                        }
                    }
                    PlmLog.info(
                            TAG,
                            "PLM Profiling :time taken to update local table for"
                                    + " delta operation : "
                                    + (System.currentTimeMillis() - profileStartTime));

                    // Passed to updateSyncTable below; the initial-fill path leaves it at 0.
                    sync_table = 1; // for delta operation

                } else {

                    // init operation
                    profileStartTime = System.currentTimeMillis();
                    long contactId;
                    int version;
                    if (phoneContactDBCursorForIds != null
                            && phoneContactDBCursorForIds.getCount() > 0) {

                        PlmLog.debug(TAG, "cursor count " + phoneContactDBCursorForIds.getCount());
                        HashSet<Long> processedList = new HashSet<Long>();
                        while (phoneContactDBCursorForIds.moveToNext()) {
                            contactId = phoneContactDBCursorForIds.getLong(0);
                            version = phoneContactDBCursorForIds.getInt(1);
                            // Initial fill: one insert per distinct contact_id, using the version
                            // from its first raw-contact row.
                            if (processedList.add(contactId)) {
                                insertContact(valuesToInsert, contactId, version);
                            }

                        }
                    }
                    PlmLog.info(
                            TAG,
                            "PLM Profiling :time taken to add items to "
                                    + " local table for init operation : "
                                    + (System.currentTimeMillis() - profileStartTime));

                }
            } finally {
                // Runs even when the loops throw, so whatever was gathered before the failure is
                // still written.
                if (phoneContactDBCursorForIds != null) {
                    phoneContactDBCursorForIds.close();
                }

                // Inserts, updates and deletions go to the database as three separate bulk calls,
                // in that order.
                if (valuesToInsert.size() > 0) {

                    UploadDBManager.getInstance().bulkInsert(Contacts.CONTENT_URI, valuesToInsert);
                }

                if (valuesToUpdate.size() > 0) {
                    UploadDBManager.getInstance().bulkUpdate(Contacts.CONTENT_URI, valuesToUpdate);
                }

                // Deleted ids are passed as one comma-joined string, for example "7,12,40",
                // together with the contact_id column and domain 3.
                if (valuesToDelete.size() > 0) {
                    UploadDBManager
                            .getInstance()
                            .updateDeletedItems(3,
                                    Contacts.CONTENT_URI,
                                    "contact_id",
                                    TextUtils.join(",", valuesToDelete));
                }
            }
            PlmLog.verbose(TAG, "No. of contacts inserted = " + inserted + " and deleted = "
                    + deleted + " and updated = " + updated);

            // Only normal runs record state; a run is queued when something changed or when
            // checkSyncStatus(3) reports that a sync is still needed.
            if (!isIntegrity) {
                // Example: a scan with 0 inserts, 0 updates and 0 deletes is queued only if
                // checkSyncStatus(3) is true.
                if (inserted + updated + deleted > 0 || checkSyncStatus(3)) {
                    UploadDBManager.getInstance().updateSyncTable(sync_table, 3);
                    PLMSyncManager.getInstance().addToSyncQueue(3);
                } else {
                    PlmLog.debug(TAG, "No item to sync");
                }
            }
            UploadDBManager.getInstance().close();
            }

            // Computed from the counters, so a cancelled scan that returned earlier never gets
            // here.
            boolean isModified = (inserted > 0 || updated > 0 || deleted > 0);
            // A normal run reports whether anything changed unless the sync type is 1; integrity
            // runs and sync type 1 always report a change.
            if (!isIntegrity
                    && PLMSyncManager.getInstance().getPlmSyncType() != 1) {
                getInstance().doIntegrityCheck(IntegrityConstants.DOMAIN.CONTACTS, isModified);
            } else {
                getInstance().doIntegrityCheck(IntegrityConstants.DOMAIN.CONTACTS, true);
            }

            PlmLog.debug(TAG, "PLM Profiling ::time taken by contact sync handler : "
                    + (System.currentTimeMillis() - startTime) + " ms");
            return sync_table;
        }

        @Override
        public void onCancelled(Integer sync_table) {
            super.onCancelled(sync_table);
        }

        /**
         * Clears the integrity flag once the task has delivered its result, so it does not carry
         * over on this instance.
         */
        @Override
        public void onPostExecute(Integer sync_table) {
            cancel(true);
            isIntegrity = false;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        /**
         * Queues a new local row with dirty set to 1 and device_mode set to 1; the _id is derived
         * from the contact id with the "con" prefix, the same derivation updateContact uses to
         * find the row.
         */
        private void insertContact(final ArrayList<ContentValues> valuesToInsert,
                long contact_id, final int version) {
            final ContentValues cv = new ContentValues();
            cv.put("_id", PLMUtils.encodedId(contact_id, "con"));

            cv.put("device_mode", 1);
            cv.put("contact_id", contact_id);
            cv.put("version", version);
            cv.put("dirty", 1);

            valuesToInsert.add(cv);
            inserted = inserted + 1;
        }

        /**
         * Only _id, version and dirty are set, so bulkUpdate finds the row by the derived _id and
         * marks it with dirty 3.
         */
        private void updateContact(final ArrayList<ContentValues> valuesToUpdate,
                long contactId, final int version) {
            final ContentValues cv = new ContentValues();
            cv.put("_id", PLMUtils.encodedId(contactId, "con"));
            cv.put("version", version);
            cv.put("dirty", 3);
            valuesToUpdate.add(cv);
            updated = updated + 1;
        }
    }

    @Override
    public void checkAndSyncDb(Intent intent) {
        PlmLog.info(TAG, "checkAndSyncDb started for contacts");
        super.checkAndSyncDb(intent);
    }

    @Override
    public void forciblyCheckAndSyncDb() {
        PlmLog.info(TAG, "forciblyCheckAndSyncDb started ");
        super.forciblyCheckAndSyncDb();
    }

    /**
     * The Bundle argument is ignored; every start runs the same full scan.
     */
    @Override
    public void startSync(Bundle intent) {
        startContactSync();
    }

    /**
     * Cancels any unfinished scan and then runs an integrity scan through the default execute()
     * executor.
     */
    @Override
    public void integrityForceSync() {
        PlmLog.debug(TAG, "integrityForceSync");

        super.integrityForceSync();
        if (mContactDBSyncTask != null && AsyncTask.Status.FINISHED != mContactDBSyncTask.getStatus()) {
            mContactDBSyncTask.cancel(true);
            mContactDBSyncTask = null;
        }

        try {
            mContactDBSyncTask = new ContactDBSyncTask(true);
            // get() blocks the caller until doInBackground returns; interruption and execution
            // failures are only logged.
            mContactDBSyncTask.execute().get();
        } catch (IllegalStateException e) {
            PlmLog.error(TAG, e.getMessage());
        } catch (InterruptedException e) {
            PlmLog.error(TAG, e.getMessage());
        } catch (ExecutionException e) {
            PlmLog.error(TAG, e.getMessage());
        }
    }

    /**
     * Returns null when the database manager or the local cursor is missing, an empty list when no
     * stored row is marked dirty 4, and otherwise one item per provider data row with a non-empty
     * display name.
     */
    @Override
    public List<Md5Item> getLocalChecksumDataList() {
        UploadDBManager uploadDbManager = UploadDBManager.getInstance();
        if (uploadDbManager == null) {
            return null;
        }

        Cursor srcCursor = null;
        Cursor localCursor = null;
        List<Md5Item> md5List = null;

        try {
            // Selects the contact ids stored locally with dirty equal to 4; only these contacts
            // are checksummed.
            final String query = "SELECT contact_id FROM "
                    + Contacts.CONTENT_URI
                    + " WHERE dirty = '4'";

            PlmLog.debug(TAG, "[Contact Checksum] sql query is : " + query);

            localCursor = uploadDbManager.rawQuery(query, null);
            if (localCursor == null) {
                throw new Exception("[Contact Checksum] Null local cursor");
            }

            final List<Long> srcIdList = new ArrayList<Long>();
            PlmLog.debug(TAG, "[Contact Checksum] start with local size : "
                    + localCursor.getCount());

            // An empty result leaves srcIdList empty, so no provider query is made and srcCursor
            // stays null.
            if (localCursor.getCount() == 0) {
                PlmLog.error(TAG, "[Contact Checksum] MT Local Cursor");
            } else {
                localCursor.moveToFirst();
                PlmLog.debug(TAG, "[Contact Checksum] Start with Local size : "
                        + localCursor.getCount());

                do {
                    srcIdList.add(localCursor.getLong(0));
                } while (localCursor.moveToNext());
            }

            // build contact id list
            PlmLog.debug(TAG, "[Contact Checksum] srcIdList size : " + srcIdList.size());

            // Create source cursor
            if (srcIdList.size() > 0) {
                // ContactsContract.Data holds one row per data item, so a contact with several
                // data rows yields several items; rows are ordered by the contact's last-updated
                // timestamp.
                srcCursor = PlmUploadService.getAppContext().getContentResolver().query(
                        ContactsContract.Data.CONTENT_URI,
                        new String[] {
                                ContactsContract.Data.CONTACT_ID,
                                ContactsContract.Data.DISPLAY_NAME,
                                ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP,
                                ContactsContract.Data.LOOKUP_KEY
                        },
                        ContactsContract.Data.CONTACT_ID + " IN (" + TextUtils.join(", ", srcIdList) + ")",
                        null,
                        ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP + " asc");
            }

            // Created before the null check, so a missing source cursor still returns this empty
            // list rather than null.
            md5List = new ArrayList<Md5Item>();
            if (srcCursor == null) {
                throw new Exception("[Contact Checksum] Null Source Cursor");
            }

            if (srcCursor.getCount() == 0) {
                PlmLog.error(TAG, "[Contact Checksum] MT Source Cursor");
            } else {
                srcCursor.moveToFirst();
                PlmLog.debug(TAG, "[Contact Checksum] Start with src size : "
                        + srcCursor.getCount());
                do {
                    long contactId = srcCursor.getLong(0);
                    String fileName = srcCursor.getString(1);

                    // The display name is read into fileName; rows with a null or empty name add
                    // nothing to the list.
                    if (fileName != null && !fileName.isEmpty()) {
                        ContactMd5Item md5 = new ContactMd5Item(contactId, fileName);
                        md5List.add(md5);
                    }
                } while (srcCursor.moveToNext());
            }

            PlmLog.debug(TAG, "============================================================================");
            PlmLog.debug(TAG, "[Contact Checksum] normally end with Local/Source ["
                    + localCursor.getCount() + "/" + srcCursor.getCount() + "]");
            PlmLog.debug(TAG, "[Contact Checksum] normally end with Result size ["
                    + md5List.size() + "]");
            PlmLog.debug(TAG, "============================================================================");

        } catch (Exception e) {
            PlmLog.error(TAG, "Failed to handle error : " + e.getMessage());
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }

            if (srcCursor != null) {
                srcCursor.close();
            }
        }

        // If an exception is caught before the list is created, null is returned; after that, the
        // list may be partly filled.
        return md5List;
    }
}
