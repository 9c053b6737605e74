/*
 * Reads application rows flagged as dirty from the local upload database and turns them into one
 * JSON batch for the sync upload. makeJSON hands straight to makeAppJSON, which builds its query
 * with getQuery and walks the cursor. For each deleted row that has a revision it emits a delete
 * document, for each created or updated row a full document, and it purges deleted rows without a
 * revision from the local table. The result is a SyncData with counts, the batch string and the
 * document array, or a -1 sentinel for every count when nothing is to be sent or sync has stopped.
 */
package com.velrinor.upload.composer;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.SyncData;
import com.velrinor.upload.SyncMasterData;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.contract.Application;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Compose Application json documents
 */
class AppJSONComposer extends JSONComposer implements IJSONComposer {

    private static final String TAG = "AppJSONComposer";

    private static final String CUSTOM_ID = "customid";
    private static final String NAME_STR = "name";
    private static final String PACKAGENAME_STR = "packagename";
    private static final String PKGNAME = "pkgName";
    private static final String PRE_INSTALLED = "preinstalled";
    private static final String TARGET_TO_LAUNCH = "targetToLaunch";
    private static final String APP_FUNCTIONS = "appFunctions";
    private static final String TYPE_APPLICATION = "application";

    /**
     * Lives on the instance, so each successful makeAppJSON call on the same composer adds one
     * more batch string to this list and hands back that same list.
     */
    private ArrayList<String> appJSONList = null;
    /**
     * Static and only ever incremented, so doc_number keeps rising across every instance and call
     * in the process, one step per created or updated document.
     */
    private static int appDocNumber;

    public AppJSONComposer() {
        appJSONList = new ArrayList<String>();
    }

    /**
     * In data-integrity mode only rows with dirty 1 are picked, with no device_mode filter;
     * otherwise rows with dirty 1, 2 or 3 and device_mode 1 are picked, giving the clause dirty IN
     * (1,2,3). makeAppJSON treats 2 as deleted, 3 as updated and anything else as created.
     */
    private String getQuery() {
        if (isDataIntegrityQuery) {
            return "SELECT * FROM " + Application.CONTENT_URI + " WHERE dirty = '1'";
        }

        ArrayList<String> queryArrayList = new ArrayList<String>();
        queryArrayList.add(Integer.toString(1));
        queryArrayList.add(Integer.toString(2));
        queryArrayList.add(Integer.toString(3));

        return "SELECT * FROM " + Application.CONTENT_URI + " WHERE dirty IN (" + TextUtils.join(",", queryArrayList)
                + ") AND device_mode = 1";
    }

