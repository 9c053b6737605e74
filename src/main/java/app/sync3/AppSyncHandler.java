/*
 * Keeps a local table of the device's launchable apps in step with what the package manager
 * reports, and marks the rows that changed so they can be uploaded. startSync and
 * integrityForceSync start an AppSyncTask on one shared single-thread executor. The task's
 * doInBackground either handles one package intent, runs a delta diff for the app-diff action, or
 * runs a full upload. Each scan collects launcher activities first and then apps that declare
 * themselves launchable through metadata, naming each one with getAppLabel. Static locale
 * configurations are rebuilt before label lookups and cleared after each task, and a sync-status
 * row and checksum are written last.
 */
package app.sync3;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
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
import app.digest.DigestItem;
import app.digest.NameItem;
import app.data.tables.ApplicationTable;
import app.device.SyncLogger;
import app.device.SyncUtils;
import com.velrinor.upload.util.constants.AppSync;
import app.prefs2.PlmSharedPreference;
import app.prefs2.UploadDatabase;
import app.prefs3.PlmInfo;
import app.sync.model.SyncRecord;
import datasync.integrity.SyncDataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppSyncHandler extends SyncHandler {

    private static final String TAG = "AppSyncHandler";
    /**
     * Lazily created by getInstance under the class lock, so every caller shares one handler and
     * one syncTask reference.
     */
    private static AppSyncHandler instance;

    /**
     * The most recently started task; startAsyncTask and integrityForceSync cancel it when its
     * status is not FINISHED before replacing it.
     */
    private AppSyncTask syncTask;
    /**
     * Only one worker thread runs, so a replacement task waits until the previous doInBackground
     * returns, and tasks run in the order they were submitted.
     */
    private static final Executor SYNC_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Applied to each app's Resources while reading labels: localeConfig holds the upload locale
     * and usConfig holds US English. Both are rebuilt by refreshConfigs and set to null in
     * onPostExecute, so every label lookup in a task must come after a refreshConfigs call in that
     * task.
     */
    private static Configuration localeConfig;
    private static Configuration usConfig;

    /**
     * Lets the nested task rebuild both configurations before it scans; if the upload state is
     * unavailable, the previous values, possibly null, stay in place.
     */
    static void refreshConfigs() {
        initConfigurations();
    }

    private AppSyncHandler() {
        super(1);
    }

    public static synchronized AppSyncHandler getInstance() {
        if (instance == null) {
            instance = new AppSyncHandler();
        }
        return instance;
    }

    /**
     * Resolves an app title by first choosing a fallback: the activity's label resource or plain
     * label, then the application's, then the activity class name. It then reads the label in US
     * English and in the upload locale by switching the app's Resources configuration. The
     * localized title is preferred, and the US title is used when it is missing.
     */
    private static String getAppLabel(final ResolveInfo ri, final PackageManager pm) {
        int labelRes = 0;
        String data = null;
        CharSequence label = null;

        labelRes = ri.activityInfo.labelRes;
        data = (String) ri.activityInfo.nonLocalizedLabel;

        // Example: an activity with no label and an application with plain label "Notes" gives
        // data "Notes" and labelRes 0, so "Notes" becomes the localized title.
        if (labelRes==0 && data==null) {
            labelRes = ri.activityInfo.applicationInfo.labelRes;
            data = (String) ri.activityInfo.applicationInfo.nonLocalizedLabel;
            if (labelRes==0 && data==null) {
                data = ri.activityInfo.name;
            }
        }

        try {
            Resources resources = pm.getResourcesForApplication(ri.activityInfo.applicationInfo.packageName);

            // The US configuration is applied before loadLabel so that usAppTitle is read in US
            // English. The locale configuration replaces it only when a resource id must be
            // resolved.
            resources.updateConfiguration(usConfig, null);
            label = ri.loadLabel(pm);
            String usAppTitle = (label != null) ? label.toString() : null;
            String langAppTitle = null;

            // A localized string is resolved only when a label resource id exists. Otherwise the
            // plain label or class name found above serves as the localized title.
            if (labelRes != 0) {
                resources.updateConfiguration(localeConfig, null);
                langAppTitle = resources.getString(labelRes);
            } else {
                langAppTitle = data;
            }

            // Every line-break form becomes a space so the title is a single line; for example
            // "Voice\r\nMemo" becomes "Voice Memo". The system line separator is replaced last.
            if(langAppTitle != null){
                return langAppTitle.replace("\r\n", " ").replace("\n\r", " ").replace("\n", " ").replace("\r", " ").replace(System.getProperty("line.separator")," ");
            }else if( usAppTitle != null ) {
                return usAppTitle.replace("\r\n", " ").replace("\n\r", " ").replace("\n", " ").replace("\r", " ").replace(System.getProperty("line.separator")," ");
            }

        } catch (final PackageManager.NameNotFoundException | Resources.NotFoundException | NullPointerException e) {
            e.printStackTrace();
        }

        // Reached when a lookup throws or when both titles are null. The fallback text is
        // returned, and it is null when only a resource id was found and loading it failed.
        return data;
    }



    /**
     * Builds both configurations from the upload state's locale tag. It must run before
     * getAppLabel, because getAppLabel applies these objects to app resources.
     */
    private static void initConfigurations() {
        PlmInfo plmInfo = PLMSyncManager.getInstance().getUploadState();
        if (plmInfo == null) {
            SyncLogger.error(TAG, "Service is DEAD. Just return");
            return;
        }
        // The tag has a language-country form such as "zh-CN". Matching ignores case.
        String lang = plmInfo.getLocale();
        localeConfig = new Configuration();
        usConfig = new Configuration();

        // Chinese, US Spanish and Brazilian Portuguese tags are mapped explicitly; every other tag
        // is split into language and country below.
        if (lang.equalsIgnoreCase("zh-CN") ||
                lang.equalsIgnoreCase("zh-SG")) {  //China
            localeConfig.setLocale(Locale.SIMPLIFIED_CHINESE);
        } else if (lang.equalsIgnoreCase("zh-TW")) {  //Taiwan
            localeConfig.setLocale(Locale.TAIWAN);
        } else if (lang.equalsIgnoreCase("zh-HK")) {  // Hong Kong
            localeConfig.setLocale(new Locale("zh", "HK"));
        } else if (lang.equalsIgnoreCase("es-US")) {  // US Spanish
            localeConfig.setLocale(new Locale("es", "US"));
        } else if (lang.equalsIgnoreCase("pt-BR")) {  // Brazil Portuguese
            localeConfig.setLocale(new Locale("pt", "BR"));
        } else {
            // Example: "fr-CA" gives language "fr" and country "CA", and "de" gives language "de"
            // with an empty country.
            String []tokens = lang.split("-");
            int len = tokens.length;
            String language = len > 0 ? tokens[0] : "";
            String country = len > 1 ? tokens[1] : "";
            localeConfig.setLocale(new Locale(language, country));
        }

        usConfig.setLocale(Locale.US);
        // Both configurations copy the device's current font scale, so label lookups under either
        // locale keep the font scale the device is using.
        float fontScale = PlmUploadService.getAppContext().getResources().getConfiguration().fontScale;
        localeConfig.fontScale = fontScale;
        usConfig.fontScale = fontScale;

    }

    /**
     * Skipped entirely while integrity sync is running. An unfinished task is cancelled with
     * interruption and replaced. Cancellation only takes effect at the task's isCancelled checks,
     * so the new task waits on this handler's single-thread executor until the old one returns.
     */
    private void startAsyncTask(Intent intent) {
        SyncLogger.debug(TAG, "startAsyncTask");
        // Returns before any task is created, so an integrity run in progress is never interrupted
        // by a regular sync request.
        if(shouldSkipSync(SyncDataType.APPLICATION)){
            SyncLogger.error(TAG,"Integ sync already began. skip sync data.");
            return;
        }
        if(syncTask != null && AsyncTask.Status.FINISHED != syncTask.getStatus() ) {
            SyncLogger.debugInfo(TAG, "App async task is not finished. Cancel the current task and start a fresh one");
            syncTask.cancel(true);
            syncTask = null;
        }
        // A newly built task is submitted; an IllegalStateException from executeOnExecutor is only
        // printed.
        try {
            syncTask = new AppSyncTask(intent);
            syncTask.executeOnExecutor(SYNC_EXECUTOR);
        } catch(IllegalStateException e){
            e.printStackTrace();
        }
    }


    @Override
    public void checkAndSyncDb(Intent intent) {
        // Passes the intent to the base class unchanged; this class adds nothing but the log line.
        SyncLogger.debug(TAG, "checkAndSyncDb called with no intent. Perform a full diff");
        //No intent. Means its an internal sync request
        super.checkAndSyncDb(intent);

    }

    @Override
    public void forceSync() {
        super.forceSync();
    }
    /**
     * Returns a NameItem for each stored app name whose dirty column equals 4, for use in the
     * checksum digest.
     */
    @Override
    public List<DigestItem> getSyncItems() {
        // get Cursor
        String selection = "dirty = '4'";
        // Only the name column is read, so each digest item carries the app title alone.
        Cursor cursor = UploadDatabase.getInstance().queryRows(ApplicationTable.contentUri,
                new String[]{"name"},
                selection,
                null, null);

        // check cursor
        if(cursor == null){
            SyncLogger.error(TAG, "[App Checksum] Failed to get cursor for local saved app");
            // A missing cursor returns null, while a cursor that fails while being read returns
            // the list built so far. Callers must tell these two cases apart.
            return null;
        }

        List<DigestItem> itemList = new ArrayList<>();
        try {
            // On an empty result moveToFirst returns false and getString then throws. The catch
            // logs this, and an empty list is returned.
            cursor.moveToFirst();
            SyncLogger.debug(TAG, "[App Checksum] start with size : "+cursor.getCount());
            int failedCnt = 0;
            do {
                String data = cursor.getString(0);

                // check valid
                if (data != null && data.length() > 0) {
                    data = data.replace("\u00A0", " ");
                    NameItem item = new NameItem(data);
                    itemList.add(item);
                } else {
                    // Null or empty names are counted and left out, so the list can be shorter
                    // than the cursor count.
                    failedCnt++;
                }
            } while (cursor.moveToNext());
            SyncLogger.debug(TAG, "[App Checksum] normally ended with failedCnt : "+failedCnt);
        } catch (Exception e) {
            SyncLogger.error(TAG, "[App Checksum] Failed to handle error : " + e.getMessage());
        } finally {
            cursor.close();
        }

        return itemList;
    }

    /**
     * Runs an integrity task on this handler's executor, and get() makes the caller wait for
     * doInBackground to finish. Integrity mode skips the MD5 check and the sync status write.
     */
    @Override
    public void integrityForceSync() {
        SyncLogger.debug(TAG,"integrityForceSync");
        super.integrityForceSync();
        // Any unfinished task is cancelled before the integrity task is queued behind it on the
        // same executor.
        if(syncTask != null && AsyncTask.Status.FINISHED != syncTask.getStatus() ) {
            SyncLogger.debug(TAG, "App async task is not finished. Cancel the current task and start a fresh one");
            syncTask.cancel(true);
            syncTask = null;
        }
        try {
            syncTask = new AppSyncTask(null,true);
            AsyncTask<Void, String, Void> task=syncTask.executeOnExecutor(SYNC_EXECUTOR);
            // Blocks the calling thread until doInBackground finishes. Interruption or a failure
            // inside the task is only logged.
            task.get();
        } catch(IllegalStateException | InterruptedException | ExecutionException e){
            SyncLogger.error(TAG,e.getMessage());
        }

    }

    @Override
    void startSync(Bundle bundle) {
        Intent intent = null;

        if (bundle != null) {
            intent = bundle.getParcelable("app_intent");
        }
        startAsyncTask(intent);
    }

    /**
     * Runs one sync pass in the background. Its counters and pendingApps belong to this task
     * instance only, while the label configurations it uses are the handler's shared static
     * fields.
     */
    private static class AppSyncTask extends AsyncTask<Void, String, Void> {
        /**
         * Counts of rows queued for insert, update and delete in this pass. They decide whether a
         * sync-status row is written and whether the checksum is reported as changed.
         */
        private int insertCount = 0;
        private int deleteCount = 0;
        private int updateCount = 0;
        private Intent intent;
        private long startTime;
        private boolean integrity;
        /**
         * Filled by findLaunchableApps and then findHiddenLaunchableApps. The second method reads
         * entries from this list and may remove them, so launcher entries must be added first.
         */
        private ArrayList<SyncRecord> pendingApps = new ArrayList<>();
        AppSyncTask(Intent intent, boolean isIntegCheck) {
            this.intent = intent;
            this.integrity = isIntegCheck;
        }
        AppSyncTask(Intent intent) {
            this.intent = intent;
            this.integrity = false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the thread that calls execute, before doInBackground; it records the start
            // time used by the profiling log.
            startTime = System.currentTimeMillis();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Starts each run with an empty list, so no records from an earlier call carry over.
            pendingApps = new ArrayList<>();
            Thread.currentThread().setName("AppAsyncTask");
            PlmSharedPreference sp = PlmSharedPreference.getInstance();
            SyncLogger.debug(TAG, "MD5 result = "+sp.getMd5Result(SyncDataType.APPLICATION));
            SyncLogger.debug(TAG, "isIntegrity: "+integrity);
            // Outside integrity mode, a false MD5 result ends the pass at once: the checksum is
            // updated as changed, and no scan or sync-status write happens.
            if(!integrity && !PlmSharedPreference.getInstance().getMd5Result(SyncDataType.APPLICATION)){
                AppSyncHandler.getInstance().updateChecksum(SyncDataType.APPLICATION,true);
                return null;
            }
            SyncLogger.debugInfo(TAG, "App syncing started in async task");
            if (isCancelled()) {
                SyncLogger.error(TAG,"isCancelled 1");
                return null;
            }

            // If the sync table has no entry for this data type, every stored app row with
            // device_mode 1 is deleted, and the scan then rebuilds from nothing.
            int presentInSyncTable = UploadDatabase.getInstance().getSyncDataType(1);
            if (presentInSyncTable < 1) {
                SyncLogger.debugInfo(TAG, "App is NOT FOUND in sync table. Hence, delete any previous stale data in table");
                String selectionClause = "device_mode = ?";
                UploadDatabase.getInstance().deleteRows(ApplicationTable.contentUri, selectionClause, new String[] { Integer.toString(1)});
            }
            if (isCancelled()) {
                SyncLogger.error(TAG,"isCancelled 2");
                return null;
            }

            // An intent means a single package event or the app-diff action; no intent means every
            // launchable app is inserted as a full upload.
            if (intent != null) {
                handleIntent();
            } else {
                performFullUpload();
            }

            // The sync status is also written when nothing changed but the data type is sync ready
            if(!integrity) {
                // A status row is written when anything changed or when isDataTypeSyncReady
                // reports true. For example, zero inserts, zero updates and one delete still write
                // the row.
                if ((insertCount + updateCount + deleteCount) > 0 || isDataTypeSyncReady(1)) {
                    SyncMasterRow row = new SyncMasterRow();
                    row.dataType = 1;
                    // Intent-driven passes store retryCount 1 and full uploads store 0.
                    // handlePackageRemoved later checks this value when it chooses between
                    // deleting rows and marking them.
                    row.retryCount = intent != null ? 1 : 0;
                    row.status = 0;
                    if (intent == null) {
                        SyncLogger.debugInfo(TAG, " App syncing Completed and found FULL Upload Change");
                        SyncLogger.debugInfo(TAG, " FULL UPLOAD :Inserting in Sync Table app sync status as " + row.status);
                        UploadDatabase.getInstance().insertSyncEntry(row);
                    } else {
                        SyncLogger.debugInfo(TAG, " App syncing Completed and found DELTA changes");
                        // Check if app entry is already present in sync table. If so, just update its status as 0. Else, insert new entry into table
                        SyncLogger.debugInfo(TAG, " DELTA UPLOAD : Inserting in Sync Table app sync status as " + row.status);
                        // For intent-driven passes, the existing sync-table entry is updated in
                        // place. Only a missing entry is inserted.
                        int presentInTable = UploadDatabase.getInstance().getSyncDataType(1);
                        if (presentInTable > 0) {
                            UploadDatabase.getInstance().updateSyncTable(row.dataType, row.status, row.retryCount);
                        } else {
                            SyncLogger.debugInfo(TAG, "DELTA UPLOAD : Sync table entry is NOT FOUND. Hence, inserting the details in SYNC TABLE");
                            UploadDatabase.getInstance().insertSyncEntry(row);
                        }
                    }
                    SyncLogger.debug(TAG, "No. of apps inserted = " + insertCount + ", deleted = " + deleteCount + " and updated = " + updateCount);
                    // Upload is enqueued only after a full upload or the app-diff action. Single
                    // package add or remove events update the table without enqueuing.
                    if (null == intent || "com.velrinor.upload.APP_DIFF".equalsIgnoreCase(intent.getAction())) {
                        PLMSyncManager.getInstance().enqueueSync(1);
                    }
                } else {
                    SyncLogger.debug(TAG, "Found no app to sync");
                }
            }

            UploadDatabase.getInstance().release();
            // Integrity mode and a force-upload value of 1 always report a change, whatever the
            // counters hold.
            boolean isChanged = (insertCount > 0 || updateCount > 0 || deleteCount > 0);
            if (integrity || PLMSyncManager.getInstance().getForceUpload() == 1) {
                isChanged = true;
            }

            AppSyncHandler.getInstance().updateChecksum(SyncDataType.APPLICATION,isChanged);
            long endTime = System.currentTimeMillis();
            SyncLogger.debug(TAG, "PLM Profiling ::time taken by app sync handler : " + (endTime - startTime) + " ms");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after doInBackground. It drops the shared configurations, so
            // the next task must call refreshConfigs before reading any labels.
            AppSyncHandler.localeConfig = null;
            AppSyncHandler.usConfig = null;
            if(pendingApps != null) {
                pendingApps.clear();
                pendingApps = null;
            }
            cancel(true);
            integrity = false;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            SyncLogger.verbose(TAG,"onCancelled");
        }

        /**
         * Sends the intent to the right handler. The app-diff action ignores the intent data and
         * runs a delta diff, and the add and remove actions act on the single package named in the
         * data URI.
         */
        private void handleIntent() {
            long startTime = System.currentTimeMillis();

            String action = intent.getAction();
            // Special Case: If the action is to perform app diff, then ignore the intent data and call the full diff method
            if ("com.velrinor.upload.APP_DIFF".equalsIgnoreCase(action)) {
                SyncLogger.debug(TAG, "PERFORM_APP_DIFF");
                performDeltaSync();
            } else {
                SyncLogger.debug(TAG, "PERFORM_APP_DIFF not required. Directly use the intent data ");
                Uri uri = intent.getData();
                if (uri != null) {
                    // For a data URI such as package:com.example.app, the scheme-specific part is
                    // the bare package name com.example.app.
                    String packageName = uri.getSchemeSpecificPart();
                    if (Intent.ACTION_PACKAGE_ADDED.equalsIgnoreCase(action)) {
                        handlePackageAdded(packageName);
                    } else if (Intent.ACTION_PACKAGE_REMOVED.equalsIgnoreCase(action) ||
                            Intent.ACTION_PACKAGE_FULLY_REMOVED.equalsIgnoreCase(action)) {
                        handlePackageRemoved(packageName);
                    } else if (Intent.ACTION_PACKAGE_CHANGED.equalsIgnoreCase(action)) {
                        // A changed package is only logged here; no table row is written for it.
                        SyncLogger.debug(TAG,"ACTION_PACKAGE_CHANGED received");
                    } else {
                        SyncLogger.warn(TAG, "Unsupported action type received");
                    }

                } else {
                    SyncLogger.debug(TAG, " no uri found in the received intent");
                }
            }

            long endTime = System.currentTimeMillis();
            SyncLogger.debug(TAG, "PLM Profiling :time taken to update  local table for complete delta : " + (endTime - startTime) + " ms");
        }

        /**
         * Scans every launchable app and bulk-inserts a row for each one with dirty 1 and
         * device_mode 1. It does not compare against rows already stored.
         */
        private void performFullUpload() {
            SyncLogger.debug(TAG, "firstAppUpload");

            long startTime = System.currentTimeMillis();

            Context context = PlmUploadService.getAppContext();

            final ArrayList<ContentValues> mAppInsertList = new ArrayList<>();
            // Custom ids are loaded only once, the first time they are needed. The scans read them
            // when they build ids for system apps.
            if (SyncUtils.appCustomIds == null)
                SyncUtils.loadAppIds(context);

            // The configurations must exist before any call to getAppLabel in the scans below.
            AppSyncHandler.refreshConfigs();

            // Launcher entries go into pendingApps first, because the hidden-app scan checks them
            // and may override them.
            pendingApps.addAll(findLaunchableApps());

            for(SyncRecord syncRec : findHiddenLaunchableApps()) {
                if(syncRec == null) continue;
                pendingApps.add(syncRec);
            }

            // Column mapping used by every writer in this task: token holds the app id, title the
            // name, description the package, lastUpdate the version code, url the activity,
            // retries the pre-installed flag and userId the custom id.
            for (SyncRecord syncRec : pendingApps) {
                if(syncRec == null) continue;
                ContentValues appContent = new ContentValues();
                appContent.put("_id", syncRec.getToken());
                appContent.put("version", syncRec.getLastUpdate());
                appContent.put("device_mode", 1);
                appContent.put("package", syncRec.getDescription());
                appContent.put("name", syncRec.getTitle());
                appContent.put("targetActivity", syncRec.getUrl());
                appContent.put("pre_installed", syncRec.getRetries());
                appContent.put("custom_id", syncRec.getUserId());
                appContent.put("dirty", 1);

                mAppInsertList.add(appContent);
                insertCount = insertCount + 1;
            }

            // Cancellation is checked after the scan but before the write, so a cancelled pass
            // inserts nothing.
            if (isCancelled()) {
                SyncLogger.error(TAG,"isCancelled");
                return;
            }

           if (mAppInsertList.size() > 0) {
                UploadDatabase.getInstance().bulkInsert(ApplicationTable.contentUri, mAppInsertList);
            }

            long endTime = System.currentTimeMillis();
            SyncLogger.debugInfo(TAG, "PLM Profiling :time taken to insert all items during full upload in local table : " + (endTime - startTime));
        }

        /**
         * Example: activity com.example.Main in package com.example gives
         * "pkg_com.example.Main_com.example". The same id is produced by the delta diff and the
         * package handlers, so their rows can be matched.
         */
        private String buildAppId(String activityName, String pkgName){
            StringBuilder appId = new StringBuilder("pkg_");
            appId.append(activityName).append("_").append(pkgName);
            return appId.toString();
        }

        /**
         * Returns one record per resolved launcher activity that has a package, a non-empty title
         * and an activity name. A package with several launcher activities therefore yields
         * several records.
         */
        private ArrayList<SyncRecord> findLaunchableApps() {
            ArrayList<SyncRecord> recs = new ArrayList<>();

            Context context = PlmUploadService.getAppContext();
            if (context == null) {
                SyncLogger.error(TAG , "Null context");
                return recs;
            }

            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                SyncLogger.error(TAG , "Failed to get Pkg Mgr");
                return recs;
            }

            Intent mainIntent = new Intent(Intent.ACTION_MAIN);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> infos = pm.queryIntentActivities(mainIntent, 0);
            if (infos == null) {
                SyncLogger.error(TAG , "Failed to get Main Activity list");
                return recs;
            }
            SyncLogger.debug(TAG, "No. of apps found : " + infos.size());

            for (ResolveInfo info: infos) {
                int PRE_INSTALLED_DEFAULT = 0;
                int preInstalled = PRE_INSTALLED_DEFAULT;

                if (info.activityInfo == null) continue;
                String pkgName = info.activityInfo.packageName;
                if (pkgName == null || pkgName.isEmpty()) continue;

                PackageInfo packageInfo;
                String appName = null;
                String activityName = "";
                String appId = "";
                String uuid = "";
                int lastUpdate = -1;

                try {
                    appName = getAppLabel(info, pm);
                    activityName = info.activityInfo.name;
                    pkgName = info.activityInfo.packageName;
                    packageInfo = pm.getPackageInfo(pkgName, 0);
                    lastUpdate = packageInfo.versionCode;

                    // Apps flagged as system apps count as pre-installed; only those get a custom
                    // id below.
                    if ((info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        preInstalled = 1;
                    }
                    // Used when getAppLabel returns null: the application label is loaded
                    // directly, or the activity class name is used if no application info is
                    // returned.
                    if (appName == null) {
                        // Fall back to the application label if the activity has none
                        final ApplicationInfo appInfo =
                                pm.getApplicationInfo(info.activityInfo.packageName, 0);
                        if (appInfo != null) {
                            appName = (String) appInfo.loadLabel(pm);
                        } else {
                            appName = info.activityInfo.name;
                        }
                    }
                    if (appName == null || appName.isEmpty()){
                        SyncLogger.error(TAG, "Failed to get app name");
                        continue;
                    }

                    // The custom id comes from the loaded map, keyed by activity class name.
                    // Otherwise it is the lowercased title with spaces removed plus "001"; for
                    // example "My App" becomes "myapp001". Non-system apps keep an empty id.
                    if (preInstalled == 1) {
                        if (null != SyncUtils.appCustomIds &&
                                SyncUtils.appCustomIds.containsKey(info.activityInfo.name)) {
                            uuid = SyncUtils.appCustomIds.get(info.activityInfo.name);
                        } else {
                            uuid = appName.toLowerCase(Locale.ENGLISH).replace(" ", "").trim() + "001";
                        }
                    }
                    // Any package whose name contains this string gets a fixed custom id and is
                    // treated as pre-installed, whatever its system flag says.
                    if (info.activityInfo.packageName.contains("com.sec.android.app.voicenote")) {
                        uuid = "voicerecorder001";
                        preInstalled = 1;
                    }
                } catch (final PackageManager.NameNotFoundException e) {
                    // An empty title makes the length check below drop this entry, so a package
                    // that vanishes during the scan yields no record.
                    appName = "";
                    SyncLogger.error(TAG, e.getMessage());
                    e.printStackTrace();
                }

                if (activityName.length() > 0 && appName.length() > 0 && pkgName.length() > 0) {
                    // ID - pkg_TargetActivity_PackageName
                    appId = buildAppId(activityName, pkgName);

                    if(appId.isEmpty()) {
                        continue;
                    }

                    SyncRecord syncRec = new SyncRecord();
                    syncRec.setToken(appId);
                    syncRec.setTitle(appName);
                    syncRec.setDescription(pkgName);
                    syncRec.setLastUpdate(lastUpdate);
                    syncRec.setUserId(uuid);
                    syncRec.setRetries(preInstalled);
                    syncRec.setUrl(activityName);

                    recs.add(syncRec);
                }
            }

            SyncLogger.debug(TAG, "No. of launchable apps found : " + recs.size());
            return recs;
        }

        /**
         * Adds apps that declare a launchable entry through application metadata. The value "true"
         * asks for the package's main activity, any other value names the target activity, and an
         * empty value or "false" skips the package.
         */
        private ArrayList<SyncRecord> findHiddenLaunchableApps() {
            ArrayList<SyncRecord> recs = new ArrayList<>();
            final String PDS_LAUNCHABLE = "com.samsung.android.bixby.pdssync.launchable";

            Context context = PlmUploadService.getAppContext();
            if (context == null) {
                SyncLogger.error(TAG , "Null context");
                return recs;
            }

            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                SyncLogger.error(TAG , "Failed to get Pkg Mgr");
                return recs;
            }

            List<PackageInfo> pkgInfoList = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
            if (pkgInfoList == null) {
                SyncLogger.error(TAG, "Failed to get pkgInfo");
                return recs;
            }
            for (PackageInfo pi : pkgInfoList) {
                int PRE_INSTALLED_DEFAULT = 0;
                int preInstalled = PRE_INSTALLED_DEFAULT;
                // Packages with no activities, no application info or no metadata bundle are
                // skipped before the metadata is read.
                if (pi == null || pi.activities == null || pi.applicationInfo == null ||
                        pi.applicationInfo.metaData == null)
                    continue;

                String targetActivity = pi.applicationInfo.metaData.getString(PDS_LAUNCHABLE);
                if (targetActivity == null || targetActivity.isEmpty() || targetActivity.equalsIgnoreCase("false"))
                    continue;

                // If a launcher record for this package already exists, this package is normally
                // skipped. For allow-listed packages that name an explicit activity, the launcher
                // record is removed instead, and the metadata record replaces it.
                boolean overrideFlag = false;
                Iterator<SyncRecord> iterRec = pendingApps.iterator();
                while (iterRec.hasNext()) {
                    SyncRecord rec = iterRec.next();
                    if (rec==null || !rec.getDescription().equals(pi.packageName))
                        continue;
                    // Only the first matching launcher record is examined, because of the break
                    // below. Other records for the same package stay in the list.
                    if (AppSync.isPackageHiddenAllowList(pi.packageName)) {
                        if (!targetActivity.equalsIgnoreCase("true")) {
                            /* remove existing entry */
                            iterRec.remove();
                        } else {
                            overrideFlag = true;
                        }
                    } else {
                        overrideFlag = true;
                    }
                    break;
                }
                if (overrideFlag)
                    continue;

                if (targetActivity.equalsIgnoreCase("true")) {  /* true to find main activity */
                    SyncLogger.debug(TAG, "pi.packageName : " + pi.packageName + " need to find main activity");
                    targetActivity = "";
                } else {
                    SyncLogger.debug(TAG, "pi.packageName : " + pi.packageName + " has target activity : " + targetActivity);
                }

                String appName = "";
                String pkgName = "";
                int lastUpdate = -1;
                String appId = "";
                String uuid = "";

                try {
                    // Main-activity case: the first resolved MAIN activity in the package supplies
                    // the activity name and the title, and the system flag decides the custom id
                    // as in findLaunchableApps.
                    if (targetActivity.isEmpty()) {
                        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
                        mainIntent.setPackage(pi.packageName);
                        List<ResolveInfo> infos = pm.queryIntentActivities(mainIntent, 0);
                        if (infos == null) {
                            continue;
                        }

                        ActivityInfo activityInfo = null;
                        ResolveInfo info = null;
                        // Keeps the first entry with non-null activity info; an empty result
                        // leaves activityInfo null, and the package is skipped.
                        Iterator<ResolveInfo> iter = infos.iterator();
                        while (iter.hasNext()) {
                            info = iter.next();
                            activityInfo = info.activityInfo;
                            if (activityInfo != null)
                                break;
                        }

                        if (activityInfo == null) {
                            continue;
                        }

                        appName = getAppLabel(info, pm);
                        if (appName == null || appName.length() == 0) {
                            SyncLogger.debug(TAG, "unable to get app label");
                            continue;
                        }

                        PackageInfo packageInfo = pm.getPackageInfo(pi.packageName, 0);
                        lastUpdate = packageInfo.versionCode;

                        targetActivity = activityInfo.name;
                        pkgName = activityInfo.packageName;
                        if ((activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            preInstalled = 1;
                        }

                        if (preInstalled == 1) {
                            if (null != SyncUtils.appCustomIds &&
                                    SyncUtils.appCustomIds.containsKey(activityInfo.name)) {
                                uuid = SyncUtils.appCustomIds.get(activityInfo.name);
                            } else {
                                uuid = appName.toLowerCase(Locale.ENGLISH).replace(" ", "").trim() + "001";
                            }
                        }
                    } else {
                        //Get Application Name
                        refreshConfigs();

                        // Explicit-activity case: the title comes from the application label
                        // resource rather than from an activity.
                        Resources resources = pm.getResourcesForApplication(pi.applicationInfo.packageName);
                        resources.updateConfiguration(usConfig, null);

                        // getApplicationLabel is read after the US configuration is applied, and
                        // the result serves as the fallback title.
                        CharSequence data = pm.getApplicationLabel(pi.applicationInfo);
                        if (data == null) {
                            continue;
                        }
                        String usAppTitle = data.toString();

                        resources = pm.getResourcesForApplication(pi.applicationInfo.packageName);
                        resources.updateConfiguration(localeConfig, null);

                        // The label resource is read under the upload locale; an empty string
                        // falls back to the US title.
                        appName = resources.getString(pi.applicationInfo.labelRes);
                        if (appName.length() <= 0) {
                            appName = usAppTitle;
                        }

                        PackageInfo packageInfo = pm.getPackageInfo(pi.packageName, 0);
                        lastUpdate = packageInfo.versionCode;

                        pkgName = pi.packageName;

                        // In this case a custom id is always computed and the app is always marked
                        // pre-installed, whatever its system flag says.
                        if (null != SyncUtils.appCustomIds &&
                                SyncUtils.appCustomIds.containsKey(targetActivity)) {
                            uuid = SyncUtils.appCustomIds.get(targetActivity);
                        } else {
                            uuid = appName.toLowerCase(Locale.ENGLISH).replace(" ", "").trim() + "001";
                        }
                        preInstalled = 1;
                    }
                } catch (final PackageManager.NameNotFoundException | Resources.NotFoundException | NullPointerException e) {
                    e.printStackTrace();
                    continue;
                }

                if (targetActivity.length() > 0 && appName.length() > 0 && pkgName.length() > 0) {
                    // ID - pkg_TargetActivity_PackageName
                    appId = buildAppId(targetActivity, pkgName);
                    if(appId.length() == 0) {
                        continue;
                    }
                    SyncRecord syncRec = new SyncRecord();
                    syncRec.setToken(appId);
                    syncRec.setTitle(appName);
                    syncRec.setDescription(pkgName);
                    syncRec.setLastUpdate(lastUpdate);
                    syncRec.setUserId(uuid);
                    syncRec.setRetries(preInstalled);
                    syncRec.setUrl(targetActivity);

                    recs.add(syncRec);
                }
            }

            SyncLogger.debug(TAG, "Found hidden launchable apps : " + recs.size());
            return recs;
        }

        /**
         * Inserts or updates rows for every activity matching the package's launch intent. The
         * EXTRA_REPLACING extra decides between the two.
         */
        private void handlePackageAdded(String packageName) {
            long startTime = System.currentTimeMillis();

            final Context context = PlmUploadService.getAppContext();
            final PackageManager pm = context.getPackageManager();
            final String pkgName = packageName;

            SyncLogger.debug(TAG, "packageInstalledOrUpdated");
            try {
                // A package with no launch intent is treated as removed, so it is handled the same
                // way as an uninstall.
                Intent appIntent = pm.getLaunchIntentForPackage(packageName);
                if (appIntent != null) {
                    List<ResolveInfo> infos = pm.queryIntentActivities(appIntent, 0);
                    final ArrayList<ContentValues> mAppInsertList = new ArrayList<>();
                    final ArrayList<ContentValues> mAppUpdateList = new ArrayList<>();

                    AppSyncHandler.refreshConfigs();
                    for (ResolveInfo info : infos) {
                        if (info.activityInfo == null) continue;

                        final PackageInfo packageInfo = pm.getPackageInfo(info.activityInfo.packageName, 0);
                        String appName = getAppLabel(info, pm);
                        if (appName == null) {
                            // Fall back to the application label if the activity has none
                            final ApplicationInfo appInfo =
                                    pm.getApplicationInfo(info.activityInfo.packageName, 0);
                            if (appInfo != null) {
                                appName = (String) appInfo.loadLabel(pm);
                            } else {
                                appName = info.activityInfo.name;
                            }
                        }

                        int PRE_INSTALLED_DEFAULT = 0;
                        int preInstalled = PRE_INSTALLED_DEFAULT;
                        if ((info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            preInstalled = 1;
                        }
                        String uuid = "";
                        if (preInstalled == 1) {
                            // Custom ids are loaded here as well, because a single package event
                            // can arrive before any full scan has loaded them.
                            if (SyncUtils.appCustomIds == null)
                                SyncUtils.loadAppIds(context);
                            if (null != SyncUtils.appCustomIds &&
                                    SyncUtils.appCustomIds.containsKey(info.activityInfo.name)) {
                                uuid = SyncUtils.appCustomIds.get(info.activityInfo.name);
                            } else {
                                uuid = appName.toLowerCase(Locale.ENGLISH).replace(" ", "").trim() + "001";
                            }
                        }
                        if (info.activityInfo.packageName.contains("com.sec.android.app.voicenote")) {
                            uuid = "voicerecorder001";
                            preInstalled = 1;
                        }

                        // Without extras nothing is queued for this activity, so an intent with no
                        // bundle writes no rows.
                        final Bundle bundle = intent.getExtras();
                        if (null != bundle) {
                            // Only the presence of the key matters, not its value. A present key
                            // means an update of an existing install.
                            boolean isReplaced = bundle.containsKey(Intent.EXTRA_REPLACING);
                            if (!isReplaced) {
                                SyncLogger.debug(TAG, "new application installed with package = "+pkgName);
                                ContentValues appContent = new ContentValues();
                                appContent.put("_id", buildAppId(info.activityInfo.name, pkgName));
                                appContent.put("version", packageInfo.versionCode);
                                appContent.put("device_mode", 1);
                                appContent.put("package", pkgName);
                                appContent.put("name", appName);
                                appContent.put("targetActivity", info.activityInfo.name);
                                appContent.put("pre_installed", preInstalled);
                                appContent.put("custom_id", uuid);
                                appContent.put("dirty", 1);

                                mAppInsertList.add(appContent);

                                insertCount += 1;
                            } else {
                                SyncLogger.debug(TAG, "application has been replaced, package name of which is " + pkgName);
                                // The update row keeps the same id formula as the insert, so it
                                // matches the stored row. It leaves device_mode and custom_id
                                // unchanged and sets dirty to 3.
                                ContentValues appContent = new ContentValues();
                                appContent.put("_id", buildAppId(info.activityInfo.name, pkgName));
                                appContent.put("version", packageInfo.versionCode);
                                appContent.put("package", pkgName);
                                appContent.put("name", appName);
                                appContent.put("targetActivity", info.activityInfo.name);
                                appContent.put("pre_installed", preInstalled);
                                appContent.put("dirty", 3);

                                mAppUpdateList.add(appContent);

                                updateCount += 1;
                            }
                        } else {
                            SyncLogger.debug(TAG, "Bundle is null !!");
                        }
                    }

                    // A cancelled task skips both bulk writes, even though the counters were
                    // already raised.
                    if (isCancelled()) {
                        SyncLogger.verbose(TAG,"isCancelled");
                        return;
                    }


                    if (mAppInsertList.size() > 0) {
                        UploadDatabase.getInstance().bulkInsert(ApplicationTable.contentUri, mAppInsertList);
                    }

                    if (mAppUpdateList.size() > 0) {
                        UploadDatabase.getInstance().bulkUpdate(ApplicationTable.contentUri, mAppUpdateList);
                    }
                } else {
                    SyncLogger.debug(TAG, " There is NO qualified launcher intent for the package : " + packageName);
                    SyncLogger.debug(TAG, " Or App may be disabled : " + packageName);
                    handlePackageRemoved(packageName);
                }
            } catch (final PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }

            long endTime = System.currentTimeMillis();
            SyncLogger.debug(TAG, "PLM Profiling :time taken to update modified item in local table : " + (endTime - startTime) + " ms");
        }

        /**
         * Either deletes the package's rows outright or marks them with dirty 2, depending on the
         * stored sync status. If there is no status row, nothing happens.
         */
        private void handlePackageRemoved(String packageName) {
            SyncLogger.debug(TAG,"packageRemoved");
            long startTime = System.currentTimeMillis();

            SyncMasterRow row = UploadDatabase.getInstance().getSyncStatus(1);
            if (row != null) {
                // Rows are deleted immediately only when the status is 0 or 3, retryCount is 0,
                // and the sync state is not 1. Every other case marks the rows instead.
                if ((row.status == 0 || row.status == 3) &&
                        (row.retryCount == 0) &&
                        (PLMSyncManager.getInstance().getSyncState() != 1)) {
                    // delete the row.
                    SyncLogger.debug(TAG, "App yet to be synced to server, but "+packageName+" to be removed. Delete if from local table");
                    UploadDatabase.getInstance().deleteRows(ApplicationTable.contentUri, "package = ?", new String[]{packageName});
                } else {
                    SyncLogger.debug(TAG,"App has been removed with package = "+packageName);

                    ContentValues appContent = new ContentValues();
                    appContent.put("dirty", 2);

                    // deleteCount rises by one per package, not per row. A package with two
                    // launcher activities adds 1 while marking 2 rows.
                    long updateCount = UploadDatabase.getInstance().updateRows(ApplicationTable.contentUri, appContent, "package = ?", new String[]{packageName});
                    if (updateCount > 0)
                        deleteCount++;
                    else
                        SyncLogger.debug(TAG, "Could not update the rows for = " + packageName);
                }
            }

            long endTime = System.currentTimeMillis();
            SyncLogger.debug(TAG, "PLM Profiling :time taken to update delete item in local table : " + (endTime - startTime) + " ms");
        }

        /**
         * Diffs the stored rows with device_mode 1 against a fresh scan. New ids are inserted, ids
         * whose title changed are updated, and stored ids not found in the scan are marked
         * deleted.
         */
        private void performDeltaSync() {
            AppSyncHandler.refreshConfigs();

            HashMap<String, SyncRecord> appLocalMap = new HashMap<>();
            Cursor localCursor = UploadDatabase.getInstance().queryRows(ApplicationTable.contentUri,
                    new String[] { "_id", "version", "name", "targetActivity" },
                    "device_mode = ?",
                    new String[] { Integer.toString(1)}, null);

            try {
                // moveToFirst returns false on an empty cursor, so this branch runs only for a
                // null cursor. An empty table goes through the else branch with an empty map, and
                // there every scanned app becomes an insert.
                if (localCursor == null || (localCursor.moveToFirst() && localCursor.getCount() == 0) ) {
                    SyncLogger.debug(TAG, "Local table is empty. Hence, perform full sync");
                    performFullUpload();
                } else {
                    if (localCursor.getCount() > 0) {
                        do {
                            String localAppId = localCursor.getString(0);
                            long localAppVersion = localCursor.getLong(1);
                            String localAppName = localCursor.getString(2);
                            String localAppTargetActivity = localCursor.getString(3);

                            SyncRecord syncRecord = new SyncRecord();
                            syncRecord.setToken(localAppId);
                            syncRecord.setLastUpdate(localAppVersion);
                            // App name is kept in the email field
                            syncRecord.setEmail(localAppName);
                            syncRecord.setUrl(localAppTargetActivity);
                            // The map is keyed by app id; the scan below removes matched ids, so
                            // whatever remains at the end was not found on the device.
                            appLocalMap.put(localAppId, syncRecord);
                        } while (localCursor.moveToNext());
                    }

                    SyncLogger.debug(TAG, "Local table is not empty. appLocalMap size : " + appLocalMap.size());

                    final ArrayList<ContentValues> mAppInsertList = new ArrayList<>();
                    final ArrayList<ContentValues> mAppUpdateList = new ArrayList<>();
                    final ArrayList<String> mAppIdList = new ArrayList<>();

                    final Context context = PlmUploadService.getAppContext();

                    if (SyncUtils.appCustomIds == null)
                        SyncUtils.loadAppIds(context);

                    // The scan order matches performFullUpload: launcher records first, then
                    // hidden launchable records.
                    pendingApps.addAll(findLaunchableApps());
                    for (SyncRecord syncRec : findHiddenLaunchableApps()) {
                        if(syncRec == null) continue;
                        pendingApps.add(syncRec);
                    }

                    for (SyncRecord syncRec: pendingApps) {
                        if(syncRec == null) continue;
                        // Ids missing from the local table become inserts with dirty 1 and the
                        // same columns as a full upload.
                        if (!appLocalMap.containsKey(syncRec.getToken())) {
                            ContentValues appContent = new ContentValues();
                            appContent.put("_id", syncRec.getToken());
                            appContent.put("version", syncRec.getLastUpdate());
                            appContent.put("device_mode", 1);
                            appContent.put("package", syncRec.getDescription());
                            appContent.put("name", syncRec.getTitle());
                            appContent.put("targetActivity", syncRec.getUrl());
                            appContent.put("pre_installed", syncRec.getRetries());
                            appContent.put("custom_id", syncRec.getUserId());
                            appContent.put("dirty", 1);

                            mAppInsertList.add(appContent);

                            insertCount += 1;

                        } else {
                            SyncRecord localAppCache = appLocalMap.get(syncRec.getToken());
                            // Only a title change, ignoring case, triggers an update, and a
                            // version change alone does not. For example, stored "Camera" against
                            // scanned "camera" writes nothing.
                            if (localAppCache != null && !localAppCache.getEmail().equalsIgnoreCase(syncRec.getTitle())) {
                                ContentValues appContent = new ContentValues();
                                appContent.put("_id", syncRec.getToken());
                                appContent.put("version", syncRec.getLastUpdate());
                                appContent.put("package", syncRec.getDescription());
                                appContent.put("name", syncRec.getTitle());
                                appContent.put("targetActivity", syncRec.getUrl());
                                appContent.put("pre_installed", syncRec.getRetries());
                                appContent.put("custom_id", syncRec.getUserId());
                                appContent.put("dirty", 3);

                                mAppUpdateList.add(appContent);

                                updateCount += 1;
                            }
                            // Matched ids are removed whether or not they were updated, so they
                            // are not counted as deletions.
                            appLocalMap.remove(syncRec.getToken());
                        }
                    }

                    if (appLocalMap.size() > 0) {
                        //Incremental Delete
                        Iterator<String> idIterator = appLocalMap.keySet().iterator();
                        while (idIterator.hasNext()) {
                            String id = idIterator.next();
                            // Each id is wrapped in SQL quotes, with inner quotes doubled, so the
                            // joined list can be placed in an IN-style clause. For example, ids
                            // pkg_a and pkg_b join to 'pkg_a','pkg_b'.
                            mAppIdList.add(DatabaseUtils.sqlEscapeString(id));
                        }
                        // The deletion count is the number of stored ids left over. For example,
                        // with stored {A, B} and scanned {A, C}, this gives 1.
                        deleteCount = mAppIdList.size();
                    }
                    if (isCancelled()) {
                        SyncLogger.verbose(TAG,"isCancelled");
                        return;
                    }

                    SyncLogger.verbose(TAG,"No. of apps inserted = " + insertCount +" updated = "+updateCount + " & deleted = "+deleteCount);

                    if (insertCount > 0) {
                        UploadDatabase.getInstance().bulkInsert(ApplicationTable.contentUri, mAppInsertList);
                    }

                    if (updateCount > 0) {
                        UploadDatabase.getInstance().bulkUpdate(ApplicationTable.contentUri, mAppUpdateList);
                    }

                    // The ids are passed as one comma-separated string, built from the escaped
                    // values above.
                    if (deleteCount > 0) {
                        UploadDatabase.getInstance().markDeleted(1, ApplicationTable.contentUri, "_id", TextUtils.join(",", mAppIdList) );
                    }
                    mAppInsertList.clear();
                    mAppIdList.clear();
                    mAppUpdateList.clear();

                }
            } finally {
                // Runs on every exit path, including cancellation and exceptions, so the cursor is
                // always closed and the map cleared.
                if (localCursor != null)
                    localCursor.close();
                appLocalMap.clear();
            }
        }
    }
}
