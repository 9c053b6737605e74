/*
 * Mirrors the app functions reported for installed packages into a local upload table and queues
 * that table for upload. A singleton handler starts one AppFunctionDBSyncTask per request. A
 * request with an intent through startSync runs a delta diff, one without an intent runs a full
 * insert, and integrityForceSync starts an integrity run. Each task does its work on the IO
 * dispatcher while holding a shared mutex, so at most one run writes at a time. A newer request
 * cancels the active job, which stops at its next cancellation check. After writing rows, a task
 * updates the sync table entry for type 10, adds that type to the sync queue and reports to the
 * integrity check, while the companion's locale configurations are rebuilt by initConfig and
 * cleared when a run finishes.
 */
package com.velrinor.upload.synchandler

import android.content.ContentValues
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils

import com.samsung.android.feature.SemFloatingFeature
import com.samsung.svoice.sync.PlmUploadService
import com.velrinor.upload.PLMSyncManager
import com.velrinor.upload.SyncMasterData
import com.velrinor.upload.cloud.pdss.integrity.IntegrityConstants
import com.velrinor.upload.database.PLMSharedPreference
import com.velrinor.upload.database.UploadDBManager
import com.velrinor.upload.database.contract.AppFunction
import com.velrinor.upload.synchandler.integrity.AppMd5Item
import com.velrinor.upload.synchandler.integrity.Md5Item
import com.velrinor.upload.util.PLMUtils
import com.velrinor.upload.util.PlmLog

import java.util.Locale
import java.util.concurrent.ExecutionException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Reachable only through getInstance; keeps a reference to the latest task so a new request can
 * cancel it before starting another.
 */
class AppFunctionSyncHandler private constructor() : SyncHandler(10) {
    /**
     * Latest task started by startAsyncTask or integrityForceSync; set to null when its job is
     * cancelled, then replaced right after.
     */
    private var mAppFunctionDBSyncTask: AppFunctionDBSyncTask? = null

