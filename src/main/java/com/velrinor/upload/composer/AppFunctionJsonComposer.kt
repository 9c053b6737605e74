/*
 * Turns app-function rows that are pending sync in the local upload database into one JSON
 * payload, wrapped in a SyncData with sync data type 10. The query property picks which rows to
 * read, and makeAppFnJSON walks the cursor. Each row becomes one of three things: a delete
 * tombstone, a created or modified document, or a purely local deletion. The shared companion list
 * and document counter outlive a single call. Constructing a composer resets that list, while the
 * counter keeps rising across instances.
 */
package com.velrinor.upload.composer

import android.database.Cursor
import android.text.TextUtils
import android.util.Log

import com.velrinor.upload.PLMSyncManager
import com.velrinor.upload.SyncData
import com.velrinor.upload.database.UploadDBManager
import com.velrinor.upload.database.contract.AppFunction
import com.velrinor.upload.util.PLMUtils
import com.velrinor.upload.util.PlmLog

import org.json.JSONArray
import org.json.JSONObject

class AppFunctionJsonComposer : JSONComposer(), IJSONComposer {

    init {
        // The list lives in the companion, so every instance shares it and each new instance
        // discards what earlier ones collected.
        appFnJSONList = ArrayList()
    }

    // dirty: 1 = created, 2 = deleted, 3 = modified
    private val query: String
        get() {
            // In data-integrity mode only created rows are selected, and the device_mode filter is
            // dropped.
            if (isDataIntegrityQuery) {
                return ("SELECT * FROM " + AppFunction.CONTENT_URI
                        + " WHERE dirty = '1'")
            }

            val dirtyFlags: MutableList<String> = ArrayList()
            dirtyFlags.add("1")
            dirtyFlags.add("2")
            dirtyFlags.add("3")
            // The joined flags give "dirty IN (1,2,3) AND device_mode = 1".
            return ("SELECT * FROM " + AppFunction.CONTENT_URI
                    + " WHERE dirty"
                    + " IN (" + TextUtils.join(",", dirtyFlags) + ")"
                    + " AND device_mode = 1")
        }

