/*
 * Turns locally changed quick-command rows into one upload payload for sync table 5.
 * composeUnsynced runs the query from buildUnsyncedQuery and walks the rows. readItem copies each
 * row into a SyncItem, and composeItem turns that item into a JSON document. Rows that can't be
 * read or composed are collected and deleted from the local table once the walk ends. Documents
 * are counted as inserts, deletes or updates by their dirty state, and the counts are checked
 * against the number of documents. The documents are then wrapped under a "docs" key. Every
 * failure path returns a payload whose counts are -1 and whose items are null, so the caller has
 * nothing to upload.
 */
package app.sync.json;

import android.database.Cursor;
import android.provider.BaseColumns;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sync.PLMSyncManager;
import app.sync.SyncMasterRow;
import app.sync.UploadPayload;
import app.prefs2.UploadDatabase;
import app.data.tables.QuickCommandTable;
import app.device.SyncLogger;
import app.profile.SyncItem;

class QuickCommandJsonComposer extends BaseJsonComposer implements JsonComposer
{
    private ArrayList<String> pendingIds = null;

    QuickCommandJsonComposer()
    {
        super();

        pendingIds = new ArrayList<>();
    }

    /**
     * Builds one upload document from a SyncItem and picks its shape by the dirty state. States 1,
     * 3 and 4 become a full document whose data holds only the macro, under "macro_keyword". State
     * 2 becomes a delete document built from the row id, the revision parsed as an int, and the
     * title. Any other state, a null item, a JSON error, or a revision that is null or not an
     * integer all yield null, and the caller treats that as an unusable row.
     */
    private JSONObject composeItem(SyncItem syncItem)
    {
        JSONObject doc = null;

        if (null == syncItem)
        {
            SyncLogger.error("QuickCommandJsonComposer", "Null item to compose");

            return null;
        }

        int priority = syncItem.getPriority();

        try
        {
            switch (priority)
            {
                case 1:
                case 3:
                case 4:
                {
                    JSONObject data = new JSONObject();
                    data.put("macro_keyword", syncItem.getCode());

                    doc = composeDocument(syncItem, data);

                    break;
                }
                // dirty state 2 is sent as a delete document
                case 2:
                {
                    doc = buildDeleteDoc(syncItem.getLabel(),
                                         Integer.parseInt(syncItem.getNumber()),
                                         syncItem.getTitle());

                    break;
                }
            }
        }
        catch (JSONException jex)
        {
            SyncLogger.error("QuickCommandJsonComposer",
                             "JSONException : " + jex.getMessage());
        }
        catch (NumberFormatException nfex)
        {
            SyncLogger.error("QuickCommandJsonComposer",
                             "NumberFormatException : " + nfex.getMessage());
        }

        return doc;
    }

    /**
     * Copies the row the cursor sits on into a new SyncItem, field by field, so the cursor must
     * already be positioned on a row. getColumnIndexOrThrow throws IllegalArgumentException when a
     * column is missing, which aborts the whole compose rather than skipping the row. Only a null
     * cursor yields null.
     */
    private SyncItem readItem(Cursor cursor)
    {
        if (null == cursor)
        {
            return null;
        }

        int priority = cursor.getInt(cursor.getColumnIndexOrThrow("dirty"));
        int type = cursor.getInt(cursor.getColumnIndexOrThrow("device_mode"));
        long lastModifiedTime = cursor.getLong(cursor.getColumnIndexOrThrow("version"));
        String id = cursor.getString(cursor.getColumnIndexOrThrow(BaseColumns._ID));
        String serverRev = cursor.getString(cursor.getColumnIndexOrThrow("rev_id"));
        int localRev = cursor.getInt(cursor.getColumnIndexOrThrow("nativeId"));
        String command = cursor.getString(cursor.getColumnIndexOrThrow("command"));
        String macro = cursor.getString(cursor.getColumnIndexOrThrow("macro"));
        String localeName = cursor.getString(cursor.getColumnIndexOrThrow("locale"));
        int langId = cursor.getInt(cursor.getColumnIndexOrThrow("capsuleId"));
        int countryId = cursor.getInt(cursor.getColumnIndexOrThrow("ordered"));
        long startTime = cursor.getLong(cursor.getColumnIndexOrThrow("timeOffset"));
        long endTime = cursor.getLong(cursor.getColumnIndexOrThrow("timeStamp"));
        String userId = cursor.getString(cursor.getColumnIndexOrThrow("nativeUid"));

        // A null or empty user id is stored as an empty string, so the item's key is never null.
        if (userId == null || 0 == userId.length())
        {
            userId = "";
        }

        SyncItem syncItem = new SyncItem();
        syncItem.setPriority(priority);
        syncItem.setType(type);
        syncItem.setUpdatedTime(lastModifiedTime);
        syncItem.setLabel(id);
        syncItem.setNumber(serverRev);
        syncItem.setMajorVersion(langId);
        syncItem.setMinorVersion(localRev);
        syncItem.setPatchVersion(countryId);
        syncItem.setLabel2(command);
        syncItem.setDescription(localeName);
        syncItem.setCode(macro);
        syncItem.setKey(userId);
        syncItem.setStartTime(startTime);
        syncItem.setEndTime(endTime);

        return syncItem;
    }

