/*
 * Keeps a local wakeup word table aligned with the word held in PlmSharedPreference for sync
 * domain 6. startSync runs a WakeupSyncTask on a private single-thread executor. The task reads
 * the stored row with getLocalWakeupItem, compares its word with the preference word and builds
 * either an insert or an update item. applyLocalChanges writes those items to UploadDatabase and,
 * when any were recognised, records the sync, marks the domain dirty and enqueues it with
 * PLMSyncManager. getSyncItems supplies the base class's checksum with one item per row whose
 * dirty column is '4'.
 */
package app.sync3;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.observer.SyncDirtyFlags;

import app.data.tables.WakeupWordTable;
import app.device.SyncLogger;
import app.device.SyncUtils;
import app.digest.DigestItem;
import app.digest.PathItem;
import app.prefs2.PlmSharedPreference;
import app.prefs2.UploadDatabase;
import app.profile.WakeupWordItem;
import app.sync.PLMSyncManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class WakeupWordSyncHandler extends SyncHandler {

    /**
     * Most recently launched task, kept so startSync can cancel it if it has not finished.
     */
    private WakeupSyncTask syncTask;
    /**
     * Static, so all instances share one worker thread.
     */
    private static final Executor SYNC_EXECUTOR = Executors.newSingleThreadExecutor();
    private static WakeupWordSyncHandler instance;
    /**
     * Lazily created singleton; synchronized so concurrent first calls build only one instance.
     */
    public static synchronized WakeupWordSyncHandler getInstance() {
        if (instance == null) {
            instance = new WakeupWordSyncHandler();
        }
        return instance;
    }

    WakeupWordSyncHandler() {
        // Domain id 6 is the same id passed to markDeleted, recordSync, markDirty and enqueueSync
        // in applyLocalChanges.
        super(6);
    }

    /**
     * Returns one PathItem keyed by the word column for each row whose dirty column is '4'. It
     * returns null rather than an empty list when the database instance is null, the query finds
     * no rows, or any exception occurs, because resultList is only created once a row is present.
     */
    @Override
    List<DigestItem> getSyncItems() {
        UploadDatabase db = UploadDatabase.getInstance();
        if (db == null) {
            return null;
        }

        List<DigestItem> resultList = null;
        Cursor cursor = null;
        try {
            // The table name comes from WakeupWordTable.contentUri through string formatting.
            String query = String.format("SELECT * FROM %s WHERE dirty = '4'", WakeupWordTable.contentUri);
            SyncLogger.debug("WakeupWordSyncHandler", "[BixbyWakeUpWord Checksum] sql query is : " + query);
            cursor = db.rawQuery(query, null);

            if (cursor == null) {
                // Thrown so that a null cursor takes the same logging path as any other failure.
                throw new Exception (
                        "[BixbyWakeUpWord Checksum] Null local cursor"
                );
            }
            SyncLogger.debug("WakeupWordSyncHandler", "[BixbyWakeUpWord Checksum] start with local size : " + cursor.getCount());
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                resultList = new ArrayList<>();
                int count = 0;
                do {
                    String capsuleId = cursor.getString(cursor.getColumnIndexOrThrow("word"));
                    SyncLogger.debug("WakeupWordSyncHandler", "[BixbyWakeUpWord Checksum] [" + count + "]th capsuleId : " + capsuleId);
                    count++;
                    resultList.add(new PathItem(capsuleId));
                } while (cursor.moveToNext());

                int j = 0;
                for (j = 0; j < resultList.size(); j++) {
                    SyncLogger.debug("WakeupWordSyncHandler", "[" + j + "]th BixbyWakeUpWord is [" + resultList.get(j).getKey() + "]");
                }
                SyncLogger.debug("WakeupWordSyncHandler", "============================================================================");
                SyncLogger.debug("WakeupWordSyncHandler", "[BixbyWakeUpWord Checksum] normally end with Local [" + cursor.getCount() + "]");
                SyncLogger.debug("WakeupWordSyncHandler", "[BixbyWakeUpWord Checksum] normally end with Result size [" + resultList.size() + "]");
                SyncLogger.debug("WakeupWordSyncHandler", "============================================================================");
            } else {
                SyncLogger.error("WakeupWordSyncHandler", "[BixbyWakeUpWord Checksum] MT Local Cursor");
            }
        } catch (Exception e) {
            SyncLogger.error("WakeupWordSyncHandler", "Failed to handle error : " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return resultList;
    }

    /**
     * Reads all rows of the table; each pass of the loop replaces item, so the last row returned
     * wins. Columns map as dirty to priority, device_mode to type, version to updated time, _id to
     * label, rev_id to number and word to wakeup word. Returns null for an empty table or on any
     * exception.
     */
    public static WakeupWordItem getLocalWakeupItem() {
        Cursor cursor = null;
        WakeupWordItem item = null;
        try {
            String columns[] ={
                    "dirty",
                    "device_mode",
                    "version",
                    "_id",
                    "rev_id",
                    "word"
            };
            cursor = UploadDatabase.getInstance().queryRows(WakeupWordTable.contentUri, columns, null, null, null);
            if (cursor!= null && cursor.getCount() > 0) {
                item = new WakeupWordItem();
                while (cursor.moveToNext()) {
                    item = new WakeupWordItem();
                    int priority = cursor.getInt(cursor.getColumnIndexOrThrow("dirty"));
                    int deviceMode = cursor.getInt(cursor.getColumnIndexOrThrow("device_mode"));
                    long version = cursor.getLong(cursor.getColumnIndexOrThrow("version"));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    String revId = cursor.getString(cursor.getColumnIndexOrThrow("rev_id"));
                    String wakeupWord = cursor.getString(cursor.getColumnIndexOrThrow("word"));

                    item.setPriority(priority);
                    item.setType(deviceMode);
                    item.setUpdatedTime(version);
                    item.setLabel(id);
                    item.setNumber(revId);
                    item.setWakeupWord(wakeupWord);
                }
                SyncLogger.debugInfo("WakeupWordSyncHandler", "getWakeupItemFromLocalDB:" + item);
            }

        } catch (Exception e) {
            e.printStackTrace();
            item = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return item;
    }

    /**
     * Buckets each item by its priority, then writes inserts, updates and deletes in that order.
     * Returns false without touching the database for a null or empty list, or when every item has
     * an unrecognised priority. Example: one item with priority 3 lands in updateList, bulkUpdate
     * runs, result becomes true, and domain 6 is recorded, marked dirty and enqueued.
     */
    public static boolean applyLocalChanges(List<WakeupWordItem> changes) {
        ArrayList<ContentValues> insertList = new ArrayList<>();
        ArrayList<ContentValues> updateList = new ArrayList<>();
        ArrayList<String> deleteList = new ArrayList<>();
        boolean result = false;

        if (changes == null) {
            SyncLogger.error("WakeupWordSyncHandler", "Null Item");
            return result;
        }
        if (changes.size() == 0) {
            SyncLogger.warn("WakeupWordSyncHandler", "nothing in the list");
            return result;
        }
        for (WakeupWordItem item : changes) {
            int priority = item.getPriority();

            // All six columns are filled for every item, though delete items use only the label.
            ContentValues values = new ContentValues();
            values.put("_id", item.getLabel());
            values.put("device_mode", item.getType());
            values.put("dirty", item.getPriority());
            values.put("rev_id", item.getNumber());
            values.put("version", item.getUpdatedTime());
            values.put("word", item.getWakeupWord());

            // dirty flag: 1 = insert, 2 = delete, 3 = update
            switch (priority) {
                case 1:
                    insertList.add(values);
                    break;
                case 2:
                    deleteList.add(item.getLabel());
                    break;
                case 3:
                    updateList.add(values);
                    break;
                default:
                    SyncLogger.error("WakeupWordSyncHandler", "Unrecognizable dirty flags = " + priority);
                    break;
            }
        }

        UploadDatabase database = UploadDatabase.getInstance();
        if (database == null) {
            SyncLogger.error("WakeupWordSyncHandler", "Null Upload db mgr");
            return result;
        }

        if (insertList.size() > 0) {
            database.bulkInsert(WakeupWordTable.contentUri, insertList);
        }

        if (updateList.size() > 0) {
            database.bulkUpdate(WakeupWordTable.contentUri, updateList);
        }

        if (deleteList.size() > 0) {
            // The deleted labels are joined by SyncUtils.joinQuoted into the selection value
            // matched against the _id column.
            String where = SyncUtils.joinQuoted(deleteList, deleteList.size());
            database.markDeleted(6,
                    WakeupWordTable.contentUri, "_id", where);
        }

        // Success depends only on the list sizes, not on what the database calls report.
        if (insertList.size() + updateList.size() + deleteList.size() > 0) {
            result = true;
        } else {
            SyncLogger.debugInfo("WakeupWordSyncHandler", "Nothing detected");
        }
        SyncLogger.debug("WakeupWordSyncHandler", "Making result : "+ result
                +", insert["+insertList.size()+"], update["+updateList.size()+"], deleted["+deleteList.size()+"]");

        // These three notifications run only after the writes above and only when something was
        // queued.
        if (result) {
            UploadDatabase.getInstance().recordSync(1, 6);
            SyncDirtyFlags.getInstance().markDirty(PlmUploadService.getAppContext(), 6);
            PLMSyncManager.getInstance().enqueueSync(6);
        }

        return result;
    }

    /**
     * Cancels an unfinished previous task with interruption before launching a fresh one, since an
     * AsyncTask instance can run only once; args are not used here.
     */
    @Override
    void startSync(Bundle args) {
        if (syncTask != null && syncTask.getStatus() != AsyncTask.Status.FINISHED) {
            SyncLogger.warn("WakeupWordSyncHandler", "Not finished. Cancelling it");
            syncTask.cancel(true);
            syncTask = null;
        }

        try {
            syncTask = new WakeupSyncTask();
            // Runs on this handler's own single-thread executor, so it does not queue behind other
            // AsyncTasks on the serial executor and starts after the previous one has returned.
            syncTask.executeOnExecutor(SYNC_EXECUTOR);
        } catch (IllegalStateException e) {
            SyncLogger.error("WakeupWordSyncHandler", "startSync has failed with IllegalStateException.");
            e.printStackTrace();
        }
    }

    /**
     * Background job that compares the stored row with the preference word; the timing fields are
     * used only for logging.
     */
    private class WakeupSyncTask extends AsyncTask<Void, String, Integer> {
        private final String tag = WakeupSyncTask.class.getSimpleName();
        private long startTime;
        private long endTime;

        /**
         * Reads the SQLite autoincrement counter for the wakeupword table and returns it plus one,
         * keeping the last row if several match. Example: seq 5 gives 6. With no row or on any
         * error it returns 1.
         */
        private int getNextWakeupId() {
            int ret = 1;
            Cursor cursor = null;
            try {
                String query = "SELECT seq from sqlite_sequence where name='wakeupword'";
                String[] sql = null;
                cursor = UploadDatabase.getInstance().rawQuery(query, sql);
                SyncLogger.debugInfo(tag, "getNextIdFromDB in local db " +cursor);
                if (cursor != null && cursor.getCount() > 0) {
                    SyncLogger.debugInfo(tag, "getNextIdFromDB in local db " + cursor.getCount());
                    int seqNo = 1;
                    while (cursor.moveToNext()) {
                        seqNo = cursor.getInt(cursor.getColumnIndexOrThrow("seq"));
                    }
                    ret = seqNo + 1;
                    SyncLogger.debugInfo(tag, "getNextIdFromDB:" + ret);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return ret;
        }

        /**
         * Holds only the preference word; every other field keeps its default.
         */
        private WakeupWordItem createLocalItem() {
            WakeupWordItem newItem = null;
            String wakeUpWord = PlmSharedPreference.getMyVoice(PlmUploadService.getAppContext());
            newItem = new WakeupWordItem();
            newItem.setWakeupWord(wakeUpWord);
            return newItem;
        }

        /**
         * The argument is the row read from the local table. With no row and a non-empty
         * preference word, a priority 1 insert item with a fresh prefixed label is built. With a
         * row whose word differs ignoring case, that row is reused with priority 3, keeping its
         * label, rev_id and version. When the words match, changes stays empty, applyLocalChanges
         * returns false and the failure message is logged anyway.
         */
        private void syncWakeupWord(WakeupWordItem remoteItem) {
            ArrayList<WakeupWordItem> changes = new ArrayList<>();

            WakeupWordItem localItem = createLocalItem();
            if (remoteItem == null) {
                if (localItem.getWakeupWord().length() > 0) {
                    SyncLogger.debugInfo(tag, "sync() : first insert wakeup word in local");
                    WakeupWordItem newItem = new WakeupWordItem();
                    // The numeric id from getNextWakeupId is combined with the wuw prefix to form
                    // the _id label.
                    String val = SyncUtils.buildPrefixedId(getNextWakeupId(), "wuw");
                    newItem.setLabel(val);
                    newItem.setPriority(1);
                    newItem.setWakeupWord(localItem.getWakeupWord());
                    changes.add(newItem);
                } else {
                    SyncLogger.debugInfo(tag, "sync() : there is no valid data");
                }
            } else if (!remoteItem.getWakeupWord().equalsIgnoreCase(localItem.getWakeupWord())) {
                SyncLogger.debugInfo(tag, "sync() : change wakeup word in local");
                remoteItem.setWakeupWord(localItem.getWakeupWord());
                remoteItem.setPriority(3);
                changes.add(remoteItem);
            }

            if (!applyLocalChanges(changes)) {
                SyncLogger.debugInfo(tag, "sync() : Failed to mark local DB");
            }
        }

        /*
         * Compare the stored wakeup word with the current one
         * and mark the change in the local DB if it differs.
         */
        @Override
        protected Integer doInBackground(Void... values) {
            boolean result = false;
            SyncLogger.debugInfo(tag, "WakeupDBSyncTask start syncing " );

            // Renames the executor thread so that log output shows which task ran.
            Thread.currentThread().setName(tag);

            startTime = System.currentTimeMillis();
            try {
                // Both branches pass the row, possibly null, on to syncWakeupWord, which treats
                // null as a first insert.
                WakeupWordItem item = getLocalWakeupItem();
                if (item != null) {
                    syncWakeupWord(item);
                } else {
                    syncWakeupWord(item);
                }
                // Set only when no exception escaped; it feeds the timing log, not the task's
                // return value.
                result = true;
            } catch (Exception e) {
                SyncLogger.error(tag, "WakeupDBSyncTask has error on syncing.");
                e.printStackTrace();
            }

            endTime = System.currentTimeMillis();
            SyncLogger.debugInfo(tag, "Consumed to sync WakeupDB "
                    + (endTime - startTime) + "ms with result : " + result);

            return null;
        }

        /**
         * Runs on the main thread before doInBackground and resets the timing fields.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            startTime = 0;
            endTime = 0;
        }
    }
}
