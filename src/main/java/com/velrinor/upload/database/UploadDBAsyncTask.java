/*
 * Applies a server sync response to the local upload tables on a background thread. updateUploadDB
 * starts a DBUpdate on AsyncTask's serial executor, and doInBackground then takes one of three
 * paths. A force-sync result enqueues work to the upload service and writes nothing. An accepted
 * status, with the pds-closed flag set, turns each response record into dirty-flag rows that
 * UploadDBManager bulk updates. Every other case, and malformed JSON, records status 3 in the
 * shared-preference sync table. A separate helper stores the wake-up revision and status, then
 * broadcasts the result.
 */
package com.velrinor.upload.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.SyncResultData;
import com.velrinor.upload.util.PlmLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadDBAsyncTask {
    private static final String TAG = "UploadDBAsyncTask";

    /**
     * Captured once at construction and read through isPdsClosed; when false, doInBackground never
     * writes response rows.
     */
    private boolean mPDSClosed;

    public UploadDBAsyncTask(ArrayList<SyncResultData> data, boolean isPdsClosed) {
        mPDSClosed = isPdsClosed;
    }

    /**
     * updates local database entries from the given sync result
     *
     * @param plmId          PLM id stored when a revision id got updated
     * @param syncResultData data to be updated in local DB
     */
    public void updateUploadDB(String plmId, SyncResultData syncResultData) {
        // SERIAL_EXECUTOR runs each DBUpdate only after the previous one ends, so two responses
        // never interleave their transactions on the manager's single shared database handle.
        new DBUpdate(plmId).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, syncResultData);
    }

    /**
     * Records the revision id and a true wake-up status in preferences first, then broadcasts the
     * result action carrying the stored wake-up word.
     */
    private void updateWUWSyncStatus(String wakeupSyncIdentifier) {
        PlmLog.info(TAG, " PLM wake up is synced properly send broadcasr and update wake up flag");
        Context context = PlmUploadService.getAppContext();
        PlmLog.debug(TAG, "Wakeup work is synced with rev_id : " + wakeupSyncIdentifier);
        PLMSharedPreference.setWakeUpRevId(context, wakeupSyncIdentifier);
        PLMSharedPreference.setWakeUpStatus(context, true);
        PlmLog.info(TAG, "PLM wakeup : is synced , setting flag as true ");
        Intent intent = new Intent();
        intent.setAction("com.sec.action.MYVOICE_PLM_RESULT");
        intent.putExtra("result", true);
        intent.putExtra("wakeup_word", PLMSharedPreference.getWakeUpSyncWord(context));
        context.sendBroadcast(intent);
    }

    public static boolean isPdsClosed(UploadDBAsyncTask task) {
        return task.mPDSClosed;
    }

    public class DBUpdate extends AsyncTask<SyncResultData, Void, Boolean> {
        private String mPlmId;

        public DBUpdate(String plmId) {
            mPlmId = plmId;
        }

        @Override
        public Boolean doInBackground(SyncResultData... params) {
            Thread.currentThread().setName(TAG);
            long startTime = System.currentTimeMillis();

            // Only the first argument is used; a null one ends the task with false and leaves both
            // the tables and the sync table untouched.
            SyncResultData result = params[0];
            if (result == null) {
                PlmLog.error(TAG, " received data reference is lost");
                return false;
            }
            // A force-sync result performs no table writes: it asks the upload service to resync
            // and always returns false.
            if (result.forceSyncRequired) {

                Context context = PlmUploadService.getAppContext();
                // A missing context or a null or empty package name aborts here, before the intent
                // is addressed to a class inside that package.
                if (context == null) {
                    PlmLog.error(TAG, "Null Context");
                    return false;
                }
                String myPkgName = context.getPackageName();
                if (myPkgName == null) {
                    PlmLog.error(TAG, "Null my pkgName");
                    return false;
                }
                if (myPkgName.length() == 0) {
                    PlmLog.error(TAG, "Empty my pkgName");
                    return false;
                }
                PlmLog.verbose(TAG, "Data in Server got in Coma. Need force sync from client");
                String signature = "<FORCE_SYNC_SIGNATURE>";
                String reason = "Server data in coma";

                Intent i = new Intent();
                i.setClassName(myPkgName, "com.samsung.svoice.sync.PlmUploadService");
                i.setAction("com.samsung.android.bixby.pdssync.FORCE_SYNC_REQUIRED");
                i.putExtra("signature", signature);
                i.putExtra("reason", reason);
                // A SecurityException from enqueuing is only logged; the task still returns false.
                try {
                    PlmLog.verbose(TAG,"doInBackground -> enqueueWork");
                    PlmUploadService.enqueuePlmWork(context, i);
                }catch (SecurityException e) {
                    PlmLog.error(TAG, "SecurityException " + e.getMessage());
                }

                return false;
            }
            UploadDBManager dbManager = UploadDBManager.getInstance();
            // result status 3 marks an exception; such results and status 0 are not written to the local tables
            if (isPdsClosed(UploadDBAsyncTask.this) && !(result.resultStatus == 3 || result
                    .resultStatus == 0)) {
                try {
                    // The data type picks both the local table URI through getURL and the
                    // preference slot under which the PLM id is saved.
                    int stream = result.resultDataType;
                    // Sets the manager's shared handle that bulkUpdate and bulkUpdateForDelete
                    // use, so it must run before them.
                    UploadDBManager.getInstance().getWritableDatabase();
                    ArrayList<ContentValues> records = new ArrayList<ContentValues>();
                    ArrayList<ContentValues> deletedRecords = new ArrayList<ContentValues>();
                    JSONArray responseArr;
                    // A null response returns false without writing status 3, unlike the JSON
                    // failure path.
                    if (result.jsonResponse != null) {
                        responseArr = new JSONArray(result.jsonResponse);
                    } else {
                        return false;
                    }
                    boolean isDeleteSync = false;
                    // Statuses 1 and 2 count as delete syncs; any other accepted status only
                    // writes dirty 3.
                    if (result.resultStatus == 2 || result.resultStatus == 1) {
                        isDeleteSync = true;
                    }
                    boolean isRefIdUpdated = false;
                    for (int i = 0; i < responseArr.length(); i++) {
                        JSONObject obj = responseArr.getJSONObject(i);
                        String revId = obj.optString("rev", null);
                        // A record is kept if it has a rev or its reason starts with Document;
                        // optString without a fallback yields an empty string for a missing
                        // reason, never null.
                        if (revId != null || (obj.optString("reason") != null && obj.optString("reason").startsWith("Document"))) {
                            String id = obj.optString("id");
                            ContentValues table = new ContentValues();
                            ContentValues deleteTable = new ContentValues();
                            table.put("_id", id);
                            deleteTable.put("_id", id);
                            // Example: status 2 with record {id a, rev r1} adds {_id a, rev_id r1,
                            // dirty 5} to records and {_id a, dirty 6} to deletedRecords.
                            if (isDeleteSync) {
                                // Only a non-empty rev is stored, and only that makes the PLM
                                // id get saved.
                                if (revId != null && !revId.isEmpty()) {
                                    table.put("rev_id", revId);
                                    isRefIdUpdated = true;
                                }
                                table.put("dirty", 5);
                                deleteTable.put("dirty", 6);
                                deletedRecords.add(deleteTable);
                            } else {
                                table.put("dirty", 3);
                            }
                            records.add(table);
                        }
                    }
                    // The PLM id is saved for this stream only when at least one non-empty rev was
                    // stored, which only a delete sync can do.
                    if (isRefIdUpdated) {
                        PLMSharedPreference.setPlmId(PlmUploadService.getAppContext(), stream, mPlmId);
                    }
                    long startDB = System.currentTimeMillis();
                    Uri uri = dbManager.getURL(stream);
                    // bulkUpdate skips rows whose dirty is 2, and bulkUpdateForDelete changes only
                    // those rows. The order therefore matters: running the delete update first
                    // would turn dirty 2 into 6, and bulkUpdate would then overwrite it with 5.
                    // With a null URI, both updates are skipped and the task still returns true.
                    if (uri != null) {
                        dbManager.bulkUpdate(uri, records);
                        if (isDeleteSync) {
                            dbManager.bulkUpdateForDelete(uri, deletedRecords);
                        }
                    } else {
                        PlmLog.error(TAG, "PLM Profiling :: URL is null");
                    }
                    PlmLog.debug(TAG, "time taken to update the table with rev_ids : " + (System.currentTimeMillis() - startDB));
                    long endTimeDB = System.currentTimeMillis();
                    PlmLog.debug(TAG, "PLM Profiling ::  time taken to update local db for content type " + stream + " after  "
                            + "getting response " + (endTimeDB - startTime) + " ms ");
                    long endTime = System.currentTimeMillis();
                    PlmLog.verbose(TAG, "PLM Profiling :: upload completed with db update : " + endTime);

                    return true;
                } catch (final JSONException e) {
                    SimpleDateFormat UTCFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    UTCFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    SyncResultData updateResultData = new SyncResultData();
                    updateResultData.errorMessage = e.getMessage();
                    updateResultData.resultStatus = 3;

                    // Malformed JSON records status 3 for this data type and sync type, the same
                    // value the fall-through path below writes.
                    UploadDBManager.getInstance().updateInSyncTable(result.resultDataType, 3, result.resultType);
                    e.printStackTrace();
                }
                return false;
            }
            // Reached when the pds-closed flag is unset or the status is 0 or 3; either way the
            // sync table entry is set to 3 and no rows change.
            PlmLog.verbose(TAG, " updating sync table with EXCEPTION for " + result.resultDataType + " with type " + result.resultType);
            dbManager.updateInSyncTable(result.resultDataType, 3, result.resultType);
            return false;
        }

    }
}
