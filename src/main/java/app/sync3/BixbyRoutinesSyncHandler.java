/*
 * Mirrors the routine names reported by a content provider into the local routines upload table,
 * then queues that data type (8) for sync. startSync cancels any unfinished RoutineSyncTask and
 * runs a new one on a single background thread. The task first empties the table when the sync
 * data type for 8 is below 1. If the table still has rows, it diffs the table against the
 * provider: new names are inserted as dirty and rows whose names disappeared are marked deleted.
 * An empty table instead gets every provider name inserted. commitChanges writes the batches,
 * records the operation and enqueues a sync when anything changed or the data type is already
 * ready.
 */
package app.sync3;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.BaseColumns;

import com.samsung.svoice.sync.PlmUploadService;

import app.data.tables.BixbyRoutinesTable;
import app.device.SyncLogger;
import app.device.SyncUtils;
import app.digest.DigestItem;
import app.errors.ContentResolverException;
import app.prefs2.UploadDatabase;
import app.profile.ProfileNote;
import app.sync.PLMSyncManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Sync Handler to upload Bixby Routines names
 */

public class BixbyRoutinesSyncHandler extends SyncHandler {

    /**
     * Lazily created singleton; getInstance builds it on the first call, and the task field lives
     * on this one object.
     */
    private static BixbyRoutinesSyncHandler instance;

    private static final String TAG = "h";

    private RoutineSyncTask task;
    /**
     * One worker thread, so a task started after cancelling the previous one runs only once the
     * earlier doInBackground has returned.
     */
    private static final Executor SYNC_EXECUTOR = Executors.newSingleThreadExecutor();

    private BixbyRoutinesSyncHandler() {
        // Data type 8 is the number used below for sync readiness, recordSync, markDeleted and
        // enqueueSync.
        super(8);
    }

    /**
     * Get instance of Sync Handler for Routines
     *
     * @return BixbyRoutinesSyncHandler
     */
    public static BixbyRoutinesSyncHandler getInstance() {
        if (instance == null) {
            instance = new BixbyRoutinesSyncHandler();
        }
        return instance;
    }

    private static class RoutineTableReader {
        private static final String TAG = "h$c";

        private Cursor queryCursor() {
            // No selection or sort, so every row comes back, with just the id, routine_name and
            // dirty columns.
            return UploadDatabase.getInstance().queryRows(BixbyRoutinesTable.contentUri, new String[]{
                    BaseColumns._ID,
                    "routine_name",
                    "dirty"}, null, null, null);
        }

        /**
         * Rows are keyed by routine name, with the row id in the label and the dirty flag in the
         * priority; two rows with the same name leave only the later one. A null or empty cursor
         * gives an empty map, never null.
         */
        private Map<String, ProfileNote> readRoutineRows() {
            Map<String, ProfileNote> routineRows = new HashMap<>();
            Cursor curDB = null;
            try {
                curDB = queryCursor();
                if (curDB != null && curDB.getCount() > 0) {
                    // The do-while reads before its first moveToNext, so the cursor must sit on
                    // the first row; the count check guarantees one exists.
                    curDB.moveToFirst();
                    do {
                        final String id = curDB.getString(curDB.getColumnIndex(BaseColumns._ID));
                        final String routineName = curDB.getString(
                                curDB.getColumnIndex("routine_name"));
                        final int dirty = curDB.getInt(curDB.getColumnIndex("dirty"));
                        ProfileNote pnDB = new ProfileNote();
                        pnDB.setNote(routineName);
                        pnDB.setLabel(id);
                        pnDB.setPriority(dirty);
                        routineRows.put(routineName, pnDB);
                    } while (curDB.moveToNext());
                }

            } catch (CursorIndexOutOfBoundsException e) {
                // The map keeps whatever rows were read before the exception and is still
                // returned.
                SyncLogger.error(TAG, e.getMessage());
            } finally {
                if (curDB != null) {
                    curDB.close();
                }
            }
            return routineRows;
        }
    }

    private static class RoutineNameReader {
        private static final String TAG = "h$d";

        private static final Uri routinesUri = Uri.parse("content://com.samsung.android.app.routines.routineinfoprovider/routine_name");

        private Cursor queryCursor() throws ContentResolverException {
            final Context context = PlmUploadService.getAppContext();
            ContentResolver resolver = context.getContentResolver();
            // Thrown only to be caught in readRoutineNames, which turns it into a null result.
            if (resolver == null) throw new ContentResolverException();

            return resolver.query(routinesUri, null, null, null, null);
        }

