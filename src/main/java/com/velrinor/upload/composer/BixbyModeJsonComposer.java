/*
 * Builds the upload batch for Bixby mode rows that are marked dirty in the local database.
 * makeJSON calls makeBixbyModeJson, which queries rows with dirty 1, 2 or 3 through getQuery,
 * reads each into a BixbyRoutinesItem with getItemFromLocalCursor, and turns it into an upsert or
 * delete document with composeFromItem. Rows that yield no document are deleted from the local
 * table, and the remaining documents are wrapped as one docs batch only after several consistency
 * checks pass. Any failure or a stopped sync returns a SyncData with -1 counts, a null list and
 * sync data type 9.
 */
package com.velrinor.upload.composer;

import android.database.Cursor;
import android.text.TextUtils;

import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.SyncData;
import com.velrinor.upload.SyncMasterData;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.contract.BixbyMode;
import com.velrinor.upload.datatype.item.BixbyRoutinesItem;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BixbyModeJsonComposer extends JSONComposer implements IJSONComposer {

    private static final String TAG = "BixbyModeJsonComposer";

    /**
     * Holds the JSON key and value strings used in mode documents; the private constructor keeps
     * the holder from being instantiated.
     */
    public static class JsonConstant {

        public static class Key {
            public static final String MODE_KEYWORD = "mode_keyword";
        }

        public static class Value {
            public static final String MODE = "mode";
        }

        private JsonConstant() {
            /// hide default constructor
        }
    }

    /**
     * Copies the row at the cursor's current position into a new item. It returns null only for a
     * null cursor, while a missing column throws from getColumnIndexOrThrow and ends the whole
     * scan in the caller's catch. The item type and sequence number are left for the caller to
     * set.
     */
    private BixbyRoutinesItem getItemFromLocalCursor(Cursor itemCursor) {

        if (itemCursor == null) {
            return null;
        }

        int modeDirty = itemCursor.getInt(itemCursor.getColumnIndexOrThrow("dirty"));
        int deviceMode = itemCursor.getInt(itemCursor.getColumnIndexOrThrow("device_mode"));
        long version = itemCursor.getLong(itemCursor.getColumnIndexOrThrow("version"));
        String revId = itemCursor.getString(itemCursor.getColumnIndexOrThrow("rev_id"));
        String name = itemCursor.getString(itemCursor.getColumnIndexOrThrow("mode_name"));
        String id = itemCursor.getString(itemCursor.getColumnIndexOrThrow("_id"));

        BixbyRoutinesItem item = new BixbyRoutinesItem();
        item.setName(name);
        item.setDirtyFlag(modeDirty);
        item.setDeviceMode(deviceMode);
        item.setVersion(version);
        item.setId(id);
        item.setRevId(revId);

        return item;
    }

    private String getQuery() {
        ArrayList<String> queryArrayList = new ArrayList<String>();
        queryArrayList.add(Integer.toString(1));
        queryArrayList.add(Integer.toString(2));
        queryArrayList.add(Integer.toString(3));

        // No device_mode filter is applied, so rows of every device mode are picked.
        return "SELECT * FROM " + BixbyMode.CONTENT_URI + " WHERE dirty IN (" + TextUtils.join(",", queryArrayList) + ") ";
    }

    private JSONObject composeFromItem(BixbyRoutinesItem targetItem) {

        if (targetItem == null) {
            PlmLog.error(TAG, "Null item to compose");
            return null;
        }

        // Dirty 1 (create) and 3 (update) produce an upsert carrying the name as mode_keyword, and
        // dirty 2 produces a delete. Any other flag, or a JSON or number failure, yields null,
        // which the caller treats as a row to drop locally.
        int dirtyFlag = targetItem.getDirtyFlag();
        switch (dirtyFlag) {
            case 1:
            case 3: {
                try {
                    JSONObject metaJson = new JSONObject();
                    metaJson.put(JsonConstant.Key.MODE_KEYWORD, targetItem.getName());

                    return composeUpsertDocJson(targetItem, metaJson);
                } catch (JSONException e) {
                    PlmLog.error(TAG, "JSONException : " + e.getMessage());
                } catch (NumberFormatException ne) {
                    PlmLog.error(TAG , "NumberFormatException : " + ne.getMessage());
                }

                break;
            }
            case 2: {
                // The stored revision must parse as a plain integer: rev_id 7 gives 7, while a
                // value such as 7-abc throws NumberFormatException, which is logged and falls
                // through to return null.
                try {
                    // A delete carries the rev_id stored in its row.
                    return makeDeleteJSON(targetItem.getId(), Integer.parseInt(targetItem.getRevId()), targetItem.getItemType());
                } catch (JSONException e) {
                    PlmLog.error(TAG, "JSONException : " + e.getMessage());
                } catch (NumberFormatException ne) {
                    PlmLog.error(TAG, "NumberFormatException : " + ne.getMessage());
                }

                break;
            }
        }

        return null;
    }

    private SyncData makeBixbyModeJson() {
        // The sentinel result (-1 counts, null list, type 9) is built first, so every early return
        // hands back the same nothing-to-send answer.
        SyncData data = new SyncData();
        data.created = -1;
        data.deleted = -1;
        data.modified = -1;
        data.jsonList = null;
        data.syncDataType = 9;
        UploadDBManager dbObj = UploadDBManager.getInstance();
        if (dbObj == null) {
            PlmLog.error(TAG, "db mgr is not ready");
            return data;
        } else if(dbObj.getWritableDatabase() == null) {
            PlmLog.error(TAG, "db handle is not ready");
            return data;
        }
        Cursor itemCursor = null;
        try {
            itemCursor = UploadDBManager.getInstance().rawQuery(getQuery(), null);
            if (itemCursor == null) {
                PlmLog.warn(TAG, "Failed to get unSyncedCursor");
                return data;
            }

            if (itemCursor.getCount() == 0) {
                PlmLog.info(TAG, "There is no item unsynced");
                return data;
            }
            PlmLog.debug(TAG, "unSyncedCnt : " + itemCursor.getCount());

            ArrayList<String> array = new ArrayList<String>();
            // getCount is known to be above zero here, so moveToFirst lands on a row and the
            // do-while handles it before advancing.
            itemCursor.moveToFirst();

            int created = 0;
            int deleted = 0;
            int updated = 0;
            // Sequence numbers go only to documents actually composed, so three good rows are
            // numbered 1, 2 and 3 even if a failed row sits between them.
            int docSeqNum = 1; //docSeqNumber starts with 1
            JSONArray jsonArray = null;

            do {
                // A missing manager or a sync state of 0 abandons the scan and returns the
                // sentinel; the finally block still closes the cursor, and nothing is purged
                // locally.
                if (PLMSyncManager.getInstance() == null) {
                    return data;
                } else if (PLMSyncManager.getInstance().getSyncState() == 0) {
                    return data;
                }

                int idIndex = itemCursor.getColumnIndex("_id");
                // Inside a do-while, continue jumps to the moveToNext condition, so a skipped row
                // is passed over rather than retried.
                if (idIndex == -1) {
                    continue;
                }

                String id = itemCursor.getString(idIndex);
                if (id == null || id.length() <= 0)
                {
                    PlmLog.error(TAG, "Failed to get id");
                    continue;
                }

                BixbyRoutinesItem targetItem = getItemFromLocalCursor(itemCursor);
                if (targetItem == null) {
                    // Ids of rows that produce no document are quoted and collected for deletion
                    // from the local table after the scan.
                    array.add("'" + id + "'");
                }
                else {
                    targetItem.setItemType(JsonConstant.Value.MODE);
                    targetItem.setDocSeqNum(docSeqNum);

                    JSONObject jsonObject = composeFromItem(targetItem);
                    if (jsonObject == null) {
                        array.add("'" + id + "'"); // If composing failed, drop the item locally
                    }
                    else {
                        if (jsonArray == null) {
                            jsonArray = new JSONArray();
                        }

                        jsonArray.put(jsonObject);
                        ++docSeqNum;

                        // Each composed document bumps the counter for its dirty flag, so the
                        // three counters should add up to the array length checked below.
                        switch (targetItem.getDirtyFlag()) {
                            case 1:
                                ++created;
                                break;
                            case 3:
                                ++updated;
                                break;
                            case 2:
                                ++deleted;
                                break;
                        }
                    }
                }
            } while (itemCursor.moveToNext());

            itemCursor.close();
            itemCursor = null;

            // The local purge runs before the master-table and count checks, so dropped rows are
            // removed even when those checks later return the sentinel.
            if (array.size() > 0)
            {
                String unhandledIds = TextUtils.join(",", array);
                PlmLog.warn(TAG, "something crazy : " + unhandledIds);
                dbObj.bulkDelete(BixbyMode.CONTENT_URI, "_id", unhandledIds);
            }

            // The sync master entry for type 9 supplies the syncType of the returned batch.
            SyncMasterData m = dbObj.getSyncTableEntry(9);
            if (m == null) {
                PlmLog.error(TAG, "Failed to get master table for bixby_routines command");
                return data;
            }

            if (jsonArray == null) {
                PlmLog.error(TAG, "Null composed");
                return data;
            }

            if (jsonArray.length() == 0) {
                PlmLog.error(TAG, "Nothing composed");
                return data;
            }

            // Example: rows with dirty 1, 3 and 2 (rev_id 4) give created 1, updated 1 and deleted
            // 1, and a docs array of length 3, so both checks pass.
            if (((created + deleted + updated) == 0)) {
                PlmLog.error(TAG, "Double check failed #1"); // Counting mis-match
                return data;
            }

            if (((created + deleted + updated) != jsonArray.length())) {
                PlmLog.error(TAG, "Double check failed #2"); // Counting mis-match
                return data;
            }

            ArrayList<String> jsonList = new ArrayList<String>();
            JSONObject appJson = new JSONObject().accumulate("docs", jsonArray);
            jsonList.add(appJson.toString());

            data.created = created;
            data.deleted = deleted;
            data.modified = updated;
            data.jsonList = jsonList;
            data.syncType = m.syncType;

            // Only this success path closes the database manager inside this method.
            dbObj.close();
        }
        catch (Exception e) {
            PlmLog.error(TAG, e.getMessage());
        } finally {
            if (itemCursor != null) {
                itemCursor.close();
                itemCursor = null;
            }
        }

        return data;
    }

    @Override
    public SyncData makeJSON() {

        return makeBixbyModeJson();
    }
}
