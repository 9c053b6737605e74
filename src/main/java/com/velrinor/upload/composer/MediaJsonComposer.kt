/*
 * Builds the upload payload for media rows pending sync in the local upload database, returning a
 * SyncData with sync data type 11. The query property selects dirty rows, and makeMediaJSON turns
 * each row into a tombstone, a created or modified document, or a local-only deletion. The rows
 * are then packed into a single {"docs":[...]} string. Per-call state stays local apart from the
 * companion document counter, and a fresh result list is built on each call.
 */
package com.velrinor.upload.composer

import android.database.Cursor
import android.text.TextUtils
import android.util.Log

import com.velrinor.upload.PLMSyncManager
import com.velrinor.upload.SyncData
import com.velrinor.upload.database.UploadDBManager
import com.velrinor.upload.database.contract.Media
import com.velrinor.upload.util.PLMUtils
import com.velrinor.upload.util.PlmLog

import org.json.JSONArray
import org.json.JSONObject

class MediaJsonComposer : JSONComposer(), IJSONComposer {

    // dirty: 1 = created, 2 = deleted, 3 = modified
    private val query: String
        get() {
            // Integrity mode reads only created rows and does not filter on device_mode.
            if (isDataIntegrityQuery) {
                return ("SELECT * FROM " + Media.CONTENT_URI
                        + " WHERE dirty = '1'")
            }

            val dirtyFlags: MutableList<String> = ArrayList()
            dirtyFlags.add("1")
            dirtyFlags.add("2")
            dirtyFlags.add("3")
            // The joined flags give "dirty IN (1,2,3) AND device_mode = 1".
            return ("SELECT * FROM " + Media.CONTENT_URI
                    + " WHERE dirty"
                    + " IN (" + TextUtils.join(",", dirtyFlags) + ")"
                    + " AND device_mode = 1")
        }

    private fun makeMediaJSON(): SyncData {
        var c: Cursor? = null
        var docObj: JSONObject?
        var dataObj: JSONObject?
        var dirt: Int
        var id: String?
        var rev_id: String?
        var device: Int
        var jsonString: String?
        var packageName: String?
        var created_media = 0
        var deleted_media = 0
        var modified_media = 0
        val deletedIds: MutableList<String> = ArrayList()
        val appJsonDataArr = JSONArray()
        UploadDBManager.getInstance().writableDatabase
        try {
            c = UploadDBManager.getInstance().rawQuery(query, null)
            if (c != null) {
                if (c.count > 0) {
                    while (c.moveToNext()) {
                        // Sync state 0 outside integrity mode returns the all -1 result at once.
                        // Pending local deletions are not applied and the database close at the
                        // end is skipped; the finally block still closes the cursor.
                        if (PLMSyncManager.getInstance().syncState == 0 && !isDataIntegrityQuery
                        ) {
                            val syncData = SyncData()
                            syncData.modified = -1
                            syncData.deleted = -1
                            syncData.created = -1
                            syncData.jsonList = null
                            syncData.syncDataType = 11
                            c.close()
                            return syncData
                        }
                        dirt = c.getInt(c.getColumnIndexOrThrow("dirty"))
                        id = c.getString(c.getColumnIndexOrThrow("_id"))
                        // A deletion with a server revision is sent as a tombstone; without one it
                        // is only removed locally. A non-numeric rev_id throws in parseInt and
                        // ends the scan through the catch block.
                        if (dirt == 2) {
                            rev_id = c.getString(c.getColumnIndexOrThrow("rev_id"))
                            if (rev_id != null && rev_id.isNotEmpty()) {
                                ++deleted_media
                                appJsonDataArr.put(
                                    makeDeleteJSON(
                                        id,
                                        Integer.parseInt(rev_id),
                                        TYPE_MEDIA
                                    )
                                )
                            } else deletedIds.add("'$id'")
                        } else {
                            device = c.getInt(c.getColumnIndexOrThrow("device_mode"))
                            // The media name and media type columns are copied into "data" under
                            // the same keys they have in the table.
                            packageName = c.getString(c.getColumnIndexOrThrow(mediaName))
                            jsonString = c.getString(c.getColumnIndexOrThrow(mediaType))
                            Log.v(TAG, "jsonString $packageName")
                            dataObj = JSONObject()
                            dataObj.put(mediaName, packageName)
                            dataObj.put(mediaType, jsonString)
                            docObj = JSONObject()
                            docObj.put("version", "0.82")
                            // The document id goes under "id", while the tombstones and the
                            // app-function documents use "_id".
                            docObj.put("id", id)
                            docObj.put("type", TYPE_MEDIA)
                            // The companion counter is never reset in this code, so numbering
                            // continues across calls and instances.
                            docObj.put("doc_number", ++mediaDocNumber)
                            docObj.put("timestamp", System.currentTimeMillis())
                            docObj.put("timestamp_GMT", timestampGMT)
                            docObj.put("device", PLMUtils.getDeviceType(device))
                            docObj.put("data", dataObj)
                            // Modified rows add their "_rev"; every other row here counts as
                            // created.
                            if (dirt == 3) {
                                ++modified_media
                                docObj.put(
                                    "_rev",
                                    c.getString(c.getColumnIndexOrThrow("rev_id"))
                                )
                            } else ++created_media
                            appJsonDataArr.put(docObj)
                        }
                    }
                    // Local-only deletions run once, after the cursor has been fully read.
                    if (deletedIds.size > 0) {
                        UploadDBManager.getInstance()
                            .bulkDelete(
                                Media.CONTENT_URI,
                                "_id", TextUtils.join(",", deletedIds)
                            )
                        PlmLog.debug(
                            TAG, "delete these items from local table "
                                    + TextUtils.join(",", deletedIds)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are logged only, and whatever was collected before the failure is still
            // reported.
            PlmLog.error(TAG, e.message)
        } finally {
            c?.close()
        }
        val syncTableEntry = UploadDBManager.getInstance()
            .getSyncTableEntry(11)
        val data = SyncData()
        // A result requires a sync table entry for type 11 and at least one uploaded row; for
        // example, a scan that only found local deletions yields -1 counts.
        if (syncTableEntry != null &&
            !(created_media < 1 && deleted_media < 1 && modified_media < 1)
        ) {
            data.created = created_media
            data.modified = modified_media
            data.deleted = deleted_media
            data.syncDataType = 11
            val docsObj2 = JSONObject()
            // The key is new, so accumulate just stores the array, giving {"docs":[...]}.
            docsObj2.accumulate("docs", appJsonDataArr)
            // A new list is made on each call, so results do not carry entries from earlier calls.
            val mediaJSONList = ArrayList<String>()
            mediaJSONList.add(docsObj2.toString())
            data.jsonList = mediaJSONList
            data.jsonDataArrayObj = appJsonDataArr
            data.syncType = syncTableEntry.syncType
        } else {
            data.modified = -1
            data.deleted = -1
            data.created = -1
            data.jsonList = null
            data.syncDataType = 11
        }
        // The database is closed only on this path, not on the early return from the sync-state
        // check.
        UploadDBManager.getInstance().close()
        return data
    }

    override fun makeJSON(): SyncData {
        return makeMediaJSON()
    }

    companion object {
        private const val TAG = "MediaJSONComposer"
        private const val mediaName = "name"
        private const val mediaType = "mediaType"
        private const val TYPE_MEDIA = "media"
        private var mediaDocNumber = 0
    }
}