        /**
         * Names from the routines provider, keyed by name so duplicates collapse. An empty cursor
         * gives an empty map; a null cursor or a missing resolver gives null.
         */
        private Map<String, ProfileNote> readRoutineNames() {
            Map<String, ProfileNote> routineNames = new HashMap<>();
            Cursor curDB = null;
            try {
                curDB = queryCursor();
                // Null here separates an unreachable provider from one with no routines, so
                // diffRoutines and insertAllRoutines queue nothing instead of deleting every row.
                if (curDB == null) {
                    return null;
                }
                if (curDB.getCount() > 0) {
                    curDB.moveToFirst();
                    do {
                        String routinesName = curDB.getString(curDB.getColumnIndex("name"));
                        ProfileNote pn = new ProfileNote();
                        pn.setNote(routinesName);
                        routineNames.put(routinesName, pn);
                    } while (curDB.moveToNext());
                }

            } catch (ContentResolverException e) {
                SyncLogger.error(TAG, e.getMessage());
                routineNames = null;
            } finally {
                if (curDB != null) {
                    curDB.close();
                }
            }
            return routineNames;
        }
    }

    private static class RoutineSyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * Suffix of the last generated id, seeded by parseLastId so new ids continue after the
         * table's last row.
         */
        private int idCounter = 0;
        private final ArrayList<ContentValues> insertValues = new ArrayList<>();
        private final ArrayList<ContentValues> updateValues = new ArrayList<>();
        private final ArrayList<String> deleteIds = new ArrayList<>();

        private void queueRoutine(List<ContentValues> out, final ProfileNote routine, int dirty) {
            if (routine == null) return;

            ContentValues values = new ContentValues();
            // Ids take the form "rut_" plus a counter; the four-character prefix is what
            // parseLastId strips. Example: a last row of "rut_12" gives 12, so the next insert
            // gets "rut_13".
            values.put(BaseColumns._ID, "rut_" + (++idCounter));
            values.put("routine_name", routine.getNote());
            values.put("dirty", dirty);
            values.put("rev_id", "");
            out.add(values);
        }