    /**
     * Lombok's SneakyThrows lets checked exceptions, such as a JSONException from wrapping the
     * batch after the try block, escape without a throws clause.
     */
    @SneakyThrows
    private SyncData makeAppJSON() {
        // These counts go into the SyncData and decide whether a batch is returned at all.
        int created = 0;
        int updated = 0;
        int deleted = 0;

        // Despite its name, this array gathers every outgoing document, both deletes and creates
        // or updates, and becomes the docs batch.
        JSONArray deleteJsonArray = new JSONArray();

        Cursor appCursor = null;
        UploadDBManager localDBObj = UploadDBManager.getInstance();
        localDBObj.getWritableDatabase();

        try {
            appCursor = UploadDBManager.getInstance().rawQuery(getQuery(), null);
            if (appCursor != null) {
                if (appCursor.getCount() > 0) {
                    // ids of deleted rows without a revision, removed from the local table only
                    ArrayList<String> localDeleteIds = new ArrayList<String>();
                    while (appCursor.moveToNext()) {

                        // A sync state of 0 stops the scan at once and returns the -1 sentinel,
                        // without purging local deletes or building a batch; integrity queries
                        // skip this check and always run to the end.
                        if (PLMSyncManager.getInstance().getSyncState() == 0 && !isDataIntegrityQuery)
                        {
                        	SyncData appdata = new SyncData();
                            appdata.modified = -1;
                            appdata.deleted = -1;
                            appdata.created = -1;
                            appdata.jsonList = null;
                            appdata.syncDataType = 1;
                            if (appCursor != null) {
                                appCursor.close();
                            }
                            UploadDBManager.getInstance().close();
                            return appdata;
                        }

                        int dirty = appCursor.getInt(appCursor.getColumnIndexOrThrow("dirty"));
                        String id = appCursor.getString(appCursor.getColumnIndexOrThrow("_id"));
                        // Dirty 2 marks a deleted row. With a revision it gets a server delete
                        // document and counts toward deleted; without one no document is sent and
                        // only the local row is removed after the loop. Example: a row with rev_id
                        // 5-x adds one delete document, while a row with an empty rev_id only
                        // queues its quoted id.
                        if (dirty == 2) {
                            String rev = appCursor.getString(appCursor.getColumnIndexOrThrow("rev_id"));
                            if (rev != null && !rev.isEmpty()) {
                                deleted++;

                                JSONObject deleteJsonstr = makeDeleteJSON(id, rev);
                                deleteJsonArray.put(deleteJsonstr);

                            } else {
                                // Ids are wrapped in single quotes so that the joined list forms a
                                // quoted, comma-separated id list for bulkDelete.
                                localDeleteIds.add("'" + id + "'");
                            }
                            continue;
                        }

                        String app_nam_afterReplaceNbSpace = appCursor.getString(appCursor.getColumnIndexOrThrow("name"));

                        // A null name, package or target activity is left out of the meta data
                        // rather than ending the loop.
                        if (app_nam_afterReplaceNbSpace != null) {
                            // Non-breaking spaces in the app name become plain spaces before the
                            // name is sent.
                            app_nam_afterReplaceNbSpace = app_nam_afterReplaceNbSpace.replace("\u00A0", " ");
                        }

                        boolean pre_installed = (appCursor.getInt(appCursor.getColumnIndexOrThrow("pre_installed")) == 1) ? true : false;
                        String customid = appCursor.getString(appCursor.getColumnIndexOrThrow("custom_id"));
                        int devicemode = appCursor.getInt(appCursor.getColumnIndexOrThrow("device_mode"));
                        String pkgname = appCursor.getString(appCursor.getColumnIndexOrThrow("package"));
                        String functionstring = appCursor.getString(appCursor.getColumnIndexOrThrow("appFunctions"));
                        Log.v(TAG, "jsonString "+functionstring);
                        String targetActivityString = appCursor.getString(appCursor.getColumnIndexOrThrow("targetActivity"));

                        JSONObject appmeta = new JSONObject();

                        appmeta.put(NAME_STR, app_nam_afterReplaceNbSpace);
                        appmeta.put(PRE_INSTALLED, pre_installed);
                        appmeta.put(CUSTOM_ID, customid);
                        appmeta.put(PACKAGENAME_STR, pkgname);
                        appmeta.put(APP_FUNCTIONS, functionstring);

                        // packagename is written whenever non-null; pkgName is added only when the
                        // package is non-empty.
                        if (!TextUtils.isEmpty(pkgname)) {
                            appmeta.put(PKGNAME, pkgname);
                        }
                        if (!TextUtils.isEmpty(targetActivityString)) {
                            appmeta.put(TARGET_TO_LAUNCH, targetActivityString);
                        }

                        JSONObject json_object = new JSONObject();
                        json_object.put("version", "0.82");
                        json_object.put("_id", id);
                        json_object.put("type", TYPE_APPLICATION);
                        // The counter is bumped before use, so the first document in the process
                        // gets doc_number 1.
                        appDocNumber++;
                        json_object.put("doc_number", appDocNumber);
                        json_object.put("timestamp", System.currentTimeMillis());
                        // timestampGMT is taken from the JSONComposer base class, while timestamp
                        // is the current wall-clock time of each document.
                        json_object.put("timestamp_GMT", timestampGMT);
                        String deviceType = PLMUtils.getDeviceType(devicemode);
                        json_object.put("device", deviceType);

                        json_object.put("meta_data", appmeta);
                        // Dirty 3 is an update and must carry the row's stored revision as _rev;
                        // the only other flag reaching this point is 1, which counts as a create
                        // and is sent without _rev.
                        if (dirty == 3) {
                            updated++;
                            json_object.put("_rev", appCursor.getString(appCursor.getColumnIndexOrThrow("rev_id")));
                        } else {
                            created++;
                        }
                        deleteJsonArray.put(json_object);
                    }

                    // Purging local-only deletes has its own try, so a failure here is logged and
                    // the documents already built are still returned.
                    try {
                        if (localDeleteIds.size() > 0) {
                            UploadDBManager.getInstance().bulkDelete(Application.CONTENT_URI, "_id", TextUtils.join(",", localDeleteIds));
                            PlmLog.debug(TAG, "delete these items from local table " + TextUtils.join(",", localDeleteIds));
                        }
                    } catch (Exception e) {
                        PlmLog.error(TAG, e.getMessage());
                    }

                }
            }
        } catch (Exception e) {
            PlmLog.error(TAG, e.getMessage());
        } finally {
            if (appCursor != null) {
                appCursor.close();
            }
        }
        // The sync master entry for type 1 supplies syncType. Without it, or when no document was
        // created, updated or deleted, the -1 sentinel is returned. Example: a scan that found
        // only deletes without a revision leaves all counts at 0 and returns the sentinel.
        SyncMasterData m = UploadDBManager.getInstance().getSyncTableEntry(1);
        SyncData appdata = new SyncData();
        if (m != null && (created >= 1 || updated >= 1 || deleted >= 1)) {
            appdata.created = created;
            appdata.modified = updated;
            appdata.deleted = deleted;
            appdata.syncDataType = 1;
            // All documents go into one object under the key docs, giving a string like
            // {"docs":[...]} that is the single upload batch.
            JSONObject appJson = new JSONObject().accumulate("docs", deleteJsonArray);
            appJSONList.add(appJson.toString());
            appdata.jsonList = appJSONList;
            appdata.jsonDataArrayObj = deleteJsonArray;
            appdata.syncType = m.syncType;
        } else {
            appdata.modified = -1;
            appdata.deleted = -1;
            appdata.created = -1;
            appdata.jsonList = null;
            appdata.syncDataType = 1;
        }
        UploadDBManager.getInstance().close();
        return appdata;
    }

    @Override
    public SyncData makeJSON() {
        return makeAppJSON();
    }

}
