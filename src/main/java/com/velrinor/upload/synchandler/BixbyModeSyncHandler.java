/*
 * Mirrors the mode names reported by an external content provider into the local BixbyMode table,
 * and queues sync type 9 for upload when anything changed. startSync cancels any unfinished task
 * and launches a BixbyModeDBAsyncTask on a single-thread executor. The task reads local rows
 * through LocalModeScrapper and provider rows through NativeModeScraper, compares them by name,
 * fills insert and delete lists, and writes them in updateDB. An empty local table leads to a full
 * sync that inserts every provider name; otherwise a delta sync inserts new names and marks
 * vanished ones deleted.
 */
package com.velrinor.upload.synchandler;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.contract.BixbyMode;
import com.velrinor.upload.datatype.item.BixbyRoutinesItem;
import com.velrinor.upload.synchandler.exception.ContentResolverNotFound;
import com.velrinor.upload.synchandler.integrity.Md5Item;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * This is sync handler for BixbyMode
 */
public class BixbyModeSyncHandler extends SyncHandler {
    private static final String TAG = "BixbyModeSyncHandler";
    /**
     * Prefix of every local row _id; getLastIndex strips it to recover the number, so changing it
     * breaks parsing of rows written earlier.
     */
    public static final String JSON_PREFIX="mod_";
    private static BixbyModeSyncHandler mSyncHandler = null;
    /**
     * The last task started, kept so the next startSync can cancel it if it is still pending or
     * running.
     */
    private BixbyModeDBAsyncTask mBixbyModeDBAsyncTask;
    private static final Executor SYNC_EXECUTOR = Executors.newSingleThreadExecutor();

    private BixbyModeSyncHandler() {
        // The type number 9 given here is the same one used for the sync table and sync queue
        // calls in the task below.
        super(9);
    }

    public static BixbyModeSyncHandler getInstance() {

        if (mSyncHandler == null) {
            mSyncHandler = new BixbyModeSyncHandler();
        }
        return mSyncHandler;
    }

    @Override
    public List<Md5Item> getLocalChecksumDataList() {
        PlmLog.debug(TAG, "Do implementation");
        return null;
    }

    @Override
    public void startSync(Bundle bundle) {

        // cancel(true) can interrupt a running task; the task checks isCancelled at fixed points,
        // and a task cancelled before its finally block writes nothing to the database.
        if (null != mBixbyModeDBAsyncTask && AsyncTask.Status.FINISHED != mBixbyModeDBAsyncTask.getStatus()) {
            PlmLog.verbose(TAG, "BixbyRoutines async task is not finished. Cancel the current task and start a fresh one");
            mBixbyModeDBAsyncTask.cancel(true);
            mBixbyModeDBAsyncTask = null;

        }

        try {
            mBixbyModeDBAsyncTask = new BixbyModeDBAsyncTask();

            // Runs on this handler's own single-thread executor, so a task starts only after the
            // previous one has finished.
            mBixbyModeDBAsyncTask.executeOnExecutor(SYNC_EXECUTOR, new Void[]{});
        } catch (IllegalStateException exception) {
            PlmLog.error(TAG, exception.getMessage());
            exception.printStackTrace();
        }


    }

    /**
     * Single use: its lists and counter start empty in each instance, doInBackground fills them,
     * and updateDB in the finally block writes them out.
     */
    public static class BixbyModeDBAsyncTask extends AsyncTask<Void, Void, Void> {

        private final ArrayList<ContentValues> insertList = new ArrayList<>();
        private final ArrayList<ContentValues> updateList = new ArrayList<>();
        private final ArrayList<String> deleteList = new ArrayList<>();
        /**
         * Highest numeric id suffix already used; addToList pre-increments it, so if the last row
         * is mod_7, the next rows get mod_8, mod_9 and so on.
         */
        private int mLastIndex = 0;

        @Override
        public Void doInBackground(Void... params) {
            long startTime = System.currentTimeMillis();
            Thread.currentThread().setName("BixbyModeDBAsyncTask");
            // Opens the database for the whole run; updateDB closes it at the end.
            UploadDBManager.getInstance().getWritableDatabase();
            PlmLog.info(TAG, "BixbyMode syncing started ");

            if (isCancelled()) {
                PlmLog.verbose(TAG, "isCancelled 1");
                return null;
            }

            // Starts as delta (1), becomes full (0) when the local table is empty and failed (-1)
            // on an exception; the final value is what updateSyncTable records.
            int operationType = 1;//Delta

            // When getEntryFromSyncTable(9) returns less than 1, local rows are cleared through
            // deleteAllEntries first, which leads to the full-sync path below when the table is
            // then empty.
            if (UploadDBManager.getInstance().getEntryFromSyncTable(9) < 1) {
                PlmLog.verbose(TAG, "BixbyMode deleteAllEntries started ");
                UploadDBManager.getInstance().deleteAllEntries(BixbyMode.CONTENT_URI);

            }

            if (isCancelled()) {
                PlmLog.verbose(TAG, "isCancelled 2");
                return null;
            }

            try {
                // The local table is read twice: as a name map to choose between full and delta
                // sync, and as a cursor whose last row gives the last used id number.
                Map<String, BixbyRoutinesItem> localModeList = new LocalModeScrapper().getLocalMode();
                mLastIndex = getLastIndex(new LocalModeScrapper().getLocalCursor());
                long fullSyncTime = System.currentTimeMillis();
                if (localModeList.size() > 0) {
                    performDeltaSync();
                } else {
                    operationType = 0;//Full
                    performFullSync();
                }
                PlmLog.info(TAG, "PLM Profiling :time taken to perform " + (operationType == 0 ? "for full operation : " : "delta operation : ") + (System.currentTimeMillis() - fullSyncTime));
            } catch (Exception e) {
                operationType = -1;//Failed
                PlmLog.error(TAG, e.getMessage());
            } catch (Throwable throwable) {
                operationType = -1;//Failed
                throw throwable;
            } finally {
                if (!isCancelled()) {
                    updateDB(operationType);
                } else {
                    PlmLog.verbose(TAG, "isCancelled");
                }
                PlmLog.info(TAG, "PLM Profiling : Total time taken by " + TAG + " : " + (System.currentTimeMillis() - startTime));
            }
            return null;
        }

