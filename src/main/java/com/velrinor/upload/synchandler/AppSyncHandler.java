/*
 * Keeps a local table of launchable apps in step with the device and queues it for upload. A
 * singleton handler runs each sync request as an AppDBSyncTask on one static single-thread
 * executor, and cancels any unfinished earlier task first. A task either rebuilds the table from
 * all launcher activities plus apps that opt in through package meta-data, or applies a delta from
 * a package broadcast or from a full diff against the stored rows. New rows get dirty 1, changed
 * rows dirty 3 and removed rows dirty 2. App titles are read through two static Configuration
 * objects, one built from the user's language and one fixed to US English; refreshConfig rebuilds
 * them and onPostExecute clears them. Each normal run then writes the sync table, may queue the
 * data type, and ends with an integrity check.
 */
package com.velrinor.upload.synchandler;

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
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.SyncMasterData;
import com.velrinor.upload.cloud.pdss.integrity.IntegrityConstants;
import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.contract.Application;
import com.velrinor.upload.nativeinfo.AppInfo;
import com.velrinor.upload.service.PlmInfo;
import com.velrinor.upload.synchandler.integrity.AppMd5Item;
import com.velrinor.upload.synchandler.integrity.Md5Item;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;
import com.velrinor.upload.util.constants.AppSync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A singleton: the constructor is private and getInstance is the only way to get a handler. The
 * constructor passes 1 to SyncHandler, and the same value 1 appears throughout this file as the
 * sync data type, the device_mode column value and the sync-table key.
 */
public class AppSyncHandler  extends SyncHandler {
    private static final String TAG = "AppSyncHandler";

    /**
     * Holds the locale and font scale for the user's language. It is static, so the handler's
     * title lookups and every task read the same object. It is null until initConfig runs, and
     * null again after a task's onPostExecute clears it.
     */
    private static Configuration config;
    /**
     * Works like config but its locale is always US English; getLocalizedAppTitle applies it
     * before calling loadLabel.
     */
    private static Configuration engConfig;
    /**
     * Refers to the handler's latest task. startAsyncTask and integrityForceSync cancel it if it
     * has not finished, then replace it.
     */
    private AppDBSyncTask mAppDBSyncTask;
    /**
     * Static, so every task from this handler runs one at a time in the order it was submitted. A
     * new task starts only after the previous task's doInBackground returns, even when that task
     * was cancelled.
     */
    private static final Executor SYNC_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Created lazily by getInstance while holding the class lock.
     */
    private static AppSyncHandler mAppSyncHandler;

    private AppSyncHandler() {
        super(1);
    }

    public static Configuration getConfig() {
        return config;
    }

    public static Configuration getEngConfig() {
        return engConfig;
    }

    /**
     * onPostExecute calls both clear methods, so a later title lookup gets non-null configurations
     * only after refreshConfig runs again.
     */
    public static void clearConfig() {
        config = null;
    }

    public static void clearEngConfig() {
        engConfig = null;
    }
    /**
     * Synchronized on the class, so two concurrent first calls still create only one handler.
     */
    public static synchronized AppSyncHandler getInstance() {
        if (mAppSyncHandler == null)
            mAppSyncHandler = new AppSyncHandler();

        return mAppSyncHandler;
    }


    /**
     * Gets a display title for a resolved activity. The label comes from the activity's labelRes
     * or nonLocalizedLabel; failing that, from the application's; failing that, the activity class
     * name is used. A title read from labelRes under the user's configuration takes priority. Next
     * comes a literal label, and last the loadLabel result. Line breaks become spaces. If the
     * package is missing, a resource is missing or a null is hit, the plain fallback label is
     * returned instead.
     */
    private static String getLocalizedAppTitle(ResolveInfo ri, PackageManager pm) {
        Resources packageRes = null;
        int labelRes = ri.activityInfo.labelRes;
        String nonLocalizedLabel = (String) ri.activityInfo.nonLocalizedLabel;

        // Example: an activity with no label of its own takes its application's labelRes. If
        // neither has a label, nonLocalizedLabel becomes the class name, such as
        // com.example.MainActivity.
        if (labelRes == 0 && nonLocalizedLabel == null) {
            labelRes = ri.activityInfo.applicationInfo.labelRes;
            nonLocalizedLabel = (String) ri.activityInfo.applicationInfo.nonLocalizedLabel;
            if (labelRes == 0 && nonLocalizedLabel == null)
                nonLocalizedLabel = ri.activityInfo.name;
        }
        try {
            packageRes = pm.getResourcesForApplication(ri.activityInfo.applicationInfo.packageName);
            // loadLabel is called after the US English configuration is applied to the package
            // resources. Its result engTitle is used only when engArgName ends up null.
            packageRes.updateConfiguration(engConfig, null);

            CharSequence lableEng = ri.loadLabel(pm);
            String engTitle = lableEng == null ? null : lableEng.toString();

            String engArgName;
            // When a label resource exists, the resources are switched to the user's locale and
            // the string is read directly, so this user-language title wins over engTitle.
            if (labelRes != 0) {
                packageRes.updateConfiguration(config, null);
                engArgName = packageRes.getString(labelRes);
            } else {
                engArgName = nonLocalizedLabel;
            }

            // Every line-break form becomes a single space; for example, a label split over two
            // lines as Photo and Editor is returned as "Photo Editor".
            if (engArgName != null) {
                return engArgName.replace("\r\n", " ").replace("\n\r", " ")
                        .replace("\n", " ").replace("\r", " ")
                        .replace(System.getProperty("line.separator"), " ");
            } else if (engTitle != null) {
                return engTitle.replace("\r\n", " ").replace("\n\r", " ")
                        .replace("\n", " ").replace("\r", " ")
                        .replace(System.getProperty("line.separator"), " ");
            }
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException | NullPointerException e) {
            e.printStackTrace();
        }
        return nonLocalizedLabel;

    }


    /**
     * The task's scans call this. Callers run refreshConfig before the scans so both
     * configurations are set.
     */
    public static String getAppTitle(ResolveInfo ri, PackageManager pm) {
        return getLocalizedAppTitle(ri, pm);
    }



    public static void refreshConfig() {
        initConfig();
    }

