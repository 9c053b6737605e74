/*
 * Compares the places exposed by a content provider with a local upload table and records the
 * differences so they can be uploaded. startSync runs a MyplaceDBSyncTask on a single-thread
 * executor. The task loads local rows into a map keyed by encoded id, then either diffs the
 * provider rows against that map (delta) or inserts every provider row (full), and writes the
 * resulting insert, update and delete lists in its finally block. It then updates the sync table,
 * queues the domain for upload and asks the handler for an integrity check. integrityForceSync
 * runs the same task in integrity mode and waits for it, while getLocalChecksumDataList builds the
 * name-plus-address items used for checksum comparison.
 */
package com.velrinor.upload.synchandler;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.cloud.pdss.integrity.IntegrityConstants;
import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.UploadDataConstants;
import com.velrinor.upload.database.contract.MyPlace;
import com.velrinor.upload.synchandler.integrity.Md5Item;
import com.velrinor.upload.synchandler.integrity.MyPlaceMd5Item;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Myplace sync handler.
 */
public class MyplaceSyncHandler extends SyncHandler {

    public static final String PROVDIER_SEMS ="sa";
    private static final String TAG = "MyplaceSyncHandler";
    /**
     * Lazily created singleton, guarded by getInstance's lock.
     */
    private static MyplaceSyncHandler mMyplaceSyncHandler = null;
    /**
     * Most recent task. startMyPlaceSync and integrityForceSync both cancel it if it has not
     * finished before replacing it with a new one.
     */
    private MyplaceDBSyncTask mMyplaceDBSyncTask;
    /**
     * One worker thread, so tasks submitted here run one after another in submission order and
     * never overlap each other.
     */
    private static final Executor SYNC_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Private, so the only instance comes from getInstance. The value 4 passed to the base class
     * is the same literal this file passes to the sync table, upload queue and deleted-items
     * calls.
     */
    private MyplaceSyncHandler() {
        super(4);
    }

    /**
     * Synchronized so that two threads making the first call cannot each create a handler.
     */
    public static synchronized MyplaceSyncHandler getInstance() {
        if (mMyplaceSyncHandler == null) {
            mMyplaceSyncHandler = new MyplaceSyncHandler();
        }
        return mMyplaceSyncHandler;
    }

    /**
     * Does nothing while an integrity sync for the MYPLACE domain is running; otherwise it
     * replaces any unfinished task with a fresh one.
     */
    private void startMyPlaceSync() {

        PlmLog.info(TAG, "startMyPlaceSync");

        if (isIntegSyncRunning(IntegrityConstants.DOMAIN.MYPLACE)) {
            PlmLog.error(TAG, "Integ sync already began. skip sync data.");
            return;
        }

        if (mMyplaceDBSyncTask != null
                && AsyncTask.Status.FINISHED != mMyplaceDBSyncTask.getStatus()) {
            PlmLog.verbose(TAG,
                    "MyPlace async task is not finished. Cancel the current task and start a fresh one");
            // cancel(true) only sets the cancelled flag and interrupts the worker; the old task
            // notices through its isCancelled checks and returns null without writing if it has
            // not yet passed the check in its finally block.
            mMyplaceDBSyncTask.cancel(true);
            mMyplaceDBSyncTask = null;
        }

        try {
            mMyplaceDBSyncTask = new MyplaceDBSyncTask();
            // This handler's own single-thread executor lets this task run alongside other
            // AsyncTasks, but only after its previous task has returned. Each call builds a new
            // task, because a task instance can be executed only once.
            mMyplaceDBSyncTask.executeOnExecutor(SYNC_EXECUTOR);
        } catch (IllegalStateException e1) {
            // executeOnExecutor throws this when the task is not pending; the error is only
            // printed and no task runs.
            e1.printStackTrace();
        }
    }

    /**
     * Check and sync db.
     *
     * @param data the intent
     */
    @Override
    public void checkAndSyncDb(Intent data) {
        PlmLog.info(TAG, "checkAndSyncDb started for Myplace data");
        // Apart from the log line, all behaviour comes from SyncHandler.
        super.checkAndSyncDb(data);
    }