        /**
         * Reads the numeric part of the id in the cursor's last row; a null or empty cursor gives
         * 0.
         */
        private int parseLastId(Cursor cursor) {
            if (cursor != null && cursor.getCount() > 0) {
                try {
                    cursor.moveToLast();
                    if (cursor.isLast()) {
                        final String viewId = cursor.getString(cursor.getColumnIndex(BaseColumns._ID));
                        return Integer.parseInt(viewId.substring(4));
                    }
                } catch (Exception e) {
                    // A non-numeric or short id lands here and the method falls back to 0.
                    SyncLogger.error(TAG, e.getMessage());
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }

        private void diffRoutines() {
            Map<String, ProfileNote> routineRows = new RoutineTableReader().readRoutineRows();
            Map<String, ProfileNote> routineNames = new RoutineNameReader().readRoutineNames();
            // A failed provider read aborts the diff, so no row is queued for deletion.
            if (routineNames == null) {
                return;
            }

            for (String name : routineNames.keySet()) {
                // Matched names are removed from the table map, which leaves only rows whose names
                // vanished from the provider. Example: table {A, B} and provider {B, C} insert C
                // and delete A's row.
                if (routineRows.containsKey(name)) {
                    routineRows.remove(name);
                } else {
                    queueRoutine(insertValues, routineNames.get(name), 1);
                }
            }

            if (routineRows.size() > 0) {
                for (Map.Entry<String, ProfileNote> pnDB : routineRows.entrySet()) {
                    // The label holds the row's _ID, so deletion targets ids, not names.
                    deleteIds.add(pnDB.getValue().getLabel());
                }
            }
        }

        private void insertAllRoutines() {
            Map<String, ProfileNote> routineNames = new RoutineNameReader().readRoutineNames();
            if (routineNames == null) {
                return;
            }

            for (Map.Entry<String, ProfileNote> entry : routineNames.entrySet()) {
                queueRoutine(insertValues, entry.getValue(), 1);
            }
        }

        private void commitChanges(int operation) {
            if (insertValues.size() > 0) {
                UploadDatabase.getInstance().bulkInsert(BixbyRoutinesTable.contentUri, insertValues);
            }
            if (updateValues.size() > 0) {
                UploadDatabase.getInstance().bulkUpdate(BixbyRoutinesTable.contentUri, updateValues);
            }
            if (deleteIds.size() > 0) {
                // Ids are joined by SyncUtils.joinQuoted and passed to markDeleted with data type
                // 8.
                UploadDatabase.getInstance().markDeleted(8, BixbyRoutinesTable.contentUri,
                        BaseColumns._ID, SyncUtils.joinQuoted(deleteIds, deleteIds.size()));
            }
            SyncLogger.verbose(TAG, "  No. of BixbyRoutines items inserted = " + insertValues.size() +
                    " and deleted = " + deleteIds.size() + " and updated = " + updateValues.size());

            // Even with no changes, a sync is recorded and enqueued if data type 8 is already
            // marked ready.
            if (insertValues.size() + deleteIds.size() + updateValues.size() > 0 ||
                    SyncHandler.isDataTypeSyncReady(8)) {
                UploadDatabase.getInstance().recordSync(operation, 8);
                PLMSyncManager.getInstance().enqueueSync(8);
            }
            // Pairs with openWritableDatabase at the start of doInBackground.
            UploadDatabase.getInstance().release();
        }

        @Override
        protected Void doInBackground(Void... params) {
            long startTime = System.currentTimeMillis();
            // 1 for a delta operation, 0 for a full one, -1 if collecting the routines failed
            int operation = -1;

            Thread.currentThread().setName("BixbyRoutinesAsyncTask");
            UploadDatabase.getInstance().openWritableDatabase();
            SyncLogger.debugInfo(TAG, "BixbyRoutine syncing started ");

            // Cancellation is checked between stages; returning here skips commitChanges, so
            // nothing is written.
            if (isCancelled()) {
                SyncLogger.verbose(TAG, "isCancelled 1");
                return null;
            }

            final int syncDataType = UploadDatabase.getInstance().getSyncDataType(8);
            // Below 1 means the table is wiped first, so the row read below finds nothing and the
            // full-insert path runs.
            if (syncDataType < 1) {
                SyncLogger.verbose(TAG, "BixbyRoutine deleteAllEntries started ");
                UploadDatabase.getInstance().deleteAll(BixbyRoutinesTable.contentUri);
            }

            if (isCancelled()) {
                SyncLogger.verbose(TAG, "isCancelled 2");
                return null;
            }

            // Existing Rows in the DB
            Map<String, ProfileNote> ROUTINE_ROWS = new RoutineTableReader().readRoutineRows();
            // A fresh cursor is needed because readRoutineRows closes its own; parseLastId reads
            // this one.
            idCounter = parseLastId(new RoutineTableReader().queryCursor());

            try {
                long startUpdateTime = System.currentTimeMillis();
                // A non-empty table takes the delta path, and an empty one takes the full path.
                if (ROUTINE_ROWS.size() > 0) {
                    diffRoutines();
                    operation = 1;
                    SyncLogger.debugInfo(TAG, "PLM Profiling :time taken to perform delta operation : " + (System.currentTimeMillis() - startUpdateTime));
                } else {
                    insertAllRoutines();
                    operation = 0;
                    SyncLogger.debugInfo(TAG, "PLM Profiling :time taken to perform for full operation : " + (System.currentTimeMillis() - startUpdateTime));
                }
            } finally {
                // A task cancelled mid-run discards its queued inserts and deletes rather than
                // committing a partial result.
                if (!isCancelled()) {
                    commitChanges(operation);
                } else SyncLogger.verbose(TAG, "isCancelled");

                SyncLogger.debugInfo(TAG, "PLM Profiling : Total time taken by BixbyRoutinesSyncHandler : " + (System.currentTimeMillis() - startTime));
            }
            return null;
        }
    }

    @Override
    List<DigestItem> getSyncItems() {
        SyncLogger.debug(TAG, "Do implementation");
        return null;
    }

    @Override
    void startSync(Bundle extras) {
        // An unfinished task is cancelled with interruption and dropped, so each call ends with
        // exactly one fresh task.
        if (task != null && AsyncTask.Status.FINISHED != task.getStatus()) {
            SyncLogger.verbose(TAG, "BixbyRoutines async task is not finished. Cancel the current task and start a fresh one");
            task.cancel(true);
            task = null;
        }
        try {
            task = new RoutineSyncTask();
            task.executeOnExecutor(SYNC_EXECUTOR);
        } catch (IllegalStateException e) {
            // AsyncTask throws IllegalStateException when a task is executed outside the pending
            // state; it is only logged here.
            SyncLogger.error(TAG, e.getMessage());
            e.printStackTrace();
        }
    }
}
