/*
 * Builds a list of installed activities that accept ACTION_SEND for any MIME type, with localized
 * app and window titles, and reconciles it with the ShareVia table in the upload database.
 * startSync hands an optional intent to ShareViaDBSyncTask, which runs on a single-thread executor
 * and picks a full insert scan when the table has no rows, or otherwise a delta path that reruns
 * the diff or handles one removed package. Before each scan, refreshConfig sets the static config
 * and engConfig. The label helpers read them, and onPostExecute clears them. After the rows are
 * written, the task records a status row for sync data type 51 and may queue that type for upload.
 * getLocalChecksumDataList separately turns stored rows with dirty '4' into checksum items built
 * from their window labels.
 */
package com.velrinor.upload.synchandler;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.SyncMasterData;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.contract.ShareVia;
import com.velrinor.upload.service.PlmInfo;
import com.velrinor.upload.synchandler.integrity.AppShareViaMd5Item;
import com.velrinor.upload.synchandler.integrity.Md5Item;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Singleton sync handler for data type 51. All database work runs inside ShareViaDBSyncTask, and
 * the static helpers supply the labels it stores.
 */
public class ShareViaSyncHandler extends SyncHandler {
    private static final String TAG = "ShareViaSyncHandler";
    private static ShareViaSyncHandler mShareViaSyncHandler;
    /**
     * Holds the most recently started task, so startAsyncTask can cancel it before starting
     * another.
     */
    private ShareViaDBSyncTask mShareViaDBSyncTask;
    /**
     * Uses one worker thread, so a new task queues behind any earlier task and two scans never run
     * at once.
     */
    private static final Executor SYNC_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Holds the locale built from the PlmInfo language, plus the current font scale. initConfig
     * sets it, and clearConfig sets it back to null after each task.
     */
    private static Configuration config = null;
    /**
     * Always uses Locale.US with the same font scale as config. getLocalizedAppTitle switches to
     * it before reading the fallback title.
     */
    private static Configuration engConfig = null;
    /**
     * Keyed by getId, e.g. "shv_<pkgName>_<windowName>". When the same id turns up more than once,
     * its mime strings are joined with commas. fullShareViaUpload and performDiffLogic each build a
     * fresh local map for their scan instead of using this one.
     */
    private static HashMap<String, ShareViaInfo> infoHashMap = new HashMap<>();

    /**
     * Holds one scanned or stored share target. The mime field may hold several comma-joined
     * values when the same id is seen more than once in a scan.
     */
    public static class ShareViaInfo {
        String id;
        String pkgName;
        String appName;
        String windowLabel;
        String windowName;
        String mime;

        public ShareViaInfo(String id, String pkgName, String windowName, String windowLabel, String appName, String mime)
        {
            this.id = id;
            this.pkgName = pkgName;
            this.windowName = windowName;
            this.windowLabel = windowLabel;
            this.appName = appName;
            this.mime = mime;
        }

        @Override
        public String toString() {
            return " id : " +id +
                    " pkgName : " +pkgName +
                    " windowName : " +windowName +
                    " windowLabel : " +windowLabel +
                    " appName : " +appName +
                    " mime : " +mime;
        }
    }

    /**
     * Passes 51 to SyncHandler as this handler's sync data type. The same number is used for every
     * sync-table lookup in this class.
     */
    private ShareViaSyncHandler() {
        super(51);
    }

    public static HashMap getInfoHashMap()
    {
        return infoHashMap;
    }

    /**
     * Called by onPostExecute so that a later scan rebuilds the locale through refreshConfig
     * instead of reusing a stale one.
     */
    public static void clearConfig()
    {
        config = null;
    }

    public static void clearEngConfig()
    {
        engConfig = null;
    }

    /**
     * Replaces the static map outright, so any caller still holding the old map keeps a separate
     * object.
     */
    public static void setInfoHashMap(HashMap hashmap)
    {
        infoHashMap = hashmap;
    }

    /**
     * Creates the handler lazily on first use. The method is synchronized, so two threads calling
     * it at once still share one instance.
     */
    public static synchronized ShareViaSyncHandler getInstance() {
        if (mShareViaSyncHandler == null) {
            mShareViaSyncHandler = new ShareViaSyncHandler();
        }
        return mShareViaSyncHandler;
    }

