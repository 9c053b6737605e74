/*
 * Drives one locale's sync toward the PLM scheduler and its result service. sync() decides from
 * the saved status and the change tracker whether to run, then calls postDb and postGeneratePlm in
 * that order. postDb runs the change tracker and a chain of alias-table steps, and gives the last
 * step the per-locale target table name. postGeneratePlm reads that table through collectTargets,
 * groups names by type, and rotates the table into the synced table while recording the tag in
 * meta_arpa. It then hands the grouped names to the scheduler, either inline or through a JSON
 * cache file. Every method works on one shared database, and sync and dropAllTables share the TAG
 * monitor.
 */
package com.samsung.pds;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.FileUtils;

import com.samsung.pds.func.PdssServiceManager;
import com.samsung.pds.sync2.AliasTable;
import com.samsung.pds.sync2.ContactAliasTable;
import com.samsung.pds.sync2.IotAliasTable;
import com.samsung.pds.sync2.LaunchableAliasTable;
import com.samsung.pds.sync2.MacroAliasTable;
import com.samsung.pds.sync2.PostDbStep;
import com.samsung.pds.sync2.RoutineAliasTable;
import com.samsung.pds.sync2.SyncSource;
import com.samsung.pds.sync2.SyncStep;
import com.samsung.phoebus.utils.FileUtil;
import com.samsung.phoebus.utils.LogHelper;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * helper for synchronize data to plm generation
 */
public class SyncManager {
    /**
     * Besides tagging logs, this static string is the monitor that sync and dropAllTables lock on,
     * so every instance of the class shares one lock.
     */
    private static final String TAG = "SyncManager";

    private final Set<SyncSource> targetTypes;
    private final Context context;
    private final SQLiteDatabase database;
    private final SyncStep changeTracker;
    private final PdssServiceManager plmScheduler;
    private final ArpaSyncManager syncState;
    private final Locale locale;
    private final String targetTableName;
    private final String syncedTableName;
    private final boolean debugMode;
    /**
     * The %s is replaced by a table name; collectTargets uses it to create meta_arpa with columns
     * id, synced_data and timestamp.
     */
    private final String createTableSql = "CREATE TABLE IF NOT EXISTS %s (id INTEGER, synced_data TEXT , timestamp INTEGER )";

    /**
     * Table names come from the locale's language tag with hyphens removed and lowercased, so
     * en-US gives pdss_target_data_enus and pdss_target_data_synced_enus. The change tracker is
     * built for the same target types, locale and database, with version 3.
     */
    SyncManager(Context context,
                         Locale locale,
                         Set<SyncSource> targetTypes,
                         SQLiteDatabase database,
                         boolean debugMode) {
        LogHelper.debug(TAG, "SyncManager locale :: " + locale + ", " + targetTypes + ", debugging mode : " + debugMode);

        this.context = context;
        this.targetTypes = targetTypes;
        this.locale = locale;
        SyncStep.SyncBuilder stepBuilder = new SyncStep.SyncBuilder().setSyncTypes(targetTypes).setVersion(3);
        this.database = database;
        this.changeTracker = stepBuilder.setDatabase(database).setLocale(locale).build();
        this.plmScheduler = new PdssServiceManager(context, locale);
        this.syncState = new ArpaSyncManager(context, locale);
        this.targetTableName = "pdss_target_data_" + locale.toLanguageTag().replace("-", "").toLowerCase();
        this.syncedTableName = "pdss_target_data_synced_" + locale.toLanguageTag().replace("-", "").toLowerCase();
        this.debugMode = debugMode;
    }

