/*
 * Mirrors the routine names published by a platform content provider into a local upload table,
 * queuing new names as dirty rows and marking vanished ones deleted, then queues this data type
 * for upload. startSync runs the nested task on a single-thread executor. The task reads local
 * rows through LocalRoutineScrapper and provider rows through NativeRoutineScraper, fills insert
 * and delete lists, and writes them all in one updateDB step. An empty local table leads to a full
 * copy; otherwise names are diffed. The constant 8 ties this handler to its sync-table entry and
 * sync-queue slot.
 */
package com.velrinor.upload.synchandler;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.contract.BixbyRoutines;
import com.velrinor.upload.datatype.item.BixbyRoutinesItem;
import com.velrinor.upload.synchandler.exception.ContentResolverNotFound;
import com.velrinor.upload.synchandler.integrity.Md5Item;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BixbyRoutinesSyncHandler extends SyncHandler {
    private static final String TAG = "BixbyRoutinesSyncHandler";
    private static BixbyRoutinesSyncHandler mSyncHandler;

    /**
     * Every generated local _id starts with this prefix. getLastIndex strips exactly four leading
     * characters, the length of this prefix, so the two must change together.
     */
    public static final String JSON_PREFIX = "rut_";

    private BixbyRoutinesSyncHandler() {
        // The same type number 8 is passed to the sync table, the deleted-items update and the
        // sync queue throughout this file.
        super(8);
    }

    public static BixbyRoutinesSyncHandler getInstance() {
        if (mSyncHandler == null) {
            mSyncHandler = new BixbyRoutinesSyncHandler();
        }
        return mSyncHandler;
    }

    @Override
    public List<Md5Item> getLocalChecksumDataList() {
        PlmLog.debug(TAG, "Do implementation");
        return null;
    }

    private BixbyRoutineDBAsyncTask mBixbyRoutineDBAsyncTask;
    /**
     * A single thread runs tasks in submission order, so a replacement task never runs at the same
     * time as the task it replaced.
     */
    private static final Executor SYNC_EXECUTOR = Executors.newSingleThreadExecutor();

    @Override
    public void startSync(Bundle bundle) {
        // call routine db async task

        if (mBixbyRoutineDBAsyncTask != null && AsyncTask.Status.FINISHED == mBixbyRoutineDBAsyncTask.getStatus()) {
            // already completed
        } else if (mBixbyRoutineDBAsyncTask != null) {
            // cancel(true) interrupts the running task. Its doInBackground then returns at the
            // next isCancelled check, and its finally block skips updateDB, so a cancelled task
            // writes nothing.
            PlmLog.verbose(TAG, "BixbyRoutines async task is not finished. Cancel the current task and start a fresh one");
            mBixbyRoutineDBAsyncTask.cancel(true);
            mBixbyRoutineDBAsyncTask = null;
        }

        // A fresh task is created on every call, even after a finished one, because an AsyncTask
        // instance can execute only once. executeOnExecutor throws IllegalStateException for a
        // running or finished instance, and that is only logged here.
        try {
            mBixbyRoutineDBAsyncTask = new BixbyRoutineDBAsyncTask();
            mBixbyRoutineDBAsyncTask.executeOnExecutor(SYNC_EXECUTOR);
        } catch (IllegalStateException e) {
            PlmLog.error(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    public static class BixbyRoutineDBAsyncTask extends AsyncTask<Void, Void, Void> {

        /**
         * Holds the numeric part of the newest local _id found at start, and is raised by one for
         * each queued insert.
         */
        private int mLastIndex = 0;
        private final ArrayList<ContentValues> insertList = new ArrayList<ContentValues>();
        private final ArrayList<ContentValues> updateList = new ArrayList<ContentValues>();
        private final ArrayList<String> deleteList = new ArrayList<String>();

        @Override
        public Void doInBackground(Void... params) {
            long startTime = System.currentTimeMillis();
            Thread.currentThread().setName("BixbyRoutinesAsyncTask");
            final UploadDBManager myDB = UploadDBManager.getInstance();
            // The database is opened before any reads, and updateDB closes it at the end of a
            // non-cancelled run.
            myDB.getWritableDatabase();
            PlmLog.info(TAG, "BixbyRoutine syncing started ");
            // Ends as 1 after a delta sync, 0 after a full sync or -1 after an exception, and is
            // passed on to updateSyncTable.
            int installStatus = 1;

            if (isCancelled()) {
                PlmLog.verbose(TAG, "isCancelled 1");
                return null;
            }

            // Zero entries means this type was never recorded. Leftover local rows are then wiped,
            // which leaves the local map empty and forces a full sync.
            int numberOfRows = myDB.getEntryFromSyncTable(8);
            if (numberOfRows < 1) {
                // First entry of BixbyRoutines
                PlmLog.verbose(TAG, "BixbyRoutine deleteAllEntries started ");
                myDB.deleteAllEntries(BixbyRoutines.CONTENT_URI);
            }

            if (isCancelled()) {
                PlmLog.verbose(TAG, "isCancelled 2");
                return null;
            }

            try {
                // This map only chooses the mode. performDeltaSync loads its own copy, which it
                // then changes.
                Map<String, BixbyRoutinesItem> localRoutines = LocalRoutineScrapper.localRoutinesOf(new LocalRoutineScrapper());
                Cursor cursor = LocalRoutineScrapper.localCursorOf(new LocalRoutineScrapper());
                // getLastIndex closes this cursor on every path.
                mLastIndex = getLastIndex(cursor);
                long time1 = System.currentTimeMillis();
                if (localRoutines.size() > 0) {
                    performDeltaSync();
                } else { // do full sync
                    performFullSync();
                    installStatus = 0;
                }
                long time2 = System.currentTimeMillis();
                PlmLog.info(TAG, "PLM Profiling :time taken to perform " +
                        ((localRoutines.size() > 0) ? "delta" : "for full") + " operation : " + (time2 - time1));
            } catch (Exception e) {
                installStatus = -1;
                PlmLog.error(TAG, e.getMessage());
            } finally {
                // The finally block also runs after an exception, so a failed run still records
                // status -1, unless the task was cancelled.
                if (!isCancelled()) {
                    updateDB(installStatus);
                } else {
                    PlmLog.verbose(TAG, "isCancelled");
                }
                long endTime = System.currentTimeMillis();
                PlmLog.info(TAG, "PLM Profiling : Total time taken by BixbyRoutinesSyncHandler : " + (endTime - startTime));
            }
            return null;
        }

        private void performFullSync() {
            // Every provider name is queued as a dirty insert with a fresh id. A null result from
            // a provider failure leaves insertList empty.
            Map<String, BixbyRoutinesItem> nativeRoutines = NativeRoutineScraper.nativeRoutinesOf(new NativeRoutineScraper());
            if (nativeRoutines == null) {
                return;
            }
            for (Map.Entry<String, BixbyRoutinesItem> mapEntry : nativeRoutines.entrySet()) {
                addToList(insertList, mapEntry.getValue(), 1);
            }
        }

        /**
         * Routines are matched by name only. Names present on both sides are dropped from the
         * local copy. Names only in the native provider are inserted. What remains locally is
         * marked deleted by stored id. If the native query fails it returns null, and nothing is
         * queued.
         */
        private void performDeltaSync() {
            Map<String, BixbyRoutinesItem> localRoutines = LocalRoutineScrapper.localRoutinesOf(new LocalRoutineScrapper());
            Map<String, BixbyRoutinesItem> nativeRoutines = NativeRoutineScraper.nativeRoutinesOf(new NativeRoutineScraper());
            if (nativeRoutines == null) {
                return;
            }

            // Example: local {A, B} and provider {B, C}. B is removed from the local copy, C is
            // queued for insert, and A remains to be marked deleted.
            for (String key : nativeRoutines.keySet()) {
                if (localRoutines.containsKey(key)) {
                    localRoutines.remove(key);
                } else {
                    addToList(insertList, nativeRoutines.get(key), 1);
                }
            }

            // If the provider returns an empty but non-null map, every local row reaches this
            // point and is marked deleted.
            if (localRoutines.size() > 0) {
                for (Map.Entry<String, BixbyRoutinesItem> mapEntry : localRoutines.entrySet()) {
                    // The stored _id, such as rut_3, identifies the row to mark.
                    deleteList.add(mapEntry.getValue().getId());
                }
            }
        }

        /**
         * A null routine is skipped without using up an index.
         */
        private void addToList(List<ContentValues> list, BixbyRoutinesItem routine, int dirtyFlag) {
            if (routine == null) return;
            ContentValues values = new ContentValues();
            // Pre-increment: if mLastIndex was 12, this row gets _id rut_13, and the next one gets
            // rut_14.
            mLastIndex++;
            values.put("_id", JSON_PREFIX + mLastIndex);
            values.put("routine_name", routine.getName());
            // dirty is set from the caller's flag, which is 1 at every call here, and rev_id
            // starts as an empty string.
            values.put("dirty", dirtyFlag);
            values.put("rev_id", "");
            list.add(values);
        }

        private void updateDB(final int installedStatus) {
            if (insertList.size() > 0) {
                UploadDBManager.getInstance().bulkInsert(BixbyRoutines.CONTENT_URI, insertList);
            }

            if (updateList.size() > 0) {
                UploadDBManager.getInstance().bulkUpdate(BixbyRoutines.CONTENT_URI, updateList);
            }

            if (deleteList.size() > 0) {
                // The collected ids are passed through getEscapedString together with their count,
                // and the matching rows are marked deleted by _id.
                UploadDBManager.getInstance().updateDeletedItems(8,
                        BixbyRoutines.CONTENT_URI, "_id", PLMUtils.getEscapedString(deleteList, deleteList.size()));
            }

            PlmLog.verbose(TAG, "  No. of BixbyRoutines items inserted = " + insertList.size() +
                    " and deleted = " + deleteList.size() + " and updated = " + updateList.size());
            int totalCount = insertList.size() + deleteList.size() + updateList.size();
            // The sync table is updated and the type queued when anything changed, or, even with
            // no changes, when checkSyncStatus(8) returns true.
            if (totalCount > 0 || SyncHandler.checkSyncStatus(8)) {
                UploadDBManager.getInstance().updateSyncTable(installedStatus, 8);

                PLMSyncManager.getInstance().addToSyncQueue(8);
            }
            UploadDBManager.getInstance().close();
        }

        /**
         * Reads the last row in query order, which has no sort clause, and parses the digits after
         * the prefix: rut_27 gives 27. A null cursor, an empty cursor, a bad column or a
         * non-numeric suffix all give 0.
         */
        private int getLastIndex(Cursor cursor) {
            if (cursor != null && cursor.getCount() > 0) {
                try {
                    cursor.moveToLast();
                    // The cursor is closed here before the early return. The failure paths close
                    // it further down.
                    if (cursor.isLast()) {
                        String index = cursor.getString(cursor.getColumnIndex("_id")).substring(4);
                        int lastIndex = Integer.parseInt(index);
                        cursor.close();
                        return lastIndex;
                    }
                } catch (Exception e) {
                    PlmLog.error(TAG, e.getMessage());
                }
            }

            if (cursor != null) {
                cursor.close();
            }

            return 0;
        }
    }

    public static class LocalRoutineScrapper {
        private static final String TAG = "LocalRoutineScrapper";

        /**
         * The static helpers each call the private instance methods on the scrapper they are
         * given.
         */
        public static Map<String, BixbyRoutinesItem> localRoutinesOf(LocalRoutineScrapper scrapper) {
            return scrapper.getLocalRoutine();
        }

        public static Cursor localCursorOf(LocalRoutineScrapper scrapper) {
            return scrapper.getLocalCursor();
        }

        /**
         * The query has no selection and no sort order, so every local row is returned in the
         * order the database gives.
         */
        private Cursor getLocalCursor() {
            String[] projection = new String[]{
                    "_id",
                    "routine_name",
                    "dirty"
            };
            return UploadDBManager.getInstance().query(BixbyRoutines.CONTENT_URI, projection, null, null, null);
        }

        /**
         * Rows are keyed by routine name, so two rows with the same name keep only the one read
         * last. A null cursor or an empty table gives an empty map, never null. Only
         * CursorIndexOutOfBoundsException is caught here; any other exception reaches the task's
         * catch and sets status -1.
         */
        private Map<String, BixbyRoutinesItem> getLocalRoutine() {
            Cursor localCursor = null;
            Map<String, BixbyRoutinesItem> localRoutines = new HashMap<>();
            try {
                localCursor = getLocalCursor();
                if (localCursor != null && localCursor.getCount() > 0) {
                    localCursor.moveToFirst();
                    do {
                        String id = localCursor.getString(localCursor.getColumnIndex("_id"));
                        String name = localCursor.getString(localCursor.getColumnIndex("routine_name"));
                        int dirtyFlag = localCursor.getInt(localCursor.getColumnIndex("dirty"));

                        BixbyRoutinesItem routine = new BixbyRoutinesItem();
                        routine.setName(name);
                        routine.setId(id);
                        routine.setDirtyFlag(dirtyFlag);
                        localRoutines.put(name, routine);
                    } while (localCursor.moveToNext());
                }
            } catch (CursorIndexOutOfBoundsException e) {
                PlmLog.error(TAG, e.getMessage());
            } finally {
                if (localCursor != null) {
                    localCursor.close();
                }
            }
            return localRoutines;
        }
    }

    /**
     * we just need to get list of routines
     */
    public static class NativeRoutineScraper {
        private static final Uri SOURCE_URI = Uri.parse("content://com.samsung.android.app.routines.routineinfoprovider/routine_name");
        private static final String SOURCE_FIELD_NAME = "name";
        private static final String TAG = "NativeRoutineScraper";

        public static Map<String, BixbyRoutinesItem> nativeRoutinesOf(NativeRoutineScraper scraper) {
            return scraper.getNativeRoutine();
        }

        /**
         * ContentResolverNotFound is thrown when no resolver is available. The query itself may
         * return null, which getNativeRoutine reports as failure.
         */
        private Cursor getNativeCursor() throws ContentResolverNotFound {
            ContentResolver cr = PlmUploadService.getAppContext().getContentResolver();
            if (cr == null) throw new ContentResolverNotFound();
            return cr.query(SOURCE_URI, null, null, null, null);
        }

        /**
         * Any failure, including a missing ContentResolver or a null cursor, is logged, and null
         * is returned instead of an exception.
         */
        private Map<String, BixbyRoutinesItem> getNativeRoutine() {
            Cursor nativeCursor = null;
            Map<String, BixbyRoutinesItem> nativeRoutines = new HashMap<>();
            try {
                nativeCursor = getNativeCursor();
                if (nativeCursor == null) {
                    return null;
                }
                // A provider with zero rows gives an empty map rather than null, so a delta sync
                // then deletes every local row.
                if (nativeCursor.getCount() > 0) {
                    nativeCursor.moveToFirst();
                    do {
                        // Only the name column is read. Provider items carry no id, so insert ids
                        // come from addToList. A repeated name overwrites its earlier entry.
                        String name = nativeCursor.getString(nativeCursor.getColumnIndex(SOURCE_FIELD_NAME));
                        BixbyRoutinesItem routine = new BixbyRoutinesItem();
                        routine.setName(name);
                        nativeRoutines.put(name, routine);
                    } while (nativeCursor.moveToNext());
                }
            } catch (Exception e) {
                PlmLog.error(TAG, e.getMessage());
                nativeRoutines = null;
            } finally {
                if (nativeCursor != null) {
                    nativeCursor.close();
                }
            }
            return nativeRoutines;
        }
    }
}