    /**
     * Returns "" when info or pm is null. Otherwise it tries three label resources in order,
     * reading each with the target locale: the ResolveInfo label, then the activity label, then
     * the application label. The first non-empty one wins. If none gives text, or a lookup throws,
     * it falls back to the label loaded through the PackageManager.
     */
    private static String getLocalizedActivityLabel(ResolveInfo info, PackageManager pm) {
        Resources resources;
        String activityTitle = "";
        if(info == null)
            return "";

        if(pm == null)
            return "";
        int labelResId = info.labelRes;

        // Loaded before the try block, so the fallback exists even when getResourcesForApplication
        // throws.
        String nonLocalizedLabel = info.loadLabel(pm).toString();

        // get activity level
        int activityTitleResId = info.activityInfo.labelRes;
        info.activityInfo.loadLabel(pm).toString();

        // get application level
        int applicationTitleResId = info.activityInfo.applicationInfo.labelRes;
        info.activityInfo.applicationInfo.loadLabel(pm).toString();

        try {
            // Activity Title (ResolveInfo)
            resources = pm.getResourcesForApplication(
                    info.activityInfo.applicationInfo.packageName);

            // Applies config to the target app's Resources, so getString below returns text for
            // the chosen language rather than the device language.
            resources.updateConfiguration(config, null);
            // A resource id of 0 means no label was set, so only positive ids are looked up. Each
            // later step runs only while the title is still empty.
            if (labelResId > 0)
                activityTitle = resources.getString(labelResId);    //get string according to language
            if (activityTitleResId > 0 && activityTitle.length() == 0)
                activityTitle = resources.getString(activityTitleResId);
            if (applicationTitleResId > 0 && activityTitle.length() == 0)
                activityTitle = resources.getString(applicationTitleResId);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException | NullPointerException e) {
            e.printStackTrace();
        }

        if (activityTitle.isEmpty())
            activityTitle = nonLocalizedLabel;

        // Flattens line breaks into spaces, so a label like "Share\nNow" is stored as "Share Now".
        // Each pair form is replaced before the single characters, so "\r\n" becomes one space,
        // not two.
        if (activityTitle != null) {
            activityTitle = activityTitle.replace("\r\n", " ")
                    .replace("\n\r", " ")
                    .replace("\n", " ")
                    .replace("\r", " ")
                    .replace(System.getProperty("line.separator"), " ");
        }
        return activityTitle;
    }

    /**
     * Picks the app title in this order: the label resource read under config, then the
     * nonLocalizedLabel, then the ResolveInfo label read after switching to engConfig. A title
     * found under the first two steps is returned with line breaks flattened. If resource loading
     * throws, or both titles are null, the raw nonLocalizedLabel is returned.
     */
    private static String getLocalizedAppTitle(ResolveInfo info, PackageManager pm) {
        Resources resources;
        String appTitle;
        String engAppTitle = null;
        ApplicationInfo appInfo = info.activityInfo.applicationInfo;
        int applicationTitleResId = appInfo.labelRes;

        CharSequence seq_nonLocalizedLabel = appInfo.nonLocalizedLabel;
        String nonLocalizedLabel = (String) seq_nonLocalizedLabel;

        // An app with no label resource and no literal label falls back to the activity class
        // name, so the else branch below still has text to use.
        if (applicationTitleResId == 0 && nonLocalizedLabel == null) {
            nonLocalizedLabel = info.activityInfo.name;
        }

        try {
            resources = pm.getResourcesForApplication(appInfo.packageName);
            // Switches these resources to engConfig before reading info.loadLabel, and keeps the
            // result as the last-resort title.
            resources.updateConfiguration(engConfig, null); //get eng
            CharSequence seqEngAppTitle= info.loadLabel(pm);
            if(seqEngAppTitle != null) {
                engAppTitle = seqEngAppTitle.toString();
            }

            // The resources are switched back to config only when a label resource exists. Without
            // one, the literal label is used and no resource lookup happens.
            if(applicationTitleResId != 0) {
                resources.updateConfiguration(config, null);
                appTitle = resources.getString(applicationTitleResId);
            } else {
                appTitle = nonLocalizedLabel;
            }

            if (appTitle != null) {
                return appTitle.replace("\r\n", " ")
                        .replace("\n\r", " ")
                        .replace("\n", " ")
                        .replace("\r", " ")
                        .replace(System.getProperty("line.separator"), " ");
            }
            // Reached only when appTitle is null, which requires no label resource and a null
            // nonLocalizedLabel. In that case the activity name was already used, so in practice
            // this needs that name to be null as well.
            if (engAppTitle != null) {
                return engAppTitle.replace("\r\n", " ")
                        .replace("\n\r", " ")
                        .replace("\n", " ")
                        .replace("\r", " ")
                        .replace(System.getProperty("line.separator"), " ");
            }
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException | NullPointerException e) {
            e.printStackTrace();
        }

        // Reached after an exception, or when both titles are null. This value may be the activity
        // name set above.
        return nonLocalizedLabel;
    }

    public static String getActivityLabel(ResolveInfo info, PackageManager pm) {
        return getLocalizedActivityLabel(info, pm);
    }

    public static String getAppTitle(ResolveInfo info, PackageManager pm) {
        return getLocalizedAppTitle(info, pm);
    }

