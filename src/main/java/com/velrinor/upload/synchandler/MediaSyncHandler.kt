/*
 * Mirrors the image and video album names found in MediaStore into the local Media table as rows
 * with device_mode 1. When anything changed, it records a sync-table entry for data type 11 and
 * queues that type for upload. startSync takes an Intent from the bundle and starts a
 * MediaDBSyncTask, first cancelling the job of an earlier task that is still active. Each task
 * runs in a coroutine that holds a mutex shared by all tasks, so runs happen one after another. A
 * null intent selects a full insert of every album; otherwise the albums are diffed against the
 * stored rows. The companion holds Configuration objects built from the PLM language; they are
 * rebuilt during each run and cleared when it ends.
 */
package com.velrinor.upload.synchandler

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.database.DatabaseUtils
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import com.samsung.svoice.sync.PlmUploadService
import com.velrinor.upload.PLMSyncManager
import com.velrinor.upload.SyncMasterData
import com.velrinor.upload.database.UploadDBManager
import com.velrinor.upload.database.contract.Media
import com.velrinor.upload.synchandler.integrity.Md5Item
import com.velrinor.upload.util.PlmLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Locale

// 11 is the sync data type handled by this class
class MediaSyncHandler private constructor() : SyncHandler(11) {

    /**
     * The task started most recently, kept so that the next start can cancel its job.
     */
    private var mMediaDBSyncTask: MediaDBSyncTask? = null

