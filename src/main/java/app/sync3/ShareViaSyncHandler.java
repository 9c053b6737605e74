/*
 * Keeps a local table of every activity that can receive an ACTION_SEND share in step with what
 * the package manager reports, then records that the share-target data type (51) needs uploading.
 * A sync request arrives through startSync, which starts one SyncTask on a single-thread executor;
 * the task chooses a full scan when the table is empty and a delta otherwise. A delta either
 * rescans and diffs against the stored rows or, for a removed package, marks or deletes only that
 * package's rows. Label helpers read the static localeConfig and defaultConfig, so
 * updateLocaleConfig (via prepareLocale) must run before any scan and onPostExecute clears both
 * afterwards.
 */
package app.sync3;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.svoice.sync.PlmUploadService;

import app.sync.PLMSyncManager;
import app.sync.SyncMasterRow;
import app.prefs2.UploadDatabase;
import app.prefs3.PlmInfo;
import app.data.tables.ShareViaTable;
import app.digest.DigestItem;
import app.digest.TokenItem;
import app.device.SyncLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Process-wide singleton handler for data type 51; all table and sync-table writes are keyed by
 * that number.
 */
public class ShareViaSyncHandler extends SyncHandler{

    private static final String TAG = "ShareViaSyncHandler";
    /**
     * Created lazily by the synchronized getInstance.
     */
    private static ShareViaSyncHandler instance = null;
    /**
     * Configuration set to the upload locale; used by getLocalizedLabel and getAppLabel to resolve
     * label resources in that locale, null until updateLocaleConfig runs and again after a task
     * finishes.
     */
    private static Configuration localeConfig = null;
    /**
     * Configuration fixed to US English, applied by getAppLabel before it loads the default label.
     */
    private static Configuration defaultConfig = null;
    /**
     * Keyed by buildEntryId. performDiffLogic and performFullUpload each build a fresh local map
     * for their scan instead of using this one.
     */
    private static HashMap<String, AppEntry> appEntries = new HashMap<>();
    /**
     * Most recently started task; kept only so a new request can cancel one still running.
     */
    private SyncTask syncTask = null;
    /**
     * One worker thread, so tasks started here run one after another and never overlap on the
     * table.
     */
    private static final Executor SYNC_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Passes 51 so the base handler knows which sync data type this handler owns.
     */
    private ShareViaSyncHandler() {
        super(51);
    }

