/*
 * Turns pending share-via rows into an upload payload for sync table 51. composeShareVia queries
 * rows in dirty states 1 to 3 whose device_mode is 1 and walks them once. State-2 rows become
 * delete documents, or are deleted locally when their revision isn't an integer. Other rows become
 * full documents that list their field names by JSON kind under "keys". The collected documents go
 * under a "docs" key as one string in the payload, together with insert, update and delete counts.
 * An empty pass, a missing master row or a sync state of 0 yields the -1 payload instead.
 */
package app.sync.json;

import android.database.Cursor;
import android.provider.BaseColumns;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

import app.sync.PLMSyncManager;
import app.sync.SyncMasterRow;
import app.sync.UploadPayload;
import app.prefs2.UploadDatabase;
import app.data.tables.ShareViaTable;
import app.device.SyncLogger;
import app.device.SyncUtils;

class ShareViaJsonComposer extends BaseJsonComposer implements JsonComposer
{
    /**
     * docCounter is static, so doc_number keeps rising across every instance and every compose
     * call in the process. It is never reset, and delete documents don't advance it.
     */
    private static int docCounter = 0;
    /**
     * Each successful compose appends one root string here and hands this same list out as
     * payload.items. Repeated calls on one instance therefore also return the strings of earlier
     * payloads.
     */
    private ArrayList<String> composedDocs;

    ShareViaJsonComposer()
    {
        composedDocs = null;

        composedDocs = new ArrayList<>();
    }

    /**
     * Selects rows in dirty states 1, 2 and 3 whose device_mode is 1, giving a clause of the form
     * WHERE dirty IN (1,2,3) AND device_mode = 1.
     */
    private String buildQuery()
    {
        List<String> priorities = new ArrayList<>();
        priorities.add(Integer.toString(1));
        priorities.add(Integer.toString(2));
        priorities.add(Integer.toString(3));

        return "SELECT * FROM " + ShareViaTable.contentUri
                + " WHERE dirty IN (" + TextUtils.join(",", priorities) + ") AND device_mode = 1";
    }

