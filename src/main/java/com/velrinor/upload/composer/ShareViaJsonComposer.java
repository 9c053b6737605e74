/*
 * Builds the upload payload for share-via records. One query fetches rows marked new, deleted or
 * updated whose device_mode is 1, and each row becomes a JSON document. makeJSON returns a
 * SyncData with the counts and one JSON string that wraps all documents under "docs". Deleted rows
 * with a numeric revision become delete documents; the rest are removed from the local table in
 * one bulk delete after the loop. The database is opened before the query and closed before each
 * return, and a stopped sync can end a pass early.
 */
package com.velrinor.upload.composer;

import android.database.Cursor;
import android.text.TextUtils;

import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.SyncData;
import com.velrinor.upload.SyncMasterData;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.contract.ShareVia;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShareViaJsonComposer extends JSONComposer implements IJSONComposer{
    private static final String TAG = "ShareViaJsonComposer";
    /**
     * Static, so numbering carries on across instances and passes; the pre-increment gives the
     * first document built in the process the number 1.
     */
    private static int shareViaDocNumber = 0;
    /**
     * Filled only by a pass that produces documents and never cleared, so each such call on the
     * same instance appends one more string to it.
     */
    private ArrayList<String> shareViaJSONList = null;
    private static final String TYPE_SHARE_VIA = "shareVia";
    private static final String APP_NAME = "appName";
    private static final String PACKAGE_NAME = "pkgName";
    private static final String MIME = "mime";
    private static final String WINDOW_NAME = "windowName";
    private static final String WINDOW_LABEL = "windowLabel";

    public ShareViaJsonComposer(){
         this.shareViaJSONList = new ArrayList<>();
    }

    /**
     * Selects every column of rows whose dirty value is 1, 2 or 3 and whose device_mode is 1,
     * giving a filter of the form "dirty IN (1,2,3) AND device_mode = 1".
     */
    private String getQuery() {
        final String SQL_COMMAND_WHERE = " WHERE ";
        final String dirtyCol = "dirty";
        // dirty states: 1 = new, 2 = deleted, 3 = updated
        List<String> dirtyList = new ArrayList<>();
        dirtyList.add(Integer.toString(1));
        dirtyList.add(Integer.toString(2));
        dirtyList.add(Integer.toString(3));

        StringBuilder query = new StringBuilder("SELECT * FROM ");
        query.append(ShareVia.CONTENT_URI);
        query.append(SQL_COMMAND_WHERE);
        query.append(dirtyCol);
        query.append(" IN (");
        query.append(TextUtils.join(",", dirtyList));
        query.append(") AND ");
        query.append("device_mode");
        query.append(" = ");
        query.append(1);

        String queryString = query.toString();

        return queryString;
    }

    private SyncData makeShareViaJSON() {


        // These counts grow only for rows that add a document to mainDocArray, so a pass whose
        // rows were all deleted locally still reports nothing to upload.
        int createCntDevice = 0;
        int deleteCntDevice = 0;
        int updateCntDevice = 0;
        Cursor cursor = null;
        JSONArray mainDocArray = new JSONArray();
        // Opens the database before the query; both return statements below call close on it.
        UploadDBManager.getInstance().getWritableDatabase();
        try {
            cursor = UploadDBManager.getInstance().rawQuery(getQuery(), null);
            // A null or empty cursor goes straight to the summary, which then reports -1 counts
            // because nothing was counted.
            if (cursor != null && cursor.getCount() > 0) {
                List<String> deleteUploadedIdList = new ArrayList<String>();

                while (cursor.moveToNext()) {
                    // Checked on every row, so stopping sync cuts a pass short. The cursor is
                    // still closed in finally and the database closed here, but the local bulk
                    // delete below is skipped.
                    if(PLMSyncManager.getInstance().getSyncState() == 0) {
                        // sync has stopped: report that there is nothing to upload
                        SyncData data = new SyncData();
                        data.modified = -1;
                        data.deleted = -1;
                        data.created = -1;
                        data.jsonList = null;
                        data.syncDataType = 51;
                        UploadDBManager.getInstance().close();
                        return data;
                    }

                    int dirtyState = cursor.getInt(cursor.getColumnIndexOrThrow("dirty"));
                    String uniqueId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));

                    // Example: dirty 2 with rev_id "4" adds a delete document with revision 4 and
                    // counts one delete, while rev_id null or "x" queues the quoted id for the
                    // local bulk delete.
                    if (dirtyState == 2) {
                        String revId = cursor.getString(cursor.getColumnIndexOrThrow("rev_id"));
                        if (isNumericRev(revId)) {
                            deleteCntDevice++;
                            mainDocArray.put(makeDeleteJSON(uniqueId, Integer.parseInt(revId), TYPE_SHARE_VIA));
                        } else {
                            // never uploaded, so it is only removed from the local table
                            deleteUploadedIdList.add("'" + uniqueId + "'");
                        }
                        continue;
                    }

                    //get the data
                    String packageName = cursor.getString(cursor.getColumnIndexOrThrow("pkgName"));
                    String appNmae = cursor.getString(cursor.getColumnIndexOrThrow("appName"));

                    // Non-breaking spaces in the app name become ordinary spaces before the name
                    // goes into the document.
                    if (appNmae != null)
                        appNmae = appNmae.replace("\u00A0", " ");

                    String windowName = cursor.getString(cursor.getColumnIndexOrThrow("windowName"));
                    String windowLable = cursor.getString(cursor.getColumnIndexOrThrow("windowLabel"));
                    String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime"));

                    int deviceTypeId = cursor.getInt(cursor.getColumnIndexOrThrow("device_mode"));
                    String revId = cursor.getString(cursor.getColumnIndexOrThrow("rev_id"));
                    // A missing or non-numeric revision is treated as none, which turns the row
                    // into an insert even when its dirty state is 3.
                    if (!isNumericRev(revId)) revId = null;

                    // The keys object lists the data fields by value kind: the four text fields
                    // under str and mime under jsonArr.
                    JSONObject dataJsonObject = new JSONObject();
                    JSONObject keysJsonObject = new JSONObject();
                    JSONArray stringJsonArray = new JSONArray();
                    stringJsonArray.put(PACKAGE_NAME);
                    stringJsonArray.put(APP_NAME);
                    stringJsonArray.put(WINDOW_NAME);
                    stringJsonArray.put(WINDOW_LABEL);
                    keysJsonObject.put("str", stringJsonArray);

                    JSONArray arrayTypeJsonArray = new JSONArray();
                    arrayTypeJsonArray.put(MIME);
                    keysJsonObject.put("jsonArr", arrayTypeJsonArray);
                    dataJsonObject.put("keys", keysJsonObject);
                    dataJsonObject.put(PACKAGE_NAME, packageName);
                    dataJsonObject.put(APP_NAME, appNmae);
                    dataJsonObject.put(WINDOW_NAME, windowName);
                    dataJsonObject.put(WINDOW_LABEL, windowLable);

                    //get the mime types
                    String str[] = mimeType != null ? mimeType.split(",") : new String[0];

                    JSONArray mimeDocArray = new JSONArray();
                    for (String mType : str) {
                        // Each mime entry is its own object, with a keys list that names its
                        // single text field, type.
                        JSONObject mimeJsonObject = new JSONObject();
                        JSONObject mimeKeysJsonObject = new JSONObject();
                        JSONArray strMimeJsonArray = new JSONArray();
                        strMimeJsonArray.put("type");
                        mimeKeysJsonObject.put("str", strMimeJsonArray);
                        mimeJsonObject.put("keys", mimeKeysJsonObject);
                        mimeJsonObject.put("type", mType);
                        mimeDocArray.put(mimeJsonObject);
                    }

                    dataJsonObject.put(MIME, mimeDocArray);

                    JSONObject eachShareViaJsonObject = new JSONObject();

                    //For Keys
                    JSONObject keyJsonObject = new JSONObject();
                    JSONArray strJsonArray = new JSONArray();
                    strJsonArray.put("version");
                    strJsonArray.put("_id");
                    strJsonArray.put("type");
                    strJsonArray.put("timestamp");
                    strJsonArray.put("timeZone");
                    strJsonArray.put("device");
                    strJsonArray.put("status");
                    keyJsonObject.put("str", strJsonArray);

                    JSONArray intJsonArray = new JSONArray();
                    intJsonArray.put("doc_number");

                    // _rev is listed as an int key only under the same condition that writes it
                    // below, which keeps the key list in step with the document fields.
                    if (revId != null && dirtyState == 3) {
                        intJsonArray.put("_rev");
                    }
                    keyJsonObject.put("int", intJsonArray);

                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put("data");
                    keyJsonObject.put("json", jsonArray);

                    eachShareViaJsonObject.put("keys", keyJsonObject);

                    eachShareViaJsonObject.put("version", "2.0");
                    eachShareViaJsonObject.put("_id", uniqueId);
                    eachShareViaJsonObject.put("type", TYPE_SHARE_VIA);
                    eachShareViaJsonObject.put("doc_number", ++shareViaDocNumber);
                    // timestamp is written as a string of the current epoch milliseconds, which
                    // matches its place in the str key list.
                    eachShareViaJsonObject.put("timestamp", String.valueOf(System.currentTimeMillis()));
                    eachShareViaJsonObject.put("timeZone", this.timestampGMT);
                    eachShareViaJsonObject.put("device", PLMUtils.getDeviceType(deviceTypeId));
                    eachShareViaJsonObject.put("data", dataJsonObject);

                    //For Dirty State
                    if(revId == null || dirtyState != 3) {
                        createCntDevice++;
                        eachShareViaJsonObject.put("status", "inserted");
                    } else{
                        updateCntDevice++;
                        eachShareViaJsonObject.put("_rev", Integer.parseInt(revId));
                        eachShareViaJsonObject.put("status", "updated");
                    }
                    //add each document to the main document array
                    mainDocArray.put(eachShareViaJsonObject);
                }

                // Reached only when the loop finishes, so these rows stay in the table, still
                // marked deleted, for a later pass.
                if(deleteUploadedIdList.size() > 0) {
                    UploadDBManager.getInstance().bulkDelete(ShareVia.CONTENT_URI, "_id", TextUtils.join("," , deleteUploadedIdList));
                    PlmLog.debug("ShareViaJSONComposer", "delete these items from local table " + TextUtils.join(",", deleteUploadedIdList));
                }
            }
        } catch (Exception ex) {
            // Only the message is logged; documents and counts built before the failure are kept
            // and still go into the result below.
            PlmLog.error(TAG, ex.getMessage());
        }
        finally {
            if(cursor != null)
                cursor.close();
        }

        SyncMasterData syncMasterData = UploadDBManager.getInstance().getSyncTableEntry(51);
        SyncData shareViaSyncData = new SyncData();
        // The -1 values mark a pass with nothing to send, either because no sync table entry
        // exists for type 51 or because no document was counted.
        if (syncMasterData == null || (createCntDevice < 1 && deleteCntDevice < 1 && updateCntDevice < 1)) {
            shareViaSyncData.modified = -1;
            shareViaSyncData.deleted = -1;
            shareViaSyncData.created = -1;
            shareViaSyncData.jsonList = null;
            shareViaSyncData.syncDataType = 51;
        }else{
            shareViaSyncData.modified = updateCntDevice;
            shareViaSyncData.deleted = deleteCntDevice;
            shareViaSyncData.created = createCntDevice;
            shareViaSyncData.syncDataType = 51;

            JSONObject finalDocObject = new JSONObject();
            try {
                finalDocObject.put("docs", mainDocArray);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            PlmLog.debug("ShareViaJsonComposer", finalDocObject.toString());

            shareViaJSONList.add(finalDocObject.toString());
            shareViaSyncData.jsonList = shareViaJSONList;
            // syncMasterData is non-null in this branch, since the null case took the first one.
            shareViaSyncData.syncType = syncMasterData.syncType;
        }

        UploadDBManager.getInstance().close();

        return shareViaSyncData;
    }

    @Override
    public SyncData makeJSON() {
        return makeShareViaJSON();
    }

    /**
     * True only for text that Integer.parseInt accepts: "12" and "-3" pass, while null, "1.5" and
     * values beyond int range fail.
     */
    private static boolean isNumericRev(String revId) {
        if (revId == null) return false;
        try {
            Integer.parseInt(revId);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