    /**
     * Leaves config and engConfig untouched and only logs when PLMSyncManager has no PlmInfo.
     */
    private static void initConfig() {
        PlmInfo plmInfo = PLMSyncManager.getInstance().getPLMInfo();
        if(plmInfo == null)
        {
            PlmLog.error(TAG, "Service is DEAD. Just return");
            return;
        }

        String language = plmInfo.getLanguage();

        config = new Configuration();
        engConfig = new Configuration();
        // chinese
        if (language.equalsIgnoreCase("zh-CN") || language.equalsIgnoreCase("zh-SG")) {
            config.setLocale(Locale.SIMPLIFIED_CHINESE);
        // tcn
        } else if (language.equalsIgnoreCase("zh-TW")) {
            config.setLocale(Locale.TAIWAN);
        // hcn
        } else if (language.equalsIgnoreCase("zh-HK")) {
            config.setLocale(new Locale("zh", "HK"));
        // es-US
        } else if (language.equalsIgnoreCase("es-US")) {
            config.setLocale(new Locale("es", "US"));
        // pt-BR
        } else if (language.equalsIgnoreCase("pt-BR")) {
            config.setLocale(new Locale("pt", "BR"));
        // others
        } else {
            // Splits any other tag on "-". For example, "fr-CA" gives Locale("fr", "CA"), and "de"
            // gives Locale("de", "") because the country part is missing.
            String[] language_country = language.split("-");
            int length = language_country.length;
            String lang = length > 0 ? language_country[0] : "";
            String country = length > 1 ? language_country[1] : "";
            config.setLocale(new Locale(lang, country));
        }
        engConfig.setLocale(Locale.US);
        // Copies the font scale from the running app's current configuration, so
        // updateConfiguration on other apps' resources keeps that scale.
        float fontScale = PlmUploadService.getAppContext().getResources().getConfiguration().fontScale;
        config.fontScale = fontScale;
        engConfig.fontScale = fontScale;    //important - make same font scale
    }

    public static void refreshConfig() {
        initConfig();
    }