    /**
     * Rebuilds both configurations from the language that PlmInfo reports. If PLMSyncManager has
     * no PlmInfo, the method returns early and keeps the previous configurations, which are null
     * after a task's onPostExecute.
     */
    private static void initConfig() {
        PLMSyncManager ps = PLMSyncManager.getInstance();
        PlmInfo plmInfo = ps.getPLMInfo();

        if (plmInfo == null) {
            PlmLog.error(TAG, "Service is DEAD. Just return");
            return;
        }

        String mUserAppLanguage = plmInfo.getLanguage();

        config = new Configuration();
        engConfig = new Configuration();

        // Five language tags map to fixed locales; zh-CN and zh-SG both use simplified Chinese.
        // The match ignores case, so zh-cn behaves like zh-CN.
        if (mUserAppLanguage.equalsIgnoreCase("zh-CN") || mUserAppLanguage.equalsIgnoreCase("zh-SG")) {
            config.setLocale(Locale.SIMPLIFIED_CHINESE);
        } else if (mUserAppLanguage.equalsIgnoreCase("zh-TW")) {
            config.setLocale(Locale.TAIWAN);
        } else if (mUserAppLanguage.equalsIgnoreCase("zh-HK")) {
            config.setLocale(new Locale("zh", "HK"));
        } else if (mUserAppLanguage.equalsIgnoreCase("es-US")) {
            config.setLocale(new Locale("es", "US"));
        } else if (mUserAppLanguage.equalsIgnoreCase("pt-BR")) {
            config.setLocale(new Locale("pt", "BR"));
        } else {
            // Other tags are split on the hyphen. fr-FR gives language fr and country FR. de gives
            // language de and an empty country. For sr-Latn-RS, Latn becomes the country and RS is
            // dropped.
            String[] arr = mUserAppLanguage.split("-");
            String lang = "";
            String country = "";

            if (arr.length > 0)
                lang = arr[0];
            if (arr.length > 1)
                country = arr[1];

            config.setLocale(new Locale(lang, country));
        }

        // The English configuration is always US English, whatever the user's language.
        engConfig.setLocale(Locale.US);

        // Apply the user's font scale to the app title resources
        float mUserFontScale = PlmUploadService.getAppContext().getResources().getConfiguration().fontScale;
        // Both configurations copy the font scale from this app's current resource configuration.
        config.fontScale = mUserFontScale;
        engConfig.fontScale = mUserFontScale;

    }