    /**
     * Replaces any task that has not reached FINISHED with a fresh one built for this intent, so
     * only the newest request's task keeps working.
     */
    private void startSyncTask(Intent intent) {
        if (syncTask != null) {
            if (AsyncTask.Status.FINISHED != syncTask.getStatus()) {
                SyncLogger.debug(TAG, "share via async task is not finished. Cancel the current task and start a fresh one");
                // cancel(true) also interrupts the worker thread; the running task notices through
                // its isCancelled checks between steps.
                syncTask.cancel(true);
                syncTask = null;
            }
        }

        // A new SyncTask is built each time because an AsyncTask instance can be executed only
        // once; executeOnExecutor throws IllegalStateException otherwise, which is caught and
        // printed here.
        try {
            syncTask = new SyncTask(intent);
            syncTask.executeOnExecutor(SYNC_EXECUTOR);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does one sync pass on the worker thread; intent null means a full rediff, otherwise its
     * action picks the delta path. The three counters are per task and decide whether the sync
     * table is touched.
     */
    private static class SyncTask extends AsyncTask<Void, String, Void> {
        private Intent intent;
        private int insertedCount = 0;
        private int deletedCount = 0;
        private int updatedCount = 0;
        /**
         * Set in onPreExecute on the calling thread and read at the end of doInBackground for the
         * profiling log.
         */
        private long startTime;

        SyncTask(Intent intent) {
            this.intent = intent;
        }

        @Override
        protected Void doInBackground(Void... params) {

            Thread.currentThread().setName("ShareViaAsyncTask");
            SyncLogger.debugInfo(TAG, "Share via  syncing started in async task");
            if (isCancelled()) {
                SyncLogger.verbose(TAG,"isCancelled "+ 1);
                return null;
            }

            // A value below 1 means no sync-table entry exists for type 51, so rows written with
            // device_mode 1 are dropped before rebuilding.
            int dataType = UploadDatabase.getInstance().getSyncDataType(51);
            if (dataType < 1) {
                SyncLogger.debugInfo(TAG, "ShareVia is NOT FOUND in sync table. Hence, delete any previous stale data in table");
                UploadDatabase.getInstance().deleteRows(ShareViaTable.contentUri,
                        "device_mode = ?", new String[] {
                                Integer.toString(1)
                        });
            }


            if (isCancelled()){
                SyncLogger.verbose(TAG,"isCancelled "+ 2);
                return null;
            }
            // The probe reads only pkgName and applies no filter, so rows of any device_mode count
            // as existing data.
            Cursor checkCursor = null;
            try{
                checkCursor = UploadDatabase.getInstance().queryRows(ShareViaTable.contentUri, new String[]{"pkgName"}, null, null, null);
                // Any stored row sends the task down the delta path; an empty table or a null
                // cursor triggers a full upload of every share target.
                if (checkCursor != null && checkCursor.moveToFirst() && checkCursor.getCount() > 0) {
                    applyDelta();
                    SyncLogger.debugInfo(TAG, "Share via  DELTA sync");
                } else {
                    SyncLogger.debugInfo(TAG, "Share via  Force sync");
                    performFullUpload();
                }

                // The sync table is written when this pass changed something, or when the base
                // class already reports type 51 as ready even with zero changes.
                if (insertedCount + updatedCount + deletedCount > 0 || SyncHandler.isDataTypeSyncReady(51)) {
                    SyncMasterRow row = new SyncMasterRow();
                    row.dataType = 51;
                    row.status = 0;

                    // retryCount 0 marks a full pass (no intent) and 1 a delta pass, for example a
                    // PACKAGE_REMOVED broadcast.
                    if (intent == null) {
                        row.retryCount = 0;
                    } else {
                        row.retryCount = 1;
                    }

                    // A full pass always inserts a new sync entry; a delta updates the existing
                    // entry and inserts only when getSyncDataType finds none.
                    if (intent == null) {
                        SyncLogger.debugInfo(TAG, " ShareVia syncing Completed and found FULL Upload Change");
                        SyncLogger.debugInfo(TAG, " FULL UPLOAD :Inserting in Sync Table share via sync status as " + row.status);
                        UploadDatabase.getInstance().insertSyncEntry(row);
                    } else {
                        SyncLogger.debugInfo(TAG, " Share Via syncing Completed and found DELTA changes");
                        SyncLogger.debugInfo(TAG, " DELTA UPLOAD : Inserting in Sync Table Share Via sync status as " + row.status);
                        if (UploadDatabase.getInstance().getSyncDataType(51) > 0) {
                            UploadDatabase.getInstance().updateSyncTable(row.dataType, row.status, row.retryCount);
                        } else {
                            SyncLogger.debugInfo(TAG, "DELTA UPLOAD : Sync table entry is NOT FOUND. Hence, inserting the details in SYNC TABLE");
                            UploadDatabase.getInstance().insertSyncEntry(row);
                        }
                    }

                    SyncLogger.debug(TAG, "No. of share via  inserted = " + insertedCount + ", deleted = " + deletedCount
                            + " and updated = " + updatedCount);

                    // An upload is queued only after a full pass or an APP_DIFF rediff;
                    // single-package removals just update the tables and wait for a later enqueue.
                    if (intent == null || "com.velrinor.upload.APP_DIFF".equalsIgnoreCase(intent.getAction())) {
                        PLMSyncManager.getInstance().enqueueSync(51);
                    }
                } else {
                    SyncLogger.debug(TAG, "Found no sharevia to sync");
                }
            }finally {
                if(checkCursor != null) {
                    checkCursor.close();
                }
            }
            // Reached only when the task was not cancelled at one of the two early checks above.
            UploadDatabase.getInstance().release();
            SyncLogger.debug(TAG,
                    "PLM Profiling ::time taken by share via sync handler : "
                            + (System.currentTimeMillis() - startTime) + " ms");
            return null;
        }

        /**
         * Clears both shared configurations so the next task must rebuild them from the current
         * upload locale.
         */
        @Override
        protected void onPostExecute(Void long1) {
            localeConfig = null;
            defaultConfig = null;
            cancel(true);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            startTime = System.currentTimeMillis();
        }

        /**
         * Picks a delta strategy from the intent action; a null intent is treated as an APP_DIFF
         * request, so getData is never read without an intent.
         */
        private void applyDelta() {
            long time = System.currentTimeMillis();
            String action = null;
            if(intent != null){
                action = intent.getAction();
            }
            else{
                action = "com.velrinor.upload.APP_DIFF";
            }
            // APP_DIFF rescans every share target and diffs it against the stored rows.
            if("com.velrinor.upload.APP_DIFF".equalsIgnoreCase(action)){
                SyncLogger.debug(TAG, "PERFORM_APP_DIFF");
                performDiffLogic();
            }
            else{
                SyncLogger.debug(TAG, "PERFORM_APP_DIFF not required. Directly use the intent data ");
                // Package broadcasts carry a package: URI whose scheme-specific part is the
                // package name, e.g. package:com.example.app yields com.example.app.
                Uri packageUri = intent.getData();
                if (packageUri != null) {
                    String packageName = packageUri.getSchemeSpecificPart();
                    // An added package can add several share activities, so it is handled by the
                    // same full rescan and diff instead of a per-package insert.
                    if(Intent.ACTION_PACKAGE_ADDED.equalsIgnoreCase(action)){
                        performDiffLogic();
                    }
                    else if(Intent.ACTION_PACKAGE_REMOVED.equalsIgnoreCase(action) || Intent.ACTION_PACKAGE_FULLY_REMOVED.equalsIgnoreCase(action)) {
                        // Both removal actions use the package name from the URI to touch every
                        // row of that package.
                        removePackage(packageName);
                    }
                    else if(Intent.ACTION_PACKAGE_CHANGED.equalsIgnoreCase(action)){

                        // Changed packages are only logged; their updated labels are picked up by
                        // the next rescan.
                        SyncLogger.debug(TAG, "ACTION_PACKAGE_CHANGED received");
                    }
                    else {
                        SyncLogger.warn(TAG, "Unsupported action type received");
                    }
                }
                else {
                    SyncLogger.debug(TAG, " no uri found in the received intent");
                }
            }
            SyncLogger.debug(TAG,
                    "PLM Profiling :time taken to update  local table for complete delta : "
                            + (System.currentTimeMillis() - time) + " ms");
        }

        /**
         * Asks the package manager for every activity matching ACTION_SEND with the MIME types in
         * mimeList, builds one row per activity and bulk-inserts them all as new (dirty 1).
         */
        private void performFullUpload() {
            ArrayList<String> mimeList;
            final String BASETYPE_ANY = "*/*";
            SyncLogger.debug(TAG, "fullShareViaUpload");

            long time = System.currentTimeMillis();
            // A fresh map scoped to this scan; entries are keyed by buildEntryId so one activity
            // yields one row.
            HashMap<String, AppEntry> appEntries = new HashMap<>();
            mimeList = new ArrayList<>();
            mimeList.add(BASETYPE_ANY);

            prepareLocale();
            final PackageManager pm = PlmUploadService.getAppContext().getPackageManager();
            SyncLogger.debug(TAG, " loop on queried items");
            for (String mime : mimeList) {
                //Query intent for share
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType(mime);
                // MATCH_DEFAULT_ONLY keeps only activities that declare the DEFAULT category,
                // which implicit share intents require.
                int flags = PackageManager.MATCH_DEFAULT_ONLY
                        | PackageManager.GET_META_DATA;
                List<ResolveInfo> resInfoList = pm.queryIntentActivities(
                        sharingIntent, flags);
                for (ResolveInfo info : resInfoList) {

                    String pkgName = info.activityInfo.packageName;
                    // Label resolved in the configured upload locale, or null when no label can be
                    // found.
                    String appName = getAppLabel(info, pm);
                    String windowName = info.activityInfo.name;
                    String windowLabel = "";
                    String entryAppName;
                    try {
                        // When no label is found, falls back to the application's own label, or to
                        // the activity class name if that info is absent.
                        if (appName == null) {
                            ApplicationInfo English = pm.getApplicationInfo(
                                    info.activityInfo.packageName, 0);
                            appName = ((English != null) ? (String) English
                                    .loadLabel(pm) : info.activityInfo.name);
                        }

                        // Targets with no usable app name are skipped and never reach the table.
                        if (appName == null || appName.isEmpty()) {
                            SyncLogger.error(TAG, "Failed to get app name");
                            continue;
                        }
                        entryAppName = appName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        // An unknown package keeps the entry with an empty app name instead of
                        // skipping it.
                        entryAppName = "";
                    }

                    // The activity label in the upload locale; an empty result reuses the app name
                    // so windowLabel is never stored empty when an app name exists.
                    windowLabel = getLocalizedLabel(info, pm);
                    if (windowLabel == null || windowLabel.isEmpty()) {
                        windowLabel = appName;
                    }

                    String entryMime = simplifyMime(mime);

                    // For example package com.example.app with activity
                    // com.example.app.ShareActivity gives
                    // shv_com.example.app_com.example.app.ShareActivity.
                    String key = buildEntryId(pkgName, windowName);
                    if (appEntries.containsKey(key)) {
                        entryMime = appEntries.get(key).mime + "," + entryMime;
                    }
                    AppEntry entry = new AppEntry(key, pkgName, windowName, windowLabel,
                            entryAppName, entryMime);

                    appEntries.put(key, entry);
                }

            }

            ContentValues values;
            ArrayList<ContentValues> vals = new ArrayList<>();
            for (Map.Entry<String, AppEntry> entry : appEntries.entrySet()) {
                AppEntry val = entry.getValue();
                if (val == null) {
                    continue;
                }

                // device_mode 1 tags rows written by this handler; the stale-data delete and the
                // diff query select on it.
                values = new ContentValues();
                values.put("_id", buildEntryId(val.pkgName, val.windowName));
                values.put("device_mode", 1);
                values.put("pkgName", val.pkgName);
                values.put("appName", val.appName);
                values.put("windowLabel", val.windowLabel);
                values.put("windowName", val.windowName);
                values.put("mime", val.mime);
                values.put("dirty", 1);
                vals.add(values);

                // The count rises as each row is built, before the cancellation check below.
                insertedCount++;
            }

            // A cancelled task stops before writing, leaving the table as it was.
            if(isCancelled()){
                SyncLogger.verbose(TAG,"isCancelled fullShareViaUpload");
                return;
            }

            if (vals.size() > 0) {
                UploadDatabase.getInstance().bulkInsert(ShareViaTable.contentUri, vals);
            }
            SyncLogger.debugInfo(TAG,
                    "PLM Profiling :time taken to insert all items during full upload in local table : "
                            + ((System.currentTimeMillis() - time)));
        }

        /**
         * Builds the row _id from package and activity class name; the diff relies on it being the
         * same for the same activity across runs.
         */
        private String buildEntryId(String pkgName, String windowName) {
            return "shv_" + pkgName + "_" + windowName;
        }

        /**
         * Reduces a MIME type to its top category by keyword, checking text, image, video, audio,
         * application, message in that order; e.g. "image/png" becomes "image". A type containing
         * several keywords takes the earliest one checked, and one with none is returned
         * unchanged.
         */
        private String simplifyMime(String mime) {
            if (mime.contains("text")) {
                mime = "text";
            } else if (mime.contains("image")) {
                mime = "image";
            } else if (mime.contains("video")) {
                mime = "video";
            } else if (mime.contains("audio")) {
                mime = "audio";
            } else if (mime.contains("application")) {
                mime = "application";
            } else if (mime.contains("message")) {
                mime = "message";
            }

            return mime;
        }

        /**
         * Handles one removed package. If no sync status row exists for type 51, nothing is
         * changed.
         */
        private void removePackage(String packageName) {
            SyncLogger.debug(TAG, " packageRemoved ");
            long time = System.currentTimeMillis();
            SyncMasterRow status = UploadDatabase.getInstance().getSyncStatus(51);
            if (status != null) {
                // Groups as (status not 0 and not 3) or retryCount non-zero or sync state 1; any
                // of these soft-deletes the package's rows by setting dirty to 2.
                if (status.status != 0 && status.status != 3
                        || status.retryCount != 0 || PLMSyncManager.getInstance().getSyncState() == 1) {
                    // Marked rows stay in the table so the removal itself can be uploaded;
                    // deletedCount grows only when at least one row was updated.
                    ContentValues values = new ContentValues();
                    values.put("dirty", 2);

                    SyncLogger.debug(TAG, "Share via has been removed with package = " + packageName);
                    long ret = UploadDatabase.getInstance().updateRows(
                            ShareViaTable.contentUri, values,
                            "pkgName = ?", new String[]{packageName});
                    if (ret > 0) {
                        deletedCount++;
                    } else {
                        SyncLogger.debug(TAG, "Share via Could not update the rows for = " + packageName);
                    }
                } else {
                    // Otherwise the rows are deleted outright and deletedCount is left unchanged.
                    SyncLogger.debug(TAG, "Share via  yet to be synced to server, but " + packageName + " to be removed. Delete if from local table");
                    UploadDatabase.getInstance().deleteRows(
                            ShareViaTable.contentUri, "pkgName = ?",
                            new String[]{packageName});
                }
            }

            SyncLogger.debug(TAG,
                    "PLM Profiling : Share via time taken to update delete item in local table : "
                            + (System.currentTimeMillis() - time) + " ms");

        }

        /**
         * Diffs the installed share targets against stored device_mode 1 rows and writes inserts
         * (dirty 1), updates (dirty 3) and deletions in bulk. Example: stored A and B, scan finds
         * B with a new label and C, so C is inserted, B updated and A marked deleted.
         */
        private void performDiffLogic() {
            prepareLocale();
            HashMap<String, AppEntry> appLocalMap = new HashMap<>();
            Cursor cursor = null;
            cursor = UploadDatabase.getInstance().queryRows(
                    ShareViaTable.contentUri,
                    new String[]{"_id", "version",
                            "appName", "windowLabel",
                            "windowName", "mime", "pkgName"},
                    "device_mode = ?", new String[]{Integer.toString(1)},
                    null);
            try {
                // A null cursor falls back to a full upload. moveToFirst also places the cursor on
                // its first row for the loop below; when it has no rows the branch is skipped, the
                // map stays empty and every scanned target becomes an insert.
                if (cursor == null || cursor.moveToFirst() && cursor.getCount() == 0) {
                    SyncLogger.debug(TAG, "Local table is empty. Hence, perform full sync");
                    performFullUpload();
                    return;
                }
                String _id;
                SyncLogger.debug(TAG, "performDiffLogic check for insert/update/delete");

                if (cursor.getCount() > 0) {
                    do {
                        _id = cursor.getString(cursor
                                .getColumnIndexOrThrow("_id"));
                        AppEntry entry = new AppEntry(_id,
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow("pkgName")),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow("windowName")),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow("windowLabel")),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow("appName")),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow("mime")));

                        // Stored rows keyed by _id, the same key buildEntryId produces for scanned
                        // targets.
                        appLocalMap.put(_id, entry);
                    } while (cursor.moveToNext());
                }
                SyncLogger.debug(TAG, "Local table is not empty. appLocalMap size : " + appLocalMap.size());

