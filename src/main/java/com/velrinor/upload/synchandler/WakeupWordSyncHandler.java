/*
 * Keeps the local wake-up word table in step with the word stored in shared preferences, for sync
 * action 6. startSync runs a background task that reads the local row, compares it with the
 * preference value and hands any new or changed row to markLocalDB. markLocalDB writes rows
 * grouped by their dirty flag. When anything was written, it marks action 6 dirty and queues it
 * with the sync manager. For integrity checks, the words of rows flagged 4 become MD5 items.
 */
package com.velrinor.upload.synchandler;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.contract.WakeupWord;
import com.velrinor.upload.datatype.item.WakeupWordItem;
import com.velrinor.upload.observer.ObserverCallback;
import com.velrinor.upload.synchandler.integrity.BixbyWakeUpWordMd5Item;
import com.velrinor.upload.synchandler.integrity.Md5Item;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class WakeupWordSyncHandler extends SyncHandler {

    private static final String TAG = "WakeupWordSyncHandler";

    /**
     * Created lazily. getInstance is synchronized, so concurrent first calls get the same object,
     * although the constructor itself is public.
     */
    private static WakeupWordSyncHandler mVoiceModelSyncHandler = null;
    /**
     * Latest started task, kept so the next startSync can cancel it if it has not finished.
     */
    private WakeupDBSyncTask mWakeupDBSyncTask;
    /**
     * One worker thread, so tasks run one at a time in submission order.
     */
    private static final Executor SYNC_EXECUTOR = Executors.newSingleThreadExecutor();

    public static synchronized WakeupWordSyncHandler getInstance() {
        if (mVoiceModelSyncHandler == null) {
            mVoiceModelSyncHandler = new WakeupWordSyncHandler();
        }
        return mVoiceModelSyncHandler;
    }

    /**
     * Action 6 selects this domain's entry in DomainsConfig and in the sync table.
     */
    public WakeupWordSyncHandler() {
        super(6);
    }

    /**
     * Reads every row and returns an item built from the last row the cursor yields. Returns null
     * when the table is empty, the cursor is null or any read fails; the cursor is closed in every
     * case.
     */
    public static WakeupWordItem getWakeupItemFromLocalDB() {
        WakeupWordItem item = null;
        Cursor cursor = null;
        try {
            String[] selectionArgs = null;
            String selection = null;
            String sortOrder = null;
            String[] projection = new String[] { "dirty", "device_mode",
                    "version", "_id", "rev_id",
                    "word" };
            cursor = UploadDBManager.getInstance().query(WakeupWord.CONTENT_URI, projection,
                    selection, selectionArgs, sortOrder);
            if (cursor != null && cursor.getCount() > 0) {
                item = new WakeupWordItem();
                while (cursor.moveToNext()) {
                    item = new WakeupWordItem();
                    item.setDirtyFlag(cursor.getInt(cursor
                            .getColumnIndexOrThrow("dirty")));
                    item.setDeviceMode(cursor.getInt(cursor
                            .getColumnIndexOrThrow("device_mode")));
                    item.setVersion(cursor.getLong(cursor
                            .getColumnIndexOrThrow("version")));
                    item.setId(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
                    item.setRevId(cursor.getString(cursor
                            .getColumnIndexOrThrow("rev_id")));
                    item.setWakeupWord(cursor.getString(cursor
                            .getColumnIndexOrThrow("word")));
                }
                PlmLog.info(TAG, "getWakeupItemFromLocalDB:" + item);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return item;
    }

    @Override
    public void startSync(Bundle bundle) {
        // A pending or running task is cancelled before a new one is created; with cancel(true)
        // its thread is interrupted only if doInBackground has already started.
        if (mWakeupDBSyncTask != null && mWakeupDBSyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            PlmLog.warn(TAG, "Not finished. Cancelling it");
            mWakeupDBSyncTask.cancel(true);
            mWakeupDBSyncTask = null;
        }
        try {
            mWakeupDBSyncTask = new WakeupDBSyncTask();
            // Uses this handler's own single-thread executor, so this task does not queue behind
            // other AsyncTasks on the serial executor and starts after the previous one has returned.
            mWakeupDBSyncTask.executeOnExecutor(SYNC_EXECUTOR);
        } catch (IllegalStateException e) {
            PlmLog.error(TAG, "startSync has failed with IllegalStateException.");
            e.printStackTrace();
        }
    }

    /**
     * The timestamps only feed the log of how long one pass took.
     */
    public class WakeupDBSyncTask extends AsyncTask<Void, String, Integer> {
        private final String TAG = "WakeupDBSyncTask";
        private long mTsStart = 0;
        private long mTsEnd = 0;

        WakeupDBSyncTask() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mTsStart = 0;
            mTsEnd = 0;
        }

        /**
         * Always returns null; success or failure shows only in the log. Exceptions are caught
         * here, so a failed pass does not stop later tasks on the executor.
         */
        @Override
        public Integer doInBackground(Void... params) {
            PlmLog.info(TAG, "WakeupDBSyncTask start syncing ");
            // The executor reuses its single thread, so this name stays on the thread for later
            // tasks too.
            Thread.currentThread().setName(TAG);
            mTsStart = System.currentTimeMillis();
            boolean result = false;
            try {
                WakeupWordItem wakeupItem = getWakeupItemFromLocalDB();
                sync(wakeupItem);
                result = true;
            } catch (Exception e) {
                PlmLog.error(TAG, "WakeupDBSyncTask has error on syncing.");
                e.printStackTrace();
            }
            mTsEnd = System.currentTimeMillis();
            PlmLog.info(TAG, "Consumed to sync WakeupDB " + (mTsEnd - mTsStart) + "ms with result : " + result);
            return null;
        }

        /**
         * Takes SQLite's autoincrement counter for the wakeupword table and adds one: a stored seq
         * of 4 gives 5. With no counter row yet, or on any error, it returns 1.
         */
        private int getNextIdFromDB() {
            int result = 1;
            Cursor cursor = null;
            try {
                String query = "SELECT seq from sqlite_sequence where name='wakeupword'";
                cursor = UploadDBManager.getInstance().rawQuery(query, null);
                PlmLog.info(TAG, "getNextIdFromDB in local db " + cursor);
                if (cursor != null && cursor.getCount() > 0) {
                    PlmLog.info(TAG, "getNextIdFromDB in local db " + cursor.getCount());
                    while (cursor.moveToNext()) {
                        result = cursor.getInt(cursor.getColumnIndexOrThrow("seq"));
                    }
                    result++;
                    PlmLog.info(TAG, "getNextIdFromDB:" + result);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = 1;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return result;
        }

        /**
         * Only the word is set; the other fields keep the defaults of a new WakeupWordItem.
         */
        private WakeupWordItem getWakeupItemFromSharedPref() {
            WakeupWordItem item = new WakeupWordItem();
            String wakeup = PLMSharedPreference.getWakeUpSyncWord(PlmUploadService.getAppContext());
            item.setWakeupWord(wakeup);
            return item;
        }

        /**
         * No local row and a non-empty preference word creates a row flagged 1 with a new id. A
         * local row whose word differs, ignoring case, takes the preference word and flag 3.
         * Otherwise the list stays empty. For example, local "Hello" against preference "hello"
         * writes nothing; markLocalDB then returns false, which is logged as a failure to mark.
         */
        private void sync(WakeupWordItem item) {
            ArrayList<WakeupWordItem> localChangedItemList = new ArrayList<WakeupWordItem>();
            WakeupWordItem item2 = getWakeupItemFromSharedPref();

            if (item == null) {
                if (item2.getWakeupWord().length() > 0) {
                    PlmLog.info(TAG, "sync() : first insert wakeup word in local");
                    WakeupWordItem item3 = new WakeupWordItem();
                    // The id is built from the next autoincrement number and the "wuw" marker
                    // through PLMUtils.encodedId.
                    String id = PLMUtils.encodedId(getNextIdFromDB(), "wuw");
                    item3.setId(id);
                    item3.setDirtyFlag(1);
                    item3.setWakeupWord(item2.getWakeupWord());
                    localChangedItemList.add(item3);
                } else {
                    PlmLog.info(TAG, "sync() : there is no valid data");
                }
            } else {
                if (!item.getWakeupWord().equalsIgnoreCase(item2.getWakeupWord())) {
                    PlmLog.info(TAG, "sync() : change wakeup word in local");
                    // The row keeps its id, revision and version, so the update targets the same
                    // record.
                    item.setWakeupWord(item2.getWakeupWord());
                    item.setDirtyFlag(3);
                    localChangedItemList.add(item);
                }
            }
            if (!markLocalDB(localChangedItemList)) {
                PlmLog.info(TAG, "sync() : Failed to mark local DB");
            }
        }
    }
    /**
     * Items are sorted by dirty flag: 1 into inserts, 3 into updates, 2 into deletions by id; any
     * other flag is logged and dropped. Null or empty input returns false before the database is
     * touched. The result is true when any list is non-empty, and only then is the sync table
     * updated, action 6 marked dirty and queued for upload. One item flagged 3 gives one bulk
     * update and a queued sync; one flagged 4 gives nothing and false.
     */
    public static boolean markLocalDB(List<WakeupWordItem> itemList) {
        ArrayList<ContentValues> insertList = new ArrayList<ContentValues>();
        ArrayList<ContentValues> updateList = new ArrayList<ContentValues>();
        List<String> deleteList = new ArrayList<String>();
        boolean result = false;
        if (itemList == null) {
            PlmLog.error(TAG, "Null Item");
            return result;
        }
        if (itemList.size() == 0) {
            PlmLog.warn(TAG, "nothing in the list");
            return result;
        }
        for (WakeupWordItem item : itemList) {
            int dirty = item.getDirtyFlag();
            // Every column is copied for each item, even for deletions, which use only the id.
            ContentValues cv = new ContentValues();
            cv.put("_id", item.getId());
            cv.put("device_mode", item.getDeviceMode());
            cv.put("dirty", item.getDirtyFlag());
            cv.put("rev_id", item.getRevId());
            cv.put("version", item.getVersion());
            cv.put("word", item.getWakeupWord());
            switch (dirty) {
            case 1:
                insertList.add(cv);
                break;
            case 3:
                updateList.add(cv);
                break;
            case 2:
                deleteList.add(item.getId());
                break;
            default:
                PlmLog.error(TAG, "Unrecognizable dirty flags = " + dirty);
                break;
            }
        }
        UploadDBManager dbMgr = UploadDBManager.getInstance();
        if (dbMgr == null) {
            PlmLog.error(TAG, "Null Upload db mgr");
            return result;
        }
        if (insertList.size() > 0) {
            dbMgr.bulkInsert(WakeupWord.CONTENT_URI, insertList);
        }
        if (updateList.size() > 0) {
            dbMgr.bulkUpdate(WakeupWord.CONTENT_URI, updateList);
        }
        if (deleteList.size() > 0) {
            // The deleted ids go in as one escaped string built from the whole list.
            dbMgr.updateDeletedItems(6, WakeupWord.CONTENT_URI,
                    "_id",PLMUtils.getEscapedString(deleteList,
                            deleteList.size()));
        }
        int totalChanges = insertList.size()
                + updateList.size();
        if (totalChanges + deleteList.size() > 0) {
            result = true;
        } else {
            PlmLog.info(TAG, "Nothing detected");
        }
        PlmLog.debug(TAG, "Making result : " + result + ", insert[" + insertList.size() + "], update[" + updateList.size()+ "], deleted[" + deleteList.size() + "]");
        if (result) {
            UploadDBManager.getInstance().updateSyncTable(
                    1,
                    6);
            ObserverCallback.getInstance().markDirty(PlmUploadService.getAppContext(),
                    6);
            PLMSyncManager.getInstance().addToSyncQueue(6);
        }
        return result;
    }

    /**
     * Takes the word column of each row flagged 4, in cursor order, and wraps each in an MD5 item
     * for the checksum. The result is null when the manager is missing, when no row matches, or
     * when any step throws. The cursor is closed in all cases.
     */
    @Override
    public List<Md5Item> getLocalChecksumDataList() {
        List<Md5Item> items = null;
        UploadDBManager manager = UploadDBManager.getInstance();
        if (manager == null) {
            return items;
        }
        String sql = "SELECT * FROM " + WakeupWord.CONTENT_URI
                + " WHERE dirty = '4'";
        PlmLog.debug(TAG, "[BixbyWakeUpWord Checksum] sql query is : " + sql);
        Cursor localCursor = null;
        try {
            localCursor = manager.rawQuery(sql, null);
            if (localCursor == null) {
                throw new Exception("[BixbyWakeUpWord Checksum] Null local cursor");
            }
            PlmLog.debug(TAG, "[BixbyWakeUpWord Checksum] start with local size : "
                    + localCursor.getCount());

            if (localCursor.getCount() == 0) {
                PlmLog.error(TAG, "[BixbyWakeUpWord Checksum] MT Local Cursor");
            } else {
                if (localCursor.moveToFirst()) {
                    items = new ArrayList<Md5Item>();
                    int index = 0;
                    do {
                        String capsuleId = localCursor.getString(localCursor
                                .getColumnIndexOrThrow("word"));
                        PlmLog.debug(TAG, "[BixbyWakeUpWord Checksum] [" + index
                                + "]th capsuleId : " + capsuleId);
                        index++;
                        items.add(new BixbyWakeUpWordMd5Item(capsuleId));
                    } while (localCursor.moveToNext());
                }
            }
            // This loop and the summary lines after it only log.
            for (int index = 0; index < items.size(); index++) {
                PlmLog.debug(TAG, "[" + index + "]th BixbyWakeUpWord is ["
                        + items.get(index).getValue() + "]");
            }
            PlmLog.debug(TAG,
                    "============================================================================");
            PlmLog.debug(TAG, "[BixbyWakeUpWord Checksum] normally end with Local ["
                    + localCursor.getCount() + "]");
            PlmLog.debug(TAG, "[BixbyWakeUpWord Checksum] normally end with Result size ["
                    + items.size() + "]");
            PlmLog.debug(TAG,
                    "============================================================================");
        } catch (Exception e) {
            PlmLog.error(TAG, "Failed to handle error : " + e.getMessage());
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return items;
    }
}