    /**
     * Forcibly check and sync db.
     */
    @Override
    public void forciblyCheckAndSyncDb() {
        PlmLog.info(TAG, "forciblyCheckAndSyncDb started ");
        super.forciblyCheckAndSyncDb();
    }

    /**
     * This class is used for do asynchronous task in background for myplace sync.
     */
    public static class MyplaceDBSyncTask extends AsyncTask<Void, String, Integer> {

        private static final String JSON_PREFIX = "mpl";
        private static final String _ID = "_id";
        private static final String NAME = "name";
        private static final String CATEGORY = "category";
        private static final String ADDRESS = "address";
        private static final String LATITUDE = "latitude";
        private static final String LONGITUDE = "longitude";
        private static final String HOME = "home";
        private static final String WORK = "work";
        private static final String CAR = "car";
        private static final String OTHER = "other";
        /**
         * When true, the task runs even if the stored MD5 comparison result is false, skips the
         * sync-table update and upload queueing, and passes isDelta as true to the integrity
         * check.
         */
        private boolean isIntegrity = false;
        /**
         * The three counters are filled by performDeltaSync or performFullSync and decide whether
         * changes are queued and whether isDelta is true.
         */
        int inserted = 0;
        int deleted = 0;
        int updated = 0;
        /**
         * Set in onPreExecute, before doInBackground starts, and used for the total-time log.
         */
        long startTime;
        /**
         * Local rows keyed by encoded id. performDeltaSync removes each id it meets in the
         * provider, so the ids still left afterwards are local rows the provider no longer has,
         * and they become deletes.
         */
        HashMap<String, MyPlaceInfo> localMap = new HashMap<String, MyPlaceInfo>();
        ArrayList<ContentValues> insertList = new ArrayList<ContentValues>();
        ArrayList<ContentValues> updateList = new ArrayList<ContentValues>();
        ArrayList<String> deleteList = new ArrayList<String>();

        public MyplaceDBSyncTask() {

        }

        /**
         * Constructor used by integrityForceSync with true; the no-argument constructor leaves
         * integrity mode off.
         */
        public MyplaceDBSyncTask(boolean isIntegrityCheck) {
            this.isIntegrity = isIntegrityCheck;
        }

        /**
         * Builds one row in the upload table's column layout. The same shape serves bulkInsert,
         * where mDirty is 1, and bulkUpdate, where mDirty is 3 and _id identifies the row.
         */
        private void addToList(ArrayList<ContentValues> list, String id, int mDirty,
                               MyPlaceInfo myPlaceInfo) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(_ID, id);
            contentValues.put("dirty", mDirty);
            contentValues.put("method_name", myPlaceInfo.methodName);
            contentValues.put("method_type", myPlaceInfo.methodType);
            contentValues.put("method_value", myPlaceInfo.methodValue);
            contentValues.put("method_address", myPlaceInfo.methodAddress);
            contentValues.put(LATITUDE, myPlaceInfo.mLatitude);
            contentValues.put(LONGITUDE, myPlaceInfo.mLongitude);

            list.add(contentValues);
        }

        /**
         * Convert the type to string.
         *
         * @param typeInt the type int
         * @return the type, or an empty string for an unknown type
         */
        private String getMethodValue(int typeInt) {
            // Maps the provider's category number to the word stored as method_value: for example
            // 2 gives "work", while 7 gives the empty string.
            switch (typeInt) {
                case 1:
                    return HOME;
                case 2:
                    return WORK;
                case 3:
                    return CAR;
                case 4:
                    return OTHER;
                default:
                    return "";
            }
        }