    private fun makeAppFnJSON(): SyncData {
        var c: Cursor? = null
        var docsObj: JSONObject?
        var docObj: JSONObject?
        var dataObj: JSONObject?
        var dirt: Int
        var id: String?
        var rev_id: String?
        var device: Int
        var jsonString: String?
        var packageName: String?
        var created_app_function = 0
        var deleted_app_function = 0
        var modified_app_function = 0
        val deletedIds: MutableList<String> = ArrayList()
        val appJsonDataArr = JSONArray()
        UploadDBManager.getInstance().writableDatabase
        try {
            c = UploadDBManager.getInstance().rawQuery(query, null)
            if (c != null) {
                if (c.count > 0) {
                    while (c.moveToNext()) {
                        // Sync state 0 outside integrity mode aborts mid-scan with the all -1
                        // result. Returning here skips the local bulk delete below and the
                        // database close at the end of the method, though the finally block still
                        // closes the cursor.
                        if (PLMSyncManager.getInstance().syncState == 0 && !isDataIntegrityQuery
                        ) {
                            val syncData = SyncData()
                            syncData.modified = -1
                            syncData.deleted = -1
                            syncData.created = -1
                            syncData.jsonList = null
                            syncData.syncDataType = 10
                            c.close()
                            return syncData
                        }
                        dirt = c.getInt(c.getColumnIndexOrThrow("dirty"))
                        id = c.getString(c.getColumnIndexOrThrow("_id"))
                        // A deleted row that has a server revision is uploaded as a tombstone.
                        // Without a revision it was never on the server, so it is only removed
                        // locally. A non-numeric rev_id makes parseInt throw, which ends the scan
                        // in the catch block, keeping the counts gathered so far.
                        if (dirt == 2) {
                            rev_id = c.getString(c.getColumnIndexOrThrow("rev_id"))
                            if (rev_id != null && rev_id.isNotEmpty()) {
                                ++deleted_app_function
                                appJsonDataArr.put(
                                    makeDeleteJSON(
                                        id,
                                        Integer.parseInt(rev_id),
                                        TYPE_APPFUNCTION
                                    )
                                )
                            } else deletedIds.add("'$id'")
                        } else {
                            device = c.getInt(c.getColumnIndexOrThrow("device_mode"))
                            packageName = c.getString(c.getColumnIndexOrThrow(PKGNAME))
                            jsonString = c.getString(c.getColumnIndexOrThrow(APP_FUNCTIONS))
                            Log.v("AppFunctionJSONComposer", "jsonString $jsonString")
                            dataObj = JSONObject()
                            dataObj.put(PKGNAME, packageName)
                            dataObj.put(APP_FUNCTIONS, jsonString)
                            docObj = JSONObject()
                            docObj.put("version", "0.82")
                            docObj.put("_id", id)
                            docObj.put("type", TYPE_APPFUNCTION)
                            // The document number comes from the companion counter, so it keeps
                            // increasing across calls and instances.
                            docObj.put("doc_number", ++appFnDocNumber)
                            docObj.put("timestamp", System.currentTimeMillis())
                            docObj.put("timestamp_GMT", timestampGMT)
                            docObj.put("device", PLMUtils.getDeviceType(device))
                            docObj.put("data", dataObj)
                            // Only modified rows carry "_rev"; every other row that reaches this
                            // branch counts as created.
                            if (dirt == 3) {
                                ++modified_app_function
                                docObj.put(
                                    "_rev",
                                    c.getString(c.getColumnIndexOrThrow("rev_id"))
                                )
                            } else ++created_app_function
                            appJsonDataArr.put(docObj)
                        }
                    }
                    // This runs only after the whole cursor has been read, so the ids are deleted
                    // in one call.
                    if (deletedIds.size > 0) {
                        UploadDBManager.getInstance()
                            .bulkDelete(
                                AppFunction.CONTENT_URI,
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
            // Any failure is only logged; the counts and array built before it are still used
            // below.
            PlmLog.error(TAG, e.message)
        } finally {
            c?.close()
        }
        val syncTableEntry = UploadDBManager.getInstance()
            .getSyncTableEntry(10)
        val data = SyncData()
        // A payload is produced only if the sync table has an entry for type 10 and at least one
        // row was uploaded. Rows that were only deleted locally do not count, so a scan that finds
        // just those returns the all -1 result.
        if (syncTableEntry != null &&
            !(created_app_function < 1 && deleted_app_function < 1 && modified_app_function < 1)
        ) {
            data.created = created_app_function
            data.modified = modified_app_function
            data.deleted = deleted_app_function
            data.syncDataType = 10
            docsObj = JSONObject()
            // The "docs" key is not yet present, so accumulate stores the array as is, giving
            // {"docs":[...]}.
            docsObj.accumulate("docs", appJsonDataArr)
            // The string is appended to the shared list, so the returned jsonList also holds
            // entries from earlier calls on the same instance.
            appFnJSONList.add(docsObj.toString())
            data.jsonList = appFnJSONList
            data.jsonDataArrayObj = appJsonDataArr
            data.syncType = syncTableEntry.syncType
        } else {
            data.modified = -1
            data.deleted = -1
            data.created = -1
            data.jsonList = null
            data.syncDataType = 10
        }
        UploadDBManager.getInstance().close()
        return data
    }

    override fun makeJSON(): SyncData {
        return makeAppFnJSON()
    }

    companion object {
        private const val TAG = "AppFunctionJSONComposer"
        private const val PKGNAME = "packageName"
        private const val APP_FUNCTIONS = "appFunctions"
        private const val TYPE_APPFUNCTION = "appFunction"
        private lateinit var appFnJSONList: ArrayList<String>
        private var appFnDocNumber = 0
    }
}