                // values collects inserts, updateValue collects changed rows and ids collects
                // quoted _ids of rows to delete.
                ArrayList<ContentValues> values = new ArrayList<>();
                ArrayList<ContentValues> updateValue = new ArrayList<>();
                ArrayList<String> ids = new ArrayList<>();
                //Check for update
                HashMap<String, AppEntry> appEntries = new HashMap<>();
                ArrayList<String> mimeList = new ArrayList<>();
                final String BASETYPE_ANY = "*/*";
                mimeList.add(BASETYPE_ANY);
                final PackageManager pm = PlmUploadService.getAppContext().getPackageManager();

                for (String mime : mimeList) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType(mime);
                    int flags = PackageManager.MATCH_DEFAULT_ONLY
                            | PackageManager.GET_META_DATA;
                    List<ResolveInfo> resInfoList = pm.queryIntentActivities(
                            sharingIntent, flags);
                    for (ResolveInfo info : resInfoList) {
                        String pkgName = info.activityInfo.packageName;
                        String appName = getAppLabel(info, pm);
                        String windowName = info.activityInfo.name;
                        String windowLabel = "";
                        String entryAppName;
                        try {
                            if (appName == null) {
                                ApplicationInfo English = pm.getApplicationInfo(
                                        info.activityInfo.packageName, 0);
                                appName = ((English != null) ? (String) English
                                        .loadLabel(pm) : info.activityInfo.name);
                            }

                            if (appName == null || appName.isEmpty()) {
                                SyncLogger.error(TAG, "Failed to get app name");
                                continue;
                            }
                            entryAppName = appName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            entryAppName = "";
                        }

                        windowLabel = getLocalizedLabel(info, pm);
                        if (windowLabel == null || windowLabel.length() == 0) {
                            windowLabel = appName;
                        }

                        String entryMime = simplifyMime(mime);

                        String key = buildEntryId(pkgName, windowName);
                        if (appEntries.containsKey(key)) {
                            entryMime = appEntries.get(key).mime + "," + entryMime;
                        }
                        AppEntry entry = new AppEntry(key, pkgName,
                                windowName, windowLabel, entryAppName, entryMime);

                        appEntries.put(key, entry);
                    }
                }

                ContentValues cValues;
                for (Map.Entry<String, AppEntry> entry : appEntries.entrySet()) {
                    if (entry == null) {
                        continue;
                    }

                    AppEntry val = entry.getValue();
                    if (val == null) {
                        continue;
                    }
                    // A scanned target with no stored row is new and queued for insert.
                    if (appLocalMap.containsKey(val.id) == false) {
                        cValues = new ContentValues();
                        cValues.put("_id", buildEntryId(val.pkgName, val.windowName));
                        cValues.put("device_mode", 1);
                        cValues.put("pkgName", val.pkgName);
                        cValues.put("appName", val.appName);
                        cValues.put("windowLabel", val.windowLabel);
                        cValues.put("windowName", val.windowName);
                        cValues.put("mime", val.mime);
                        cValues.put("dirty", 1);
                        values.add(cValues);
                        insertedCount++;
                    } else {
                        AppEntry oldEntry = appLocalMap.get(val.id);
                        boolean isDirty = false;
                        if (oldEntry != null) {
                            // Compares all five stored fields without regard to case, so a label
                            // that changes only in letter case does not count as an update.
                            if (!oldEntry.pkgName.equalsIgnoreCase(val.pkgName) ||
                                    !oldEntry.appName.equalsIgnoreCase(val.appName) ||
                                    !oldEntry.windowLabel.equalsIgnoreCase(val.windowLabel) ||
                                    !oldEntry.windowName.equalsIgnoreCase(val.windowName) ||
                                    !oldEntry.mime.equalsIgnoreCase(val.mime)) {
                                isDirty = true;
                            }
                        }
                        if (isDirty) {
                            cValues = new ContentValues();
                            cValues.put("_id", buildEntryId(val.pkgName, val.windowName));
                            cValues.put("device_mode", 1);
                            cValues.put("pkgName", val.pkgName);
                            cValues.put("appName", val.appName);
                            cValues.put("windowLabel", val.windowLabel);
                            cValues.put("windowName", val.windowName);
                            cValues.put("mime", val.mime);
                            cValues.put("dirty", 3);
                            updateValue.add(cValues);
                            updatedCount++;
                        }

                        // Removing each matched row leaves appLocalMap holding only stored rows
                        // whose activity is no longer found.
                        appLocalMap.remove(val.id);
                    }
                }

                //Check for deletion
                if (appLocalMap.size() > 0) {
                    Iterator iterator = appLocalMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        // Each leftover _id is SQL-quoted, e.g. shv_a_b becomes 'shv_a_b', because
                        // they are joined into one comma-separated list.
                        ids.add(DatabaseUtils.sqlEscapeString((String) iterator.next()));
                    }
                    // Assigned rather than added, so the count is the number of rows left
                    // unmatched.
                    deletedCount = ids.size();
                }

                SyncLogger.verbose(TAG, "No. of share via inserted = " + insertedCount
                        + " updated = " + updatedCount + " & deleted = "
                        + deletedCount);

                // Cancellation here skips every write, though the counters already hold the
                // computed totals.
                if(isCancelled()){
                    SyncLogger.verbose(TAG,"isCancelled performDiffLogic");
                    return;
                }

                if (insertedCount > 0) {
                    UploadDatabase.getInstance().bulkInsert(
                            ShareViaTable.contentUri, values);
                }

                if (updatedCount > 0) {
                    UploadDatabase.getInstance().bulkUpdate(
                            ShareViaTable.contentUri, updateValue);
                }

                // Passes the type, table, key column and the quoted id list so the matching rows
                // are marked deleted for type 51.
                if (deletedCount > 0) {
                    UploadDatabase.getInstance().markDeleted(
                            51,
                            ShareViaTable.contentUri, "_id",
                            TextUtils.join(",", ids));
                }
                values.clear();
                ids.clear();
                updateValue.clear();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        }

    }

    /**
     * One share-target activity as scanned or as read back from the table; id holds the
     * buildEntryId value.
     */
    static class AppEntry {
        String windowName;
        String windowLabel;
        String pkgName;
        String appName;
        String mime;
        String id;

        AppEntry(String id, String pkgName, String windowName, String windowLabel, String appName, String mime) {
            this.id = id;
            this.pkgName = pkgName;
            this.windowName = windowName;
            this.windowLabel = windowLabel;
            this.appName = appName;
            this.mime = mime;
        }

        @Override
        public String toString () {
            return " id : " +id+
                    " pkgName : " +pkgName+
                    " windowName : " +windowName+" windowLabel : " +windowLabel+" appName : " +appName+" mime : " +mime;
        }
    }

    /**
     * Builds the shared locale configurations; both scan paths call it before any label lookup.
     */
    static void prepareLocale() {
        updateLocaleConfig();
    }

    /**
     * Synchronized so concurrent first calls create a single instance.
     */
    public static synchronized ShareViaSyncHandler getInstance() {
        if(instance == null) {
            instance = new ShareViaSyncHandler();
        }

        return instance;
    }

    /**
     * Returns an activity's share label in the upload locale, or an empty string when ri or pm is
     * null. Tries the resolve entry's label resource, then the activity's, then the application's,
     * taking the first non-empty string; if none yields one, the label loaded in the device's
     * current locale is kept.
     */
    private static String getLocalizedLabel(ResolveInfo ri, final PackageManager pm) {
        String label = "";
        if(ri == null) {
            return label;
        }

        if(pm == null) {
            return label;
        }

        int labelRes;
        String localizedQLabel, localizedALabel, localizedALabelcus, localizedALabelappcus;
        int alabelResId, appifylabelResID;

        // These defaults are loaded before any resource switch so a label exists even if the
        // lookups below fail.
        labelRes = ri.labelRes;
        localizedQLabel = ri.loadLabel(pm).toString();
        alabelResId = ri.activityInfo.labelRes;
        localizedALabel = ri.activityInfo.loadLabel(pm).toString();

        appifylabelResID = ri.activityInfo.applicationInfo.labelRes;
        localizedALabelappcus = ri.activityInfo.applicationInfo.loadLabel(pm).toString();

        try {
            Resources res = pm.getResourcesForApplication(ri.activityInfo.applicationInfo.packageName);
            // Switches the target app's resources to the upload locale so getString returns
            // translated text for the label resource ids.
            res.updateConfiguration(localeConfig, null);

            if (labelRes > 0) {
                localizedALabelcus = res.getString(labelRes);
                label = localizedALabelcus;
            }
            // Each later source is consulted only while no earlier one has produced text.
            if (alabelResId > 0 && label.length() == 0) {
                localizedALabel = res.getString(alabelResId);
                label = localizedALabel;
            }
            if (appifylabelResID > 0 && label.length() == 0) {
                localizedALabelappcus = res.getString(appifylabelResID);
                label = localizedALabelappcus;

            }
        } catch(PackageManager.NameNotFoundException | Resources.NotFoundException | NullPointerException e) {
            e.printStackTrace();
        }

        // An empty localized result keeps the default label loaded above.
        if(label.isEmpty() == false) {
            localizedQLabel = label;
        }

        // Every line break form becomes a space so the label is stored as one line; \r\n is
        // replaced first so it turns into one space instead of two.
        localizedQLabel = localizedQLabel.replace("\r\n", " ");
        localizedQLabel = localizedQLabel.replace("\n\r", " ");
        localizedQLabel = localizedQLabel.replace("\n", " ");
        localizedQLabel = localizedQLabel.replace("\r", " ");
        localizedQLabel = localizedQLabel.replace(System.getProperty("line.separator"), " ");

        return localizedQLabel;
    }

    /**
     * Returns the application label in the upload locale. The fallback defAppName is the
     * non-localized label, or the activity class name when the app has neither a label resource
     * nor a plain label; it is also the result when a lookup throws.
     */
    private static String getAppLabel (ResolveInfo info, PackageManager pm) {
        String appname = null;
        String defAppName;
        int labelRes = info.activityInfo.applicationInfo.labelRes;
        String nonLocalizedLabel = (String)info.activityInfo.applicationInfo.nonLocalizedLabel;
        if ((labelRes  == 0) && (nonLocalizedLabel == null)) {
            defAppName = info.activityInfo.name;
        } else {
            defAppName = nonLocalizedLabel;
        }
        try {
            Resources res = pm.getResourcesForApplication(info.activityInfo.applicationInfo.packageName);
            // US English is applied first, so loadLabel below resolves under defaultConfig.
            res.updateConfiguration(defaultConfig, null);
            CharSequence cc = info.loadLabel(pm);
            String localizedQLabel = null;
            String localizedALabel = null;
            String localizedALabelcus = null;

            if (cc != null) {
                    localizedQLabel = cc.toString();
            }

            // Only a real label resource is re-read after switching to localeConfig; otherwise the
            // fallback name is used directly.
            if (labelRes != 0) {
                    res.updateConfiguration(localeConfig, null);
                    localizedALabelcus = res.getString(labelRes);
            } else {
                localizedALabelcus = defAppName ;
            }

            // The locale-specific result wins, and the loadLabel text is used only when it is
            // null, as when labelRes is 0 and defAppName is null.
            if(localizedALabelcus != null) {
                appname = localizedALabelcus;
            } else if(localizedQLabel != null) {
                appname = localizedQLabel;
            }

            if(appname != null) {
                    appname = appname.replace("\r\n", " ");
                    appname = appname.replace("\n\r", " ");
                    appname = appname.replace("\n", " ");
                    appname = appname.replace("\r", " ");
                    appname = appname.replace(System.getProperty("line.separator"), " ");
            }
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException | NullPointerException npe) {
           // Covers a missing package, a missing resource or a null along the chain; the caller
           // then receives defAppName, which may be null.
           npe.printStackTrace();
           appname = defAppName;
        }
        return appname;
    }

   /**
    * Builds localeConfig from the upload locale tag and defaultConfig as US English. If the upload
    * state is unavailable, both keep their previous values, null after a finished task.
    */
   private static void updateLocaleConfig()
   {
        PlmInfo prefs = PLMSyncManager.getInstance().getUploadState();
        if (prefs == null) {
            SyncLogger.error(TAG, "Service is DEAD. Just return");
            return;
        }


        String locale = prefs.getLocale();

        localeConfig = new Configuration();
        defaultConfig =  new Configuration();

        // Chinese and a few regional tags are mapped explicitly; zh-CN and zh-SG both use
        // Simplified Chinese.
        if (locale.equalsIgnoreCase("zh-CN") || locale.equalsIgnoreCase("zh-SG")) {
            localeConfig.setLocale(Locale.SIMPLIFIED_CHINESE);
        } else if (locale.equalsIgnoreCase("zh-TW")) {
            localeConfig.setLocale(Locale.TAIWAN);
        } else if (locale.equalsIgnoreCase("zh-HK")) {
            localeConfig.setLocale(new Locale("zh", "HK"));
        } else if (locale.equalsIgnoreCase("es-US")) {
            localeConfig.setLocale(new Locale("es", "US"));
        } else if (locale.equalsIgnoreCase("pt-BR")) {
            localeConfig.setLocale(new Locale("pt", "BR"));
        } else {
            // Other tags split on "-": "fr-CA" gives language fr and country CA, "de" gives
            // language de with an empty country.
            String[] loc = locale.split("-");

            String lang = "";
            int len = loc.length;
            if (len > 0) {
                lang = loc[0];
            }

            String cntry = "";
            if (len > 1) {
                cntry = loc[1];
            }

            localeConfig.setLocale(new Locale(lang, cntry));
        }

        defaultConfig.setLocale(Locale.US);

        // Both configurations copy the app's current font scale so updateConfiguration keeps it
        // rather than taking the Configuration default.
        Configuration co = PlmUploadService.getAppContext().getResources().getConfiguration();
        localeConfig.fontScale = co.fontScale;
        defaultConfig.fontScale = co.fontScale;
    }

    /**
     * Delegates entirely to the base class; any work reaches this handler through startSync.
     */
    @Override
    public void checkAndSyncDb(Intent intent) {
        SyncLogger.debug(TAG, "checkAndSyncDb called with no intent. Perform a full diff");
        super.checkAndSyncDb(intent);
    }

    @Override
    public void forceSync() {
        super.forceSync();
    }

    /**
     * Lists share targets whose rows have dirty set to 4, one TokenItem per row keyed by
     * windowLabel, in cursor order. Returns null when the database is unavailable, when no row
     * matches, or when the query fails.
     */
    @Override
    public List<DigestItem> getSyncItems() {
        List<DigestItem> digestItemList = null;

        UploadDatabase db = UploadDatabase.getInstance();
        if(db == null) {
            return digestItemList;
        }

        // dirty is compared with the quoted text '4', which SQLite's column affinity turns into a
        // number for an integer column.
        String sql = "SELECT pkgName, windowName, windowLabel, appName FROM " + ShareViaTable.contentUri + " WHERE dirty = '4'" ;
        SyncLogger.debug(TAG, "[AppShareVia Checksum] sql query is : " + sql);
        Cursor localCursor = null;
        try {
            localCursor = db.rawQuery(sql, null);
            // Throwing here sends a null cursor to the catch below, so the method logs and returns
            // null.
            if(localCursor == null) {
                throw new Exception("[AppShareVia Checksum] Null local cursor");
            }
            SyncLogger.debug(TAG, "[AppShareVia Checksum] start with local size : " + localCursor.getCount());

            // An empty result leaves digestItemList null rather than empty.
            if(localCursor.getCount() == 0) {
                SyncLogger.error(TAG, "[AppShareVia Checksum] MT Local Cursor");
            } else {
                localCursor.moveToFirst();

                digestItemList = new ArrayList<>();

                String pkgName = "";
                String windowName = "";
                String windowLabel = "";
                String appName = "";
                int counter = 0;
                do {
                    pkgName = localCursor.getString(localCursor.getColumnIndex("pkgName"));
                    windowName = localCursor.getString(localCursor.getColumnIndex("windowName"));
                    windowLabel = localCursor.getString(localCursor.getColumnIndex("windowLabel"));
                    appName = localCursor.getString(localCursor.getColumnIndex("appName"));

                    SyncLogger.debug(TAG, "[AppShareVia Checksum] [" + counter + "]th pkgName : " + pkgName);
                    SyncLogger.debug(TAG, "[AppShareVia Checksum] [" + counter + "]th windowName : " + windowName);
                    SyncLogger.debug(TAG, "[AppShareVia Checksum] [" + counter + "]th windowLable : " + windowLabel);
                    SyncLogger.debug(TAG, "[AppShareVia Checksum] [" + counter + "]th appName : " + appName);
                    counter++;

                    // Only the label becomes the digest token; the other three columns are read
                    // just for logging.
                    digestItemList.add(new TokenItem(windowLabel));
                } while(localCursor.moveToNext());
                for(int i = 0; i < digestItemList.size(); i++) {
                    SyncLogger.debug(TAG, "[" + i +"]th AppShareVia is [" + digestItemList.get(i).getKey() + "]");
                }
                SyncLogger.debug(TAG, "============================================================================");
                SyncLogger.debug(TAG, "[AppShareVia Checksum] normally end with Local [" + localCursor.getCount() + "]");
                SyncLogger.debug(TAG, "[AppShareVia Checksum] normally end with Result size [" + digestItemList.size() + "]");
                SyncLogger.debug(TAG, "============================================================================");
            }
        } catch(Exception e) {
            // Every failure, including the null-cursor case, is logged and swallowed, and the list
            // built so far is discarded only if it was never created.
            SyncLogger.error(TAG, "Failed to handle error : " + e.getMessage());
        } finally {
            if(localCursor != null) {
                localCursor.close();
            }
        }

        return digestItemList;
    }

    /**
     * Entry point from the base class; the intent is read from the "app_intent" extra, and a null
     * bundle starts a full rediff with no intent.
     */
    @Override
    void startSync(Bundle b) {
        if (b != null) {
            startSyncTask((Intent)b.getParcelable("app_intent"));
        } else {
            startSyncTask(null);
        }
    }
}