    private fun startAsyncTask(intent: Intent?) {
        PlmLog.debug(TAG, "startAsyncTask")
        // While the integrity sync for the app function domain is running, no data sync task is
        // started.
        val isMd5Running = isIntegSyncRunning(IntegrityConstants.DOMAIN.APP_FUNCTION)
        if (isMd5Running) {
            PlmLog.error(TAG, "Integ sync already began. skip sync data.")
            return
        }
        // Cancelling only flags the job: the old task keeps running until its next isCancelled
        // check, and the new coroutine waits on SYNC_MUTEX until the old one releases it.
        mAppFunctionDBSyncTask?.let { task ->
            if (task.job?.isActive == true) {
                PlmLog.info(TAG, "App Function async task is not finished. Cancel the current task and start a fresh one")
                task.job?.cancel("New Sync started")
                mAppFunctionDBSyncTask = null
            }
        }

        // A null intent leads doInBackground to firstAppUpload, a non-null one to deltaAppUpload.
        try {
            mAppFunctionDBSyncTask = AppFunctionDBSyncTask(intent).also { task ->
                task.execute()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Only logs before handing the intent to the base class.
     */
    override fun checkAndSyncDb(intent: Intent?) {
        PlmLog.debug(TAG, "checkAndSyncDb called with no intent. Perform a full diff")
        super.checkAndSyncDb(intent)
    }

    /**
     * Builds the checksum list from the packageName of rows whose dirty column is '4', one
     * AppMd5Item per name. A null cursor gives null. An exception while reading ends the loop, and
     * the list collected so far is still returned with the cursor closed in finally.
     */
    override fun getLocalChecksumDataList(): List<Md5Item>? {
        val projection = arrayOf("packageName")
        val cursor =
            UploadDBManager.getInstance().query(AppFunction.CONTENT_URI, projection, "dirty = '4'", null, null)
        if (cursor == null) {
            PlmLog.error(TAG, "[AppFunction Checksum] Failed to get cursor for local saved app")
            return null
        }
        val appMd5List = ArrayList<Md5Item>()
        try {
            cursor.moveToFirst()
            PlmLog.debug(TAG, "[AppFunction Checksum] start with size : ${cursor.count}")
            var failedCnt = 0
            do {
                val pkgName = cursor.getString(0)
                // In a do-while, continue jumps to the moveToNext condition, so a row with a null
                // or empty name is counted in failedCnt without stopping the loop.
                if (pkgName == null || pkgName.isEmpty()) {
                    failedCnt++
                    continue
                }
                appMd5List.add(AppMd5Item(pkgName))
            } while (cursor.moveToNext())

            PlmLog.debug(TAG, "[AppFunction Checksum] normally ended with failedCnt : $failedCnt")
        } catch (e: java.lang.Exception) {
            PlmLog.error(TAG, "[AppFunction Checksum] Failed to handle error : ${e.message}")
        } finally {
            cursor.close()
        }
        return appMd5List
    }

    /**
     * Runs the base integrity step, then starts a task with a null intent and isIntegrity true.
     * That task skips the MD5 gate and the sync table update, does a full insert through
     * firstAppUpload and reports isSynced as true.
     */
    override fun integrityForceSync() {
        PlmLog.debug(TAG, "integrityForceSync")
        super.integrityForceSync()

        mAppFunctionDBSyncTask?.let { task ->
            if (task.job?.isActive == true) {
                PlmLog.debug(TAG, "App async task is not finished. Cancel the current task and start a fresh one")
                task.job?.cancel("New sync started")
                mAppFunctionDBSyncTask = null
            }
        }
        try {
            mAppFunctionDBSyncTask = AppFunctionDBSyncTask(null, true).also { task ->
                task.execute()
            }
        } catch (e: java.lang.IllegalStateException) {
            PlmLog.error(TAG, e.message)
        } catch (e: InterruptedException) {
            PlmLog.error(TAG, e.message)
        } catch (e: ExecutionException) {
            PlmLog.error(TAG, e.message)
        }
    }

    /**
     * Reads the Intent stored under app_intent; a null bundle or a missing key yields null and
     * therefore a full upload.
     */
    override fun startSync(intent: Bundle?) {
        val sysInt = intent?.getParcelable("app_intent", Intent::class.java)
        startAsyncTask(sysInt)
    }

    /**
     * One sync run. The secondary constructor sets isIntegrity to false, execute starts the work,
     * and job holds the coroutine that the handler cancels.
     */
    class AppFunctionDBSyncTask(
        val mIntent: Intent?,
        var isIntegrity: Boolean,
    ) {
        /**
         * Items built in the latest upload pass; cleared in onPostExecute.
         */
        private var mTargetList = ArrayList<AppFunctionData>()
        /**
         * Filled by the upload passes and read at the end of doInBackground to decide on the sync
         * table and the integrity result; each new task starts them at zero.
         */
        private var inserted = 0
        private var deleted = 0
        private var updated = 0
        private var startTime: Long = 0L
        var job: Job? = null
        /**
         * Supplies the map from package name to appFunctions string; a var, so another retriever
         * can be assigned before execute.
         */
        var functionComposer: AppFunctionRetriever = AppFunctionRetriever()

        /**
         * Steps in order: MD5 gate, cancellation checks, stale-row cleanup, the upload pass, the
         * sync table update, the task counter decrement and the integrity report.
         */
        fun doInBackground() {
            mTargetList = arrayListOf()
            Thread.currentThread().name = "AppFunctionAsyncTask"
            val domain = IntegrityConstants.DOMAIN.APP_FUNCTION
            val result = PLMSharedPreference.getInstance().getMd5CompareResult(domain)
            PlmLog.debug(TAG, "MD5 result = $result")
            PlmLog.debug(TAG, "isIntegrity: $isIntegrity")
            // Outside integrity runs, a false stored MD5 compare result sends the domain to the
            // integrity check instead of syncing, and nothing is written here.
            if (!isIntegrity && !PLMSharedPreference.getInstance().getMd5CompareResult(domain)) {
                getInstance().doIntegrityCheck(domain, true)
                return
            }

            PlmLog.info(TAG, "AppFunction syncing started in async task")

            // A cancelled task returns here, or at the later checks, before the counter decrement
            // and the integrity report at the end.
            if (job?.isCancelled == true) {
                PlmLog.error(TAG, "isCancelled 1")
                return
            }

            val result1 = UploadDBManager.getInstance()
                .getEntryFromSyncTable(10)
            // Without a sync table entry for type 10, rows with device_mode 1 are deleted, so the
            // following pass finds no local rows and inserts every fetched entry again.
            if (result1 < 1) {
                PlmLog.info(TAG, "AppFunction is NOT FOUND in sync table. Hence, delete any previous stale data in table")
                UploadDBManager.getInstance().delete(AppFunction.CONTENT_URI, "device_mode = ?", arrayOf("1"))
            }

            if (job?.isCancelled == true) {
                PlmLog.error(TAG, "isCancelled 2")
                return
            }
            // Only the intent's presence is used: it selects the delta pass over the full insert,
            // and its content is not read.
            mIntent?.let {
                deltaAppUpload()
            } ?: run {
                firstAppUpload()
            }
            var isSyncTableUpdated = false
            // Integrity runs leave the sync table and the queue alone. Other runs write an entry
            // when any row changed or when checkSyncStatus(10) is true.
            if (!isIntegrity) {
                if (inserted + updated + deleted > 0 || SyncHandler.checkSyncStatus(10)) {
                    // Create new object and set the values in the object to update the sync table
                    val syncMasterData = SyncMasterData()
                    syncMasterData.syncDataType = 10
                    // syncType is 0 without an intent and 1 with one; syncStatus starts at 0 in
                    // both cases.
                    syncMasterData.syncType =
                        if (mIntent == null) 0 else 1
                    syncMasterData.syncStatus = 0
                    if (mIntent == null) { //FULL Diff condition
                        PlmLog.info(TAG, " AppFunction syncing Completed and found FULL Upload Change")
                        PlmLog.info(TAG, " FULL UPLOAD :Inserting in Sync Table appfunction sync status as " + syncMasterData.syncStatus)
                        UploadDBManager.getInstance().insertInSyncTable(syncMasterData)
                    } else { //Delta Diff condition
                        PlmLog.info(TAG, " AppFunction syncing Completed and found DELTA changes")
                        PlmLog.info(TAG, " DELTA UPLOAD : Inserting in Sync Table app sync status as " + syncMasterData.syncStatus)
                        if (UploadDBManager.getInstance().getEntryFromSyncTable(syncMasterData.syncDataType) > 0) {
                            // Record present in sync table, hence update the status
                            UploadDBManager.getInstance().updateInSyncTable(syncMasterData.syncDataType, syncMasterData.syncStatus, syncMasterData.syncType)
                        } else {
                            // Record not present in sync table, hence insert the records
                            PlmLog.info(TAG, "DELTA UPLOAD : Sync table entry is NOT FOUND. Hence, inserting the details in SYNC TABLE")
                            UploadDBManager.getInstance().insertInSyncTable(syncMasterData)
                        }
                    }
                    PlmLog.debug(TAG, "No. of apps inserted = $inserted, deleted = $deleted and updated = $updated")
                    // Queues type 10 for upload; only this branch sets isSyncTableUpdated to true.
                    PLMSyncManager.getInstance().addToSyncQueue(10)
                    isSyncTableUpdated = true
                } else {
                    PlmLog.debug(TAG, "Found no app to sync")
                    isSyncTableUpdated = false
                }
            }

            UploadDBManager.getInstance().close()
            // When nothing was queued, the started-task count is decremented here. That covers
            // integrity runs and runs with no changes.
            if (!isSyncTableUpdated) {
                PLMSyncManager.getInstance().startedSyncTaskCount.decrementAndGet()
            }

            // Example: 0 inserted, 2 updated and 0 deleted gives true; all zero gives false unless
            // the integrity flag or plmSyncType 1 forces true below.
            var isSynced = if (inserted > 0 || updated > 0 || deleted > 0) {
                true
            } else {
                false
            }

            if (isIntegrity || PLMSyncManager.getInstance().plmSyncType == 1) {
                isSynced = true
            }
            // The singleton handler receives the result for the app function domain.
            getInstance().doIntegrityCheck(domain, isSynced)
            PlmLog.debug(TAG, "PLM Profiling ::time taken by app sync handler : " + (System.currentTimeMillis() - startTime) + " ms")
        }

        /**
         * Diff pass: loads local rows with device_mode 1 into appLocalMap keyed by _id and fetches
         * the current map. Each fetched entry then becomes an insert (dirty 1), an update (dirty
         * 3) or a match. Example: local pkg_a with "x" and pkg_b, fetched a to "y" and c to "z":
         * pkg_c is inserted, pkg_a updated and 'pkg_b' marked deleted, so each counter is 1.
         */
        private fun deltaAppUpload() {
            PlmLog.debug(TAG, "PERFORM_APP_DIFF")
            // Rebuilds the shared locale configurations before any rows are read.
            initConfig()
            val appLocalMap = HashMap<String, AppFunctionData>()
            val cursor = UploadDBManager.getInstance().query(
                AppFunction.CONTENT_URI, arrayOf(
                    "_id",
                    "version",
                    "packageName",
                    "appFunctions"
                ), "device_mode = ?", arrayOf("1"), null
            )
            // A null cursor falls back to the full insert; the try only guards that call.
            if (cursor == null) {
                try {
                    PlmLog.debug(TAG, "Local table is empty. Hence, perform full sync")
                    firstAppUpload()
                    return
                } catch (e: java.lang.Exception) {
                    PlmLog.error(TAG, e.message)
                    return
                } finally {
                    appLocalMap.clear()
                }
            }
            try {
                if (cursor.moveToFirst() && cursor.count == 0) {
                    PlmLog.debug(TAG, "Local table is empty. Hence, perform full sync")
                    firstAppUpload()
                    return
                }
                // The _id, packageName and appFunctions columns must be non-null. A null one
                // throws at !!, and the outer catch ends the pass before anything is written.
                if (cursor.count > 0) {
                    do {
                        val id = cursor.getString(0)
                        val version = cursor.getLong(1)
                        val pkgName = cursor.getString(2)
                        val appFunctionStr = cursor.getString(3)
                        appLocalMap[id] = AppFunctionData(id!!, version, pkgName!!, appFunctionStr!!)
                    } while (cursor.moveToNext())
                }

                PlmLog.debug(TAG, "Local table is not empty. appLocalMap size :  " + appLocalMap.size)
                val updateArray = arrayListOf<ContentValues>()
                val addArray = arrayListOf<ContentValues>()
                val deleteArr = ArrayList<String>()

                // With no functions available, every locally stored entry ends up marked as deleted
                val appFunctionList: Map<String, String> =
                    if (isAppFunctionSupported()) {
                        // If fetching fails the diff stops and local rows are left as they are.
                        getAllAppFunctions() ?: run {
                            PlmLog.error(TAG, "Unable to fetch appfunctions ")
                            return
                        }
                    } else {
                        if (appLocalMap.isEmpty()) {
                            PlmLog.debug(TAG, "AppFunction not supported")
                            return
                        }
                        emptyMap<String, String>()
                    }
                PlmLog.info(TAG, "getAllAppFunctions result ${appFunctionList.size}")

                // Ids are pkg_ plus the package name with version 0, the same scheme
                // firstAppUpload uses, so fetched ids line up with stored _id values.
                val list = appFunctionList.entries.map { entry ->
                    val pkgName = entry.key
                    val appFunc = entry.value
                    AppFunctionData("pkg_$pkgName", 0, pkgName, appFunc)
                }

                mTargetList = ArrayList<AppFunctionData>()
                list.toCollection(mTargetList)
                mTargetList.forEach { item ->
                    if (!appLocalMap.containsKey(item.id)) {
                        val cv = ContentValues()
                        cv.put("_id", item.id)
                        cv.put("version", item.version)
                        cv.put("device_mode", 1)
                        cv.put("packageName", item.packageName)
                        cv.put("dirty", 1)
                        cv.put("appFunctions", item.appFunctions)
                        addArray.add(cv)
                        inserted++;
                    } else {
                        val data = appLocalMap[item.id]
                        // An entry counts as changed when the stored and fetched appFunctions
                        // strings differ.
                        if (data != null && data.appFunctions != item.appFunctions) {
                            PlmLog.debug(TAG, "Diff found in appFunctions string")
                            val cv = ContentValues()
                            cv.put("_id", item.id)
                            cv.put("version", item.version)
                            cv.put("device_mode", 1)
                            cv.put("packageName", item.packageName)
                            cv.put("dirty", 3)
                            cv.put("appFunctions", item.appFunctions)
                            updateArray.add(cv)
                            updated++
                        }
                        // Each matched entry leaves the map whether or not it changed, so whatever
                        // remains afterwards is missing from the fetched data.
                        appLocalMap.remove(item.id)
                    }
                }

                if (appLocalMap.size > 0) {
                    for (key in appLocalMap.keys) {
                        // Each id is single-quoted and the ids are joined with commas for
                        // updateDeletedItems, e.g. 'pkg_b','pkg_d'.
                        deleteArr.add("'$key'")
                    }
                    deleted = deleteArr.size
                }

                // A cancel seen here skips all writes, leaving the table as it was before the
                // pass.
                if (job?.isCancelled == true) {
                    PlmLog.verbose(TAG, "isCancelled")
                    return
                }
                PlmLog.verbose(TAG, "No. of apps inserted = $inserted updated = $updated & deleted = $deleted")
                // Each bulk call runs only when its counter is positive, so empty lists are never
                // sent.
                if (inserted > 0) {
                    UploadDBManager.getInstance().bulkInsert(AppFunction.CONTENT_URI, addArray)
                }
                if (updated > 0) {
                    UploadDBManager.getInstance().bulkUpdate(AppFunction.CONTENT_URI, updateArray)
                }
                if (deleted > 0) {
                    UploadDBManager.getInstance()
                        .updateDeletedItems(
                            10,
                            AppFunction.CONTENT_URI, "_id",
                            TextUtils.join(",", deleteArr)
                        )
                }
                addArray.clear()
                deleteArr.clear()
                updateArray.clear()
            } catch (e2: Exception) {
                // Any exception, including one from the bulk writes, is logged; the cursor is
                // closed and the map cleared either way.
                PlmLog.error(TAG, e2.message)
            } finally {
                cursor.close()
                appLocalMap.clear()
            }
        }

        /**
         * Full pass: every fetched package becomes a row with dirty 1 and device_mode 1, without
         * looking at existing rows. It returns without writing when the feature is unsupported,
         * when fetching fails, or when the job is cancelled after the rows are built.
         */
        private fun firstAppUpload() {
            PlmLog.debug(TAG, "firstAppUpload")
            if (!isAppFunctionSupported()) {
                PlmLog.debug(TAG, "AppFunctions is not supported ")
                return
            }

            val perform = System.currentTimeMillis()
            val context = PlmUploadService.getAppContext()
            // The package name map is built only while it is still null.
            if (PLMUtils.appPackageNameMap == null) {
                PLMUtils.makeAppPackageNameMap(context)
            }
            initConfig()

            val addArray = arrayListOf<ContentValues>()
            // Only a null result aborts; an empty map carries on and inserts nothing.
            val finalized_app_v1 = getAllAppFunctions() ?: run {
                PlmLog.error(TAG, "Unable to fetch appfunctions ")
                return
            }
            PlmLog.info(TAG, "getAllAppFunctions result ${finalized_app_v1.size}")
            val list = finalized_app_v1.entries.map { entry ->
                val pkgName = entry.key
                val appFunc = entry.value
                AppFunctionData("pkg_$pkgName", 0, pkgName, appFunc)
            }
            val target_app = ArrayList<AppFunctionData>()
            list.toCollection(target_app)
            mTargetList = target_app

            target_app.forEach { item ->
                val cv = ContentValues()
                cv.put("_id", item.id)
                cv.put("version", item.version)
                cv.put("device_mode", 1)
                cv.put("packageName", item.packageName)
                cv.put("dirty", 1)
                cv.put("appFunctions", item.appFunctions)

                addArray.add(cv)
                inserted++
            }

            if (job?.isCancelled == true) {
                PlmLog.error(TAG, "isCancelled")
                return
            }

            if (addArray.isNotEmpty()) {
                UploadDBManager.getInstance().bulkInsert(AppFunction.CONTENT_URI, addArray)
            }

            val total = System.currentTimeMillis() - perform
            PlmLog.info(
                TAG,
                "PLM Profiling :time taken to insert all items during full upload in local table : $total"
            )
        }

        // Blocks until the retriever answers; returns null when it fails
        private fun getAllAppFunctions(): Map<String, String>? {
            // The context is read before blocking so the retriever gets the application context.
            val context = PlmUploadService.getAppContext()
            // runBlocking holds the calling IO thread until the retriever returns; any exception
            // becomes null, while a retriever that finds no functions gives an empty map.
            return runBlocking {
                try {
                    val appFuncPair = functionComposer.getAppFunctionsForAllApps(context)
                    appFuncPair ?: emptyMap()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }

        /**
         * True when the boolean floating feature is set. Otherwise it is true when the AI version
         * integer is at least 20251. Both flags are read again on every call.
         */
        private fun isAppFunctionSupported(): Boolean {
            if (SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_COMMON_SUPPORT_AI_AGENT")) {
                PlmLog.lty(TAG, "AppFunction floating_feature COMMON_SUPPORT_AI_AGENT value true")
                return true
            }

            val aiVersion = SemFloatingFeature.getInstance().getInt("SEC_FLOATING_FEATURE_COMMON_CONFIG_AI_VERSION")
            if (aiVersion >= 20251) {
                PlmLog.lty(TAG, "AppFunction is supported SEC_FLOATING_FEATURE_COMMON_CONFIG_AI_VERSION ")
                return true
            }

            PlmLog.lty(TAG, "AppFunction is not supported")
            return false
        }

        /**
         * Clears the shared locale configurations and the fetched list, cancels the task's own job
         * and resets the integrity flag.
         */
        private fun onPostExecute() {
            config = null
            engConfig = null
            mTargetList.clear()
            job?.cancel("Cancelling from postExecute")
            isIntegrity = false
        }

        fun execute() {
            // startTime is set before the IO work so the profiling log covers the whole run;
            // onPostExecute runs only after doInBackground returns.
            // One task runs at a time: a new task waits here until a cancelled one has returned.
            job = CoroutineScope(Dispatchers.Default).launch {
                SYNC_MUTEX.withLock {
                    startTime = System.currentTimeMillis()
                    withContext(Dispatchers.IO) {
                        doInBackground()
                    }
                    onPostExecute()
                }
            }
        }

        /**
         * Used by startAsyncTask; integrity runs go through the primary constructor with true.
         */
        constructor(intent: Intent?) : this(intent, false)
    }

    companion object {
        private const val TAG = "AppFunctionSyncHandler"

        /**
         * Created lazily under the class lock in getInstance; tasks call getInstance to reach
         * doIntegrityCheck.
         */
        private var mAppFunctionSyncHandler: AppFunctionSyncHandler? = null
        /**
         * Shared by every task instance, so at most one run holds it while doInBackground and
         * onPostExecute execute.
         */
        private val SYNC_MUTEX = Mutex()
        /**
         * Locale configurations shared by all tasks: set by initConfig and nulled by
         * onPostExecute.
         */
        private var config: Configuration? = null
        private var engConfig: Configuration? = null
        @Synchronized
        fun getInstance(): AppFunctionSyncHandler {
            if (mAppFunctionSyncHandler == null) {
                mAppFunctionSyncHandler = AppFunctionSyncHandler()
            }
            return mAppFunctionSyncHandler!!
        }

        /**
         * Builds config from the PLM language tag and engConfig for US English, both with the
         * app's current font scale. When the PLM info is null, both fields keep whatever values
         * they already had.
         */
        private fun initConfig() {
            val plmInfo = PLMSyncManager.getPLMInfo()
            if (plmInfo == null) {
                PlmLog.error(TAG, "Service is DEAD. Just return")
                return
            }
            val language = plmInfo.language

            config = Configuration()
            engConfig = Configuration()
            when {
                // A few tags get fixed locales, matched case-insensitively: zh-cn and zh-SG both
                // give simplified Chinese.
                language.equals("zh-CN", ignoreCase = true) ||
                        language.equals("zh-SG", ignoreCase = true) ->
                    config!!.setLocale(Locale.SIMPLIFIED_CHINESE)

                language.equals("zh-TW", ignoreCase = true) ->
                    config!!.setLocale(Locale.TAIWAN)

                language.equals("zh-HK", ignoreCase = true) ->
                    config!!.setLocale(Locale("zh", "HK"))

                language.equals("es-US", ignoreCase = true) ->
                    config!!.setLocale(Locale("es", "US"))

                language.equals("pt-BR", ignoreCase = true) ->
                    config!!.setLocale(Locale("pt", "BR"))

                else -> {
                    // Fallback to splitting the language parts
                    val splitLang = language!!.split("-".toRegex(), limit = 0)
                    // Other tags are split on hyphens into language and country: en-GB gives
                    // Locale("en", "GB"), a bare fr gives Locale("fr", ""), and parts after the
                    // second are dropped.
                    config!!.setLocale(
                        Locale(
                            splitLang.getOrNull(0) ?: "",
                            splitLang.getOrNull(1) ?: ""
                        )
                    )
                }
            }
            engConfig!!.setLocale(Locale.US)
            // Both configurations take the font scale from the app's current resources
            // configuration.
            val fontScale = PlmUploadService.getAppContext().resources.configuration.fontScale
            config!!.fontScale = fontScale
            engConfig!!.fontScale = fontScale
        }
    }
}
