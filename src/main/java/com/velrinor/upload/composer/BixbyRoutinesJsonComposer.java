/*
 * Collects local routine rows with a pending create, delete or update and turns them into one
 * upload batch. makeJSON runs makeBixbyRoutinesJson, which selects the rows with getQuery, copies
 * each row into an item with getItemFromLocalCursor and builds its document with composeFromItem,
 * using the base class builders. Rows that have an id but yield no document are deleted from the
 * local table after the cursor is closed. The result holds per-flag counts and one JSON string
 * with every document under the docs key, or -1 counts and a null list when nothing is sent.
 */
package com.velrinor.upload.composer;

import android.database.Cursor;
import android.text.TextUtils;

import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.SyncData;
import com.velrinor.upload.SyncMasterData;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.contract.BixbyRoutines;
import com.velrinor.upload.datatype.item.BixbyRoutinesItem;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BixbyRoutinesJsonComposer extends JSONComposer implements IJSONComposer {
    private static final String TAG = "BixbyRoutinesJsonComposer";

    /**
     * Holds the metadata key and the item type string written into each routine document; the
     * private constructor stops it from being instantiated.
     */
    public static class JsonConstant {
        private JsonConstant() {
        }
        public static class Key {
            public static final String ROUTINE_KEYWORD = "routine_keyword";
        }
        public static class Value {
            public static final String ROUTINE = "routine";
        }
    }

    /**
     * Copies the current row's columns, read by name, into a new item, leaving item type and
     * sequence number for the caller. Returns null only for a null cursor; a missing column makes
     * getColumnIndexOrThrow throw, and the outer catch in makeBixbyRoutinesJson turns that into
     * the -1 result.
     */
    private BixbyRoutinesItem getItemFromLocalCursor(Cursor localCursor) {
        if(null == localCursor) {
            return null;
        }

        int dirtyFlag = localCursor.getInt(localCursor.getColumnIndexOrThrow(
                "dirty"));

        int deviceMode = localCursor.getInt(localCursor.getColumnIndexOrThrow(
                "device_mode"));

        long version = localCursor.getLong(localCursor.getColumnIndexOrThrow(
                "version"));

        String revId = localCursor.getString(localCursor.getColumnIndexOrThrow(
                "rev_id"));

        String routineName = localCursor.getString(localCursor.getColumnIndexOrThrow(
                "routine_name"));

        String id = localCursor.getString(localCursor.getColumnIndexOrThrow(
                "_id"));

        BixbyRoutinesItem bixbyRoutinesItem = new BixbyRoutinesItem();
        bixbyRoutinesItem.setName(routineName);
        bixbyRoutinesItem.setDirtyFlag(dirtyFlag);
        bixbyRoutinesItem.setDeviceMode(deviceMode);
        bixbyRoutinesItem.setVersion(version);
        bixbyRoutinesItem.setId(id);
        bixbyRoutinesItem.setRevId(revId);

        return bixbyRoutinesItem;
    }

    /**
     * The three values joined with commas give the clause dirty IN (1,2,3), so rows with any other
     * dirty value, such as 0, are never returned.
     */
    private String getQuery() {
        // dirty flags: 1 = created, 2 = deleted, 3 = updated
        ArrayList<String> wantedDirtyValues = new ArrayList<>();
        wantedDirtyValues.add(Integer.toString(1));
        wantedDirtyValues.add(Integer.toString(2));
        wantedDirtyValues.add(Integer.toString(3));
        String selection = "SELECT * FROM " + BixbyRoutines.CONTENT_URI
                + " WHERE " + "dirty"
                + " IN (" + TextUtils.join(",", wantedDirtyValues) + ") ";

        return selection;
    }

    /**
     * A delete becomes the keyed delete document with the revision id parsed to an int, while a
     * create or update wraps the routine name in a metadata object for composeUpsertDocJson. Any
     * other flag, an unparsable revision id or a JSON error gives null, which the caller treats as
     * an invalid row: flag 2 with revision id "4" gives _rev 4, but "abc" gives null.
     */
    private JSONObject composeFromItem(BixbyRoutinesItem item) {
        if (item == null) {
            PlmLog.error(TAG, "Null item to compose");
            return null;
        }

        JSONObject docJson = null;
        JSONObject tobeUpdated = null;

        try {
            // dirty flags: 1 = created, 2 = deleted, 3 = updated
            switch (item.getDirtyFlag()) {
                case 2:
                    // Integer.parseInt throws NumberFormatException for a null or non-numeric
                    // revision id; it is caught below and the item is dropped.
                    int revId = Integer.parseInt(item.getRevId());
                    docJson = makeDeleteJSON(item.getId(), revId, item.getItemType());
                    return docJson;
                case 1:
                case 3:
                    tobeUpdated = new JSONObject();
                    tobeUpdated.
                            put(JsonConstant.Key.ROUTINE_KEYWORD, item.getName());
                    break;
                default:
                    return null;
            }
            docJson = composeUpsertDocJson(item, tobeUpdated);
        } catch (JSONException jso) {
            PlmLog.error(TAG, "JSONException : " + jso.getMessage());
            return null;
        } catch (NumberFormatException nse) {
            PlmLog.error(TAG, "NumberFormatException : " + nse.getMessage());
            return null;
        }

        return docJson;
    }

    /**
     * Starts from a result with -1 counts, a null list and data type 8, and every early exit
     * returns it unchanged; counts, list and sync type are filled in only after the batch passes
     * every check.
     */
    private SyncData makeBixbyRoutinesJson() {
        SyncData syncData = new SyncData();
        int createdCnt = 0;
        int deletedCnt = 0;
        int updatedCnt = 0;

        JSONArray jsonArr = null;

        syncData.created = -1;
        syncData.deleted = -1;
        syncData.modified = -1;
        syncData.jsonList = null;
        syncData.syncDataType = 8;

        UploadDBManager uploadDBManager = UploadDBManager.getInstance();
        if (null == uploadDBManager) {
            PlmLog.error(TAG, "db mgr is not ready");
            return syncData;
        }

        if (null == uploadDBManager.getWritableDatabase()) {
            PlmLog.error(TAG, "db handle is not ready");
            return syncData;
        }

        Cursor unSyncedCursor = null;
        try {
            String selection = getQuery();
            unSyncedCursor = UploadDBManager.getInstance().rawQuery(selection, null);

            if (null == unSyncedCursor) {
                PlmLog.warn(TAG, "Failed to get unSyncedCursor");
                return syncData;
            }

            if (unSyncedCursor.getCount() == 0) {
                PlmLog.info(TAG, "There is no item unsynced");
                return syncData;
            }

            PlmLog.debug(TAG, "unSyncedCnt : " + unSyncedCursor.getCount());

            ArrayList<String> invalidIds = new ArrayList<>();
            // Sequence numbers start at 1 and advance only when a document is accepted, so they
            // stay consecutive across skipped rows and never reach the 0 that composeUpsertDocJson
            // rejects.
            int docSeqNum = 1;

            // the cursor is advanced inside the loop body
            for (unSyncedCursor.moveToFirst(); ; ) {
                // The cursor is not empty, so moveToFirst lands on a row, and each path that goes
                // on calls moveToNext and breaks when it returns false. The sync state is checked
                // on every row, so a state of 0 mid-batch returns the empty result at once,
                // dropping built documents and skipping deletion of invalid rows.
                PLMSyncManager plmSyncManager = PLMSyncManager.getInstance();
                if (plmSyncManager == null) {
                    return syncData;
                }

                if (plmSyncManager.getSyncState() == 0) {
                    return syncData;
                }

                int idColIndex = unSyncedCursor.getColumnIndex("_id");
                if (idColIndex == -1) {
                    if (!unSyncedCursor.moveToNext()) {
                        break;
                    } else {
                        continue;
                    }
                }

                String targetId = unSyncedCursor.getString(idColIndex);
                // Rows with a null or empty id are logged and skipped but not added to invalidIds,
                // so they stay in the table.
                if ((targetId == null) || (targetId.length() <= 0)) {
                    PlmLog.error(TAG, "Failed to get id");
                    if (!unSyncedCursor.moveToNext()) {
                        break;
                    } else {
                        continue;
                    }
                }

                BixbyRoutinesItem item = getItemFromLocalCursor(unSyncedCursor);
                if (item == null) {
                    // Each id is quoted, so invalid ids a and b later join into 'a','b' for
                    // bulkDelete.
                    invalidIds.add("'" + targetId + "'");
                    if (!unSyncedCursor.moveToNext())
                        break;
                    else
                        continue;
                } else {
                    item.setItemType(JsonConstant.Value.ROUTINE);
                    item.setDocSeqNum(docSeqNum);

                    // A delete keeps the revision stored in its row, so the delete document
                    // names the version held locally.
                    if (item.getDirtyFlag() == 2) {
                        PlmLog.debug(TAG, "delete rev : " + item.getRevId());
                    }

                    JSONObject docJson = composeFromItem(item);
                    if (docJson == null) {
                        invalidIds.add("'" + targetId + "'");
                        if (!unSyncedCursor.moveToNext())
                            break;
                        else
                            continue;
                    }

                    if (jsonArr == null) {
                        jsonArr = new JSONArray();
                    }

                    jsonArr.put(docJson);
                    docSeqNum++;

                    // Counting happens only after the document is added, so the three counters
                    // should sum to the array length, which the checks below confirm.
                    switch (item.getDirtyFlag()) {
                        case 1:
                            createdCnt++;
                            break;
                        case 2:
                            deletedCnt++;
                            break;
                        case 3:
                            updatedCnt++;
                            break;
                        default:
                            break;
                    }

                    if (!unSyncedCursor.moveToNext())
                        break;
                }
            }

            unSyncedCursor.close();
            unSyncedCursor = null;

            if (invalidIds.size() > 0) {
                String invalidIdsStr = TextUtils.join(",", invalidIds);
                PlmLog.warn(TAG, "something crazy : " + invalidIdsStr);
                uploadDBManager.bulkDelete(BixbyRoutines.CONTENT_URI, "_id", invalidIdsStr);
            }

            // The master entry supplies syncType; if it is missing the empty result is returned,
            // even though invalid rows were already deleted.
            SyncMasterData masterTable = uploadDBManager.getSyncTableEntry(8);
            if (masterTable == null) {
                PlmLog.error(TAG, "Failed to get master table for bixby_routines command");
                return syncData;
            }

            if (jsonArr == null) {
                PlmLog.error(TAG, "Null composed");
                return syncData;
            }

            if (jsonArr.length() == 0) {
                PlmLog.error(TAG, "Nothing composed");
                return syncData;
            }

            // A zero sum or a mismatch with the array length returns the empty result rather than
            // reporting wrong totals.
            if (createdCnt + deletedCnt + updatedCnt == 0) {
                PlmLog.error(TAG, "Double check failed #1");
                return syncData;
            }

            if ((createdCnt + deletedCnt + updatedCnt) != jsonArr.length()) {
                PlmLog.error(TAG, "Double check failed #2");
                return syncData;
            }

            ArrayList<String> jsonList = new ArrayList<>();
            // The whole array goes under the docs key of a new object and is sent as a single list
            // entry, however many documents it holds.
            JSONObject jsonObj = new JSONObject().accumulate(DOC_STR, jsonArr);

            if (jsonArr.length() > 0) {
                jsonList.add(jsonObj.toString());
            }

            syncData.created = createdCnt;
            syncData.deleted = deletedCnt;
            syncData.modified = updatedCnt;
            syncData.jsonList = jsonList;
            syncData.syncType = masterTable.syncType;

            uploadDBManager.close();
        } catch (Exception ex) {
            // Any exception, such as a missing column from getItemFromLocalCursor, returns the
            // result as it stands, which is the -1 result unless the fill-in above already ran.
            PlmLog.error(TAG, ex.getMessage());
            return syncData;
        } finally {
            if (unSyncedCursor != null) {
                unSyncedCursor.close();
            }
        }

        return syncData;
    }

    @Override
    public SyncData makeJSON() {
        return makeBixbyRoutinesJson();
    }
}
