/*
 * Mirrors quick-command rows read from a content provider into a local upload table, then records
 * and queues that data type for upload. getInstance hands out one shared handler. startSync and
 * integrityForceSync each cancel any unfinished SyncTask and start a new one on a single-thread
 * executor, and integrityForceSync waits for it to finish. The task either copies every provider
 * row in as inserts when the local table is empty, or compares provider rows with local rows by
 * unique id and turns the differences into bulk inserts, updates and deletions. getSyncItems
 * separately turns the macro values of local rows whose dirty column is 4 into digest items for
 * checksum comparison.
 */
package app.sync3;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;

import com.samsung.svoice.sync.PlmUploadService;

import app.data.tables.QuickCommandTable;
import app.device.SyncLogger;
import app.device.SyncUtils;
import app.digest.DigestItem;
import app.digest.ValueItem;
import app.prefs2.PlmConstants;
import app.prefs2.PlmSharedPreference;
import app.prefs2.UploadDatabase;
import app.profile.SyncItem;
import app.sync.PLMSyncManager;
import app.sync.SyncMasterRow;
import datasync.integrity.SyncDataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Singleton handler; super(5) passes the same type code that the task later writes into the master
 * row and hands to enqueueSync.
 */
public class QuickCommandSyncHandler extends SyncHandler {

    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static QuickCommandSyncHandler instance = null;
    private final static String TAG = "QuickCommandSyncHandler";

    /**
     * Most recently started task; each new start first cancels it if it has not yet reached
     * FINISHED.
     */
    private SyncTask syncTask;
    /**
     * Static, so every handler and task shares one worker thread, and tasks run one after another
     * in the order they were submitted.
     */
    private static final Executor SYNC_EXECUTOR = Executors.newSingleThreadExecutor();

    private QuickCommandSyncHandler() {
        super(5);
    }

    /**
     * The class lock makes concurrent first calls share a single instance.
     */
    synchronized public static QuickCommandSyncHandler getInstance() {
        if (instance == null) {
            instance = new QuickCommandSyncHandler();
        }
        return instance;
    }