        /**
         * Builds one row for the item with the next id number, an empty rev_id and the given dirty
         * flag; a null item adds nothing and uses up no number.
         */
        private void addToList(List<ContentValues> writableList, BixbyRoutinesItem item, int dirtyFlag) {
            if (item == null) {
                return;
            }
            ContentValues values = new ContentValues();
            ++mLastIndex;
            values.put("_id", BixbyModeSyncHandler.JSON_PREFIX + mLastIndex);
            values.put("mode_name", item.getName());
            values.put("dirty", dirtyFlag);
            values.put("rev_id", "");
            writableList.add(values);

        }

        /**
         * Parses the number after the prefix in the last row's _id, so mod_12 gives 12. Returns 0
         * for a null or empty cursor or when the id cannot be parsed, and closes any non-null
         * cursor.
         */
        private int getLastIndex(Cursor cursor) {
            try {
                if (null != cursor && cursor.getCount() > 0) {
                    try {
                        cursor.moveToLast();
                        if (cursor.isLast()) {
                            return Integer.parseInt(cursor.getString(cursor.getColumnIndex("_id"))
                                    .substring(JSON_PREFIX.length()));
                        }
                    } catch (Exception e) {
                        PlmLog.error(TAG, e.getMessage());
                    }
                }
            } finally {
				if(null != cursor)
                	cursor.close();
			}
            return 0;
        }


        /**
         * delta sync does is in  two steps.
         */
        private void performDeltaSync() {
            Map<String, BixbyRoutinesItem> localData = new LocalModeScrapper().getLocalMode();
            Map<String, BixbyRoutinesItem> nativeData = new NativeModeScraper().getNativeMode();
            if (nativeData == null) {
                return;
            }
            Iterator nativeIteration = nativeData.keySet().iterator();
            while (nativeIteration.hasNext()) {
                String name = (String) nativeIteration.next();
                // Each provider name found locally is removed from the local map, and names not
                // found become inserts with dirty 1. Whatever stays in the map is no longer
                // reported by the provider and is queued for deletion. For example, local {A, B}
                // and provider {B, C} insert C and delete A's row.
                if (localData.containsKey(name)) {
                    localData.remove(name);
                } else {
                    addToList(insertList, nativeData.get(name), 1);
                }
            }
            if (localData.size() > 0) {
                for (Map.Entry<String, BixbyRoutinesItem> entry : localData.entrySet()) {
                    // getId is the stored _id, such as mod_3, which updateDeletedItems matches
                    // against the _id column.
                    deleteList.add(entry.getValue().getId());
                }
            }
        }

        /**
         * This does the Full sync (i.e. empty device data populating part)
         */
        private void performFullSync() {

            Map<String, BixbyRoutinesItem> nativeData = new NativeModeScraper().getNativeMode();
            if (nativeData == null) {
                return;
            }
            // Every provider name becomes an insert with dirty 1, numbered on from the current
            // last index.
            for (Map.Entry<String, BixbyRoutinesItem> entry : nativeData.entrySet()) {
                addToList(insertList, entry.getValue(), 1);
            }
        }

        /**
         * This syncs collected lists and DB.
         *
         * @param operationType - Full (0), delta (1) or failed (-1) operation
         */
        private void updateDB(int operationType) {
            if (insertList.size() > 0) {
                UploadDBManager.getInstance().bulkInsert(BixbyMode.CONTENT_URI,
                        insertList);
            }
            if (updateList.size() > 0) {
                UploadDBManager.getInstance().bulkUpdate(BixbyMode.CONTENT_URI,
                        updateList);
            }
            if (deleteList.size() > 0) {
                // Deleted rows are not removed here; their escaped ids go to updateDeletedItems
                // for type 9.
                UploadDBManager.getInstance().updateDeletedItems(9, BixbyMode.CONTENT_URI, "_id", PLMUtils.getEscapedString(deleteList, deleteList.size()));

            }
            PlmLog.verbose(TAG, "  No. of BixbyMode items inserted = " + insertList.size()
                    + " and deleted = " + deleteList.size() + " and updated = " + updateList.size());

            // The sync table and upload queue are touched only when something changed or
            // checkSyncStatus(9) returns true, so a run with no changes otherwise queues nothing.
            if (insertList.size() + deleteList.size() + updateList.size() > 0
                    || SyncHandler.checkSyncStatus(9)) {
                UploadDBManager.getInstance().updateSyncTable(operationType, 9);
                PLMSyncManager.getInstance().addToSyncQueue(9);
            }
            UploadDBManager.getInstance().close();
        }
    }