        /**
         * This method will do the background operation
         */
        @Override
        public Integer doInBackground(Void... arg0) {

            // Renames the executor's worker thread, which also affects later tasks on the same
            // thread.
            Thread.currentThread().setName("MyPlaceAsyncTask");

            PLMSharedPreference prefs = PLMSharedPreference.getInstance();
            IntegrityConstants.DOMAIN domain = IntegrityConstants.DOMAIN.MYPLACE;

            PlmLog.debug(TAG, "MD5 result = " + prefs.getMd5CompareResult(domain));
            PlmLog.debug(TAG, "isIntegrity: " + isIntegrity);
            // Syncs only in integrity mode or when the stored MD5 comparison result is true.
            // Otherwise control skips this block and goes straight to the integrity check below.
            if (isIntegrity || PLMSharedPreference.getInstance().getMd5CompareResult(domain)) {
                // Opens the writable database before any reads; it is closed again in the finally
                // block after all writes.
                UploadDBManager.getInstance().getWritableDatabase();
                PlmLog.info(TAG, "MyPlace syncing started ");
                Cursor cursor = null;

                if (isCancelled()) {
                    PlmLog.verbose(TAG, "isCancelled 1");
                    return null;
                }

                // When the sync-table entry for 4 is below 1, the local table is emptied first.
                // The query below then finds no rows, localMap stays empty and a full sync
                // follows.
                if (UploadDBManager.getInstance().getEntryFromSyncTable(4) < 1) {
                    PlmLog.verbose(TAG, "MyPlace deleteAllEntries started ");
                    UploadDBManager.getInstance().deleteAllEntries(MyPlace.CONTENT_URI);
                }

                if (isCancelled()) {
                    PlmLog.verbose(TAG, "isCancelled 2");
                    return null;
                }


                // The column order here fixes the indexes 0 to 7 read in the loop below.
                String[] projection = new String[]{_ID, "method_name",
                        "method_type", "method_value",
                        "method_address", LATITUDE,
                        LONGITUDE, "dirty"};

                cursor = UploadDBManager.getInstance().query(MyPlace.CONTENT_URI, projection, null, null, null);

                // A null or empty result leaves localMap empty, which selects a full sync.
                if (cursor != null && cursor.getCount() > 0) {

                    while (cursor.moveToNext()) {
                        String id = cursor.getString(0);
                        String mName = cursor.getString(1);
                        String methodType = cursor.getString(2);
                        String methodValue = cursor.getString(3);
                        String methodAddress = cursor.getString(4);
                        String latitude = cursor.getString(5);
                        String longitude = cursor.getString(6);
                        Integer dirty = cursor.getInt(7);

                        MyPlaceInfo myPlaceInfo = new MyPlaceInfo(mName, methodType, methodValue,
                                methodAddress, latitude, longitude);
                        myPlaceInfo.setDirty(dirty);
                        localMap.put(id, myPlaceInfo);
                    }
                }

                // Stays -1 if delta or full sync throws; otherwise 1 for delta or 0 for full. The
                // finally block passes it to updateSyncTable.
                int dataSyncType = -1;
                try {
                    long startTime1 = System.currentTimeMillis();
                    long endTime1 = 0l;
                    if (localMap.size() > 0) {
                        performDeltaSync();
                        dataSyncType = 1;
                        endTime1 = System.currentTimeMillis();
                        PlmLog.info(TAG, "PLM Profiling :time taken to perform delta operation : " + (endTime1 - startTime1));
                    } else {
                        performFullSync();
                        dataSyncType = 0;
                        endTime1 = System.currentTimeMillis();
                        PlmLog.info(TAG, "PLM Profiling :time taken to perform for full operation : " + (endTime1 - startTime1));
                    }

                    // This value is returned unless the finally block returns null on
                    // cancellation, which replaces it.
                    return dataSyncType;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    // A task cancelled by this point writes nothing, skips the integrity check and
                    // returns null.
                    if (isCancelled()) {
                        PlmLog.verbose(TAG, "isCancelled");
                        return null;
                    }

                    // The writes sit in the finally block, so they also run if the diff threw part
                    // way; in that case the lists hold whatever had been collected.
                    if (insertList.size() > 0) {
                        UploadDBManager.getInstance().bulkInsert(MyPlace.CONTENT_URI, insertList);
                    }
                    if (updateList.size() > 0) {
                        UploadDBManager.getInstance().bulkUpdate(MyPlace.CONTENT_URI, updateList);
                    }

                    // Deleted ids are escaped by PLMUtils and handed to updateDeletedItems
                    // together with the _id column.
                    if (deleteList.size() > 0) {
                        UploadDBManager.getInstance().updateDeletedItems(4,
                                MyPlace.CONTENT_URI, _ID,
                                PLMUtils.getEscapedString(deleteList, deleteList.size()));
                    }

                    PlmLog.verbose(TAG, "  No. of MyPlace items inserted = " + inserted
                            + " and deleted = " + deleted + " and updated = " + updated);

                    // Outside integrity mode, the sync table is updated and domain 4 is queued
                    // when any item changed or checkSyncStatus(4) is true. For example, 2 inserts
                    // and nothing else queues an upload.
                    if (!isIntegrity && ((inserted + deleted + updated) > 0
                            || checkSyncStatus(4))) {


                        UploadDBManager.getInstance().updateSyncTable(dataSyncType, 4);
                        PLMSyncManager.getInstance().addToSyncQueue(4);
                    }

                    UploadDBManager.getInstance().close();

                    // isDelta is true when any counter is non-zero, and it is forced to true in
                    // integrity mode or when getPlmSyncType returns 1.
                    boolean isDelta = inserted > 0 || updated > 0 || deleted > 0;
                    if (!isIntegrity && PLMSyncManager.getInstance().getPlmSyncType() != 1) {
                    } else {
                        isDelta = true;
                    }
                    // Every run that passed the cancellation check ends by requesting an integrity
                    // check.
                    MyplaceSyncHandler.getInstance()
                            .doIntegrityCheck(IntegrityConstants.DOMAIN.MYPLACE, isDelta);
                    long endTime = System.currentTimeMillis();
                    PlmLog.info(TAG, "PLM Profiling : Total time taken by MyPlaceSyncHandler : " + (endTime - startTime));
                }
            }
            // Checksums differ: run the integrity check instead of syncing
            MyplaceSyncHandler.getInstance().doIntegrityCheck(domain, true);
            return null;
        }