    /**
     * Starts a normal sync run. It does nothing while isIntegSyncRunning reports an APPLICATION
     * integrity sync. Otherwise it asks any unfinished earlier task to stop and queues the new
     * task behind it on SYNC_EXECUTOR.
     */
    private void startAsyncTask(Intent intent) {
        PlmLog.debug(TAG, "startAsyncTask");

        if (isIntegSyncRunning(IntegrityConstants.DOMAIN.APPLICATION)) {
            PlmLog.error(TAG, "Integ sync already began. skip sync data.");
            return;
        }

        if (mAppDBSyncTask != null && AsyncTask.Status.FINISHED != mAppDBSyncTask.getStatus()) {
            PlmLog.info(TAG, "App async task is not finished. " +
                    "Cancel the current task and start a fresh one");
            // cancel(true) only flags the old task and interrupts its thread. The old task stops
            // at its next isCancelled check, and until then the new task waits in the executor
            // queue.
            mAppDBSyncTask.cancel(true);
            mAppDBSyncTask = null;
        }

        try {
            mAppDBSyncTask = new AppDBSyncTask(intent);
            // Runs on this handler's own single-thread executor rather than the default serial
            // one, so it waits only behind this handler's previous task.
            mAppDBSyncTask.executeOnExecutor(SYNC_EXECUTOR);
        } catch (IllegalStateException e) {
            // executeOnExecutor throws IllegalStateException for a task that has already started;
            // here the exception is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void checkAndSyncDb(Intent intent) {
        // Adds only a debug log, then delegates to SyncHandler.
        PlmLog.debug(TAG, "checkAndSyncDb called with no intent. Perform a full diff");
        super.checkAndSyncDb(intent);
    }

    @Override
    public void forciblyCheckAndSyncDb() {
        super.forciblyCheckAndSyncDb();
    }

    /**
     * Builds the input for the local checksum: one AppMd5Item for each title in rows whose dirty
     * value is 4. Returns null if the query gives no cursor; otherwise returns a list, which may
     * be empty or partial after an error.
     */
    @Override
    public List<Md5Item> getLocalChecksumDataList() {
        Cursor cursor = UploadDBManager.getInstance().query(Application.CONTENT_URI,
                new String[]{
                        "name",
                },
                "dirty = '4'",
                null,
                null);

        if (cursor == null) {
            PlmLog.error(TAG, "[App Checksum] Failed to get cursor for local saved app");
            return null;
        }

        ArrayList<Md5Item> result = new ArrayList<>();

        try {
            // The result of moveToFirst is not checked. With no rows, the do-while still reads
            // once; any exception from that read is caught and logged, and the list comes back
            // empty.
            cursor.moveToFirst();

            PlmLog.debug(TAG, "[App Checksum] start with size : " + cursor.getCount());

            int failCnt = 0;
            do {
                String appName = cursor.getString(0);

                // Null and empty titles are only counted, not added. After the space replacement,
                // a title written with a no-break space and the same title with a plain space give
                // equal items.
                if (appName != null && appName.length() > 0) {
                    // Replace non-breaking spaces with regular spaces
                    appName = appName.replace("\u00a0", " ");
                    AppMd5Item appMd5Item = new AppMd5Item(appName);
                    result.add(appMd5Item);
                } else {
                    failCnt++;
                }
            } while (cursor.moveToNext());

            PlmLog.debug(TAG, "[App Checksum] normally ended with failedCnt : " + failCnt);
        } catch (Exception e) {
            PlmLog.error(TAG, "[App Checksum] Failed to handle error : " + e.getMessage());
        } finally {
            // The cursor is closed on every path, including after a caught exception.
            cursor.close();
        }

        return result;
    }

    /**
     * Runs a full rebuild as an integrity task. The caller is blocked until doInBackground
     * finishes, because get() waits for its result. The null intent sends the task down the
     * full-upload path. The integrity flag skips the sync-table write and makes the final
     * integrity check receive true.
     */
    @Override
    public void integrityForceSync() {
        PlmLog.debug(TAG, "integrityForceSync");
        super.integrityForceSync();

        if (mAppDBSyncTask != null && AsyncTask.Status.FINISHED != mAppDBSyncTask.getStatus()) {
            PlmLog.debug(TAG, "App async task is not finished. " +
                    "Cancel the current task and start a fresh one");
            mAppDBSyncTask.cancel(true);
            mAppDBSyncTask = null;
        }

        try {
            mAppDBSyncTask = new AppDBSyncTask(null, true);
            // get() wraps a failure inside doInBackground in ExecutionException and reports an
            // interrupt of the waiting thread as InterruptedException; both are only logged.
            mAppDBSyncTask.executeOnExecutor(SYNC_EXECUTOR).get();

        } catch (IllegalStateException | InterruptedException | ExecutionException e) {
            PlmLog.error(TAG, e.getMessage());
        }
    }

    @Override
    public void startSync(Bundle bundle) {
        if (bundle != null) {
            Intent intent = bundle.getParcelable("app_intent");
            startAsyncTask(intent);
            return;
        }

        startAsyncTask(null);
    }

    /**
     * A single sync run. Its counters, target list and flags belong to this instance, while the
     * locale configurations are shared statics of AppSyncHandler. onPreExecute records the start
     * time, doInBackground does the work on SYNC_EXECUTOR, and onPostExecute clears the shared
     * configurations.
     */
    public static class AppDBSyncTask extends AsyncTask<Void, String, Void> {
        /**
         * Count the rows this run queued for insert, marked as deleted, and queued for update.
         * Their sum decides whether the sync table is written and what the final integrity check
         * receives.
         */
        private int inserted = 0;
        private int deleted = 0;
        private int updated = 0;

        /**
         * Holds the apps found by the scans. Launcher entries are added before hidden ones, and
         * _findHiddenLaunchable reads this list to skip or replace duplicates.
         */
        private ArrayList<AppInfo> mTargetList;
        private Intent mIntent;
        private boolean isIntegrity;
        private long startTime;

        /**
         * Supplies the app-functions text stored for each package; getAppFunctionString calls it.
         */
        AppFunctionRetriever functionComposer = new AppFunctionRetriever();

        public AppDBSyncTask(Intent intent) {
            mTargetList = new ArrayList<>();
            mIntent = intent;
            isIntegrity = false;
        }

        /**
         * Only integrityForceSync passes true for integrity.
         */
        public AppDBSyncTask(Intent intent, boolean integrity) {
            mTargetList = new ArrayList<>();
            mIntent = intent;
            isIntegrity = integrity;
        }

        /**
         * Runs on SYNC_EXECUTOR in this order: integrity gate, cancel check, purge of old rows,
         * schema check, full or delta upload, sync-table write and queueing, database close,
         * counter release, then the integrity check.
         */
        @Override
        public Void doInBackground(Void... arg0) {
            mTargetList = new ArrayList<>();

            boolean sync_status_updated = false;

            // The single executor thread is reused by later tasks, so it keeps this name for them
            // too.
            Thread.currentThread().setName("AppAsyncTask");

            // Integrity Check
            PLMSharedPreference sharedPreference = PLMSharedPreference.getInstance();
            IntegrityConstants.DOMAIN domain = IntegrityConstants.DOMAIN.APPLICATION;

            PlmLog.debug(TAG, "MD5 result = " + sharedPreference.getMd5CompareResult(domain));
            PlmLog.debug(TAG, "isIntegrity: " + isIntegrity);

            // A normal run needs a positive stored MD5 comparison first. Without one, it starts an
            // integrity check for the domain and returns without scanning, without writing the
            // sync table and without touching the started-task counter.
            if (!isIntegrity &&
                    !PLMSharedPreference.getInstance().getMd5CompareResult(domain)) {
                AppSyncHandler.getInstance().doIntegrityCheck(domain, true);
                return null;
            }


            PlmLog.info(TAG, "App syncing started in async task");

            if (isCancelled()) {
                PlmLog.error(TAG, "isCancelled 1");
                return null;
            }


            /*
            Check if the app data is available in sync table.
            If not available, then delete any pre-existing stale data from db
             */
            int result = UploadDBManager.getInstance().getEntryFromSyncTable(1);

            if (result < 1) {
                PlmLog.info(TAG, "App is NOT FOUND in sync table. " +
                        "Hence, delete any previous stale data in table");
                UploadDBManager.getInstance().delete(Application.CONTENT_URI,
                        "device_mode = ?",
                        new String[]{Integer.toString(1)});
            }


            if (isCancelled()) {
                PlmLog.error(TAG, "isCancelled 2");
                return null;

            }



            // A true result means the table was just dropped and recreated, so even a run with an
            // intent takes the full-upload path to refill it.
            boolean appFunctionColumnMissing = addAppFunctionColumnIfMissing();


            // An intent with an intact schema gives a delta. A null intent, or a recreated table,
            // gives a full upload.
            if (mIntent != null && !appFunctionColumnMissing) {
                deltaAppUpload();
            } else {
                firstAppUpload();
            }

            // Integrity runs change the table but never write the sync table or the queue.
            if (!isIntegrity) {
                // The sync table is written when this run changed anything, or when
                // SyncHandler.checkSyncStatus(1) returns true even with zero changes.
                if ((inserted + updated + deleted) > 0 || SyncHandler.checkSyncStatus(1)) {

                    SyncMasterData syncMasterData = new SyncMasterData();
                    syncMasterData.syncDataType = 1;
                    // syncType is 0 for a full upload and 1 for a delta; syncStatus is written as
                    // 0 in both cases.
                    syncMasterData.syncType = (mIntent == null) ? 0 : 1;
                    syncMasterData.syncStatus = 0;

                    if (mIntent == null) {
                        PlmLog.info(TAG, " App syncing Completed and found FULL Upload Change");
                        PlmLog.info(TAG, " FULL UPLOAD :Inserting in Sync Table"
                                + " app sync status as " + syncMasterData.syncStatus);
                        UploadDBManager.getInstance().insertInSyncTable(syncMasterData);
                    } else {
                        PlmLog.info(TAG, " App syncing Completed and found DELTA changes");
                        PlmLog.info(TAG, " DELTA UPLOAD : Inserting in Sync Table app sync status"
                                + " as " + syncMasterData.syncStatus);
                        // A delta updates the existing entry in place; if no entry exists, it
                        // inserts one, as a full upload does.
                        if (UploadDBManager.getInstance().getEntryFromSyncTable(1) > 0) {
                            UploadDBManager.getInstance().updateInSyncTable(syncMasterData.syncDataType,
                                    syncMasterData.syncStatus, syncMasterData.syncType);
                        } else {
                            PlmLog.info(TAG, "DELTA UPLOAD : " +
                                    "Sync table entry is NOT FOUND. " +
                                    "Hence, inserting the details in SYNC TABLE");
                            UploadDBManager.getInstance().insertInSyncTable(syncMasterData);
                        }
                    }

                    PlmLog.debug(TAG, "No. of apps inserted = " + inserted +
                            ", deleted = " + deleted + " and updated = " + updated);

                    // Only full runs and APP_DIFF runs queue the data type for upload. A
                    // single-package broadcast only writes the sync table.
                    if (mIntent == null || "com.velrinor.upload.APP_DIFF".equalsIgnoreCase(mIntent.getAction())) {
                        PLMSyncManager.getInstance().addToSyncQueue(1);
                        sync_status_updated = true;
                    }
                } else {
                    PlmLog.debug(TAG, "Found no app to sync");
                }
            }

            UploadDBManager.getInstance().close();

            // A run that queued nothing decrements PLMSyncManager's started-task counter here. A
            // run that queued leaves the counter alone at this point.
            if (!sync_status_updated) {
                PLMSyncManager.getInstance().getStartedSyncTaskCount().decrementAndGet();
            }


            boolean syncStatus = (inserted > 0 || updated > 0|| deleted > 0);
            // Integrity runs, and runs while the PLM sync type is 1, always pass true. Other runs
            // pass whether anything changed. Example: a delta with one insert passes true; a diff
            // with no changes passes false.
            boolean isCheckIntegrity = (!isIntegrity && PLMSyncManager.getInstance().getPlmSyncType() != 1) ? syncStatus : true;
            AppSyncHandler.getInstance().doIntegrityCheck(domain, isCheckIntegrity);


            long endserverTime = System.currentTimeMillis();
            PlmLog.debug(TAG, "PLM Profiling ::time taken by app sync handler : " + (endserverTime - startTime) + " ms");
            return null;
        }

        @Override
        public void onPostExecute(Void v) {
            clearConfig();
            clearEngConfig();

            if (mTargetList != null) {
                mTargetList.clear();
                mTargetList = null;
            }
            cancel(true);
            isIntegrity = false;
        }

        /**
         * Finds apps that opt in through the launchable meta-data key. An empty value or false
         * skips the package. true means use the package's first main activity. Any other value is
         * taken as the target activity name. Entries follow the launcher scan's rules for ids and
         * custom ids, but an explicit target is always marked preloaded. Returns what it has so
         * far when cancelled, and an empty list when setup fails.
         */
        private ArrayList<AppInfo> _findHiddenLaunchable() {
            ArrayList<AppInfo> retAppInfo = new ArrayList<> ();
            PackageManager pm;
            List<PackageInfo> appList;

            try {
                Context context = PlmUploadService.getAppContext();
                if (context == null) {
                    PlmLog.error(TAG, "Null context");
                    return retAppInfo;
                }

                pm = context.getPackageManager();
                if (pm == null) {
                    PlmLog.error(TAG, "Failed to get Pkg Mgr");
                    return retAppInfo;
                }

                // GET_META_DATA fills applicationInfo.metaData. GET_ACTIVITIES fills the
                // activities array, which is null for packages without activities, so those are
                // skipped below.
                appList = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
                if (appList == null) {
                    PlmLog.error(TAG, "Failed to get pkgInfo");
                    return retAppInfo;
                }
            } catch (Exception e) {
                PlmLog.error(TAG, e.getMessage());
                return retAppInfo;
            }

            for (PackageInfo pi : appList) {
                if (isCancelled()) {
                    PlmLog.verbose(TAG, "isCancelled");
                    return retAppInfo;
                }

                if (pi == null) continue;

                if (pi.activities == null) continue;

                ApplicationInfo app = pi.applicationInfo;
                if(app == null) continue;
                Bundle md = app.metaData;
                if (md == null) continue;

                String targetActivity = md.getString("com.samsung.android.bixby.pdssync.launchable");
                // The values are compared ignoring case, so FALSE skips the package and TRUE takes
                // the main-activity path.
                if (targetActivity == null || targetActivity.isEmpty() ||
                        targetActivity.equalsIgnoreCase("false"))
                    continue;

                /* Check if already added to targetlist */
                // Skip the package if it is already listed, unless it is in the allow list
                // and names an explicit target activity; then the listed entry is replaced.
                boolean alreadyAdded = false;
                for (Iterator<AppInfo> iterator = mTargetList.iterator(); iterator.hasNext(); ) {
                    AppInfo appInfo = iterator.next();
                    if (appInfo == null) continue;

                    // Matching is by package name only, so a package already listed by the
                    // launcher scan matches even when its activity differs.
                    if (!appInfo.getPkgName().equals(pi.packageName))
                        continue;

                    if (!AppSync.isPackageHiddenAllowList(pi.packageName) ||
                            targetActivity.equalsIgnoreCase("true")) {
                        alreadyAdded = true;
                        break;
                    }

                    // The loop breaks after this, so only the first matching entry is removed.
                    iterator.remove();
                    break;
                }

                if (alreadyAdded) continue;

                if (targetActivity.equalsIgnoreCase("true")) {
                    PlmLog.debug(TAG, "pi.packageName : " + pi.packageName + " need to find main activity");
                    // Clearing the value sends the next block down the main-activity lookup.
                    targetActivity = "";
                } else {
                    PlmLog.debug(TAG, "pi.packageName : " + pi.packageName + " has target activity : " + targetActivity);
                }

                ActivityInfo ai;
                String version;
                String uniqueId = "";
                String packageName = "";
                int bPreLoaded = 0;
                int versionCode = -1;

                try {
                    if (targetActivity.isEmpty()) {
                        // The intent has ACTION_MAIN and the package but no launcher category. The
                        // first result that has activityInfo is taken.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setPackage(pi.packageName);

                        List<ResolveInfo> resolveInfos =
                                pm.queryIntentActivities(intent, 0);
                        if (resolveInfos == null) continue;

                        ai = null;
                        ResolveInfo retInfo = null;

                        for (ResolveInfo info : resolveInfos) {
                            if (info.activityInfo == null) continue;

                            ai = info.activityInfo;
                            retInfo = info;
                            break;
                        }

                        if (ai == null) continue;

                        version = AppSyncHandler.getAppTitle(retInfo, pm);
                        // A null or empty title skips the package.
                        if (version == null || version.length() == 0) {
                            PlmLog.debug(TAG, "unable to get app label");
                            continue;
                        }

                        PackageInfo packageInfo =
                                pm.getPackageInfo(pi.packageName, 0);

                        versionCode = packageInfo.versionCode;
                        packageName = ai.packageName;
                        targetActivity = ai.name;

                        if ((ai.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                            bPreLoaded = 1;

                        // Only system apps get a custom id. Example: with no map entry, the title
                        // My Notes gives mynotes001; apps that are not system apps keep an empty
                        // custom id.
                        if (bPreLoaded == 1) {
                            if (PLMUtils.appPackageNameMap != null &&
                                    PLMUtils.appPackageNameMap.containsKey(targetActivity)) {
                                uniqueId = PLMUtils.appPackageNameMap.get(ai.name);
                            } else {
                                uniqueId = version.toLowerCase(Locale.ENGLISH).replace(" ", "").trim() + "001";
                            }
                        }

                    } else {
                        // Rebuilds the shared configurations before they are read below, once for
                        // each package that names an explicit target.
                        AppSyncHandler.refreshConfig();

                        Resources packageRes = pm.getResourcesForApplication(app.packageName);
                        packageRes.updateConfiguration(AppSyncHandler.getEngConfig(), null);

                        // The US English configuration is applied before getApplicationLabel,
                        // whose result is the fallback title.
                        CharSequence temp = pm.getApplicationLabel(app);
                        if (temp == null) continue;

                        version = temp.toString();

                        packageRes = pm.getResourcesForApplication(app.packageName);

                        packageRes.updateConfiguration(AppSyncHandler.getConfig(), null);
                        // The application's labelRes, read under the user's locale, replaces the
                        // fallback when it is not empty. An exception here, such as a missing
                        // label resource, skips the package through the catch below.
                        String tmpResult = packageRes.getString(app.labelRes);
                        version = tmpResult.length() > 0 ? tmpResult : version;

                        PackageInfo packageInfo = pm.getPackageInfo(pi.packageName, 0);

                        versionCode = packageInfo.versionCode;
                        // An explicit target keeps the meta-data value as the activity name, and
                        // because it is always preloaded it always gets a custom id.
                        packageName = pi.packageName;
                        bPreLoaded = 1;

                        if (PLMUtils.appPackageNameMap != null &&
                                PLMUtils.appPackageNameMap.containsKey(targetActivity)) {
                            uniqueId = PLMUtils.appPackageNameMap.get(targetActivity);
                        } else {
                            uniqueId = version.toLowerCase(Locale.ENGLISH).replace(" ", "").trim() + "001";
                        }
                    }
                } catch (Exception e) {
                    PlmLog.error(TAG, e.getMessage());
                    continue;
                }


                if (targetActivity.length() <= 0 || version.length() <= 0 || packageName.length() <= 0) {
                    continue;
                }

                // Uses the same id form as the launcher scan, so one activity found by both scans
                // gets the same id.
                String id = getAppID(targetActivity, packageName);
                if (id.length() == 0) continue;

                AppInfo appInfo = new AppInfo();
                appInfo.setId(id);
                appInfo.setAppName(version);
                appInfo.setPkgName(packageName);
                appInfo.setVersion(versionCode);
                appInfo.setCustomId(uniqueId);
                appInfo.setInstalledType(bPreLoaded);
                appInfo.setTargetWindowName(targetActivity);
                appInfo.setAppFunctionsString(getAppFunctionString(packageName));
                retAppInfo.add(appInfo);
            }

            PlmLog.debug(TAG, "Found hidden launchable apps : " + retAppInfo.size());
            return retAppInfo;
        }

        /**
         * Scans every activity that answers ACTION_MAIN with CATEGORY_LAUNCHER and makes an
         * AppInfo for each. The whole loop is inside one try, so an exception for one app, such as
         * a package removed before getPackageInfo, ends the scan and returns the entries collected
         * so far.
         */
        private ArrayList<AppInfo> _findNaviteLaunchable() {
            ArrayList<AppInfo> retAppInfo = new ArrayList<>();

            try {
                Context context = PlmUploadService.getAppContext();
                if (context == null) {
                    PlmLog.error(TAG, "Null context");
                    return retAppInfo;
                }

                PackageManager pm = context.getPackageManager();
                if (pm == null) {
                    PlmLog.error(TAG, "Failed to get Pkg Mgr");
                    return retAppInfo;
                }

                Intent mainIntent = new Intent(Intent.ACTION_MAIN);
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

                List<ResolveInfo> mainIntentInfoList = pm.queryIntentActivities(mainIntent, 0);
                if (mainIntentInfoList == null) {
                    PlmLog.error(TAG, "Failed to get Main Activity list");
                    return retAppInfo;
                }

                PlmLog.debug(TAG, "No. of apps found : " + mainIntentInfoList.size());

                for (ResolveInfo info : mainIntentInfoList) {
                    if (info.activityInfo == null) continue;
                    if (info.activityInfo.packageName == null || info.activityInfo.packageName.isEmpty())
                        continue;

                    if (isCancelled()) {
                        PlmLog.verbose(TAG, "isCancelled");
                        return retAppInfo;
                    }
                    // If getAppTitle returns null, the title falls back to the application label,
                    // then to the activity class name.
                    String name = getAppTitle(info, pm);
                    String targetActivity = info.activityInfo.name;
                    String packageName = info.activityInfo.packageName;
                    String uniqueId = "";

                    int versionCode = pm.getPackageInfo(packageName, 0).versionCode;

                    int bPreLoaded = 0;
                    if ((info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                        bPreLoaded = 1;

                    if (name == null) {
                        ApplicationInfo appInfo = pm.getApplicationInfo(info.activityInfo.packageName, 0);
                        name = appInfo != null ?
                                (String) appInfo.loadLabel(pm) : info.activityInfo.name;
                    }

                    if (name == null || name.isEmpty()) {
                        PlmLog.error(TAG, "Failed to get app name");
                        continue;
                    }

                    // System apps get a custom id from appPackageNameMap, keyed by activity class
                    // name. Without a map entry, the id is the lower-cased title without spaces
                    // plus 001; for example, Voice Memo gives voicememo001.
                    if (bPreLoaded == 1) {
                        if (PLMUtils.appPackageNameMap != null &&
                                PLMUtils.appPackageNameMap.containsKey(info.activityInfo.name)) {
                            uniqueId = PLMUtils.appPackageNameMap.get(info.activityInfo.name);
                        } else {
                            uniqueId = name.toLowerCase(Locale.ENGLISH).replace(" ", "").trim() + "001";
                        }
                    }

                    // Packages that match this name check get a fixed custom id and are marked
                    // preloaded, overriding the values set above.
                    if (info.activityInfo.packageName.contains("com.sec.android.app.voicenote")) {
                        uniqueId = "voicerecorder001";
                        bPreLoaded = 1;
                    }

                    if (targetActivity.length() <= 0 || name.length() <= 0 || packageName.length() <= 0)
                        continue;

                    String id = getAppID(targetActivity, packageName);
                    if (id.isEmpty()) continue;

                    AppInfo appInfo = new AppInfo();
                    appInfo.setId(id);
                    appInfo.setAppName(name);
                    appInfo.setPkgName(packageName);
                    appInfo.setVersion(versionCode);
                    appInfo.setCustomId(uniqueId);
                    appInfo.setInstalledType(bPreLoaded);
                    appInfo.setTargetWindowName(targetActivity);
                    appInfo.setAppFunctionsString(getAppFunctionString(packageName));
                    retAppInfo.add(appInfo);
                }
            } catch (Exception e) {
                PlmLog.error(TAG, e.getMessage());
                e.printStackTrace();
            }

            PlmLog.debug(TAG, "No. of launchable apps found : " + retAppInfo.size());
            return retAppInfo;
        }

        private boolean addAppFunctionColumnIfMissing() {
            Cursor cursor = null;
            try {
                cursor = UploadDBManager.getInstance().rawQuery(
                        "PRAGMA table_info(" + Application.CONTENT_URI + ")",
                        null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String columnName = cursor.getString(
                                cursor.getColumnIndexOrThrow("name"));
                        // Column names are compared ignoring case.
                        if (columnName
                                .equalsIgnoreCase("appFunctions")) {
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                PlmLog.error(TAG, " error while searching app function column");
            }finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }

            //drop table only if column is not present
            PlmLog.verbose(TAG, " AppFunction column missing");
            Application app = new Application();
            UploadDBManager.getInstance().execSQL(app.dropTable());
            UploadDBManager.getInstance().execSQL(app.createTable());
            return true;
        }


        /**
         * Applies one broadcast. APP_DIFF runs a full diff against the stored rows. Package added,
         * removed and fully removed act on the single package named in the intent data. Package
         * changed only logs.
         */
        private void deltaAppUpload() {
            //prepare apps list with the updated or installed or removed

            long startTime = System.currentTimeMillis();

            String action = mIntent.getAction();
            if ("com.velrinor.upload.APP_DIFF".equalsIgnoreCase(action)) {
                PlmLog.debug(TAG, "PERFORM_APP_DIFF");
                performDiffLogic();
            } else {
                PlmLog.debug(TAG, "PERFORM_APP_DIFF not required. Directly use the intent data ");

                Uri data = mIntent.getData();
                String packageName = null;
                if (data != null) {
                    // The scheme-specific part of a package URI is the package name; for example,
                    // package:com.example.notes gives com.example.notes.
                    packageName = data.getSchemeSpecificPart();

                    if (Intent.ACTION_PACKAGE_ADDED.equalsIgnoreCase(action)) {
                        packageInstalledOrUpdated(packageName);
                    } else if (Intent.ACTION_PACKAGE_REMOVED.equalsIgnoreCase(action) ||
                            Intent.ACTION_PACKAGE_FULLY_REMOVED.equalsIgnoreCase(action)) {
                        packageRemoved(packageName);
                    } else if (Intent.ACTION_PACKAGE_CHANGED.equalsIgnoreCase(action)) {
                        PlmLog.debug(TAG, "ACTION_PACKAGE_CHANGED received");
                    } else {
                        PlmLog.warn(TAG, "Unsupported action type received");
                    }
                } else {
                    PlmLog.debug(TAG, " no uri found in the received intent");
                }
            }
            long endTime = System.currentTimeMillis();
            PlmLog.debug(TAG, "PLM Profiling :time taken to update  local table for complete delta : " + (endTime - startTime) + " ms");
        }

        /**
         * Full upload: scans launcher apps, then hidden launchable apps, and queues every entry as
         * a new row with dirty 1 and device_mode 1. The launcher scan must run first, because the
         * hidden scan checks mTargetList for duplicates. Both scans use getAppTitle, so
         * refreshConfig runs before them.
         */
        private void firstAppUpload() {
            PlmLog.debug(TAG, "firstAppUpload");

            long startTime = System.currentTimeMillis();

            Context context = PlmUploadService.getAppContext();
            // Build the activity-to-custom-id map if it is not available yet
            if(PLMUtils.appPackageNameMap == null)
                PLMUtils.makeAppPackageNameMap(context);

            AppSyncHandler.refreshConfig();
            // create entries for all launchable and hidden launchable apps
            ArrayList<ContentValues> cvAppList = new ArrayList<>();

            mTargetList.addAll(_findNaviteLaunchable());
            ArrayList<AppInfo> list = _findHiddenLaunchable();

            for (AppInfo hidden : list) {
                if (hidden == null) continue;
                mTargetList.add(hidden);
            }

            // inserted counts entries, and it is raised before the cancel check below.
            for (AppInfo appInfo: mTargetList) {
                if (appInfo == null) continue;

                ContentValues cValues = new ContentValues();
                cValues.put(BaseColumns._ID, appInfo.getId());
                cValues.put("version", appInfo.getVersion());
                cValues.put("device_mode", 1);
                cValues.put("package", appInfo.getPkgName());
                cValues.put("name", appInfo.getAppName());
                cValues.put("targetActivity", appInfo.getTargetWindowName());
                cValues.put("pre_installed", appInfo.getInstalledType());
                cValues.put("custom_id", appInfo.getCustomId());
                cValues.put("dirty", 1);
                // appFunctions is fetched again for each entry through getAppFunctionString.
                cValues.put("appFunctions", getAppFunctionString(appInfo.getPkgName()));
                cvAppList.add(cValues);
                inserted++;
            }


            // A cancelled task returns before the bulk insert, so nothing from this scan reaches
            // the table.
            if (isCancelled()) {
                PlmLog.error(TAG, "isCancelled");
                return;
            }


            if (cvAppList.size() > 0)
                UploadDBManager.getInstance().bulkInsert(Application.CONTENT_URI, cvAppList);

            long endserverTime = System.currentTimeMillis();
            PlmLog.info(TAG, "PLM Profiling :time taken to insert all items during full upload in local table : " + (endserverTime - startTime));
        }

        /**
         * Returns the functions text for a package, or an empty string if the lookup throws for
         * any reason. That includes a null result from getAppFunctionByPackageName, which fails at
         * toString.
         */
        private String getAppFunctionString(String packageName) {
            String appFunction = "";
            Context context = PlmUploadService.getAppContext();
            try {
                String appLabel =
                        functionComposer.getAppFunctionByPackageName(packageName, context).toString();
                appFunction= appLabel;
                PlmLog.verbose(TAG, "packageName: "+packageName +" appfunction length:  "+appFunction.length());
            }catch (Exception e) {
                e.printStackTrace();
            }
            return appFunction;
        }

        /**
         * Plain concatenation, so the result is never empty. Example: activity com.ex.Main in
         * package com.ex gives pkg_com.ex.Main_com.ex.
         */
        private String getAppID(String targetActivity, String packageName) {
            return "pkg_" +
                    targetActivity + "_" + packageName;
        }

        /**
         * The first argument is read through getName and the second through getAppName.
         * performDiffLogic passes the row from the local table first, whose title was stored with
         * setName. Titles are compared ignoring case. App function strings are compared by content,
         * a null string counting as empty. The version code is not compared.
         */
        private boolean isAppInfoChanged(AppInfo currentAppInfo, AppInfo localAppInfo){
            boolean ret = false;
            if(!currentAppInfo.getName().equalsIgnoreCase(localAppInfo.getAppName())){
                return true;
            }
            // Lengths are compared first; contents are compared only when the lengths match and
            // are above zero. Example: null and empty count as equal, while ab and ac differ by
            // content.
            int currentAppFunctionLength = (currentAppInfo.getAppFunctionsString() == null) ? 0 : currentAppInfo.getAppFunctionsString().length();
            int localAppInfoLength = (localAppInfo.getAppFunctionsString()== null) ? 0 : localAppInfo.getAppFunctionsString().length();
            PlmLog.debug(TAG, "localAppInfo length: " + currentAppFunctionLength + " currentAppFunctionLength:  " + localAppInfoLength);
            if( currentAppFunctionLength != localAppInfoLength || (currentAppFunctionLength > 0
                    && !currentAppInfo.getAppFunctionsString().equals(localAppInfo.getAppFunctionsString()))){
                return true;
            }
            return ret;
        }

        /**
         * Handles a package-added broadcast. A package without a launch intent is treated as
         * removed. Otherwise each activity that answers the launch intent becomes a row. A new
         * install, with no EXTRA_REPLACING key, is inserted with dirty 1. A replacement is updated
         * with dirty 3 and leaves the stored device_mode and custom_id unchanged. Row ids use the
         * package name from the broadcast.
         */
        private void packageInstalledOrUpdated(String packageName) {

            long startTime = System.currentTimeMillis();

            Context context = PlmUploadService.getAppContext();
            PackageManager pm = context.getPackageManager();
            PlmLog.debug(TAG, "packageInstalledOrUpdated");

            try {
                // A null launch intent, for example for a package without a launchable activity or
                // a disabled one, is passed to packageRemoved.
                Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    List<ResolveInfo> lanchIntentInfoList = pm.queryIntentActivities(launchIntent, 0);

                    ArrayList<ContentValues> cvInsertedAppList = new ArrayList<>();
                    ArrayList<ContentValues> cvUpdateApplist = new ArrayList<>();
                    // Rebuilds the shared configurations before getAppTitle reads them.
                    AppSyncHandler.refreshConfig();

                    for (ResolveInfo launchableActivity : lanchIntentInfoList) {
                        if (launchableActivity.activityInfo != null) {

                            int version = pm.getPackageInfo(launchableActivity.activityInfo.packageName, 0).versionCode;
                            String name = getAppTitle(launchableActivity, pm);
                            if (name == null) {
                                ApplicationInfo appInfo = pm.getApplicationInfo(launchableActivity.activityInfo.packageName, 0);
                                name = appInfo != null ?
                                        (String) appInfo.loadLabel(pm) : launchableActivity.activityInfo.name;
                            }
                            int preInstalled = 0;
                            if ((launchableActivity.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                                preInstalled = 1;
                            String uniqueID = "";
                            if (preInstalled == 1) {
                                // The custom-id map may not be built yet on this path, so it is
                                // built here when needed.
                                if (PLMUtils.appPackageNameMap == null)
                                    PLMUtils.makeAppPackageNameMap(context);
                                if (PLMUtils.appPackageNameMap != null &&
                                        PLMUtils.appPackageNameMap.containsKey(launchableActivity.activityInfo.name)) {
                                    uniqueID = PLMUtils.appPackageNameMap.get(launchableActivity.activityInfo.name);
                                } else {
                                    uniqueID = name.toLowerCase(Locale.ENGLISH).replace(" ", "").trim() + "001";

                                }
                            }

                            if (launchableActivity.activityInfo.packageName.contains("com.sec.android.app.voicenote")) {
                                uniqueID = "voicerecorder001";
                                preInstalled = 1;
                            }

                            Bundle bundle = mIntent.getExtras();
                            if (bundle != null) {
                                // Only the presence of EXTRA_REPLACING matters, not its value. A
                                // null extras bundle writes nothing for this activity.
                                if (!bundle.containsKey(Intent.EXTRA_REPLACING)) {
                                    PlmLog.debug(TAG, "new application installed with package = " + packageName);
                                    ContentValues cv = new ContentValues();

                                    cv.put(BaseColumns._ID, getAppID(launchableActivity.activityInfo.name, packageName));
                                    cv.put("version", version);
                                    cv.put("device_mode", 1);
                                    cv.put("package", packageName);
                                    cv.put("name", name);
                                    cv.put("targetActivity", launchableActivity.activityInfo.name);
                                    cv.put("pre_installed", preInstalled);
                                    cv.put("custom_id", uniqueID);
                                    cv.put("dirty", 1);
                                    cv.put("appFunctions", getAppFunctionString(packageName));

                                    cvInsertedAppList.add(cv);
                                    inserted++;

                                } else {
                                    PlmLog.debug(TAG, "application has been replaced, package name of which is " + packageName);
                                    ContentValues cv = new ContentValues();

                                    cv.put(BaseColumns._ID, getAppID(launchableActivity.activityInfo.name, packageName));
                                    cv.put("version", version);
                                    cv.put("package", packageName);
                                    cv.put("name", name);
                                    cv.put("targetActivity", launchableActivity.activityInfo.name);
                                    cv.put("pre_installed", preInstalled);
                                    cv.put("dirty", 3);
                                    cv.put("appFunctions", getAppFunctionString(packageName));

                                    cvUpdateApplist.add(cv);
                                    updated++;
                                }
                            } else {
                                PlmLog.debug(TAG, "Bundle is null !!");

                            }
                        }
                    }

                    // A cancelled task returns before any write, although the counters have
                    // already been raised.
                    if (isCancelled()) {
                        PlmLog.verbose(TAG, "isCancelled");
                        return;
                    }

                    if (cvInsertedAppList.size() > 0)
                        UploadDBManager.getInstance().bulkInsert(Application.CONTENT_URI, cvInsertedAppList);

                    if (cvUpdateApplist.size() > 0)
                        UploadDBManager.getInstance().bulkUpdate(Application.CONTENT_URI, cvUpdateApplist);
                } else {

                    PlmLog.debug(TAG, " There is NO qualified launcher intent for the package : " + packageName);
                    PlmLog.debug(TAG, " Or App may be disabled : " + packageName);

                    packageRemoved(packageName);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            long endserverTime = System.currentTimeMillis();
            PlmLog.debug(TAG, "PLM Profiling :time taken to update modified item in local table : " + (endserverTime - startTime) + " ms");

        }

        /**
         * Handles a removed package using the sync-table entry for data type 1. If the entry's
         * status is neither 0 nor 3, its type is not 0, or PLMSyncManager's sync state is 1, the
         * package's rows are kept, marked dirty 2, and deleted is raised. Otherwise the rows are
         * deleted outright and not counted. With no sync-table entry, nothing changes.
         */
        private void packageRemoved(String packageName) {
            PlmLog.debug(TAG, "packageRemoved");

            long startTime = System.currentTimeMillis();

            SyncMasterData syncMasterData = UploadDBManager.getInstance().getSyncTableEntry(1);

            if (syncMasterData != null) {
                int syncStatus = syncMasterData.syncStatus;
                // Example: status 0, type 0 and a sync state other than 1 take the delete branch;
                // status 1 with any type takes the marking branch.
                if ((syncStatus != 0 && syncStatus != 3) || syncMasterData.syncType != 0
                        || PLMSyncManager.getInstance().getSyncState() == 1) {
                    PlmLog.debug(TAG, "App has been removed with package = " + packageName);
                    ContentValues cv = new ContentValues();
                    cv.put("dirty", 2);

                    long updated = UploadDBManager.getInstance().update(Application.CONTENT_URI,
                            cv, "package = ?",
                            new String[]{packageName});

                    if (updated > 0) {
                        // deleted is raised once per call, however many rows share the package.
                        deleted++;
                    } else {
                        PlmLog.debug(TAG, "Could not update the rows for = " + packageName);
                    }
                } else {
                    PlmLog.debug(TAG, "App yet to be synced to server, but " +
                            packageName + " to be removed. Delete if from local table");
                    UploadDBManager.getInstance().delete(Application.CONTENT_URI,
                            "package = ?",
                            new String[]{packageName});
                }
            }
            long endserverTime = System.currentTimeMillis();
            PlmLog.debug(TAG, "PLM Profiling :time taken to update delete item in local table : " + (endserverTime - startTime) + " ms");
        }



        /**
         * Full diff between the stored rows with device_mode 1 and a fresh scan. Stored rows are
         * mapped by _id. A scanned entry missing from the map is inserted with dirty 1. A scanned
         * entry found in the map is checked with isAppInfoChanged, updated with dirty 3 if
         * changed, then removed from the map. Ids still left in the map go to updateDeletedItems.
         */
        private void performDiffLogic() {
            AppSyncHandler.refreshConfig();

            HashMap<String, AppInfo> appLocalMap = new HashMap<>();

            Cursor localAppCursor = UploadDBManager.getInstance().query(Application.CONTENT_URI,
                    new String[]{
                            BaseColumns._ID,
                            "version",
                            "name",
                            "targetActivity",
                            "appFunctions"
                           },
                    "device_mode = ?",
                    new String[]{Integer.toString(1)},
                    null);

            try {
                // An empty cursor makes moveToFirst return false, so it reaches the else branch
                // with an empty map, where every scanned app becomes an insert. Only a null cursor
                // calls firstAppUpload.
                if (localAppCursor == null ||
                        (localAppCursor.moveToFirst() && localAppCursor.getCount() == 0)) {
                    PlmLog.debug(TAG, "Local table is empty. Hence, perform full sync");
                    firstAppUpload();
                } else {
                    if (localAppCursor.getCount() > 0) {
                        do {
                            String id = localAppCursor.getString(0);
                            long version = localAppCursor.getLong(1);
                            String name = localAppCursor.getString(2);
                            String targetActivity = localAppCursor.getString(3);
                            String appFunctionString = localAppCursor.getString(4);

                            AppInfo info = new AppInfo();
                            info.setId(id);
                            info.setVersion(version);
                            info.setName(name);
                            info.setTargetWindowName(targetActivity);
                            info.setAppFunctionsString(appFunctionString);
                            appLocalMap.put(id, info);
                        } while (localAppCursor.moveToNext());
                    }
                    PlmLog.debug(TAG, "Local table is not empty. " +
                            "appLocalMap size : " + appLocalMap.size());

                    ArrayList<ContentValues> cvInsertedAppList = new ArrayList<>();
                    ArrayList<ContentValues> cvUpdateApplist = new ArrayList<>();
                    ArrayList<String> deletelist = new ArrayList<>();

                    Context context = PlmUploadService.getAppContext();
                    if (PLMUtils.appPackageNameMap == null)
                        PLMUtils.makeAppPackageNameMap(context);

                    // The launcher scan runs first, as in firstAppUpload, so the hidden scan can
                    // detect duplicates.
                    mTargetList.addAll(_findNaviteLaunchable());
                    ArrayList<AppInfo> list = _findHiddenLaunchable();

                    for (AppInfo appInfo : list) {
                        if (appInfo == null) continue;
                        mTargetList.add(appInfo);
                    }

                    /* Check appInfo is changed.
                     * Case 1. New application is installed
                     * Case 2. Application name or app functions have changed
                     * Or, Not changed.
                     */
                    for (AppInfo appInfo : mTargetList) {
                        if (appInfo == null) continue;

                        if (!appLocalMap.containsKey(appInfo.getId())) {
                            ContentValues cv = new ContentValues();

                            cv.put(BaseColumns._ID, appInfo.getId());
                            cv.put("version", appInfo.getVersion());
                            cv.put("device_mode", 1);
                            cv.put("package", appInfo.getPkgName());
                            cv.put("name", appInfo.getAppName());
                            cv.put("targetActivity", appInfo.getTargetWindowName());
                            cv.put("pre_installed", appInfo.getInstalledType());
                            cv.put("custom_id", appInfo.getCustomId());
                            cv.put("dirty", 1);
                            cv.put("appFunctions", getAppFunctionString(appInfo.getPkgName()));
                            cvInsertedAppList.add(cv);

                            inserted++;
                        } else {
                            AppInfo localAppInfo = appLocalMap.get(appInfo.getId());
                            if(localAppInfo != null) {
                                boolean isUpdated = isAppInfoChanged(localAppInfo, appInfo);
                                if(isUpdated){
                                    ContentValues cv = new ContentValues();

                                    // Updates leave out device_mode, so the stored value stays.
                                    cv.put(BaseColumns._ID, appInfo.getId());
                                    cv.put("version", appInfo.getVersion());
                                    cv.put("package", appInfo.getPkgName());
                                    cv.put("name", appInfo.getAppName());
                                    cv.put("targetActivity", appInfo.getTargetWindowName());
                                    cv.put("pre_installed", appInfo.getInstalledType());
                                    cv.put("custom_id", appInfo.getCustomId());
                                    cv.put("dirty", 3);
                                    cv.put("appFunctions", getAppFunctionString(appInfo.getPkgName()));
                                    cvUpdateApplist.add(cv);
                                    updated++;
                                }
                            }
                            // Removing the id marks the app as still installed. If two scanned
                            // entries share an id, the second finds the id gone and is queued as
                            // an insert.
                            appLocalMap.remove(appInfo.getId());
                        }
                    }

                    // If there are existing items that are not found now
                    if (appLocalMap.size() > 0) {
                        for (String entry : appLocalMap.keySet()) {
                            // Ids are quoted for SQL, for example pkg_a_b becomes 'pkg_a_b', and
                            // then joined with commas below into 'pkg_a_b','pkg_c_d'.
                            deletelist.add(DatabaseUtils.sqlEscapeString(entry));
                        }

                        deleted = deletelist.size();
                    }

                    // A cancelled task returns here, before any write.
                    if (isCancelled()) {
                        PlmLog.verbose(TAG, "isCancelled");
                        return;
                    }


                    PlmLog.verbose(TAG, "No. of apps inserted = " + inserted +
                            " updated = " + updated + " & deleted = " + deleted);

                    // Each write is guarded by its counter, which equals the size of its list at
                    // this point.
                    if (inserted > 0) {
                        UploadDBManager.getInstance().bulkInsert(Application.CONTENT_URI,
                                cvInsertedAppList);
                    }

                    if (updated > 0) {
                        UploadDBManager.getInstance().bulkUpdate(Application.CONTENT_URI,
                                cvUpdateApplist);
                    }

                    if (deleted > 0) {
                        UploadDBManager.getInstance().updateDeletedItems(1,
                                Application.CONTENT_URI, BaseColumns._ID,
                                TextUtils.join(",", deletelist));
                    }

                    cvInsertedAppList.clear();
                    deletelist.clear();
                    cvUpdateApplist.clear();
                }
            } catch (Exception e) {
                PlmLog.error(TAG, e.getMessage());
            } finally {
                if (localAppCursor != null) {
                    localAppCursor.close();
                }
                // The cursor is closed and the map is cleared on every path.
                appLocalMap.clear();
            }
        }


        @Override
        public void onCancelled() {
            super.onCancelled();
            PlmLog.verbose(TAG, "onCancelled");
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            startTime = System.currentTimeMillis();
        }
    }
}