    /**
     * Reads mode names from an external content provider's name column; items built here carry
     * only a name, with no id or dirty flag.
     */
    public static class NativeModeScraper {

        private static final String TAG = BixbyModeSyncHandler.TAG + "::NativeModeScraper";
        private static final String SOURCE_FIELD_NAME = "name";
        private static final Uri SOURCE_URI = Uri.parse("content://com.samsung.android.app.routines.modeinfoprovider/get_mode_name");

        private Cursor getNativeCursor() throws ContentResolverNotFound {
            ContentResolver cr = PlmUploadService.getAppContext().getContentResolver();
            Cursor cursor;
            if (cr != null) {
                cursor = cr.query(SOURCE_URI, null, null, null, null);
            } else {
                // Caught in getNativeMode, which then returns null.
                throw new ContentResolverNotFound();
            }
            return cursor;
        }

        /**
         * Returns an empty map when the provider has no rows, and null on any failure, which both
         * sync paths treat as nothing to do.
         */
        private Map<String, BixbyRoutinesItem> getNativeMode() {
            Map<String, BixbyRoutinesItem> nativeDataMap = new HashMap<>();
            Cursor cursor = null;
            String name = "";
            try {
                cursor = this.getNativeCursor();
                PlmLog.debug(TAG,"cursor: "+cursor);
                // If the query returned null, this throws, the exception is caught below, and null
                // is returned, so no local mode is marked deleted.
                PlmLog.debug(TAG,"cursor.getCount(): "+cursor.getCount());
                String columns[] = cursor.getColumnNames();
                for(String column:columns){
                    PlmLog.debug(TAG,"cursor.getColumnNames(): "+column);
                }
                if (cursor.getCount() > 0) {
                    String str;
                    int colIndex;
                    cursor.moveToFirst();
                    do {
                        colIndex = cursor.getColumnIndex(SOURCE_FIELD_NAME);
                        str = cursor.getString(colIndex);
                        name = str;
                        BixbyRoutinesItem item = new BixbyRoutinesItem();
                        item.setName(name);
                        // Keyed by name, so a name listed twice by the provider yields a single
                        // item.
                        nativeDataMap.put(name, item);

                    } while (cursor.moveToNext());
                }
            } catch (Exception exception) {
                PlmLog.error(TAG, exception.getMessage());
                nativeDataMap = null;
            } finally {
                if (null != cursor)
                    cursor.close();
            }

            return nativeDataMap;
        }
    }

    /**
     * Reads the local table's _id, mode_name and dirty columns, with no filter, into a map keyed
     * by mode name; a later row with the same name replaces an earlier one.
     */
    public static class LocalModeScrapper {
        private static final String TAG = BixbyModeSyncHandler.TAG + "::LocalModeScrapper";

        private Cursor getLocalCursor() {
            String jsonProjection[] = {"_id", "mode_name", "dirty"};
            return UploadDBManager.getInstance().query(BixbyMode.CONTENT_URI, jsonProjection, null, null, null);
        }

        /**
         * On failure the error is only logged and the rows read so far are returned; if that is an
         * empty map, doInBackground then treats it as a full sync.
         */
        private Map<String, BixbyRoutinesItem> getLocalMode() {

            Map<String, BixbyRoutinesItem> localModeMap = new HashMap<>();
            Cursor cursor = null;
            String name = "";
            try {
                cursor = this.getLocalCursor();
                if (null != cursor && cursor.getCount() > 0) {

                    String eId;
                    int colIndex;
                    String str;
                    int flagValue;
                    cursor.moveToFirst();
                    do {

                        colIndex = cursor.getColumnIndex("_id");
                        eId = cursor.getString(colIndex);
                        colIndex = cursor.getColumnIndex("mode_name");
                        str = cursor.getString(colIndex);
                        name = str;
                        colIndex = cursor.getColumnIndex("dirty");
                        flagValue = cursor.getInt(colIndex);
                        BixbyRoutinesItem item = new BixbyRoutinesItem();
                        item.setName(name);
                        item.setId(eId);
                        item.setDirtyFlag(flagValue);
                        localModeMap.put(name, item);

                    } while (cursor.moveToNext());
                }
            } catch (Exception exception) {
                PlmLog.error(TAG, exception.getMessage());
            } finally {
				if(null != cursor)
                	cursor.close();
			}
            return localModeMap;

        }
    }
}
