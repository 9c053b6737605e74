/*
 * Mirrors quick-command rows from a native content provider into the upload database, tags each
 * difference with a dirty flag, and for normal runs records a sync-table entry and queues data
 * type 5 for upload. A lazily created singleton starts one QuickCommandDbAsyncTask per request and
 * cancels any unfinished task first, while a static lock makes task bodies run one at a time. A
 * task copies every native row when the local table is empty, or otherwise diffs native rows
 * against local rows by content and unique id into inserts, updates and deletes that markLocalDb
 * writes in bulk. Runs that get past the local query report a result to doIntegrityCheck, and
 * getLocalChecksumDataList builds checksum items from stored macros.
 */
package com.velrinor.upload.synchandler;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.SyncMasterData;
import com.velrinor.upload.cloud.pdss.integrity.IntegrityConstants;
import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.UploadDataConstants;
import com.velrinor.upload.database.contract.QuickCommand;
import com.velrinor.upload.datatype.item.QuickCommandItem;
import com.velrinor.upload.synchandler.integrity.BixbyQuickCommandMd5Item;
import com.velrinor.upload.synchandler.integrity.Md5Item;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class QuickCommandSyncHandler extends SyncHandler {
    private final static String TAG = "QuickCommandSyncHandler";
    /**
     * Last task started by this handler; it is kept only so an unfinished run can be cancelled
     * before a replacement starts.
     */
    private QuickCommandDbAsyncTask mQuickCommandDbAsyncTask;
    private static QuickCommandSyncHandler mQcSyncHandler = null;

    private QuickCommandSyncHandler() {
        // Passes 5, the same data type value this class later uses for the sync table, the sync
        // queue and deleted-item marking.
        super(5);
    }

    /**
     * Synchronized so two threads calling this for the first time at once cannot each create an
     * instance.
     */
    public synchronized static QuickCommandSyncHandler getInstance() {
        if(mQcSyncHandler == null) {
            mQcSyncHandler = new QuickCommandSyncHandler();
        }
        return mQcSyncHandler;
    }

    private void startQuickCommandSync() {
        PlmLog.debug(TAG, "startQuickCommandSync");

        // Stop sync if integrity process is proceeding.
        if(isIntegSyncRunning(IntegrityConstants.DOMAIN.QUICK_COMMAND)){
            PlmLog.error(TAG, "Integ sync already began. skip sync data.");
            return;
        }

        // cancel(true) interrupts the worker and suppresses onPostExecute. The new task is started
        // right after, but its doInBackground waits until the previous one has returned.
        if(mQuickCommandDbAsyncTask != null && mQuickCommandDbAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            PlmLog.warn(TAG, "Not finished. Cancelling it");
            mQuickCommandDbAsyncTask.cancel(true);
            mQuickCommandDbAsyncTask = null;
        }

        try {
            mQuickCommandDbAsyncTask = new QuickCommandDbAsyncTask();
            // The thread pool lets a cancelled older task and this new one exist at the same time;
            // SYNC_LOCK in doInBackground keeps their work from overlapping.
            mQuickCommandDbAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
        }
    }

    /**
     * Background job that compares native and local quick-command rows; each instance runs once,
     * so the handler creates a new one for every request.
     */
    public static class QuickCommandDbAsyncTask extends AsyncTask<Void, Void, Void> {
        private final static String ID_PREFIX = "umc";
        /**
         * Static, so every task instance, normal or integrity, shares one lock and their runSync
         * calls never interleave.
         */
        private static final Object SYNC_LOCK = new Object();
		/**
		 * True only for tasks made by integrityForceSync; such runs bypass the MD5 gate, skip the
		 * sync table and queue, and always report success.
		 */
		private boolean isIntegrity = false;
        private long mTsStart, mTsEnd;
		
		public QuickCommandDbAsyncTask(boolean isIntegrity) {
			this.isIntegrity = isIntegrity;
		}
        public QuickCommandDbAsyncTask() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Timestamps are reset so the elapsed-time log in runSync measures only this run.
            mTsStart = mTsEnd = 0;
        }

        @Override
        public Void doInBackground(Void... arg0) {
            synchronized (SYNC_LOCK) {
                // Checked after taking the lock, so a task cancelled while waiting for a previous
                // run exits without touching either database.
                if (isCancelled()) {
                    return null;
                }
                return runSync();
            }
        }

        /**
         * Runs one comparison pass; it returns null in every path, and the outcome is reported
         * through doIntegrityCheck and the sync table rather than the return value.
         */
        private Void runSync() {
            PLMSharedPreference sp = PLMSharedPreference.getInstance();
            IntegrityConstants.DOMAIN domain = IntegrityConstants.DOMAIN.QUICK_COMMAND;

            PlmLog.debug(TAG, "[QC] MD5 result = " + sp.getMd5CompareResult(domain));
            PlmLog.debug(TAG, "isIntegrity: " + isIntegrity);

            /** Run the integrity check instead when the MD5 comparison failed. */
            if(!isIntegrity && !PLMSharedPreference.getInstance().getMd5CompareResult(domain)){
                QuickCommandSyncHandler handler = QuickCommandSyncHandler.getInstance();
                // A failed MD5 comparison hands off to the integrity path with a success value of
                // true and ends the run before either cursor is queried.
                handler.doIntegrityCheck(domain, true);
                return null;
            }

            Thread.currentThread().setName("QuickCommandAsyncTask");
            PlmLog.info(TAG, "QuickCommand syncing started");

            mTsStart = System.currentTimeMillis();

            boolean isSyncRequired = false;
            // A null local cursor ends the run here, so doIntegrityCheck is not called for this
            // pass.
            Cursor localCursor = getLocalCursor();
            if(localCursor == null) {
                PlmLog.error(TAG, "Failed to get local cursor");
                return null;
            }

            try {
                // An empty local table means nothing has been mirrored yet, so every native row
                // becomes an insert; otherwise only differences are written.
                if (localCursor.getCount() == 0) {
                    PlmLog.debug(TAG, "Nothing saved in mine. go to check entire");
                    isSyncRequired = syncEntire();
                } else {
                    PlmLog.debug(TAG, "go to check diff");
                    isSyncRequired = syncDiff(localCursor);
                }
                UploadDBManager udm = UploadDBManager.getInstance();
                if(udm != null) {
                    udm.close();
                }

                if(isSyncRequired) {
                    SyncMasterData data = new SyncMasterData();
                    data.syncDataType = 5;
                    // Uses the same cursor count that chose the branch above: 0 after a full copy,
                    // 1 after a diff.
                    data.syncType = (localCursor.getCount() == 0) ? 0 : 1;
                    data.syncStatus = 0;

					// Integrity runs still write the dirty-flagged rows into the local table but
					// leave the sync table and upload queue alone.
					if (!isIntegrity) {
						// Reuses the existing sync-table row for type 5 when there is one, so
						// repeated changes keep a single pending entry.
						if (udm.getEntryFromSyncTable(5) > 0) {
							udm.updateInSyncTable(data);
						} else {
							udm.insertInSyncTable(data);
						}
						PLMSyncManager.getInstance().addToSyncQueue(5);
					}
                }
            } finally {
                // The local cursor stays open until here because getCount is read again when
                // building the sync entry.
                localCursor.close();
            }

            boolean isSyncSuccess = true;

            // Example: a normal run with sync type 0 that found no changes reports false; an
            // integrity run, or any run while the sync type is 1, reports true.
            if (!isIntegrity && PLMSyncManager.getInstance().getPlmSyncType() != 1) {
                isSyncSuccess = isSyncRequired;
            }
            QuickCommandSyncHandler handler = QuickCommandSyncHandler.getInstance();
            handler.doIntegrityCheck(domain, isSyncSuccess);

            mTsEnd = System.currentTimeMillis();
            PlmLog.info(TAG, "Consumed to sync quick command in milliseconeds : " + (mTsEnd - mTsStart) + " with result : " + isSyncSuccess);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
			// Clears the integrity mode after completion; cancelled tasks skip this callback, as
			// noted in startQuickCommandSync.
			isIntegrity = false;
        }

        /**
         * Queries the whole local table with all columns; the caller owns and must close the
         * returned cursor.
         */
        private Cursor getLocalCursor() {
            Cursor localCursor = UploadDBManager.getInstance().query(QuickCommand.CONTENT_URI, null, null, null, null);
            PlmLog.debug(TAG, "Local have : " + (localCursor != null ? localCursor.getCount() : 0));
            return localCursor;
        }

        /**
         * Converts every remaining row of the cursor into an item, advancing it to the end;
         * getColumnIndexOrThrow throws if any expected column is absent from the local table.
         */
        private ArrayList<QuickCommandItem> getLocalListFromCursor(Cursor localCursor) {
            ArrayList<QuickCommandItem> localList = new ArrayList<>();

            if(localCursor == null) {
                PlmLog.error(TAG, "cursor null");
                return localList;
            }

            while (localCursor.moveToNext()) {
                int nDirtyFlag = localCursor.getInt(localCursor.getColumnIndexOrThrow("dirty"));
                int nDeviceMode = localCursor.getInt(localCursor.getColumnIndexOrThrow("device_mode"));
                long lVersion = localCursor.getLong(localCursor.getColumnIndexOrThrow("version"));
                String strServerId = localCursor.getString(localCursor.getColumnIndexOrThrow("_id"));
                String strRevId = localCursor.getString(localCursor.getColumnIndexOrThrow("rev_id"));
                int nNativeId = localCursor.getInt(localCursor.getColumnIndexOrThrow("nativeId"));
                String strCommand = localCursor.getString(localCursor.getColumnIndexOrThrow("command"));
                String strMacro = localCursor.getString(localCursor.getColumnIndexOrThrow("macro"));
                String strLocale = localCursor.getString(localCursor.getColumnIndexOrThrow("locale"));
                int nCapsuleId = localCursor.getInt(localCursor.getColumnIndexOrThrow("capsuleId"));
                int nOrder = localCursor.getInt(localCursor.getColumnIndexOrThrow("ordered"));
                long lTimeOffset = localCursor.getLong(localCursor.getColumnIndexOrThrow("timeOffset"));
                long lTimeStamp = localCursor.getLong(localCursor.getColumnIndexOrThrow("timeStamp"));
                String strNativeUid = localCursor.getString(localCursor.getColumnIndexOrThrow("nativeUid"));

                // Normalised to an empty string; native uids are filtered to be non-empty, so such
                // a local row can never pair with a native row by uid.
                if (strNativeUid == null) {
                    strNativeUid = "";
                }

                QuickCommandItem item = new QuickCommandItem();
                item.setDirtyFlag(nDirtyFlag);
                item.setDeviceMode(nDeviceMode);
                item.setVersion(lVersion);
                item.setId(strServerId);
                item.setRevId(strRevId);
                item.setCapsuleId(nCapsuleId);
                item.setNativeId(nNativeId);
                item.setOrder(nOrder);
                item.setCommand(strCommand);
                item.setLocale(strLocale);
                item.setMacro(strMacro);
                item.setNativeUid(strNativeUid);
                item.setTimeOffset(lTimeOffset);
                item.setTimeStamp(lTimeStamp);
                localList.add(item);
            }
            return localList;
        }

        /**
         * Reads the native provider with a fixed 14-column projection; returns null when the
         * application context or resolver is missing, or when the query throws, and the caller
         * must close a non-null result.
         */
        private Cursor getNativeCursor() {
            Cursor c = null;
            Context context = PlmUploadService.getAppContext();
            if (context == null) {
                PlmLog.error(TAG, "No proper ctx");
                return null;
            }

            ContentResolver cr = context.getContentResolver();
            if(cr == null) {
                PlmLog.error(TAG, "No proper CR");
                return null;
            }


            try {
                c = cr.query(UploadDataConstants.NATIVE_QUICK_COMMAND_CONTENT_URI,
                        new String[] {
                                "_id",           //0
                                "rev_id",        //1
                                "dirty",         //2
                                "version",       //3
                                "device_mode",   //4
                                "local_id",      //5
                                "quick_command", //6
                                "command",       //7
                                "bixby_locale",  //8
                                "capsule_id",    //9
                                "timestamp",     //10
                                "time_offset",   //11
                                "command_order", //12
                                "unique_id"      //13
                        }, null, null, null);
            } catch(Exception e) {
                PlmLog.error(TAG, e.getMessage());
            }
            PlmLog.debug(TAG, "Native have : " + (c != null ? c.getCount() : 0));
            return c;
        }

        /**
         * Keeps only rows whose unique_id, bixby_locale, quick_command and command are all
         * non-empty and whose local_id is not -1; the first row for each unique_id wins.
         */
        private ArrayList<QuickCommandItem> getNativeListFromCursor(Cursor c) {
            ArrayList<QuickCommandItem> nativelist = new ArrayList<>();
            if(c == null) {
                PlmLog.error(TAG, "cursor null");
                return nativelist;
            }

            int uIdx;
            while (c.moveToNext()) {
                uIdx = c.getColumnIndexOrThrow("unique_id");
                if (uIdx == -1) continue;
                String strUId = c.getString(uIdx);
                if (strUId == null || strUId.length() == 0) continue;

                int nIdx = c.getColumnIndexOrThrow("bixby_locale");
                if (nIdx == -1) continue;
                String strBixbyLocale = c.getString(nIdx);
                if (strBixbyLocale == null || strBixbyLocale.length() == 0) continue;

                nIdx = c.getColumnIndexOrThrow("quick_command");
                if (nIdx == -1) continue;
                String strQuickCommand = c.getString(nIdx);
                if (strQuickCommand == null || strQuickCommand.length() == 0) continue;

                nIdx = c.getColumnIndexOrThrow("command");
                if (nIdx == -1) continue;
                String strCommand = c.getString(nIdx);
                if (strCommand == null || strCommand.length() == 0) continue;

                // Linear scan over items already kept: for rows with uids a, a, b only two items
                // result, and the second a row is dropped before its other columns are read.
                boolean isAlreadyHave = false;
                for(int j = 0; j < nativelist.size(); j++) {
                    QuickCommandItem item = nativelist.get(j);
                    if(item != null && item.getNativeUid().equals(strUId)) {
                        isAlreadyHave = true;
                        break;
                    }
                } // end for
                if(isAlreadyHave) {
                    continue;
                }

                nIdx = c.getColumnIndexOrThrow("local_id");
                if(nIdx == -1) continue;
                int nNativeId = c.getInt(nIdx);
                // A local_id of -1 marks a row with no native id, so it is not mirrored.
                if(nNativeId == -1) continue;

                nIdx = c.getColumnIndexOrThrow("command_order");
                // The optional columns fall back to -1 when their index is -1; command_order,
                // capsule_id and both time values are not required for a row to be kept.
                int nNativeOrder = (nIdx != -1) ? c.getInt(nIdx) : -1;

                nIdx = c.getColumnIndexOrThrow("capsule_id");
                int nNativeCapsuleId = (nIdx != -1) ? c.getInt(nIdx) : -1;

                nIdx = c.getColumnIndexOrThrow("timestamp");
                long nTimeStamp = (nIdx != -1) ? c.getLong(nIdx) : -1;

                nIdx = c.getColumnIndexOrThrow("time_offset");
                int nTimeOffset = (nIdx != -1) ? c.getInt(nIdx) : -1;

                // The quick_command text is stored as the macro; dirty flag, server id, revision
                // and version are left unset here and assigned by syncDiff or syncEntire.
                QuickCommandItem item = new QuickCommandItem();
                item.setCapsuleId(nNativeCapsuleId);
                item.setNativeId(nNativeId);
                item.setOrder(nNativeOrder);
                item.setCommand(strCommand);
                item.setLocale(strBixbyLocale);
                item.setMacro(strQuickCommand);
                item.setNativeUid(strUId);
                item.setTimeOffset(nTimeOffset);
                item.setTimeStamp(nTimeStamp);
                nativelist.add(item);
            } // end while
            return nativelist;
        }

        /**
         * Splits items by dirty flag into bulk insert, bulk update and delete-by-id work; returns
         * true only if at least one of the three groups is non-empty, and false for a null or
         * empty list or a missing database manager.
         */
        private boolean markLocalDb(ArrayList<QuickCommandItem> list) {
            boolean isSyncRequired = false;

            if(list == null) {
                PlmLog.error(TAG, "Null list");
                return false;
            }

            if(list.size() == 0) {
                PlmLog.warn(TAG, "nothing in the list");
                return false;
            }

            ArrayList<ContentValues> insertList = new ArrayList<ContentValues>();
            ArrayList<ContentValues> updateList = new ArrayList<ContentValues>();
            ArrayList<String> deleteList = new ArrayList<String>();

            for(int i = 0; i < list.size(); i++) {
                QuickCommandItem item = list.get(i);
                if(item == null) {
                    continue;
                }

                int nDirtyFlag = item.getDirtyFlag();
                // 2: deleted
                if (nDirtyFlag == 2) {
                    // A deleted item contributes only its server id; no column values are built
                    // for it.
                    deleteList.add(item.getId());
                    continue;
                }

                ContentValues cv = new ContentValues();
                cv.put("_id", item.getId());
                cv.put("device_mode", item.getDeviceMode());
                cv.put("dirty", item.getDirtyFlag());
                cv.put("rev_id", item.getRevId());
                cv.put("version", item.getVersion());

                cv.put("capsuleId", item.getCapsuleId());
                cv.put("command", item.getCommand());
                cv.put("locale", item.getLocale());
                cv.put("macro", item.getMacro());
                cv.put("nativeId", item.getNativeId());
                cv.put("nativeUid", item.getNativeUid());
                cv.put("ordered", item.getOrder());
                cv.put("timeOffset", item.getTimeOffset());
                cv.put("timeStamp", item.getTimeStamp());

                // 1: insert, 2: deleted, 3: update
                switch(nDirtyFlag) {
                    case 1:
                        insertList.add(cv);
                        break;
                    case 2:
                        break;
                    case 3:
                        updateList.add(cv);
                        break;
                    // Any other flag drops the item from every group, so it is neither written nor
                    // counted toward the result.
                    default:
                        PlmLog.error(TAG, "Unrecognizable dirt flags");
                        break;
                }
            }

            UploadDBManager dbManager = UploadDBManager.getInstance();
            if(dbManager == null) {
                PlmLog.error(TAG, "Null Upload db mgr");
                return false;
            }

            if(insertList.size() > 0) {
                dbManager.bulkInsert(QuickCommand.CONTENT_URI, insertList);
            }

            if(updateList.size() > 0) {
                dbManager.bulkUpdate(QuickCommand.CONTENT_URI, updateList);
            }

            if(deleteList.size() > 0) {
                // The collected ids are escaped into one string and handed to updateDeletedItems
                // with data type 5 and the _id column.
                String strDeletedIds = PLMUtils.getEscapedString(deleteList, deleteList.size());
                dbManager.updateDeletedItems(5, QuickCommand.CONTENT_URI, "_id", strDeletedIds);
            }
            // Example: flags 1, 3, 2 and 0 give one insert, one update and one delete, a sum of 3,
            // so the result is true; a list of only flag-0 items returns false.
            int nSumSize = (insertList.size() + updateList.size() + deleteList.size());

            if ( nSumSize > 0) {
                isSyncRequired = true;
            } else {
                PlmLog.info(TAG, "Nothing detected");
            }
            PlmLog.debug(TAG, "Making result : " + isSyncRequired + ", insert[" + insertList.size() + "], update[" + updateList.size() + "], deleted[" + deleteList.size() +"]");
            return isSyncRequired;
        }

        /**
         * Diffs native rows against local rows and returns whether markLocalDb wrote anything; an
         * empty local cursor or a failed native query returns false without writes.
         */
        private boolean syncDiff(Cursor localCursor) {
            boolean isSyncRequired = false;

            ArrayList<QuickCommandItem> dirtyList= new ArrayList<QuickCommandItem>();
            ArrayList<QuickCommandItem> localList;
            ArrayList<QuickCommandItem> nativeList;
            if(localCursor == null) {
                PlmLog.error(TAG, "Failed to get localCursor");
                return false;
            }
            if(localCursor.getCount() == 0) {
                PlmLog.error(TAG, "Weird Case! Should be handled in syncEntire");
                return false;
            }
            Cursor nativeCursor = getNativeCursor();
            if (nativeCursor == null) {
                PlmLog.error(TAG, "Failed to get nativeCursor");
                return false;
            }
            try {
                localList = getLocalListFromCursor(localCursor);
                nativeList = getNativeListFromCursor(nativeCursor);

                int nLocalSize = localList.size();
                int nNativeSize = nativeList.size();

                // With no usable native rows, every local row is flagged 2 for deletion.
                if (nNativeSize == 0) {
                    PlmLog.debug(TAG, "Delete all quick command case");
                    for (int i = 0; i < localList.size(); i++) {
                        QuickCommandItem item = localList.get(i);
                        if(item != null) {
                            item.setDirtyFlag(2);
                            dirtyList.add(item);
                        }
                    }
                } else {
                    // compare diff
                    for (int i = 0; i < nNativeSize; i++) {
                        QuickCommandItem nativeItem = nativeList.get(i);
                        if(nativeItem == null) {
                            continue;
                        }

                        // Finds the first unmarked local item that either equals the native item
                        // or shares its unique id; marking stops one local row from pairing with
                        // two native rows.
                        QuickCommandItem localItem = null;
                        for (int j = 0; j < nLocalSize; j++) {
                            QuickCommandItem item = localList.get(j);
                            if (item == null || item.getMarked()) {
                                continue;
                            }

                            if(item.equal(nativeItem)) {
                                item.setMarked(true);       // already synced, no need to go other path.
                                localItem = item;
                                break;
                            } else if (nativeItem.getNativeUid().equals(item.getNativeUid())) {
                                item.setMarked(true);       // updated below, must not be deleted
                                localItem = item;
                                break;
                            }
                        }

                        if(localItem == null) {
                            // Insert
                            nativeItem.setDirtyFlag(1);
                            // Unmatched native rows become inserts with a server id built from the
                            // uid, for example uid x7 gives umc_x7.
                            nativeItem.setId(ID_PREFIX + "_" + nativeItem.getNativeUid());
                            dirtyList.add(nativeItem);
                        } else if (!localItem.equal(nativeItem)) {
                            // Update
                            nativeItem.copyCommon(localItem);
                            nativeItem.setDirtyFlag(3);
                            dirtyList.add(nativeItem);
                        }
                    } // end for

                    // Local items left unmarked had no native counterpart and are deleted.
                    // Example: local a and b, native a changed and c yields an update for a, an
                    // insert for c and a delete for b.
                    for(int i = 0; i < nLocalSize; i++) {
                        QuickCommandItem item = localList.get(i);
                        if(item == null || item.getMarked()) {
                            continue;
                        }
                        item.setDirtyFlag(2);
                        dirtyList.add(item);
                    }
                }
            } finally {
                nativeCursor.close();
            }

            if(dirtyList.size() > 0) {
                isSyncRequired = markLocalDb(dirtyList);
            } // end if

            PlmLog.info(TAG, "QuickCommand Detected diff count is : " + dirtyList.size() + " and result for sync request will be : " + isSyncRequired);
            return isSyncRequired;
        }

        /**
         * Full copy used when the local table is empty: every kept native row is flagged 1 and
         * given an id built from its uid, then written through markLocalDb.
         */
        private boolean syncEntire() {
            boolean isSyncRequired = false;

            Cursor nativeCursor = getNativeCursor();
            if(nativeCursor == null) {
                PlmLog.error(TAG, "Failed to get nativeCursor");
                return false;
            }

            // The list is built before the try so it outlives the cursor, which is closed in the
            // finally block.
            ArrayList<QuickCommandItem> list = getNativeListFromCursor(nativeCursor);

            try {
                // An empty cursor returns false; the finally block still closes the cursor.
                if (nativeCursor.getCount() == 0) {
                    PlmLog.warn(TAG, "Nothing to Sync from cursor");
                    return isSyncRequired;
                }

                for (int i = 0; i < list.size(); i++) {
                    QuickCommandItem item = list.get(i);
                    if(item != null) {
                        item.setId(ID_PREFIX + "_" + item.getNativeUid());
                        item.setDirtyFlag(1); // init sync
                    }
                }
            } finally {
                nativeCursor.close();
            }

            // The cursor can have rows that all fail the filters in getNativeListFromCursor,
            // leaving nothing to write.
            if(list.size() == 0) {
                PlmLog.warn(TAG, "Nothing to Sync from list");
                return isSyncRequired;
            }

            isSyncRequired = markLocalDb(list);
            return isSyncRequired;
        }
    }

    @Override
    public void checkAndSyncDb(Intent intent) {
        PlmLog.info(TAG, "checkAndSyncDb started for Quick Command data");
        super.checkAndSyncDb(intent);
    }

    @Override
    public void forciblyCheckAndSyncDb() {
        PlmLog.info(TAG, "forciblyCheckAndSyncDb started ");

        super.forciblyCheckAndSyncDb();
    }

    @Override
    public List<Md5Item> getLocalChecksumDataList() {
        UploadDBManager dbManager = UploadDBManager.getInstance();
        if(dbManager == null) return null;

        List<Md5Item> itemList = null;
        Cursor c = null;
        try {
            itemList = new ArrayList<>();
            String strSql = "SELECT macro FROM " + QuickCommand.CONTENT_URI + " WHERE dirty = '4'";

            PlmLog.debug(TAG, "[BixbyQuickCommand Checksum] sql query is : " + strSql);
            c = dbManager.rawQuery(strSql, null);

            if(c == null) {
                throw new Exception("[BixbyQuickCommand Checksum] Null local cursor");
            }

            PlmLog.debug(TAG, "[BixbyQuickCommand Checksum] start with local size : " + c.getCount());

            if (c.getCount() == 0) {
                PlmLog.error(TAG, "[BixbyQuickCommand Checksum] MT Local Cursor");
            } else {
                int idx = 0;
                // Inside this do-while loop, continue jumps to the moveToNext condition, so
                // skipped rows still advance the cursor.
                c.moveToFirst();
                do {
                    String strMacro = c.getString(c.getColumnIndex("macro"));
                    PlmLog.debug(TAG, "[BixbyQuickCommand Checksum] [" + idx + "]th command : " + strMacro);
                    idx++;

                    if(strMacro == null || strMacro.isEmpty()){
                        continue;
                    }

                    BixbyQuickCommandMd5Item macroItem = new BixbyQuickCommandMd5Item(strMacro);
                    itemList.add(macroItem);
                } while (c.moveToNext());
            }

            for(int i=0; i < itemList.size(); i++){
                PlmLog.debug(TAG, "[" + i + "]th BixbyQuickCommand is [" + itemList.get(i).getValue() + "]");
            }
            PlmLog.debug(TAG, "============================================================================");
            PlmLog.debug(TAG, "[BixbyQuickCommand Checksum] normally end with Local [" + c.getCount() + "]");
            PlmLog.debug(TAG, "[BixbyQuickCommand Checksum] normally end with Result size [" + itemList.size() + "]");
            PlmLog.debug(TAG, "============================================================================");

        } catch (Exception e) {
            PlmLog.error(TAG, "Failed to handle error : " + e.getMessage());
        } finally {
            if(c != null){
                c.close();
            }
        }

        return itemList;
    }

    @Override
    public void integrityForceSync() {
        PlmLog.debug(TAG, "integrityForceSync");

        super.integrityForceSync();

        if(mQuickCommandDbAsyncTask != null && mQuickCommandDbAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            PlmLog.warn(TAG, "Not finished. Cancelling it");
            mQuickCommandDbAsyncTask.cancel(true);
            mQuickCommandDbAsyncTask = null;
        }

        try {
            mQuickCommandDbAsyncTask = new QuickCommandDbAsyncTask(true);
            // execute uses the default serial executor, and get waits for doInBackground to
            // finish; interruption and execution failures are logged below.
            mQuickCommandDbAsyncTask
                    .execute()
                    .get();
        } catch (IllegalStateException | InterruptedException | ExecutionException e) {
            PlmLog.error(TAG, e.getMessage());
        }
    }

    @Override
    public void startSync(Bundle data) {

        startQuickCommandSync();
    }
}