    private fun startAsyncTask(intent: Intent?) {
        PlmLog.debug(TAG, "startAsyncTask")

        // Cancellation only takes effect at the task's isCancelled checks. The new task still
        // waits on SYNC_MUTEX until the old one releases it.
        mMediaDBSyncTask?.let { task ->
            if (task.job?.isActive == true) {
                PlmLog.info(TAG, "Media async task is not finished. Cancel the current task and start a fresh one")
                task.job?.cancel("New Sync started")
                mMediaDBSyncTask = null
            }
        }

        // If the task cannot be created or launched, the IllegalStateException is printed and no
        // task is left running.
        try {
            MediaDBSyncTask(intent).also { mMediaDBSyncTask = it }.execute()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun checkAndSyncDb(intent: Intent?) {
        PlmLog.debug(TAG, "checkAndSyncDb called with no intent. Perform a full diff")
        super.checkAndSyncDb(intent)
    }

    override fun getLocalChecksumDataList(): List<Md5Item>? {
        PlmLog.debug(TAG, "Do implementation")
        return null
    }

    override fun startSync(bundle: Bundle?) {
        // A missing bundle or a missing "app_intent" entry gives a null intent, which later
        // selects a full upload instead of a diff.
        startAsyncTask(bundle?.getParcelable("app_intent", Intent::class.java))
    }

    companion object {
        private const val TAG = "MediaSyncHandler"
        /**
         * These are shared by every task. initConfig sets them, and onPostExecute sets them back
         * to null after each run.
         */
        private var config: Configuration? = null
        private var engConfig: Configuration? = null

        private var mMediaSyncHandler: MediaSyncHandler? = null
        /**
         * There is one mutex for all MediaDBSyncTask instances, so a second run waits until the
         * first has finished onPostExecute.
         */
        private val SYNC_MUTEX = Mutex()

        /**
         * Builds config from the PLM language tag and always sets engConfig to Locale.US. When the
         * PLM info is null, both fields keep their previous values, which may be null after an
         * earlier onPostExecute.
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
                language.equals("zh-CN", ignoreCase = true) ||
                language.equals("zh-SG", ignoreCase = true) -> {
                    config!!.setLocale(Locale.SIMPLIFIED_CHINESE)
                }
                language.equals("zh-TW", ignoreCase = true) -> {
                    config!!.setLocale(Locale.TAIWAN)
                }
                language.equals("zh-HK", ignoreCase = true) -> {
                    config!!.setLocale(Locale("zh", "HK"))
                }
                language.equals("es-US", ignoreCase = true) -> {
                    config!!.setLocale(Locale("es", "US"))
                }
                language.equals("pt-BR", ignoreCase = true) -> {
                    config!!.setLocale(Locale("pt", "BR"))
                }
                else -> {
                    // Other tags are split on "-" and only the first two parts are used. For
                    // example, "fr-CA" gives Locale("fr", "CA"), "de" gives Locale("de", ""), and
                    // "sr-Latn-RS" gives Locale("sr", "Latn").
                    val substrings = language.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val part1 = if (substrings.size > 0) substrings[0] else ""
                    val part2 = if (substrings.size > 1) substrings[1] else ""
                    config!!.setLocale(Locale(part1, part2))
                }
            }

            engConfig!!.setLocale(Locale.US)
            // Both configurations copy the font scale that the app context is currently using.
            val fontScale = PlmUploadService.getAppContext().resources.configuration.fontScale
            config!!.fontScale = fontScale
            engConfig!!.fontScale = fontScale
        }

        @Synchronized
        fun getInstance(): MediaSyncHandler {
            if (mMediaSyncHandler == null) {
                mMediaSyncHandler = MediaSyncHandler()
            }
            return mMediaSyncHandler!!
        }
    }

    /**
     * Holds one row's fields. id is the key used to match albums against stored rows.
     */
    data class MediaData(
        val id: String,
        val version: Long,
        val mediaType: String,
        val name: String
    )

    /**
     * The counters add up over a single run and decide in doInBackground whether a sync-table
     * entry is written and type 11 is queued.
     */
    class MediaDBSyncTask(val mIntent: Intent?) {
        private var inserted = 0
        private var deleted = 0
        private var updated = 0
        private var startTime = 0L
        /**
         * execute sets this field. The run checks it between its steps so that a cancelled run can
         * stop before writing to the database.
         */
        var job: Job? = null
        private var mTargetList = ArrayList<MediaData>()

        /**
         * Loads the stored device_mode 1 rows into mediaMap, keyed by _id, then walks the current
         * album list. For example, with stored rows md_album_A and md_album_B and albums [A, C],
         * md_album_C is inserted with dirty 1, md_album_A is matched and removed from the map, and
         * md_album_B is left over, so deleted becomes 1.
         */
        private fun deltaAppUpload() {
            PlmLog.debug(TAG, "PERFORM_APP_DIFF")
            initConfig()
            val mediaMap: MutableMap<String, MediaData> = HashMap()
            val cursor: Cursor? = UploadDBManager.getInstance().query(
                Media.CONTENT_URI,
                arrayOf("_id", "version", "mediaType", "name"),
                "device_mode = ?",
                arrayOf("1"),
                null
            )
            try {
                // A null cursor falls back to firstAppUpload. An empty cursor goes on with an
                // empty map, so every album becomes an insert.
                if (cursor == null || (cursor.moveToFirst() && cursor.count == 0)) {
                    PlmLog.debug(TAG, "Local table is empty. Hence, perform full sync")
                    firstAppUpload()
                    return
                }

                // moveToFirst has already placed the cursor on the first row, which is why a
                // do-while is used: it reads that row before advancing.
                if (cursor.count > 0) {
                    do {
                        val id = cursor.getString(0)
                        val version = cursor.getLong(1)
                        val mediaType = cursor.getString(2)
                        val name = cursor.getString(3)
                        val mediaData = MediaData(id, version, mediaType, name)
                        // If two rows share an _id, the later row replaces the earlier one in the
                        // map.
                        mediaMap[id] = mediaData
                    } while (cursor.moveToNext())
                }

                PlmLog.debug(TAG, "Local table is not empty. appLocalMap size :  ${mediaMap.size}")
                val insertValues = ArrayList<ContentValues>()
                val updateValues = ArrayList<ContentValues>()
                val deleteItems = ArrayList<String>()

                try {
                    // If listing the albums throws, the method returns before any write. The
                    // cursor is still closed in the outer finally.
                    val allMediaAlbums: List<String>? = PlmUploadService.getAppContext()!!.getAllMediaAlbums()
                    if (allMediaAlbums == null) {
                        PlmLog.error(TAG, "Unable to fetch any albums ")
                        return
                    }
                    PlmLog.info(TAG, "getAlbumName result " + allMediaAlbums.size)
                    allMediaAlbums.associateBy { "album" }

                    // The id drops every space from the name, so "My Trip" becomes
                    // "md_album_MyTrip". This means "My Trip" and "MyTrip" produce the same id.
                    mTargetList = allMediaAlbums.map {
                        MediaData(
                            id = "md_album_" + it.replace(" ", ""),
                            version = 0,
                            mediaType = "album",
                            name = it
                        )
                    }.toCollection(ArrayList())

                    PlmLog.info(TAG, "getAlbumName result " + mTargetList.firstOrNull())
                    PlmLog.info(TAG, "getAlbumName result1 $mTargetList")
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                for (value in mTargetList) {
                    if (!mediaMap.containsKey(value.id)) {
                        val contentValue = ContentValues()
                        contentValue.put("_id", value.id)
                        contentValue.put("version", value.version)
                        contentValue.put("device_mode", 1)
                        contentValue.put("name", value.name)
                        contentValue.put("mediaType", value.mediaType)
                        contentValue.put("dirty", 1)
                        insertValues.add(contentValue)
                        inserted++
                    } else {
                        val appData = mediaMap[value.id]
                        appData?.let {
                            if (it.id != value.id) {
                                PlmLog.debug(TAG, "Diff found in media data ID string${it.id} ${value.id}")
                                val contentValue = ContentValues()
                                contentValue.put("_id", value.id)
                                contentValue.put("version", value.version)
                                contentValue.put("device_mode", 1)
                                contentValue.put("name", value.name)
                                contentValue.put("mediaType", value.mediaType)
                                contentValue.put("dirty", 3)
                                updateValues.add(contentValue)
                                updated++
                            }
                        }
                        // Removing every matched id leaves in mediaMap only the stored rows that
                        // no longer have an album.
                        mediaMap.remove(value.id)
                    }
                }

                if (mediaMap.isNotEmpty()) {
                    for (key in mediaMap.keys) {
                        // Each id is quoted with single quotes, with any inner quote doubled, and
                        // then all ids are joined with commas. For example, the deleted id is
                        // passed as 'md_album_B'.
                        deleteItems.add(DatabaseUtils.sqlEscapeString(key))
                    }
                    deleted = deleteItems.size
                }

                // This is the last cancellation check before the writes, so a cancelled diff
                // changes nothing in the table, although the counters are already set.
                if (job?.isCancelled == true) {
                    PlmLog.verbose(TAG, "isCancelled")
                    return
                }

                PlmLog.verbose(TAG, "No. of media items inserted = $inserted updated = $updated & deleted = $deleted")
                if (inserted > 0) UploadDBManager.getInstance().bulkInsert(Media.CONTENT_URI, insertValues)
                if (updated > 0) UploadDBManager.getInstance().bulkUpdate(Media.CONTENT_URI, updateValues)
                if (deleted > 0) UploadDBManager.getInstance().updateDeletedItems(
                    11,
                    Media.CONTENT_URI,
                    "_id",
                    TextUtils.join(",", deleteItems)
                )

                insertValues.clear()
                deleteItems.clear()
                updateValues.clear()

            } catch (e: Exception) {
                PlmLog.error(TAG, e.message)
            } finally {
                cursor?.close()
                mediaMap.clear()
            }
        }

        /**
         * Steps, in order: reset the list, purge stale rows when type 11 has no sync-table entry,
         * run the diff or the full insert, then record and queue the sync or release the
         * started-task count.
         */
        private fun doInBackground() {
            mTargetList = ArrayList()
            Thread.currentThread().name = "MediaAsyncTask"
            PlmLog.info(TAG, "Media syncing started in async task")

            if (job?.isCancelled == true) {
                PlmLog.error(TAG, "isCancelled 1")
                return
            }

            val entry = UploadDBManager.getInstance().getEntryFromSyncTable(11)
            // With no sync-table entry, all device_mode 1 rows are deleted, so the diff or full
            // insert that follows starts from an empty table.
            if (entry < 1) {
                PlmLog.info(TAG, "Media is NOT FOUND in sync table. Hence, delete any previous stale data in table")
                UploadDBManager.getInstance().delete(Media.CONTENT_URI, "device_mode = ?", arrayOf("1"))
            }

            if (job?.isCancelled == true) {
                PlmLog.error(TAG, "isCancelled 2")
                return
            }

            if (mIntent != null) {
                deltaAppUpload()
            } else {
                firstAppUpload()
            }

            var needToSync = false
            // A sync is also recorded when checkSyncStatus(11) is true, even if nothing changed.
            // syncType is 0 for a full upload and 1 for a delta; syncStatus is always 0.
            if (inserted + updated + deleted > 0 || SyncHandler.checkSyncStatus(11)) {
                needToSync = true
                val syncMO = SyncMasterData().apply {
                    syncDataType = 11
                    syncType = if (mIntent == null) 0 else 1
                    syncStatus = 0
                }

                if (mIntent == null) {
                    PlmLog.info(TAG, " Media syncing Completed and found FULL Upload Change")
                    PlmLog.info(TAG, " FULL UPLOAD :Inserting in Sync Table media sync status as " + syncMO.syncStatus)
                    UploadDBManager.getInstance().insertInSyncTable(syncMO)
                } else {
                    PlmLog.info(TAG, " Media syncing Completed and found DELTA changes")
                    PlmLog.info(TAG, " DELTA UPLOAD : Inserting in Sync Table media sync status as " + syncMO.syncStatus)
                    // For a delta, an existing sync-table entry is updated in place; otherwise a
                    // new entry is inserted.
                    if (UploadDBManager.getInstance().getEntryFromSyncTable(11) > 0) {
                        UploadDBManager.getInstance().updateInSyncTable(syncMO.syncDataType, syncMO.syncStatus, syncMO.syncType)
                    } else {
                        PlmLog.info(TAG, "DELTA UPLOAD : Sync table entry is NOT FOUND. Hence, inserting the details in SYNC TABLE")
                        UploadDBManager.getInstance().insertInSyncTable(syncMO)
                    }
                }
                PlmLog.debug(TAG, "No. of media inserted = $inserted, deleted = $deleted and updated = $updated")
                PLMSyncManager.getInstance().addToSyncQueue(11)
            } else {
                PlmLog.debug(TAG, "Found no app to sync")
            }

            UploadDBManager.getInstance().close()
            // startedSyncTaskCount is decremented only when nothing was queued for type 11.
            if (!needToSync) {
                PLMSyncManager.getInstance().startedSyncTaskCount.decrementAndGet()
            }

            PLMSyncManager.getInstance().plmSyncType

            // startTime is set in execute, so this duration covers the whole locked run, including
            // the full or delta upload.
            PlmLog.debug(TAG, "PLM Profiling ::time taken by media sync handler : ${System.currentTimeMillis() - startTime} ms")
        }

        /**
         * Inserts every album as a new row with dirty 1 and does not look at the existing rows. If
         * listing the albums throws, the loop runs over mTargetList as it already was, which
         * doInBackground reset to empty.
         */
        private fun firstAppUpload() {
            PlmLog.debug(TAG, "firstAppUpload")
            // This local value hides the field, so the log below times only this method.
            val startTime = System.currentTimeMillis()
            val mContext = PlmUploadService.getAppContext()
            initConfig()

            val insertValues = ArrayList<ContentValues>()

            try {
                val allMediaAlbums: List<String>? = mContext!!.getAllMediaAlbums()
                if (allMediaAlbums == null) {
                    PlmLog.error(TAG, "Unable to fetch any albums ")
                    return
                }
                PlmLog.info(TAG, "getAlbumName result " + allMediaAlbums.size)
                allMediaAlbums.associateBy { "album" }

                mTargetList = allMediaAlbums.map {
                    MediaData(
                        id = "md_album_" + it.replace(" ", ""),
                        version = 0,
                        mediaType = "album",
                        name = it
                    )
                }.toCollection(ArrayList())
                PlmLog.debug(TAG, "List is: $mTargetList")
            }  catch (e: Exception) {
                e.printStackTrace()
            }

            for (value in mTargetList) {
                val contentValues = ContentValues().apply {
                    put("_id", value.id)
                    put("version", value.version)
                    put("device_mode", 1)
                    put("name", value.name)
                    put("mediaType", value.mediaType)
                    put("dirty", 1)
                }
                insertValues.add(contentValues)
                inserted++
            }

            // Cancellation here skips the insert, but inserted has already been counted.
            if (job?.isCancelled == true) {
                PlmLog.error(TAG, "isCancelled")
                return
            }

            if (insertValues.isNotEmpty()) {
                UploadDBManager.getInstance().bulkInsert(Media.CONTENT_URI, insertValues)
            }

            PlmLog.info(TAG, "PLM Profiling :time taken to insert all items during full upload in local table : ${System.currentTimeMillis() - startTime}")
        }

        /**
         * Runs while the mutex is still held. It clears the shared configurations and the list,
         * then cancels the task's own job, which makes isActive false for the next startAsyncTask
         * check.
         */
        private fun onPostExecute() {
            config = null
            engConfig = null
            mTargetList.clear()
            job?.cancel("Cancelling from postExecute")
        }

        /**
         * Returns right away. The work runs in a new CoroutineScope that nothing else refers to,
         * so only job can cancel it.
         */
        fun execute() {
            // startTime is taken once the task runs, so the profiling log includes the dispatcher
            // switch and all database work.
            // One task runs at a time: a new task waits here until a cancelled one has returned.
            job = CoroutineScope(Dispatchers.Default).launch {
                SYNC_MUTEX.withLock {
                    startTime = System.currentTimeMillis()
                    // The blocking database and ContentResolver calls run on Dispatchers.IO.
                    // withContext returns only after doInBackground has finished, so onPostExecute
                    // always runs after it.
                    withContext(Dispatchers.IO) { doInBackground() }
                    onPostExecute()
                }
            }
        }

        /**
         * Unique, non-empty bucket names of images and videos on the external volume. The set
         * keeps insertion order, so an album sits where its newest item first appears. A null
         * cursor yields an empty list; an exception is rethrown to the caller.
         */
        fun Context.getAllMediaAlbums(): List<String> {
            val albums = mutableSetOf<String>() // Set to avoid duplicates
            try {
                val projection = arrayOf(
                    MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.MediaColumns.BUCKET_ID
                )

                // The two bind arguments restrict the query to rows whose media type is image or
                // video.
                val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE}=? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=?"
                val selectionArgs = arrayOf(
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
                    MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
                )

                val sortOrder = "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"

                // Queries the Files collection on the "external" volume, which covers both images
                // and videos in one query.
                val queryUri: Uri = MediaStore.Files.getContentUri("external")

                contentResolver.query(
                    queryUri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
                )?.use { cursor ->
                    val albumColumn = cursor.getColumnIndexOrThrow(
                        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
                    )

                    // BUCKET_DISPLAY_NAME can be null, and null names are skipped along with empty
                    // ones.
                    while (cursor.moveToNext()) {
                        cursor.getString(albumColumn)?.takeIf { it.isNotEmpty() }?.let { albumName ->
                            albums.add(albumName) // Set ensures uniqueness
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception is printed and then rethrown, so the callers' own try blocks
                // decide how the run ends.
                throw e
            }

            return albums.toList() // Convert to a list for the result
        }
    }
}