    /**
     * Cancels any unfinished task before starting a new one, so only the newest task is tracked.
     * cancel(true) interrupts the old task, and the new one runs on this handler's single-thread
     * executor, so its doInBackground starts only after the old one has returned.
     */
    private void startSync() {
        SyncLogger.debug(TAG, "startQuickCommandSync");

        // Returning here leaves syncTask untouched, so a task that is already running is not
        // cancelled.
        if (shouldSkipSync(SyncDataType.QUICK_COMMAND)) {
            SyncLogger.error(TAG, "Integ sync already began. skip sync data.");
            return;
        }

        // A task that has already finished stays in the field and is simply overwritten below.
        if (syncTask != null) {
            AsyncTask.Status status = syncTask.getStatus();
            if (status != AsyncTask.Status.FINISHED) {
                SyncLogger.warn(TAG, "Not finished. Cancelling it");
                syncTask.cancel(true);
                syncTask = null;
            }
        }

        try {
            syncTask = new SyncTask();
            // Runs on this handler's own executor rather than the serial one, so it does not wait
            // behind other AsyncTasks. An IllegalStateException here is only logged and syncTask
            // keeps the new, unstarted task.
            syncTask.executeOnExecutor(SYNC_EXECUTOR);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    void startSync(Bundle bundle) {
        startSync();
    }

    @Override
    public void checkAndSyncDb(Intent intent) {
        SyncLogger.debugInfo(TAG, "checkAndSyncDb started for Quick Command data");
        super.checkAndSyncDb(intent);
    }

    @Override
    public void forceSync() {
        SyncLogger.debugInfo(TAG, "forciblyCheckAndSyncDb started ");
        super.forceSync();
    }

    @Override
    public List<DigestItem> getSyncItems() {
        UploadDatabase uploadDB = UploadDatabase.getInstance();
        if (uploadDB == null) return null;

        Cursor localCursor = null;
        List<DigestItem> listAllLocalItems = null;

        try {
            listAllLocalItems = new ArrayList<DigestItem>();
            // The table name comes from the contentUri string, and dirty is compared with the
            // string literal '4'.
            String SQL = "SELECT macro FROM " + QuickCommandTable.contentUri + " WHERE dirty = '4'";
            SyncLogger.debug(TAG, "[BixbyQuickCommand Checksum] sql query is : " + SQL);
            localCursor = uploadDB.rawQuery(SQL, null);
            if (localCursor != null) {
                SyncLogger.debug(TAG, "[BixbyQuickCommand Checksum] start with local size : " + localCursor.getCount());
                int index = 0;
                // An empty result is only logged, and the caller still receives an empty list.
                if (localCursor.getCount() == 0) {
                    SyncLogger.error(TAG, "[BixbyQuickCommand Checksum] MT Local Cursor");
                } else {
                    // A do-while loop after moveToFirst is safe here because the count has just
                    // been checked to be above zero.
                    localCursor.moveToFirst();
                    do {
                        String cmd = localCursor.getString(localCursor.getColumnIndex("macro"));
                        SyncLogger.debug(TAG, "[BixbyQuickCommand Checksum] [" + index + "]th command : " + cmd);
                        index++;

                        // Null or empty macros are skipped, so the list can be shorter than the
                        // cursor: three rows with one null macro give two items.
                        if (cmd != null && !cmd.isEmpty()) {
                            DigestItem item = new ValueItem(cmd);
                            listAllLocalItems.add(item);
                        }
                    } while (localCursor.moveToNext());
                }
                // Logging only; the list is not changed.
                for (int i = 0; i < listAllLocalItems.size(); i++) {
                    DigestItem item = listAllLocalItems.get(i);
                    String key = item.getKey();
                    SyncLogger.debug(TAG, "[" + i + "]th BixbyQuickCommand is [" + key + "]");
                }

                SyncLogger.debug(TAG, "============================================================================");
                SyncLogger.debug(TAG, "[BixbyQuickCommand Checksum] normally end with Local [" + localCursor.getCount() + "]");
                SyncLogger.debug(TAG, "[BixbyQuickCommand Checksum] normally end with Result size [" + listAllLocalItems.size() + "]");
                SyncLogger.debug(TAG, "============================================================================");
            } else {
                // Thrown into this method's own catch, so a null cursor yields an empty list
                // rather than null.
                throw new Exception("[BixbyQuickCommand Checksum] Null local cursor");
            }

        } catch (Exception e) {
            SyncLogger.error(TAG, "Failed to handle error : " + e.getMessage());
        } finally {
            // Runs on every path, including the thrown one, so the cursor never outlives the call.
            if (localCursor != null) {
                localCursor.close();
            }
        }

        return listAllLocalItems;
    }

    @Override
    public void integrityForceSync() {
        // Unlike startSync, no shouldSkipSync check is made here, and the base class runs first.
        SyncLogger.debug(TAG, "integrityForceSync");

        super.integrityForceSync();

        // Same cancel-and-forget step as in startSync.
        if (syncTask != null) {
            AsyncTask.Status status = syncTask.getStatus();
            if (status != AsyncTask.Status.FINISHED) {
                SyncLogger.warn(TAG, "Not finished. Cancelling it");
                syncTask.cancel(true);
                syncTask = null;
            }
        }

        try {
            // Integrity runs use the same executor and get(), so the caller blocks until
            // doInBackground has finished. That is why checksum and status are already updated
            // when this method returns.
            syncTask = new SyncTask(true);
            syncTask.executeOnExecutor(SYNC_EXECUTOR).get();
        } catch (IllegalStateException | InterruptedException | ExecutionException e) {
            SyncLogger.error(TAG, e.getMessage());
        }
    }

    /**
     * A static nested class, so it holds no handler reference and reaches the handler only through
     * getInstance.
     */
    private static class SyncTask extends AsyncTask<Void, Void, Void> {

        /**
         * When true, the run skips the getMd5Result check at the start, writes no master row, does
         * not enqueue, and always reports success to updateChecksum.
         */
        private boolean integrityCheck = false;
        public SyncTask(){}

        public SyncTask(boolean isIntegrity){
            integrityCheck = isIntegrity;
        }

        /**
         * Used only to log how long doInBackground took.
         */
        private long startTime;
        private long endTime;

        /**
         * Reads every column of every local row; the fresh cursor sits before the first row, which
         * the moveToNext loop in parseLocalCommands depends on.
         */
        private Cursor getLocalCursor() {
            UploadDatabase uploadDB = UploadDatabase.getInstance();
            Cursor cursor = uploadDB.queryRows(QuickCommandTable.contentUri, null, null, null, null);

            SyncLogger.debug(TAG, "Local have : " + ((cursor != null) ? cursor.getCount() : 0));

            return cursor;
        }

        /**
         * Each local row becomes one SyncItem: priority holds dirty, type holds device_mode,
         * updatedTime holds version, label holds _id, number holds rev_id, the three version
         * fields hold capsuleId, nativeId and ordered, label2 holds command, description holds
         * locale, code holds macro, key holds nativeUid, and start and end time hold timeOffset
         * and timeStamp. applyChanges writes them back under the same column names. A missing
         * column makes getColumnIndexOrThrow throw.
         */
        private ArrayList<SyncItem> parseLocalCommands(Cursor cursor) {
            ArrayList<SyncItem> result = new ArrayList<>();

            if (cursor == null) {
                SyncLogger.error(TAG, "cursor null");
                return result;
            }

            while (cursor.moveToNext()) {
                int dirty = cursor.getInt(cursor.getColumnIndexOrThrow("dirty"));
                int deviceMode = cursor.getInt(cursor.getColumnIndexOrThrow("device_mode"));
                long version = cursor.getLong(cursor.getColumnIndexOrThrow("version"));

                String rowId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                String revId = cursor.getString(cursor.getColumnIndexOrThrow("rev_id"));

                int nativeId = cursor.getInt(cursor.getColumnIndexOrThrow("nativeId"));

                String bixbyCmd = cursor.getString(cursor.getColumnIndexOrThrow("command"));
                String bixbyMacro = cursor.getString(cursor.getColumnIndexOrThrow("macro"));
                String bixbyLoc = cursor.getString(cursor.getColumnIndexOrThrow("locale"));
                int capsuleId = cursor.getInt(cursor.getColumnIndexOrThrow("capsuleId"));
                int order = cursor.getInt(cursor.getColumnIndexOrThrow("ordered"));

                long timeOffset = cursor.getLong(cursor.getColumnIndexOrThrow("timeOffset"));
                long timeStamp = cursor.getLong(cursor.getColumnIndexOrThrow("timeStamp"));
                String nativeUid = cursor.getString(cursor.getColumnIndexOrThrow("nativeUid"));

                // An empty string in place of null keeps local keys non-null for the key
                // comparisons in syncDiff.
                if (nativeUid == null) nativeUid = "";

                SyncItem one = new SyncItem();
                one.setPriority(dirty);
                one.setType(deviceMode);
                one.setUpdatedTime(version);
                one.setLabel(rowId);
                one.setNumber(revId);
                one.setMajorVersion(capsuleId);
                one.setMinorVersion(nativeId);
                one.setPatchVersion(order);
                one.setLabel2(bixbyCmd);
                one.setDescription(bixbyLoc);
                one.setCode(bixbyMacro);
                one.setKey(nativeUid);
                one.setStartTime(timeOffset);
                one.setEndTime(timeStamp);

                result.add(one);
            }

            return result;
        }

        /**
         * Returns null when there is no app context, no resolver, or the query throws; otherwise
         * returns whatever the resolver's query returns. The projection uses the provider's own
         * column names, which parseNativeCommands reads back.
         */
        private Cursor getNativeCursor() {
            ContentResolver cr = null;
            Cursor nativeCursor = null;

            if (PlmUploadService.getAppContext() == null) {
                SyncLogger.error(TAG, "No proper ctx");
                return null;
            }

            cr = PlmUploadService.getAppContext().getContentResolver();
            if (cr == null) {
                SyncLogger.error(TAG, "No proper CR");
                return null;
            }
            String[] projection;
            try {
                projection = new String[] {
                        "_id",
                        "rev_id",
                        "dirty",
                        "version",
                        "device_mode",
                        "local_id",
                        "quick_command",
                        "command",
                        "bixby_locale",
                        "capsule_id",
                        "timestamp",
                        "time_offset",
                        "command_order",
                        "unique_id"
                };

                // Provider exceptions are caught and logged, so callers only ever see a null
                // cursor and never an exception.
                nativeCursor = cr.query(PlmConstants.QUICK_COMMAND_URI, projection, null, null, null);
            } catch (Exception e) {
                SyncLogger.error(TAG, e.getMessage());
            }

            SyncLogger.debug(TAG, "Native have : " + ((nativeCursor != null) ? nativeCursor.getCount() : 0));

            return nativeCursor;
        }

        /**
         * A row is kept only if its unique_id, locale, quick_command and command values are all
         * non-empty, its unique_id has not been seen in an earlier row, and its local_id is not
         * -1. Order, capsule id, timestamp and offset fall back to -1. Native items carry no
         * priority, label, rev id, device mode or version; syncDiff and syncEntire set the
         * priority and label.
         */
        private ArrayList<SyncItem> parseNativeCommands(Cursor cursor) {

            ArrayList<SyncItem> outItems = new ArrayList<>();

            if (cursor == null) {
                SyncLogger.error(TAG, "cursor null");
                return outItems;
            }

            while (cursor.moveToNext()) {
                String uniqId = "";
                int colIdx = -1;

                colIdx = cursor.getColumnIndexOrThrow("unique_id");
                if (colIdx == -1) continue;

                uniqId = cursor.getString(colIdx);
                if (uniqId == null || uniqId.length() == 0) continue;

                String bixbyLoc = "";
                colIdx = cursor.getColumnIndexOrThrow("bixby_locale");
                if (colIdx == -1) continue;

                bixbyLoc = cursor.getString(colIdx);
                if (bixbyLoc == null || bixbyLoc.length() == 0) continue;

                String bixbyMacro = "";
                colIdx = cursor.getColumnIndexOrThrow("quick_command");
                if (colIdx == -1) continue;

                bixbyMacro = cursor.getString(colIdx);
                if (bixbyMacro == null || bixbyMacro.length() == 0) continue;

                String bixbyCommand = "";

                colIdx = cursor.getColumnIndexOrThrow("command");
                if (colIdx == -1) continue;

                bixbyCommand = cursor.getString(colIdx);
                if (bixbyCommand == null || bixbyCommand.length() == 0) continue;

                // Linear search over the items kept so far, so the first row for each unique id
                // wins: ids a, b, a give items a and b.
                boolean isDuplicated = false;
                for (int i = 0; i < outItems.size(); i++)
                {
                    SyncItem one = outItems.get(i);
                    if (one == null) continue;
                    if (one.getKey().equals(uniqId)) {
                        isDuplicated = true;
                        break;
                    }
                }

                if (isDuplicated == true) continue;

                int nativeId = -1;
                colIdx = cursor.getColumnIndexOrThrow("local_id");
                if (colIdx == -1) continue;

                nativeId = cursor.getInt(colIdx);
                // Only this column drops the row when it reads -1; the optional columns below just
                // keep -1 as their default.
                if (nativeId == -1) continue;

                int order = -1;
                colIdx = cursor.getColumnIndexOrThrow("command_order");
                if (colIdx != -1) order = cursor.getInt(colIdx);

                int capsuleId = -1;
                colIdx = cursor.getColumnIndexOrThrow("capsule_id");
                if (colIdx != -1) capsuleId = cursor.getInt(colIdx);

                long timeStamp = -1;
                colIdx = cursor.getColumnIndexOrThrow("timestamp");
                if (colIdx != -1) timeStamp = cursor.getLong(colIdx);

                int timeOffset = -1;
                colIdx = cursor.getColumnIndexOrThrow("time_offset");
                if (colIdx != -1) timeOffset = cursor.getInt(colIdx);

                // Fields are filled in the same slots parseLocalCommands uses, so native and local
                // items can be compared field for field.
                SyncItem one = new SyncItem();
                one.setMajorVersion(capsuleId);
                one.setMinorVersion(nativeId);
                one.setPatchVersion(order);
                one.setLabel2(bixbyCommand);
                one.setDescription(bixbyLoc);
                one.setCode(bixbyMacro);
                one.setKey(uniqId);
                one.setStartTime(timeOffset);
                one.setEndTime(timeStamp);

                outItems.add(one);
            }

            return outItems;
        }

        private boolean applyChanges(ArrayList<SyncItem> items) {
            // Returns false for a null or empty list or a missing database. Otherwise it sorts
            // items by the priority flag into inserts, updates and deleted ids, writes each
            // non-empty group in bulk, and returns true if any group was non-empty.
            boolean result = false;

            if (items == null) {
                SyncLogger.error(TAG, "Null list");
                return false;
            }

            if (items.size() == 0) {
                SyncLogger.warn(TAG, "nothing in the list");
                return false;
            }

            ArrayList<ContentValues> insertCV = new ArrayList<>();
            ArrayList<ContentValues> updateCV = new ArrayList<>();
            ArrayList<String> deleteIds = new ArrayList<>();

            for (int i = 0; i < items.size(); i++) {
                SyncItem one = items.get(i);
                // Null entries and unknown flags are skipped, so a list made only of those
                // produces no writes and a false result.
                if (one == null) continue;

                int type = one.getPriority();
                // dirty flag: 1 = insert, 2 = delete, 3 = update
                switch (type) {
                    case 2:
                        deleteIds.add(one.getLabel());
                        break;
                    case 1:
                    case 3:
                        ContentValues cv = new ContentValues();

                        // Column names match those read in parseLocalCommands, so an item read
                        // from the table and written back keeps its values.
                        cv.put("_id", one.getLabel());
                        cv.put("device_mode", one.getType());
                        cv.put("dirty", one.getPriority());
                        cv.put("rev_id", one.getNumber());
                        cv.put("version", one.getUpdatedTime());
                        cv.put("capsuleId", one.getMajorVersion());
                        cv.put("command", one.getLabel2());
                        cv.put("locale", one.getDescription());
                        cv.put("macro", one.getCode());
                        cv.put("nativeId", one.getMinorVersion());
                        cv.put("nativeUid", one.getKey());
                        cv.put("ordered", one.getPatchVersion());
                        cv.put("timeOffset", one.getStartTime());
                        cv.put("timeStamp", one.getEndTime());

                        // One ContentValues shape serves both flags; only the target list differs.
                        switch (type) {
                            case 1:
                                insertCV.add(cv);
                                break;
                            case 3:
                                updateCV.add(cv);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        SyncLogger.error(TAG, "Unrecognizable dirt flags");
                        break;
                }
            }

            // The database is fetched only after sorting, so a null database discards the changes
            // that were found and returns false.
            UploadDatabase uploadDB = UploadDatabase.getInstance();
            if (uploadDB == null) {
                SyncLogger.error(TAG, "Null Upload db mgr");
                return false;
            }
            if (insertCV.size() > 0)
                uploadDB.bulkInsert(QuickCommandTable.contentUri, insertCV);

            if (updateCV.size() > 0)
                uploadDB.bulkUpdate(QuickCommandTable.contentUri, updateCV);

            // Deleted row ids are joined into one quoted string and passed to markDeleted with
            // type code 5.
            if (deleteIds.size() > 0)
                uploadDB.markDeleted(5, QuickCommandTable.contentUri,
                        "_id", SyncUtils.joinQuoted(deleteIds, deleteIds.size()));

            // For example, items flagged 1, 3 and 7 give one insert, one update, no delete and a
            // true result; the 7 is only logged.
            if (insertCV.size() + updateCV.size() + deleteIds.size() > 0)
                result = true;
            else
                SyncLogger.debugInfo(TAG, "Nothing detected");

            SyncLogger.debug(TAG, "Making result : " + result + ", insert[" + insertCV.size() + "], " +
                    "update[" + updateCV.size() + "], deleted[" + deleteIds.size() + "]");

            return result;
        }

        /**
         * Returns false for a null or empty local cursor or a missing provider cursor. If the
         * provider has no usable rows, every local item is flagged for deletion. Otherwise each
         * provider item takes the first still-unmatched local item that matchesKeyAndCode reports
         * as a match or that has an equal key. An unmatched provider item becomes an insert, a
         * key-only match becomes an update, and leftover local items become deletions. Example:
         * local a and b, provider a (changed) and c, gives update a, insert umc_c and delete b.
         */
        private boolean syncDiff(Cursor localCursor) {
            ArrayList<SyncItem> localItems = null;
            ArrayList<SyncItem> nativeItems = null;

            ArrayList<SyncItem> result = new ArrayList<>();

            if (localCursor == null) {
                SyncLogger.error(TAG, "Failed to get localCursor");
                return false;
            }

            if (localCursor.getCount() == 0) {
                SyncLogger.error(TAG, "Weird Case! Should be handled in syncEntire");
                return false;
            }

            Cursor nativeCursor = getNativeCursor();
            if (nativeCursor == null) {
                SyncLogger.error(TAG, "Failed to get nativeCursor");
                return false;
            }

            try {
                localItems = parseLocalCommands(localCursor);
                nativeItems = parseNativeCommands(nativeCursor);

                int localCount = localItems.size();
                int nativeCount = nativeItems.size();

                if (nativeCount == 0) {
                    SyncLogger.debug(TAG, "Delete all quick command case");

                    for (int i = 0; i < localItems.size(); i++) {
                        SyncItem one = localItems.get(i);
                        if (one != null) {
                            one.setPriority(2);
                            result.add(one);
                        }
                    }
                } else {

                    for (int i = 0; i < nativeCount; i++) {
                        SyncItem nativeItem = nativeItems.get(i);
                        if (nativeItem == null) continue;

                        SyncItem dbItem = null;
                        for (int j = 0; j < localCount; j++) {
                            SyncItem local = localItems.get(j);
                            // isEnabled serves as the matched marker, so one local row can pair
                            // with at most one provider row in this pass.
                            if (local == null || local.isEnabled() == true)  continue;

                            if (local.matchesKeyAndCode(nativeItem) == true) {
                                local.setEnabled(true);
                                dbItem = local;
                                break;
                            }

                            else if (nativeItem.getKey().equals(local.getKey())) {
                                local.setEnabled(true);
                                dbItem = local;
                                break;
                            }
                        }

                        if (dbItem == null) {
                            nativeItem.setPriority(1);
                            // The new row's _id is "umc_" plus the unique id, so unique id 42
                            // becomes row umc_42.
                            nativeItem.setLabel("umc_" + nativeItem.getKey());
                            result.add(nativeItem);
                        } else {
                            if (dbItem.matchesKeyAndCode(nativeItem) == false) {
                                // The provider item takes fields from the matched local item
                                // through copyFrom before being flagged 3, so applyChanges sends
                                // it to bulkUpdate.
                                nativeItem.copyFrom(dbItem);
                                nativeItem.setPriority(3);
                                result.add(nativeItem);
                            }
                        }
                    }
                    // local items left unmatched are gone from the native side
                    for (int i = 0; i < localCount; i++) 
                    {
                        SyncItem local = localItems.get(i);
                        if (local == null || local.isEnabled() == true) continue;

                        local.setPriority(2);
                        result.add(local);
                    }
                }
            } finally {
                // Only the provider cursor is closed here; doInBackground owns and closes the
                // local cursor.
                if (nativeCursor != null)
                    nativeCursor.close();
            }

            boolean applyResult = false;
            // With no differences, applyChanges is not called and false is returned, so no master
            // row is written and nothing is enqueued.
            if (result.size() > 0) {
                applyResult = applyChanges(result);
            }

            SyncLogger.debugInfo(TAG, "QuickCommand Detected diff count is : " + result.size() + " and result for sync request will be : " + applyResult);

            return applyResult;
        }

        /**
         * Used when the local table is empty: every usable provider row is flagged as an insert
         * with an "umc_" label. Returns false when the provider cursor is empty or every row was
         * dropped during parsing.
         */
        private boolean syncEntire() {
            SyncItem one;
            boolean result = false;

            Cursor nativeCursor = getNativeCursor();
            if (nativeCursor == null) {
                SyncLogger.error(TAG, "Failed to get nativeCursor");
                return false;
            }

            ArrayList<SyncItem> nativeList = parseNativeCommands(nativeCursor);

            try
            {
                // The raw cursor count is checked here; the list size is checked again after the
                // finally block, because parsing can drop every row, for example when none has a
                // command.
                if (nativeCursor.getCount() == 0) {
                    SyncLogger.warn(TAG, "Nothing to Sync from cursor");
                    return false;
                }

                for (int i = 0; i < nativeList.size(); i++) 
                {
                    one = nativeList.get(i);
                    if (one != null) 
                    {
                        one.setLabel("umc_" + one.getKey());
                        one.setPriority(1);
                    }
                }
            } finally {
                if (nativeCursor != null)
                    nativeCursor.close();
            }

            if (nativeList.size() == 0) {
                SyncLogger.warn(TAG, "Nothing to Sync from list");
                return false;
            }

            result = applyChanges(nativeList);

            return result;
        }

        @Override
        protected Void doInBackground(Void... unsued) {
            Cursor localCursor = null;
            boolean result = false;

            PlmSharedPreference pref = PlmSharedPreference.getInstance();

            SyncDataType dataType = SyncDataType.QUICK_COMMAND;
            SyncLogger.debug(TAG, "[QC] MD5 result = " + pref.getMd5Result(dataType));
            SyncLogger.debug(TAG, "isIntegrity: " + integrityCheck);
            if(!integrityCheck && !PlmSharedPreference.getInstance().getMd5Result(dataType)) {
                QuickCommandSyncHandler.getInstance().updateChecksum(dataType, true);
                return null;
            }

            // Set only after the check above, and the executor reuses its single thread, so later
            // work on that thread keeps this name.
            Thread.currentThread().setName("QuickCommandAsyncTask");
            SyncLogger.debugInfo(TAG, "QuickCommand syncing started");
            startTime = System.currentTimeMillis();
            localCursor = getLocalCursor();
            if (localCursor == null) {
                SyncLogger.error(TAG, "Failed to get local cursor");
                return null;
            }

            try
            {
                if (localCursor.getCount() == 0) {
                    SyncLogger.debug(TAG, "Nothing saved in mine. go to check entire");
                    result = syncEntire();
                } else {
                    SyncLogger.debug(TAG, "go to check diff");
                    result = syncDiff(localCursor);
                }

                UploadDatabase uploadDB = UploadDatabase.getInstance();
                if (uploadDB != null)
                    uploadDB.release();

                // A false result, meaning no changes or a failure, leaves the master row and
                // upload queue untouched.
                if (result) {
                    SyncMasterRow masterRow = new SyncMasterRow();
                    masterRow.dataType = 5;
                    // A run that went through syncEntire records 0 retries and a syncDiff run
                    // records 1; status is always 0.
                    masterRow.retryCount = (localCursor.getCount() == 0) ? 0 : 1;
                    masterRow.status = 0;

                    if(!integrityCheck) {
                        // An existing entry for type 5 is updated in place; otherwise a new one is
                        // inserted, so there is one entry per type.
                        if (uploadDB.getSyncDataType(5) > 0)
                            uploadDB.updateSyncStatus(masterRow);
                        else
                            uploadDB.insertSyncEntry(masterRow);
                        // integrity sync is not enqueued
                        PLMSyncManager.getInstance().enqueueSync(5);
                    }
                }
            } finally {
                if (localCursor != null)
                    localCursor.close();
            }

            // For example, with getForceUpload at 1 and no differences found, updateChecksum still
            // receives true.
            if(integrityCheck || PLMSyncManager.getInstance().getForceUpload() == 1)
                result = true;
            QuickCommandSyncHandler.getInstance().updateChecksum(dataType, result);

            endTime = System.currentTimeMillis();
            SyncLogger.debugInfo(TAG, "Consumed to sync quick command in milliseconeds : " + (endTime - startTime) + " with result : " + result);

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            startTime = 0;
            endTime = 0;
        }
        @Override
        protected void onPostExecute(Void unused) {
            integrityCheck = false;
        }
    }
}