        /**
         * Get the UI data provided from client
         *
         * @return cursor for data
         */
        private Cursor getMyPlaceCursor() {
            // Reads id, category, name, address, latitude and longitude in that order; the result
            // may be null, which both sync methods handle.
            Cursor mCursor = PlmUploadService.getAppContext().getContentResolver().query(
                    UploadDataConstants.MYPLACE_CONTENT_URI,
                    new String[] { _ID, CATEGORY,
                            NAME, ADDRESS,
                            LATITUDE, LONGITUDE }, null, null,
                    null);
            return mCursor;
        }

        /**
         * Perform my place sync.
         */
        private void performDeltaSync() {
            // For each provider row the id is encoded with the "mpl" prefix. An id missing from
            // localMap is inserted with dirty 1. An existing id is updated with dirty 3 when the
            // local name differs ignoring case, else when the address differs ignoring case, else
            // when the local dirty value is not 4. A null local name or address skips that
            // particular comparison. Example: local {a, b} and provider {a renamed, c} give 1
            // update, 1 insert and 1 delete.
            Cursor mCursor = getMyPlaceCursor();
            if (mCursor != null && mCursor.getCount() > 0) {
                PlmLog.lty(TAG, "DeltaSync:Count from cp cursor " + mCursor.getCount());
                while (mCursor.moveToNext()) {
                    String id = PLMUtils.encodedId(mCursor.getInt(0), JSON_PREFIX);
                    String methodType = getMethodValue(mCursor.getInt(1));
                    String mName = mCursor.getString(2);
                    String address = mCursor.getString(3);
                    String latitude = mCursor.getString(4);
                    String longitude = mCursor.getString(5);

                    // Provider rows always carry "map" as the type and the category word as the
                    // value, unlike local rows, which keep the stored columns.
                    MyPlaceInfo myPlaceInfo = new MyPlaceInfo(mName,
                            "map", methodType, address, latitude,
                            longitude);

                    if (localMap.containsKey(id) == false) {
                        // Not Found in local map so we have to insert
                        addToList(insertList, id, 1, myPlaceInfo);
                        inserted++;
                    } else {
                        // Compare if we have updated or not
                        // if updated then we update all values updateList
                        MyPlaceInfo lMyPlaceInfo = localMap.get(id);
                        if (lMyPlaceInfo != null) {
                            if (lMyPlaceInfo.methodName != null && !lMyPlaceInfo.methodName
                                    .equalsIgnoreCase(mName)) {
                                // Name changed
                                addToList(updateList, id, 3, myPlaceInfo);
                                updated++;
                            } else if (lMyPlaceInfo.methodAddress != null && !lMyPlaceInfo.methodAddress
                                    .equalsIgnoreCase(address)) {
                                // Address changed
                                addToList(updateList, id, 3, myPlaceInfo);
                                updated++;
                            } else if (lMyPlaceInfo.getDirty() != 4) {
                                addToList(updateList, id, 3, myPlaceInfo);
                                updated++;
                            }
                        }
                    }
                    // Removal happens for inserted, updated and unchanged ids alike, so only ids
                    // the provider lacks remain in the map.
                    localMap.remove(id);
                }

            } else {
                PlmLog.lty(TAG, "No my places found");
            }

            if (mCursor != null) {
                mCursor.close();
            }

            if (localMap.size() > 0) {
                // Every remaining local id counts as deleted and goes to deleteList.
                deleted = localMap.size();
                deleteList.addAll(localMap.keySet());
            }
        }