    /**
     * Reads every row of the target table and buckets names by type; "apps" and "launchable" both
     * go into the "app" list, and unknown types are logged and dropped. Only when the table has at
     * least one row does it rename the table over the synced table and record the tag. An empty
     * table gives an empty map with no keys and no rotation. On an SQLiteException, such as a
     * missing table, the error is logged and the map is returned as filled so far, which can be
     * complete if the failure came during the rename.
     */
    private Map<String, List<String>> collectTargets(long tag) {
        Map<String, List<String>> validInfo = new HashMap<>();
        try (Cursor cursor = database.query(targetTableName, null, null,null,
                null,null,null)) {
            LogHelper.debug(TAG, "cursor :: " + cursor);
            if (cursor.moveToFirst()) {
                List<String> contact = new ArrayList<>();
                List<String> apps = new ArrayList<>();
                List<String> iot = new ArrayList<>();
                List<String> macro = new ArrayList<>();

                int type_idx = cursor.getColumnIndex("type");
                int name_idx = cursor.getColumnIndex("name");

                while (!cursor.isAfterLast()) {
                    String type = cursor.getString(type_idx);
                    String name = cursor.getString(name_idx);

                    switch (type) {
                        case "contacts":
                            contact.add(name);
                            break;
                        case "apps":
                        case "launchable":
                            apps.add(name);
                            break;
                        case "iot":
                            iot.add(name);
                            break;
                        case "macro":
                            macro.add(name);
                            break;
                        default:
                            LogHelper.error(TAG, "This is not expected type!!!"+ type +" : " + name);
                            break;
                    }
                    cursor.moveToNext();
                }
                // The four keys are always present once any row was read, even when their lists
                // are empty.
                validInfo.put("contact", contact);
                validInfo.put("app", apps);
                validInfo.put("iot", iot);
                validInfo.put("macro", macro);
                // The drop, rename and meta insert commit together; if any statement throws,
                // endTransaction runs without the success mark and all three are rolled back.
                database.beginTransaction();
                try {
                    database.execSQL("drop table if exists " + syncedTableName);
                    database.execSQL("alter table " + targetTableName + " rename to " + syncedTableName);
                    LogHelper.info(TAG, "[PDSS] saveArpaId start");
                    database.execSQL(String.format(createTableSql, "meta_arpa"));
                    // Stores the request tag as id, an empty synced_data and the current time.
                    database.execSQL("INSERT OR REPLACE INTO meta_arpa VALUES (" + tag + ",'',"+ System.currentTimeMillis() +")");
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                LogHelper.info(TAG, "[PDSS] saveArpaId end");

                if (debugMode) {
                    LogHelper.info(TAG, String.valueOf(contact));
                    LogHelper.info(TAG, String.valueOf(apps));
                    LogHelper.info(TAG, String.valueOf(iot));
                    LogHelper.info(TAG, String.valueOf(macro));
                }
            }
        } catch (SQLiteException e) {
            LogHelper.error(TAG, e.getMessage());
        }

        return validInfo;
    }

    /**
     * This and the three methods below are the callbacks postDb gives to the alias tables; each
     * passes its list to the scheduler together with its own SyncSource.
     */
    private List filterContacts(List input) {
        return plmScheduler.processNluGeneration(SyncSource.Contacts, input);
    }

    private List filterApplications(List input) {
        return plmScheduler.processNluGeneration(SyncSource.Applications, input);
    }

    private List filterLaunchable(List input) {
        return plmScheduler.processNluGeneration(SyncSource.Launchable, input);
    }

    private List filterIoT(List input) {
        return plmScheduler.processNluGeneration(SyncSource.IoT, input);
    }

    /**
     * Serializes the map with Gson, for example {"contact":["A"],"app":[],...}, deleting any file
     * already at the path first. Returns null only when creating the file throws; a failure while
     * copying is printed, and the file is still returned.
     */
    private File writeTargetsFile(Map<String, List<String>> targetInfo, String fileName) {
        Gson jsonConverter = new Gson();
        final String result = jsonConverter.toJson(targetInfo);
        File cacheFile = new File(fileName);

        if (cacheFile.exists()) {
            cacheFile.delete();
        }
        try {
            cacheFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        try (InputStream in = new ByteArrayInputStream(result.getBytes()); OutputStream out = new FileOutputStream(cacheFile)) {
            long copySize = FileUtils.copy(in, out);
            LogHelper.debugSecure(TAG, "json string " + result);
            LogHelper.info(TAG, "copy to cache " + copySize);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return cacheFile;
    }

    /**
     * Sends the collected targets for this tag to the scheduler along with a PendingIntent aimed
     * at PlmGenResultService. The intent carries the locale tag, the database name and the request
     * time. The result stays -1 when there is nothing to send or the cache file could not be made;
     * otherwise it is whatever the scheduler returns.
     */
    private void postGeneratePlm(long tag) {
        LogHelper.info(TAG, "[PDSS]postGeneratePLM START");

        LogHelper.debug(TAG, "postGeneratePLM pdss.db");
        Map<String, List<String>> targetInfo = collectTargets(tag);
        LogHelper.info(TAG, "getSyncTargetItems " + targetInfo.size());

        // The request code is fixed, so every call asks for a PendingIntent with the same request
        // code and intent.
        int request_code = 13579;
        int result;
        Intent intent = new Intent("com.samsung.pds.func.PLM_GEN_DONE");
        intent.putExtra("plm_locale", locale.toLanguageTag());
        intent.putExtra("source_db_name", "pdss.db");
        intent.putExtra("request_ts", System.currentTimeMillis());
        intent.setClass(context, PlmGenResultService.class);

        // Counts names across all lists; for example, 3 contacts and 2 apps give 5.
        int totalDataCnt = targetInfo.values().parallelStream().mapToInt(List::size).sum();
        LogHelper.info(TAG, "totalDataCnt " + totalDataCnt);

        // If there are no target items, skip the post.
        int immutableFlag = 0;
        // From Android 12 (S) on, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is used there and no flag below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            immutableFlag = PendingIntent.FLAG_IMMUTABLE;
        }
        if (totalDataCnt == 0) {
            LogHelper.error(TAG, "No data to generate, skip! " + tag);
            result = -1;
        } else if (totalDataCnt < 1000) {
            result = plmScheduler.postGeneratePlm(String.valueOf(tag), targetInfo,
                    PendingIntent.getService(context, request_code, intent, immutableFlag));
        } else {
            // The file lands in the app cache directory as <current millis>_sync_target.json.
            File cacheFile = writeTargetsFile(targetInfo, context.getCacheDir() + File.separator + System.currentTimeMillis() + "_sync_target.json");
            if (cacheFile != null && cacheFile.exists()) {
                // The path rides on the intent so the result service receives it with the
                // callback.
                intent.putExtra("target_cache_file_path", cacheFile.toString());
                result = plmScheduler.postGeneratePlmFile(String.valueOf(tag), cacheFile,
                        PendingIntent.getService(context, request_code, intent, immutableFlag));
            } else {
                result = -1;
            }
        }

        LogHelper.info(TAG, "result :: " + result + ", debugging :: " + debugMode);
        /* update file only when debug mode and success to publish */
        if (debugMode && result == 0) {
            File dir_path = new File(context.getExternalCacheDir() + File.separator + "pdss");
            if (dir_path.exists()) {
                FileUtil.deleteRecursively(dir_path);
            }
            if (dir_path.mkdir()) {
                File cacheFile = writeTargetsFile(targetInfo, dir_path + File.separator + System.currentTimeMillis() + "_sync_target.json");
                LogHelper.info(TAG, "debug pdss file created :: " + cacheFile);
            }
        }
        LogHelper.info(TAG, "[PDSS]postGeneratePLM END " + result + ", " + totalDataCnt);
    }

    /**
     * Post steps run only when changeTracker.sync() returns true. Macro and routine steps are
     * always added. For contacts, applications, launchable and IoT, each alias table gets its
     * filtering callback only if that source is in targetTypes; otherwise it uses the plain
     * constructor. selectSql receives the target table name only when apply(null) returns true,
     * and collectTargets reads that same table.
     */
    private void postDb() {
        LogHelper.debug(TAG, "[PDSS]syncWithNluGenTool syncNow START");
        if (changeTracker.sync()) {
            LogHelper.debug(TAG, "[PDSS]syncWithNluGenTool syncNow END");

            LogHelper.debug(TAG, "[PDSS]syncWithNluGenTool postDB START");
            PostDbStep.PostDbStepBuilder stepBuilder = new PostDbStep.PostDbStepBuilder();
            stepBuilder.setDatabase(database);
            stepBuilder.addStep(new MacroAliasTable(locale));
            stepBuilder.addStep(new RoutineAliasTable());
            if (targetTypes.contains(SyncSource.Contacts)) {
                stepBuilder.addStep(new ContactAliasTable(this::filterContacts));
            } else {
                stepBuilder.addStep(new ContactAliasTable());
            }
            if (targetTypes.contains(SyncSource.Applications)) {
                stepBuilder.addStep(new AliasTable(locale, this::filterApplications));
            } else {
                stepBuilder.addStep(new AliasTable(locale));
            }
            if (targetTypes.contains(SyncSource.Launchable)) {
                stepBuilder.addStep(new LaunchableAliasTable(locale, this::filterLaunchable));
            } else {
                stepBuilder.addStep(new LaunchableAliasTable(locale));
            }
            if (targetTypes.contains(SyncSource.IoT)) {
                stepBuilder.addStep(new IotAliasTable(this::filterIoT));
            } else {
                stepBuilder.addStep(new IotAliasTable());
            }
            PostDbStep postDbStep = stepBuilder.build();
            if (postDbStep.apply(null))
                postDbStep.selectSql(targetTableName);
            LogHelper.debug(TAG, "[PDSS]syncWithNluGenTool postDB END");
        }
    }

    /**
     * Under the shared lock, lists every table in sqlite_master and drops each one, including
     * meta_arpa and both per-locale tables. Returns true once the loop finishes. Returns false
     * when the database is closed or any exception occurs, and tables dropped before the exception
     * stay dropped.
     */
    public boolean dropAllTables() {
        synchronized (TAG) {
            if (database.isOpen()) {
                try (Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)) {
                    while (cursor.moveToNext()) {
                        String tableName = cursor.getString(0);
                        database.execSQL("drop table if exists " + tableName);
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    }

    public long getLastSyncTime() {
        return syncState.getSyncedTag();
    }

    /**
     * The closed-database check runs before taking the lock. The request tag is the current time
     * in milliseconds and is passed to getSyncStatus. Without force, a run is skipped only when
     * there are no changes and the status is 0. For example, force=false with no changes and
     * status 2 still runs, while status 1 always skips.
     */
    public void sync(boolean force) {
        if (!database.isOpen()) {
            LogHelper.error(TAG, "[PDSS]syncWithNluGenTool failed: db closed");
            return;
        }

        synchronized (TAG) {
            LogHelper.debug(TAG, "[PDSS]syncWithNluGenTool START");

            long requestTag = System.currentTimeMillis();
            LogHelper.info(TAG, "[PDSS]SYNC Request Tag :: " + requestTag);
            int savedState = syncState.getSyncStatus(requestTag);

            // 이전 Sync 작업이 끝나지 않은 경우 호출 Skip
            if (savedState == 1) {
                LogHelper.info(TAG, "[PDSS] Previous Sync Still Processing, Skip Sync!");
            } else if (!force && !changeTracker.hasChanges() && savedState == 0) {
                LogHelper.info(TAG, "[PDSS] No Changes");
            } else {
                LogHelper.info(TAG, "[PDSS]SYNC START");
                // The same tag is recorded here, written to meta_arpa in collectTargets, and sent
                // to the scheduler.
                syncState.setRequestedTag(requestTag);
                postDb();
                postGeneratePlm(requestTag);
                LogHelper.info(TAG, "[PDSS]SYNC END");
            }
            LogHelper.debug(TAG, "[PDSS]syncWithNluGenTool END");
        }
    }
}