    @SneakyThrows
    private UploadPayload composeShareVia()
    {
        JSONArray allItems = new JSONArray();

        int deleteCnt = 0;
        int insertCnt = 0;
        int updateCnt = 0;

        UploadPayload payload = null;

        UploadDatabase.getInstance().openWritableDatabase();

        Cursor shareCursor = UploadDatabase.getInstance().rawQuery(buildQuery(), null);

        if (shareCursor != null)
        {
            try
            {
                if (shareCursor.getCount() > 0)
                {
                    List<String> oddIds = new ArrayList<>();

                    while (shareCursor.moveToNext())
                    {
                        // The sync state is checked before each row. A state of 0 stops at once
                        // with the -1 payload, dropping the documents built so far and skipping
                        // the local deletions; the finally block still closes the cursor.
                        if (0 == PLMSyncManager.getInstance().getSyncState())
                        {
                            payload = new UploadPayload();
                            payload.version = -1;
                            payload.status = -1;
                            payload.rowCount = -1;
                            payload.items = null;
                            payload.fromId = 51;

                            UploadDatabase.getInstance().release();
                            return payload;
                        }

                        int action = shareCursor.getInt(shareCursor
                                .getColumnIndexOrThrow("dirty"));
                        String id = shareCursor.getString(shareCursor
                                .getColumnIndexOrThrow(BaseColumns._ID));

                        // dirty state 2: deleted row, sent as a delete document or dropped locally without a numeric revision
                        if (action == 2)
                        {
                            String revision = shareCursor.getString(shareCursor
                                    .getColumnIndexOrThrow("rev_id"));

                            // A revision of "12" sends a delete document with revision 12. A null
                            // revision or "1.5" sends nothing and queues the id for local deletion
                            // instead.
                            if (isNumericRevision(revision))
                            {
                                int localRevision = Integer.parseInt(revision);
                                deleteCnt++;
                                allItems.put(buildDeleteDoc(id, localRevision, "shareVia"));
                            }
                            else
                            {
                                oddIds.add("'" + id + "'");
                            }

                            // continue skips the full-document path, so delete rows never advance
                            // docCounter or the insert and update counts.
                            continue;
                        }

                        String pkgName = shareCursor.getString(shareCursor
                                .getColumnIndexOrThrow("pkgName"));
                        String appName = shareCursor.getString(shareCursor
                                .getColumnIndexOrThrow("appName"));

                        // non-breaking spaces become plain spaces
                        if (appName != null)
                            appName = appName.replace("\u00A0", " ");

                        String winName = shareCursor.getString(shareCursor
                                .getColumnIndexOrThrow("windowName"));
                        String winLabel = shareCursor.getString(shareCursor
                                .getColumnIndexOrThrow("windowLabel"));
                        String mimeTypes = shareCursor.getString(shareCursor
                                .getColumnIndexOrThrow("mime"));

                        int type = shareCursor.getInt(shareCursor
                                .getColumnIndexOrThrow("device_mode"));

                        String localRevision = shareCursor.getString(shareCursor
                                .getColumnIndexOrThrow("rev_id"));
                        // A revision that isn't an integer is dropped here, which makes the row
                        // count as an insert even in dirty state 3.
                        if (!isNumericRevision(localRevision)) localRevision = null;

                        JSONObject data = new JSONObject();
                        // The keys object names each data field by its JSON kind: the string
                        // fields under "str" and the mime list under "jsonArr".
                        JSONObject dataKeys = new JSONObject();
                        JSONArray str = new JSONArray();
                        str.put("pkgName");
                        str.put("appName");
                        str.put("windowName");
                        str.put("windowLabel");
                        dataKeys.put("str", str);

                        JSONArray jsonArr = new JSONArray();
                        jsonArr.put("mime");
                        dataKeys.put("jsonArr", jsonArr);
                        data.put("keys", dataKeys);

                        data.put("pkgName", pkgName);
                        data.put("appName", appName);
                        data.put("windowName", winName);
                        data.put("windowLabel", winLabel);

                        // The mime column is split on commas with no trimming, so
                        // "image/png,text/plain" gives two entries, each an object with its own
                        // keys and a "type". A null column gives an empty array.
                        String[] mimes = mimeTypes != null ? mimeTypes.split(",") : new String[0];
                        JSONArray mimeArr = new JSONArray();
                        for (String mi : mimes)
                        {
                            JSONObject mimeObj = new JSONObject();
                            JSONObject mimeKeys = new JSONObject();
                            JSONArray mimeStr = new JSONArray();
                            mimeStr.put("type");
                            mimeKeys.put("str", mimeStr);
                            mimeObj.put("keys", mimeKeys);
                            mimeObj.put("type", mi);

                            mimeArr.put(mimeObj);
                        }

                        data.put("mime", mimeArr);

                        JSONObject doc = new JSONObject();

                        // The document's keys list mirrors its fields. "_rev" joins the int list
                        // under the same condition that writes it below, so the two always agree.
                        JSONObject docKeys = new JSONObject();
                        JSONArray docStr = new JSONArray();
                        docStr.put("version");
                        docStr.put("_id");
                        docStr.put("type");
                        docStr.put("timestamp");
                        docStr.put("timeZone");
                        docStr.put("device");
                        docStr.put("status");
                        docKeys.put("str", docStr);
                        JSONArray docInt = new JSONArray();
                        docInt.put("doc_number");
                        if (localRevision != null && action == 3)
                        {
                            docInt.put("_rev");
                        }
                        docKeys.put("int", docInt);
                        JSONArray docJsonArr = new JSONArray();
                        docJsonArr.put("data");
                        docKeys.put("json", docJsonArr);
                        doc.put("keys", docKeys);

                        doc.put("version", "2.0");
                        doc.put("_id", id);
                        doc.put("type", "shareVia");
                        docCounter++;
                        doc.put("doc_number", docCounter);
                        // timestamp holds the current time in milliseconds as a string, while
                        // timeZone comes from timestampGmt in the base class.
                        doc.put("timestamp", String.valueOf(System.currentTimeMillis()));
                        doc.put("timeZone", timestampGmt);
                        doc.put("device", SyncUtils.deviceTypeName(type));
                        doc.put("data", data);

                        // Only dirty state 3 with an integer revision is an update: revision "7"
                        // gives _rev 7 and status "updated". State 1, or state 3 without a usable
                        // revision, counts as "inserted".
                        if (localRevision != null && action == 3)
                        {
                            updateCnt++;
                            doc.put("_rev", Integer.parseInt(localRevision));
                            doc.put("status", "updated");
                        }
                        else
                        {
                            insertCnt++;
                            doc.put("status","inserted");
                        }

                        allItems.put(doc);
                    }

                    // Deleted rows with no usable revision are removed from the local table only
                    // after the whole cursor has been read.
                    if (oddIds.size() > 0)
                    {
                        String odds = TextUtils.join(",", oddIds);
                        UploadDatabase.getInstance().bulkDelete(ShareViaTable.contentUri,
                                                                   BaseColumns._ID,
                                                                   odds);
                        SyncLogger.debug("ShareViaJSONComposer",
                                            "delete these items from local table " + TextUtils.join(",", oddIds));
                    }
                }
            }
            catch (Exception e)
            {
                // On any exception the database is released before the exception is rethrown;
                // finally still closes the cursor.
                UploadDatabase.getInstance().release();
                throw e;
            }
            finally
            {
                shareCursor.close();
            }
        }

        // A null cursor comes straight here with all counts at zero, which leads to the -1
        // payload.
        SyncMasterRow syncTable = UploadDatabase.getInstance()
                .getSyncStatus(51);

        payload = new UploadPayload();

        // A payload is filled only when the master row exists and at least one document was
        // counted. The counts use the same fields as in QuickCommandJsonComposer: rowCount for
        // inserts, version for updates and status for deletes.
        if (syncTable != null && (insertCnt >= 1 || deleteCnt >= 1 || updateCnt >= 1))
        {
            payload.rowCount = insertCnt;
            payload.version = updateCnt;
            payload.status = deleteCnt;
            payload.fromId = 51;

            JSONObject rootObject = new JSONObject();
            rootObject.put("docs",allItems);
            SyncLogger.debug("ShareViaJsonComposer",rootObject.toString());
            composedDocs.add(rootObject.toString());

            payload.items = composedDocs;
            payload.toId = syncTable.retryCount;
        }
        else
        {
            payload.version = -1;
            payload.status = -1;
            payload.rowCount = -1;
            payload.items = null;
            payload.fromId = 51;
        }

        UploadDatabase.getInstance().release();

        return payload;
    }

    /**
     * Returns true only when Integer.parseInt accepts the whole string. "42" and "-3" pass, while
     * null, "1.5" and values beyond the int range fail.
     */
    private static boolean isNumericRevision(String revision)
    {
        if (revision == null) return false;
        try
        {
            Integer.parseInt(revision);
            return true;
        }
        catch (NumberFormatException e)
        {
            return false;
        }
    }

    /**
     * Each call runs a fresh query, and each successful call adds one more string to composedDocs.
     */
    @Override
    public UploadPayload compose()
    {
        return composeShareVia();
    }
}