    /**
     * Only one task is meant to run at a time. An unfinished task is cancelled with interrupt and
     * replaced. Because the executor is single-threaded, the new task still starts only after the
     * old one's doInBackground returns.
     */
    private void startAsyncTask(Intent intent) {
        if (mShareViaDBSyncTask != null
                && AsyncTask.Status.FINISHED != mShareViaDBSyncTask.getStatus()) {
            PlmLog.debug(TAG, "share via async task is not finished. "
                    + "Cancel the current task and start a fresh one");
            mShareViaDBSyncTask.cancel(true);
            mShareViaDBSyncTask = null;
        }

        try {
            mShareViaDBSyncTask = new ShareViaDBSyncTask(intent);
            // An AsyncTask can be executed only once, and executeOnExecutor throws
            // IllegalStateException otherwise. That exception is caught and printed here.
            mShareViaDBSyncTask.executeOnExecutor(SYNC_EXECUTOR);
        } catch (IllegalStateException exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public void checkAndSyncDb(Intent intent) {
        PlmLog.debug(TAG, "checkAndSyncDb called with no intent. "
                + "Perform a full diff");
        super.checkAndSyncDb(intent);
    }

    @Override
    public void forciblyCheckAndSyncDb() {
        super.forciblyCheckAndSyncDb();
    }

    @Override
    public List<Md5Item> getLocalChecksumDataList() {
        Cursor localCursor = null;
        String sql;
        List<Md5Item> localDataList = null;

        UploadDBManager dbManager = UploadDBManager.getInstance();

        if (dbManager == null) {
            return null;
        }

        try {
            sql = "SELECT pkgName, windowName, windowLabel, appName" +
                    " FROM " + ShareVia.CONTENT_URI + " WHERE dirty = '4'";

            PlmLog.debug(TAG, "[AppShareVia Checksum] sql query is : " + sql);

            localCursor = dbManager.rawQuery(sql, null);

            if (localCursor == null) {
                throw new Exception("[AppShareVia Checksum] Null local cursor");
            }
            PlmLog.debug(TAG, "[AppShareVia Checksum] start with local size"
                    + " : " + localCursor.getCount());
            String pkgName;
            String windowName;
            String windowlabel;
            String appName;
            Md5Item item;
            // With zero rows, no list is created, so the method ends up returning null instead of
            // an empty list.
            if (localCursor.getCount() == 0) {
                PlmLog.error(TAG, "[AppShareVia Checksum] MT Local Cursor");
            } else {
                localCursor.moveToFirst();
                localDataList = new ArrayList<>();
                int i = 0;
                do {
                    pkgName = localCursor.getString(localCursor.getColumnIndex("pkgName"));
                    windowName = localCursor.getString(localCursor.getColumnIndex("windowName"));
                    windowlabel = localCursor.getString(localCursor.getColumnIndex("windowLabel"));
                    appName = localCursor.getString(localCursor.getColumnIndex("appName"));
                    PlmLog.debug(TAG, "[AppShareVia Checksum] [" + i + "]th pkgName : " + pkgName);
                    PlmLog.debug(TAG, "[AppShareVia Checksum] [" + i + "]th windowName : " + windowName);
                    PlmLog.debug(TAG, "[AppShareVia Checksum] [" + i + "]th windowLable : " + windowlabel);
                    PlmLog.debug(TAG, "[AppShareVia Checksum] [" + i + "]th appName : " + appName);
                    i++;
                    // Checksums are built from the window label alone. The other columns read
                    // above are only logged.
                    item = new AppShareViaMd5Item(windowlabel);
                    localDataList.add(item);
                } while (localCursor.moveToNext());
            }
            for (int k = 0; k < localDataList.size(); k++) {
                PlmLog.debug(TAG, "[" + k + "]th AppShareVia is [" + localDataList.get(k).getValue() + "]");
            }
            PlmLog.debug(TAG, "============================================================================");
            PlmLog.debug(TAG, "[AppShareVia Checksum] normally end with Local [" + localCursor.getCount() + "]");
            PlmLog.debug(TAG, "[AppShareVia Checksum] normally end with Result size [" + localDataList.size() + "]");
            PlmLog.debug(TAG, "============================================================================");
        } catch (Exception exp) {
            PlmLog.error(TAG, "Failed to handle error : " + exp.getMessage());
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return localDataList;
    }

    @Override
    public void startSync(Bundle bundle) {
        Intent intent = null;
        if(bundle != null)
            intent = bundle.getParcelable("app_intent");
        startAsyncTask(intent);
    }

    /**
     * Runs one sync pass. The three counters start at zero for each new task, are increased by the
     * scan methods, and decide whether the sync table is written at the end.
     */
    public static class ShareViaDBSyncTask extends AsyncTask<Void, String, Void> {
        private long startTime;
        private Intent mIntent;
        private int inserted =0;
        private int deleted = 0;
        private int updated = 0;

        public ShareViaDBSyncTask(Intent intent) {
            mIntent = intent;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the thread that starts the task. The elapsed time logged at the end of
            // doInBackground is measured from this point.
            startTime = System.currentTimeMillis();
        }

        @Override
        public Void doInBackground(Void... params) {
            Cursor cursor = null;
            Thread.currentThread().setName("ShareViaAsyncTask");
            PlmLog.info(TAG, "Share via  syncing started in async task");
            if (isCancelled()) { PlmLog.verbose(TAG, "isCancelled 1"); return null; }

            //find the entry in sync table for share via
            int syncCount = UploadDBManager.getInstance()
                    .getEntryFromSyncTable(51);

            //delete the old existing data in table for share via
            if (syncCount < 1) {
                // When no sync-table entry exists for type 51, rows with device_mode 1 are removed
                // first, so the pkgName query below decides between full and delta on what is
                // left.
                PlmLog.info(TAG, "ShareVia is NOT FOUND in sync table. Hence, "
                        + "delete any previous stale data in table");
                UploadDBManager.getInstance().delete(ShareVia.CONTENT_URI,
                        "device_mode = ?", new String[]{
                                Integer.toString(1)});
            }
            // Cancellation is checked only at these fixed points. The work inside the scan methods
            // is not interrupted midway.
            if (isCancelled()) { PlmLog.verbose(TAG, "isCancelled 2"); return null; }

            try {
                cursor = UploadDBManager.getInstance().query(ShareVia.CONTENT_URI, new String[]{
                        "pkgName",
                }, null, null, null);

                // Any row in the table, whatever its device_mode, sends the task down the delta
                // path. An empty table or a null cursor sends it to the full insert.
                if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                    //we have entries in upload database for share via
                    deltaShareViaUpload();
                    PlmLog.info(TAG, "Share via  DELTA sync");
                } else { //we dont have any entry in local table for share via
                    PlmLog.info(TAG, "Share via  Force sync");
                    fullShareViaUpload();
                }
                // Writes the sync table when this pass changed rows, or when
                // SyncHandler.checkSyncStatus(51) is true even with no changes.
                if ((inserted + updated + deleted > 0) || SyncHandler.checkSyncStatus(51)) {
                    SyncMasterData syncMasterData = new SyncMasterData();
                    syncMasterData.syncDataType = 51;
                    // A null intent gives syncType 0 and a full-upload insert. Any intent gives
                    // syncType 1 and an update of the existing entry. Status is 0 in both cases.
                    syncMasterData.syncType =
                            mIntent == null ? 0 : 1;
                    syncMasterData.syncStatus =
                            0;
                    if (mIntent == null) {
                        PlmLog.info(TAG, " ShareVia syncing Completed and found FULL Upload Change");
                        // Just set the sync status and type
                        PlmLog.info(TAG, " FULL UPLOAD :Inserting in Sync Table share via sync status as "
                                + syncMasterData.syncStatus);
                        UploadDBManager.getInstance().insertInSyncTable(syncMasterData);
                    } else {
                        PlmLog.info(TAG, " Share Via syncing Completed and found DELTA changes");
                        PlmLog.info(TAG, " DELTA UPLOAD : Inserting in Sync Table Share Via sync status as "
                                + syncMasterData.syncStatus);
                        // Rechecks the sync table here because the stale-data branch above may
                        // have run with no entry. The code then updates an existing entry or
                        // inserts a new one.
                        if (UploadDBManager.getInstance()
                                .getEntryFromSyncTable(51) > 0) {
                            UploadDBManager.getInstance().updateInSyncTable(syncMasterData.syncDataType,
                                    syncMasterData.syncStatus, syncMasterData.syncType);
                        } else {
                            PlmLog.info(TAG, "DELTA UPLOAD : Sync table entry is NOT FOUND. "
                                    + "Hence, inserting the details in SYNC TABLE");
                            UploadDBManager.getInstance().insertInSyncTable(syncMasterData);
                        }
                    }
                    PlmLog.debug(TAG, "No. of share via  inserted = " + inserted +
                            ", deleted = " + deleted + " and updated = " + updated);
                    // Queues type 51 for upload only for a null intent or the APP_DIFF action.
                    // Package-removal intents update the tables without queuing.
                    if (mIntent == null ||
                            "com.velrinor.upload.APP_DIFF".equalsIgnoreCase(mIntent.getAction())) {
                        PLMSyncManager.getInstance().addToSyncQueue(51);
                    }
                } else {
                    PlmLog.debug(TAG, "Found no sharevia to sync");
                }
            } catch (Exception e) {
                PlmLog.error(TAG, e.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
            // Closes the database manager after every pass, including after a logged exception,
            // because this line sits outside the try block.
            UploadDBManager.getInstance().close();
            PlmLog.debug(TAG, "PLM Profiling ::time taken by share via sync handler : " +
                    (System.currentTimeMillis() - startTime) + " ms");
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            ShareViaSyncHandler.clearConfig();
            ShareViaSyncHandler.clearEngConfig();
            cancel(true);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }
        /**
         * Scans changes in installed activities and prepares the Content values to be updated
         * Based upon the change this will update the dirty flag to align up with the server
         */
        private void deltaShareViaUpload() {
            long changeSetTime = System.currentTimeMillis();
            // A null intent is treated as APP_DIFF, so the else branch below always has a non-null
            // mIntent.
            String action = (mIntent != null) ? mIntent.getAction() : "com.velrinor.upload.APP_DIFF";
            if("com.velrinor.upload.APP_DIFF".equalsIgnoreCase(action)) {
                PlmLog.debug(TAG, "PERFORM_APP_DIFF");
                performDiffLogic();
            }else {
                PlmLog.debug(TAG, "PERFORM_APP_DIFF not required. Directly use the intent data ");
                Uri uri = mIntent.getData();
                if (uri != null) {
                    // For package broadcasts, the scheme-specific part is the package name. For
                    // example, "package:com.example.app" yields "com.example.app".
                    String packageName = uri.getSchemeSpecificPart();
                    if (Intent.ACTION_PACKAGE_ADDED.equalsIgnoreCase(action)) {
                        // A package addition reruns the whole diff instead of scanning only the
                        // new package. This picks up every activity it adds.
                        performDiffLogic();
                    } else if (Intent.ACTION_PACKAGE_REMOVED.equalsIgnoreCase(action) ||
                            Intent.ACTION_PACKAGE_FULLY_REMOVED.equalsIgnoreCase(action)) {
                        packageRemoved(packageName);
                    } else if (Intent.ACTION_PACKAGE_CHANGED.equalsIgnoreCase(action)) {
                        // Package changes are only logged here, so label or component changes from
                        // them appear in the table only after a later diff.
                        PlmLog.debug(TAG, "ACTION_PACKAGE_CHANGED received");
                    } else {
                        PlmLog.warn(TAG, "Unsupported action type received");
                    }
                } else {
                    PlmLog.debug(TAG, " no uri found in the received intent");
                }
            }
            PlmLog.debug(TAG, "PLM Profiling :time taken to update  local table for "
                    + "complete delta : " + (System.currentTimeMillis() - changeSetTime) + " ms");
        }

        //Full upload inserts every share via activity into the local table.
        //This only involves insert statement and never involves update and delete
        private void fullShareViaUpload() {
            PlmLog.debug(TAG, "fullShareViaUpload");
            long uploadTime = System.currentTimeMillis();
            // Built fresh for each scan. Keys come from getId, so two resolves of the same package
            // and activity merge into one row.
            HashMap<String, ShareViaInfo> infoHashMap = new HashMap<>();

            ArrayList<String> mime_list = new ArrayList<String>();
            mime_list.add("*/*");

            // Rebuilds config and engConfig before any label lookup, because onPostExecute of the
            // previous task set them to null.
            refreshConfig();

            PackageManager packageManager = PlmUploadService.getAppContext().getPackageManager();

            PlmLog.debug(TAG, " loop on queried items");
            for (String mimeTypes: mime_list)
            {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType(mimeTypes);
                // MATCH_DEFAULT_ONLY keeps only activities that declare CATEGORY_DEFAULT, which is
                // the set a share chooser can launch.
                List<ResolveInfo> infoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_META_DATA);

                for (ResolveInfo info : infoList) {
                    String pkgName = info.activityInfo.packageName;
                    String appName = getAppTitle(info, packageManager);
                    String windowName = info.activityInfo.name;
                    String windowLabel = "";

                    try
                    {
                        // getAppTitle can return null. The application label from PackageManager
                        // is tried next, and then the activity name.
                        if(appName == null)
                        {
                            PackageItemInfo itemInfo = packageManager.getApplicationInfo(info.activityInfo.packageName, 0);
                            if(itemInfo != null) {
                                appName = (String)itemInfo.loadLabel(packageManager); //It should not be null
                            }else {
                                appName = info.activityInfo.name;
                            }
                        }

                        // An entry still without a name is skipped entirely, so it never reaches
                        // the map or the table.
                        if((appName == null) || (appName.length() == 0)) {
                            PlmLog.error(TAG, "Failed to get app name");
                            continue;
                        }

                        // An activity without its own label uses the app name, so windowLabel is
                        // never empty for a stored row.
                        windowLabel = getActivityLabel(info, packageManager);
                        if(windowLabel.length() == 0) {
                            windowLabel = appName;
                        }

                        //do per mime operation
                        String mimeToSend = getMimeToSend(mimeTypes);
                        String id = getId(pkgName, windowName);
                        if(infoHashMap.containsKey(id))
                        {
                            ShareViaInfo value = infoHashMap.get(id);
                            mimeToSend = value.mime + "," + mimeToSend;
                        }

                        ShareViaInfo info1 = new ShareViaInfo(id, pkgName, windowName, windowLabel, appName, mimeToSend);
                        infoHashMap.put(id, info1);
                    }catch (Exception e)
                    {
                        PlmLog.error(TAG, e.getMessage());
                    }
                }
            }

            ArrayList<ContentValues> cvList = new ArrayList<ContentValues>();
            Set set = infoHashMap.entrySet();
            Iterator iterator = set.iterator();
            while(iterator.hasNext()) {
                Map.Entry mentry = (Map.Entry)iterator.next();
                if(mentry == null)
                    continue;

                ShareViaInfo value = (ShareViaInfo) mentry.getValue();
                if(value == null)
                    continue;

                ContentValues cv = new ContentValues();

                String id = getId(value.pkgName, value.windowName);
                cv.put("_id", id);
                cv.put("device_mode", 1);
                cv.put("pkgName", value.pkgName);
                cv.put("appName", value.appName);
                cv.put("windowLabel", value.windowLabel);
                cv.put("windowName", value.windowName);
                cv.put("mime", value.mime);
                cv.put("dirty", 1);
                cvList.add(cv);
                // Counts every entry found by this scan.
                inserted++;
            }

            // Checked after inserted has already been counted, so a cancelled scan writes no rows
            // but keeps its count.
            if (isCancelled()) { PlmLog.verbose(TAG, "isCancelled fullShareViaUpload"); return; }

            // Skips bulkInsert when nothing was found, for example when no installed activity
            // resolves ACTION_SEND.
            if(cvList.size() > 0)
                UploadDBManager.getInstance().bulkInsert(ShareVia.CONTENT_URI, cvList);
            PlmLog.info(TAG, "PLM Profiling :time taken to insert all items during full "
                    + "upload in local table : " + (System.currentTimeMillis() - uploadTime));
        }

        /**
         * Builds the row key from package and activity class. For example, "com.example.app" and
         * "com.example.app.ShareActivity" give
         * "shv_com.example.app_com.example.app.ShareActivity".
         */
        private String getId(String pkgName, String windowName)
        {
            return String.format("shv_%s_%s", pkgName, windowName);
        }

        private String getMimeToSend(String mimeType)
        {
            String mime = mimeType;
            if (mimeType.contains("text"))
            {
                mime = "text";
            }
            else if (mimeType.contains("image"))
            {
                mime = "image";
            }
            else if (mimeType.contains("video"))
            {
                mime = "video";
            }
            else if (mimeType.contains("audio"))
            {
                mime = "audio";
            }
            else if (mimeType.contains("application"))
            {
                mime = "application";
            }
            else if (mimeType.contains("message"))
            {
                mime = "message";
            }

            return mime;
        }

        /**
         * Does nothing when no sync-table entry exists for type 51. Otherwise it either marks the
         * package's rows with dirty 2 or deletes them, depending on the stored status and type and
         * on the manager's sync state.
         */
        private void packageRemoved(String packageName) {
            PlmLog.debug(TAG, " packageRemoved ");
            long packageTime = System.currentTimeMillis();
            SyncMasterData syncMasterData = UploadDBManager.getInstance()
                    .getSyncTableEntry(51);
            if (syncMasterData != null) {
                // Rows are marked rather than deleted when the stored status is neither 0 nor 3,
                // when the sync type is non-zero, or when getSyncState returns 1. For example,
                // status 0, type 0 and any other state take the delete branch.
                if ((syncMasterData.syncStatus != 0
                        && syncMasterData.syncStatus != 3)
                        || (syncMasterData.syncType != 0)
                        || (PLMSyncManager.getInstance().getSyncState()
                        == 1)) {
                    PlmLog.debug(TAG, "Share via has been removed with package = " + packageName);
                    // Only the dirty flag changes, so the other columns stay in place. deleted
                    // counts one package and not the number of rows updated.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("dirty", 2);
                    if (UploadDBManager.getInstance().update(ShareVia.CONTENT_URI, contentValues,
                            "pkgName = ?", new String[]{packageName}) > 0) {
                        deleted++;
                    } else {
                        PlmLog.debug(TAG, "Share via Could not update the rows for = " + packageName);
                    }
                } else {
                    //not yet synced to the server, so drop the rows from the local table directly
                    PlmLog.debug(TAG, "Share via  yet to be synced to server, but " +
                            packageName + " to be removed. Delete if from local table");
                    // This branch leaves deleted unchanged, so by itself it does not cause the
                    // sync-table write at the end of doInBackground.
                    UploadDBManager.getInstance().delete(ShareVia.CONTENT_URI,
                            "pkgName = ?", new String[]{packageName});
                }
            }
            PlmLog.debug(TAG, "PLM Profiling : Share via time taken to update "
                    + "delete item in local table : " + (System.currentTimeMillis() - packageTime) + " ms");
        }

        /**
         * Performs the diff logic by reading the activities that handle ACTION_SEND
         * and verifying if the installed activity is already present in upload table.
         * The local table is updated based on delete, update or insert of new activity
         */
        private void performDiffLogic() {
            // The three lists are created only when the cursor is non-null and cleared after the
            // writes. On the full-upload paths they stay null.
            ArrayList<ContentValues> insertedList = null;
            ArrayList<ContentValues> updatedList = null;
            ArrayList<String> deletedIdList = null;
            Cursor cursor = null;

            try{
                // Sets the locales before any getAppTitle or getActivityLabel call in the scan
                // below.
                refreshConfig();

                HashMap<String, ShareViaInfo> localmap = new HashMap<String, ShareViaInfo>();

                // Reads only rows with device_mode 1. These rows form the baseline that the scan
                // is compared against, and leftovers are treated as deletions.
                cursor = UploadDBManager.getInstance().query(ShareVia.CONTENT_URI,
                        new String[] {
                                "_id",
                                "version",
                                "appName",
                                "windowLabel",
                                "windowName",
                                "mime",
                                "pkgName"
                        },
                        "device_mode = ?",
                        new String[] {
                                Integer.toString(1)
                        }, null);


                String id,appName,pkgName,windowLabel,windowName,mime;
                if (cursor != null) {
                    if(cursor.moveToFirst() && cursor.getCount() == 0) {
                        PlmLog.debug(TAG, "Local table is empty. Hence, perform full sync");
                        fullShareViaUpload();
                        return;
                    }
                    PlmLog.debug(TAG, "performDiffLogic check for insert/update/delete");
                    // The do-while starts from the row that moveToFirst already selected above.
                    // The count check keeps it from reading an empty cursor. With no rows,
                    // localmap stays empty and every scanned activity is inserted.
                    if(cursor.getCount() > 0) {
                        do {
                            id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                            appName = cursor.getString(cursor.getColumnIndexOrThrow("appName"));
                            pkgName = cursor.getString(cursor.getColumnIndexOrThrow("pkgName"));
                            windowLabel = cursor.getString(cursor.getColumnIndexOrThrow("windowLabel"));
                            windowName = cursor.getString(cursor.getColumnIndexOrThrow("windowName"));
                            mime = cursor.getString(cursor.getColumnIndexOrThrow("mime"));
                            ShareViaInfo localinfo = new ShareViaInfo(
                                    id,
                                    pkgName,
                                    windowName,
                                    windowLabel,
                                    appName,
                                    mime);

                            localmap.put(id, localinfo);
                        } while(cursor.moveToNext());
                    }

                    PlmLog.debug(TAG, "Local table is not empty. appLocalMap size : " + localmap.size());
                    insertedList = new ArrayList<>();
                    updatedList = new ArrayList<>();
                    deletedIdList = new ArrayList<>();

                    // Shadows the static map with a map local to this scan, merged by id exactly
                    // as in fullShareViaUpload.
                    HashMap<String, ShareViaInfo> infoHashMap = new HashMap<String, ShareViaInfo>();
                    ArrayList<String> mime_list = new ArrayList<String>();
                    mime_list.add("*/*");

                    PackageManager packageManager = PlmUploadService.getAppContext().getPackageManager();

                    for (String mimeTypes: mime_list)
                    {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType(mimeTypes);
                        List<ResolveInfo> infoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_META_DATA);

                        for (ResolveInfo info : infoList) {
                            pkgName = info.activityInfo.packageName;
                            appName = getAppTitle(info, packageManager);
                            windowName = info.activityInfo.name;
                            windowLabel = "";
                            String resolvedAppName;

                            try
                            {
                                if(appName == null)
                                {
                                    PackageItemInfo itemInfo = packageManager.getApplicationInfo(info.activityInfo.packageName, 0);
                                    if(itemInfo != null) {
                                        appName = (String)itemInfo.loadLabel(packageManager); //It should not be null
                                    }else {
                                        appName = info.activityInfo.name;
                                    }
                                }

                                if((appName == null) || (appName.length() == 0)) {
                                    PlmLog.error(TAG, "Failed to get app name");
                                    continue;
                                }
                                resolvedAppName = appName;
                            }catch (PackageManager.NameNotFoundException e)
                            {
                                e.printStackTrace();
                                // When getApplicationInfo throws, the entry is still kept, but
                                // with an empty app name stored in resolvedAppName.
                                resolvedAppName = "";
                            }

                            // The label fallback uses appName rather than resolvedAppName, so it
                            // may differ from the name stored for this entry.
                            windowLabel = getActivityLabel(info, packageManager);
                            if(windowLabel.length() == 0) {
                                windowLabel = appName;
                            }

                            //do per mime operation
                            String mimeToSend = getMimeToSend(mimeTypes);
                            id = getId(pkgName, windowName);
                            if(infoHashMap.containsKey(id))
                            {
                                ShareViaInfo value = infoHashMap.get(id);
                                mimeToSend = value.mime + "," + mimeToSend;
                            }

                            // Stores resolvedAppName, which equals appName except after the
                            // NameNotFoundException case above.
                            ShareViaInfo info1 = new ShareViaInfo(id, pkgName, windowName, windowLabel, resolvedAppName, mimeToSend);
                            infoHashMap.put(id, info1);
                        }
                    }

                    Set set = infoHashMap.entrySet();
                    Iterator iterator = set.iterator();
                    while(iterator.hasNext()) {
                        Map.Entry mentry = (Map.Entry)iterator.next();
                        if(mentry == null)
                            continue;

                        ShareViaInfo value = (ShareViaInfo) mentry.getValue();
                        if(value == null)
                            continue;

                        // Ids missing from the stored rows are new activities and get dirty 1.
                        // Matched ids are compared field by field and then removed from localmap.
                        if(!localmap.containsKey(value.id)) {
                            //insert this into the table
                            ContentValues cv = new ContentValues();

                            id = getId(value.pkgName, value.windowName);
                            cv.put("_id", id);
                            cv.put("device_mode", 1);
                            cv.put("pkgName", value.pkgName);
                            cv.put("appName", value.appName);
                            cv.put("windowLabel", value.windowLabel);
                            cv.put("windowName", value.windowName);
                            cv.put("mime", value.mime);
                            cv.put("dirty", 1);
                            insertedList.add(cv);
                            inserted++;
                        } else {
                            //check if the data differs from the local table
                            ShareViaInfo localinfo = localmap.get(value.id);

                            // Compares all five fields without regard to case. For example, a
                            // stored appName "Notes" and a scanned "NOTES" count as unchanged, and
                            // no update with dirty 3 is queued.
                            if(localinfo != null
                                    && (!localinfo.pkgName.equalsIgnoreCase(value.pkgName)
                                    || !localinfo.appName.equalsIgnoreCase(value.appName)
                                    || !localinfo.windowLabel.equalsIgnoreCase(value.windowLabel)
                                    || !localinfo.windowName.equalsIgnoreCase(value.windowName)
                                    || !localinfo.mime.equalsIgnoreCase(value.mime)
                            )) {
                                //update this into the table
                                ContentValues cv = new ContentValues();

                                id = getId(value.pkgName, value.windowName);
                                cv.put("_id", id);
                                cv.put("device_mode", 1);
                                cv.put("pkgName", value.pkgName);
                                cv.put("appName", value.appName);
                                cv.put("windowLabel", value.windowLabel);
                                cv.put("windowName", value.windowName);
                                cv.put("mime", value.mime);
                                cv.put("dirty", 3);
                                updatedList.add(cv);
                                updated++;
                            }

                            //remove the same ones
                            localmap.remove(value.id);
                        }
                    }

                    // Any id still in localmap after the loop was stored but not found by the
                    // scan, so it is treated as deleted.
                    if (localmap.size() > 0) {
                        //check for the entries that are in memory map and not in infoHashmap
                        Iterator local_iterator = localmap.keySet().iterator();
                        while (local_iterator.hasNext()) {
                            String mKey = (String) local_iterator.next();
                            // Each id is wrapped in single quotes, so the list joined below reads
                            // like "'shv_a_x','shv_b_y'".
                            deletedIdList.add("'"+mKey+"'");

                        }
                        // Here deleted counts stored ids, whereas packageRemoved counts packages.
                        deleted = deletedIdList.size();
                    }

                    PlmLog.verbose(TAG, "No. of share via inserted = " + inserted +
                            " updated = " + updated + " & deleted = " + deleted);
                    // Cancellation stops the pass before any write, so the table stays as it was,
                    // although the counters already hold this scan's numbers.
                    if (isCancelled()) { PlmLog.verbose(TAG, "isCancelled performDiffLogic"); return; }
                    //insert
                    if(inserted > 0)
                    {
                        // Each write runs only when its counter is positive, which also means its
                        // list holds at least one item.
                        UploadDBManager.getInstance().bulkInsert(ShareVia.CONTENT_URI, insertedList);
                    }
                    //update
                    if(updated > 0)
                    {
                        UploadDBManager.getInstance().bulkUpdate(ShareVia.CONTENT_URI, updatedList);
                    }
                    //delete
                    if(deleted > 0)
                    {
                        // Passes the quoted, comma-joined ids with the "_id" column, so the
                        // manager can handle every removed row in one call.
                        UploadDBManager.getInstance().updateDeletedItems(
                                51,
                                ShareVia.CONTENT_URI,
                                "_id",
                                TextUtils.join(",", deletedIdList));
                    }


                    // Empties and drops the lists after all writes. Any exception before this
                    // point goes to the catch below, and the cursor is still closed.
                    insertedList.clear(); insertedList = null;
                    deletedIdList.clear(); deletedIdList = null;
                    updatedList.clear(); updatedList = null;
                } else {
                    // A null cursor from the query also falls back to the full insert of every
                    // scanned activity.
                    PlmLog.debug(TAG, "Local table is empty. Hence, perform full sync");
                    fullShareViaUpload();
                }
            } catch (Exception exp) {
                PlmLog.error(TAG, exp.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

    }
}