        /**
         * Perform full sync of places.
         */
        private void performFullSync() {

            // Runs only when localMap is empty: every provider row is queued as an insert with
            // dirty 1, and nothing is updated or deleted.
            PlmLog.debug(TAG, "performFullSync");
            Cursor mCursor = getMyPlaceCursor();
            if (mCursor != null && mCursor.getCount() > 0) {
                PlmLog.lty(TAG, "ForceSync:Count from cp cursor " + mCursor.getCount());
                while (mCursor.moveToNext()) {
                    String id = PLMUtils.encodedId(mCursor.getInt(0), JSON_PREFIX);
                    String methodType = getMethodValue(mCursor.getInt(1));
                    String mName = mCursor.getString(2);
                    String address = mCursor.getString(3);
                    String latitude = mCursor.getString(4);
                    String longitude = mCursor.getString(5);

                    MyPlaceInfo myPlaceInfo = new MyPlaceInfo(mName,
                            "map", methodType, address, latitude,
                            longitude);

                    addToList(insertList, id, 1, myPlaceInfo);
                    inserted++;
                }
            } else {
                PlmLog.lty(TAG, "there are no my places");
            }

            if (mCursor != null) {
                mCursor.close();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            startTime = System.currentTimeMillis();
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            PlmLog.verbose(TAG, "onCancelled");
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Resets integrity mode once the task finishes. Cancelled tasks get onCancelled
            // instead of this method, so the reset does not happen for them.
            isIntegrity = false;
        }
    }

    /**
     * Holds one place row. Instances built from provider rows have methodType "map" and the
     * category word in methodValue.
     */
    public static class MyPlaceInfo {
        String methodName;
        String methodType;
        String methodValue;
        String methodAddress;
        String mLongitude;
        String mLatitude;
        /**
         * Set only for local rows through setDirty; rows built from the provider keep 0, and
         * performDeltaSync reads dirty only from local rows.
         */
        int mDirty;

        public int getDirty() {
            return mDirty;
        }

        public void setDirty(Integer mDirty) {
            this.mDirty = mDirty;
        }

        public MyPlaceInfo(String methodName, String methodType, String methodValue,
                           String methodAddress, String latitude, String longitude) {
            this.methodName = methodName;
            this.methodType = methodType;
            this.methodValue = methodValue;
            this.methodAddress = methodAddress;
            this.mLongitude = longitude;
            this.mLatitude = latitude;
        }

    }

