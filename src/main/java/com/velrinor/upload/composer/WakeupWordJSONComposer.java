/*
 * Builds the upload payload for wake-up word records. One query fetches rows with dirty 1, 2 or 3
 * and device_mode 1, and each row becomes a document in an array wrapped under "docs". A SyncData
 * with the counts and that JSON string is returned. Deleted rows with a revision produce delete
 * documents, while those with a null or empty revision are removed locally in one bulk delete. The
 * database is opened before the query and closed before each return, and each successful call
 * appends one string to the instance's list, which is never cleared.
 */
package com.velrinor.upload.composer;

import android.database.Cursor;
import android.text.TextUtils;

import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.SyncData;
import com.velrinor.upload.SyncMasterData;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.contract.WakeupWord;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WakeupWordJSONComposer extends JSONComposer implements IJSONComposer {
    private final String TAG = "WakeupWordJSONComposer";
    public static String WAKEUP_WORD_STR = "wake_up_word";
    public static String TYPE_WAKEUP_WORD = "wake-up word";
    private ArrayList<String> mWakeupJSONList = null;

    public WakeupWordJSONComposer() {
        mWakeupJSONList = new ArrayList<String>();
    }

    /**
     * Builds the same filter as the share-via composer: dirty in 1, 2 or 3 and device_mode equal
     * to 1.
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
        query.append(WakeupWord.CONTENT_URI);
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

    private SyncData makeWakeupJSON() {
        int createdCount = 0;
        int deletedCount = 0;
        int modifiedCount = 0;

        JSONArray jsonArrayOfDocs = new JSONArray();

        UploadDBManager.getInstance().getWritableDatabase();
        // The cursor is obtained before the try, and the finally closes it whenever it is
        // non-null.
        Cursor cursor = UploadDBManager.getInstance().rawQuery(getQuery(), null);
        try {
            if (cursor != null ) {
                if(cursor.getCount() > 0) {
                    List<String> deleteUploadedIdList = new ArrayList<String>();
                    while (cursor.moveToNext()) {
                        // Checked before each row; an early stop skips the local bulk delete but
                        // still closes the database.
                        if(PLMSyncManager.getInstance().getSyncState() == 0){
                            SyncData data = new SyncData();
                            data.modified = -1;
                            data.deleted = -1;
                            data.created = -1;
                            data.jsonList = null;
                            data.syncDataType = 6;
                            UploadDBManager.getInstance().close();
                            return data;
                        }
                        int dirtyState = cursor.getInt(cursor.getColumnIndexOrThrow("dirty"));
                        String uniqueId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));

                        if (dirtyState == 2) {
                            String revisionId = cursor.getString(cursor.getColumnIndexOrThrow("rev_id"));
                            // Revisions stay as strings here: an empty or null rev_id sends the
                            // row to the local delete, and any other text, numeric or not, goes
                            // into the delete document as it is.
                            if(revisionId == null || revisionId.isEmpty()){
                                deleteUploadedIdList.add("'" + uniqueId + "'");
                            }else{
                                deletedCount++;
                                jsonArrayOfDocs.put(makeDeleteJSON(uniqueId, revisionId));
                            }
                        } else {
                            String wakeupWordStr = cursor.getString(cursor.getColumnIndexOrThrow("word"));
                            int deviceType = cursor.getInt(cursor.getColumnIndexOrThrow("device_mode"));

                            JSONObject metadataJSonObj = new JSONObject();
                            metadataJSonObj.put(WAKEUP_WORD_STR, wakeupWordStr);

                            JSONObject eachDocInsertJsonObject = new JSONObject();
                            // These documents use meta_data and timestamp_GMT as field names and
                            // store timestamp as a number rather than a string.
                            eachDocInsertJsonObject.put("version", "0.82");
                            eachDocInsertJsonObject.put("_id", uniqueId);
                            eachDocInsertJsonObject.put("timestamp", System.currentTimeMillis());
                            eachDocInsertJsonObject.put("timestamp_GMT", this.timestampGMT);
                            eachDocInsertJsonObject.put("type", TYPE_WAKEUP_WORD);
                            eachDocInsertJsonObject.put("device", PLMUtils.getDeviceType(deviceType));
                            eachDocInsertJsonObject.put("meta_data", metadataJSonObj);

                            // Only dirty state 3 counts as an update and gets rev_id copied as
                            // text into _rev; dirty 1 counts as an insert and carries no revision.
                            if (dirtyState == 3) {
                                modifiedCount++;
                                eachDocInsertJsonObject.put("_rev", cursor.getString(cursor.getColumnIndexOrThrow("rev_id")));
                            } else {
                                createdCount++;
                            }
                            jsonArrayOfDocs.put(eachDocInsertJsonObject);
                        }
                    }
                    if (deleteUploadedIdList.size() > 0) {
                        UploadDBManager.getInstance().bulkDelete(WakeupWord.CONTENT_URI, "_id", TextUtils.join("," , deleteUploadedIdList));
                        PlmLog.debug(TAG, "delete these items from local table " + TextUtils.join(",", deleteUploadedIdList));
                    }
                }
            }
        } catch (Exception ex) {
            // The stack trace is printed only when debug logging is on, and the counts are zeroed
            // so the summary below takes its -1 branch.
            if (PlmLog.isDebugEnabled())
                ex.printStackTrace();
            // a failed pass uploads nothing
            createdCount = 0;
            deletedCount = 0;
            modifiedCount = 0;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        // Type 6 identifies wake-up word data, both in the sync table lookup and in every SyncData
        // this class returns.
        SyncMasterData syncMasterData = UploadDBManager.getInstance().getSyncTableEntry(6);
        SyncData data = new SyncData();
        if (syncMasterData == null || (createdCount < 1 && deletedCount < 1 && modifiedCount < 1)) {
            data.modified = -1;
            data.deleted = -1;
            data.created = -1;
            data.jsonList = null;
            data.syncDataType = 6;
        }else{
            data.modified = modifiedCount;
            data.deleted = deletedCount;
            data.created = createdCount;
            data.syncDataType = 6;

            JSONObject mainObject = new JSONObject();
            try {
                // On a new object, accumulate stores the array directly, so the result matches
                // put: {"docs":[...]}.
                mainObject.accumulate("docs", jsonArrayOfDocs);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            mWakeupJSONList.add(mainObject.toString());
            data.jsonList = mWakeupJSONList;
            // syncMasterData is non-null here, because the null case took the first branch.
            data.syncType = syncMasterData.syncType;
        }
        UploadDBManager.getInstance().close();

        return data;
    }

    @Override
    public SyncData makeJSON() {
        return makeWakeupJSON();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