    /**
     * A full sync selects only rows in dirty state 1, so it uploads inserts alone. Otherwise rows
     * in states 1, 2 and 3 are selected. Neither query selects state 4.
     */
    private String buildUnsyncedQuery()
    {
        String query = null;

        if (fullSync)
        {
            query = "SELECT * FROM " + QuickCommandTable.contentUri + " WHERE dirty = '1'";
        }
        else
        {
            List<String> priorities = new ArrayList<>();
            priorities.add(Integer.toString(1));
            priorities.add(Integer.toString(2));
            priorities.add(Integer.toString(3));

            query = "SELECT * FROM " + QuickCommandTable.contentUri + " WHERE dirty IN ("
                    + TextUtils.join(",", priorities) + ") ";
        }

        return query;
    }

    @SneakyThrows
    private UploadPayload composeUnsynced()
    {
        // These -1 counts and null items form the payload returned by every early exit below.
        // fromId 5 matches the id later passed to getSyncStatus.
        UploadPayload payload = new UploadPayload();
        payload.rowCount = -1;
        payload.status = -1;
        payload.version = -1;
        payload.items = null;
        payload.fromId = 5;

        JSONArray docs = null;

        int insertCnt = 0;
        int deleteCnt = 0;
        int updateCnt = 0;

        UploadDatabase database = UploadDatabase.getInstance();

        if (null == database)
        {
            SyncLogger.error("QuickCommandJsonComposer", "db mgr is not ready");

            return payload;
        }

        if (null == database.openWritableDatabase())
        {
            SyncLogger.error("QuickCommandJsonComposer", "db handle is not ready");

            return payload;
        }

        Cursor cursor = UploadDatabase.getInstance().rawQuery(buildUnsyncedQuery(), null);

        if (null == cursor)
        {
            SyncLogger.warn("QuickCommandJsonComposer", "Failed to get unSyncedCursor");

            return payload;
        }
        else
        {
            // An empty cursor is closed here because the loop that would otherwise end with
            // closing it is skipped.
            if (0 == cursor.getCount())
            {
                SyncLogger.debugInfo("QuickCommandJsonComposer", "There is no item unsynced");
                cursor.close();

                return payload;
            }
        }

        int unSyncedCnt = cursor.getCount();
        SyncLogger.debug("QuickCommandJsonComposer", "unSyncedCnt : " + unSyncedCnt);

        List<String> oddIds = new ArrayList<>();
        cursor.moveToFirst();
        // itemSerial numbers composed documents from 1 and advances only when a document is added,
        // so serials stay consecutive when rows are dropped. For rows A, B, C where B fails to
        // compose, A gets serial 1 and C gets serial 2.
        int itemSerial = 1;

        for (int idx = 0; idx < unSyncedCnt; idx++)
        {
            // The manager is looked up again for every row, so a sync stopped partway ends
            // composing at once. That early return discards the documents already built and skips
            // the pending local deletions.
            PLMSyncManager manager = PLMSyncManager.getInstance();

            if (null == manager)
            {
                cursor.close();
                return payload;
            }

            // a sync state of 0 stops composing unless this is a full sync
            if (0 == manager.getSyncState() && !fullSync)
            {
                cursor.close();
                return payload;
            }

            int idIndex = cursor.getColumnIndexOrThrow(BaseColumns._ID);

            if (-1 != idIndex)
            {
                String id = cursor.getString(idIndex);

                // Rows without an id are logged and skipped; they are neither uploaded nor
                // deleted.
                if (null != id && id.length() > 0)
                {
                    SyncItem syncItem = readItem(cursor);

                    if (null == syncItem)
                    {
                        // Each id is wrapped in single quotes, so bad rows 7 and 9 join into
                        // '7','9' for bulkDelete.
                        oddIds.add("'" + id + "'");
                    }
                    else
                    {
                        // The title "macro" is the type that composeItem passes to buildDeleteDoc
                        // for state-2 rows.
                        syncItem.setTitle("macro");
                        syncItem.setCount(itemSerial);
                        JSONObject doc = composeItem(syncItem);

                        if (doc == null)
                        {
                            oddIds.add("'" + id + "'");
                        }
                        else
                        {
                            if (null == docs)
                            {
                                docs = new JSONArray();
                            }

                            docs.put(doc);

                            itemSerial++;

                            // States 1 and 4 count as inserts, 2 as deletes and 3 as updates.
                            // composeItem yields null for any other state, so every added document
                            // lands in one of these counts.
                            switch (syncItem.getPriority())
                            {
                                case 1:
                                case 4:

                                    insertCnt++;

                                    break;

                                case 2:

                                    deleteCnt++;

                                    break;

                                case 3:

                                    updateCnt++;

                                    break;
                            }
                        }
                    }
                }
                else
                {
                    SyncLogger.error("QuickCommandJsonComposer", "Failed to get id");
                }
            }

            cursor.moveToNext();
        }

        cursor.close();

        // Bad rows are deleted before the master-row and document checks, so they are removed even
        // when this pass uploads nothing.
        if (oddIds.size() > 0)
        {
            String odds = TextUtils.join(",", oddIds);
            SyncLogger.warn("QuickCommandJsonComposer", "something crazy : " + odds);
            database.bulkDelete(QuickCommandTable.contentUri, BaseColumns._ID, odds);
        }

        SyncMasterRow row = database.getSyncStatus(5);

        if (null == row)
        {
            SyncLogger.error("QuickCommandJsonComposer", "Failed to get master table for quick command");

            return payload;
        }

        if (null == docs)
        {
            SyncLogger.error("QuickCommandJsonComposer", "Null composed");

            return payload;
        }
        else
        {
            if (0 == docs.length())
            {
                SyncLogger.error("QuickCommandJsonComposer", "Nothing composed");

                return payload;
            }
            else
            {
                // Both checks compare the counts with the document list. For rows in dirty states
                // 1, 2 and 3 the counts are 1, 1 and 1 and docs has length 3, so both checks pass.
                if (insertCnt + deleteCnt + updateCnt == 0)
                {
                    SyncLogger.error("QuickCommandJsonComposer", "Double check failed #1");

                    return payload;
                }

                if (insertCnt + deleteCnt + updateCnt != docs.length())
                {
                    SyncLogger.error("QuickCommandJsonComposer", "Double check failed #2");

                    return payload;
                }
            }
        }

        // The payload carries the documents as one JSON string under a "docs" key, while changes
        // keeps the same array as a JSONArray.
        ArrayList<String> items = new ArrayList<>();

        JSONObject root = new JSONObject();
        root.accumulate("docs",docs);

        items.add(root.toString());

        // The counts go into general-purpose fields: rowCount holds inserts, status holds deletes
        // and version holds updates. toId takes the retry count from the master row.
        payload.rowCount = insertCnt;
        payload.status = deleteCnt;
        payload.version = updateCnt;
        payload.items = items;
        payload.changes = docs;
        payload.toId = row.retryCount;

        database.release();

        return payload;
    }

    /**
     * Each call runs a fresh query over whatever rows are dirty at that moment.
     */
    @Override
    public UploadPayload compose()
    {
        return composeUnsynced();
    }
}