    /**
     * Get local checksum data list
     */
    @Override
    public List<Md5Item> getLocalChecksumDataList() {

        // Returns null without a manager. After the list is created, any failure is only logged
        // and the list built so far is returned, possibly empty.
        UploadDBManager dm = UploadDBManager.getInstance();
        if (dm == null) {
            return null;
        }

        ArrayList<Md5Item> sentList = null;

        Cursor localCursor = null;
        try {
            sentList = new ArrayList<Md5Item>();
            // Selects name and address of rows whose dirty value is 4, using the string form of
            // MyPlace.CONTENT_URI after FROM.
            final String sql = new StringBuilder().append("SELECT ")
                    .append("method_name").append(", ")
                    .append("method_address").append(" FROM ")
                    .append(MyPlace.CONTENT_URI).append(" WHERE ").append("dirty")
                    .append(" = '").append(4).append("'").toString();

            PlmLog.debug(TAG, "[MyPlace Checksum] sql query is : " + sql);

            localCursor = dm.rawQuery(sql, null);
            if (localCursor == null) {
                // Throwing here jumps to the catch block, so the method returns the still-empty
                // list.
                throw new Exception("[MyPlace Checksum] Null local cursor");
            }
            PlmLog.debug(TAG, "[MyPlace Checksum] start with local size : "
                    + localCursor.getCount());

            if (localCursor.getCount() == 0) {
                PlmLog.error(TAG, "[MyPlace Checksum] MT Local Cursor");
            } else {
                // The do-while is safe here only because the zero-count case was handled above, so
                // moveToFirst has a row.
                localCursor.moveToFirst();
                int idx = 0;
                do {
                    String mName = localCursor
                            .getString(localCursor.getColumnIndex("method_name"));

                    String mAddress = localCursor.getString(localCursor
                            .getColumnIndex("method_address"));

                    PlmLog.debug(TAG, "[MyPlace Checksum] [" + idx + "]th name : "
                            + mName + ", address : " + mAddress);
                    idx++;

                    // Rows with a null name are skipped. An address is appended after one space
                    // when present: name "Gym" and address "North Rd" give "Gym North Rd", and a
                    // null address gives just "Gym".
                    if (mName != null) {
                        String namePaths = null;
                        if (mAddress != null) {
                            namePaths = mName + " " + mAddress;
                        } else {
                            namePaths = mName;
                        }
                        sentList.add(new MyPlaceMd5Item(namePaths));
                    }

                } while (localCursor.moveToNext());
            }

            for (int localIdx = 0; localIdx < sentList.size(); localIdx++) {
                PlmLog.debug(TAG, "[" + localIdx + "]th MyPlace is [" + sentList.get(localIdx).getValue() + "]");
            }
            PlmLog.debug(TAG, "============================================================================");
            PlmLog.debug(TAG, "[MyPlace Checksum] normally end with Local [" + localCursor.getCount() + "]");
            PlmLog.debug(TAG, "[MyPlace Checksum] normally end with Result size [" + sentList.size() + "]");
            PlmLog.debug(TAG, "============================================================================");
        } catch (Exception e) {
            PlmLog.error(TAG, "Failed to handle error : " + e.getMessage());
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return sentList;
    }

    /**
     * Integrity force sync
     */
    @Override
    public void integrityForceSync() {
        // Runs the base class step first, then replaces any unfinished task with an integrity-mode
        // task and waits for it to finish.
        PlmLog.info(TAG, "integrityForceSync");
        super.integrityForceSync();
        if (mMyplaceDBSyncTask != null
                && AsyncTask.Status.FINISHED != mMyplaceDBSyncTask.getStatus()) {
            PlmLog.verbose(TAG,
                    "MyPlace async task is not finished. Cancel the current task and start a fresh one");
            mMyplaceDBSyncTask.cancel(true);
            mMyplaceDBSyncTask = null;
        }

        try {
            mMyplaceDBSyncTask = new MyplaceDBSyncTask(true);
            // It runs on this handler's executor, and get() blocks the calling thread
            // until the task finishes or the wait is interrupted.
            AsyncTask<Void, String, Integer> result = mMyplaceDBSyncTask.executeOnExecutor(SYNC_EXECUTOR);
            result.get();
        } catch (IllegalStateException | InterruptedException | ExecutionException e) {
            // Start failures, interruption and exceptions thrown inside the task are only logged;
            // the caller gets no signal.
            PlmLog.error(TAG, e.getMessage());
        }
    }

    @Override
    public void startSync(Bundle extra) {
        // The Bundle is ignored; every start goes through startMyPlaceSync.
        startMyPlaceSync();
    }
}
