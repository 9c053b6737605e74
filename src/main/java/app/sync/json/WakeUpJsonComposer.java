/*
 * Turns pending wake-up word rows into an upload payload for sync table 6. composeWakeUp reads
 * rows in dirty states 1 to 3 whose device_mode is 1. State-2 rows with a revision become delete
 * documents through buildDeleteDocWithRev, and state-2 rows without one are deleted locally. The
 * remaining rows become documents that carry the word under meta_data. The documents go under a
 * "docs" key as one string in the payload. Any exception during the pass, a missing master row or
 * no counted documents yields the -1 payload.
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
import app.data.tables.WakeupWordTable;
import app.device.SyncLogger;
import app.device.SyncUtils;

public class WakeUpJsonComposer extends BaseJsonComposer implements JsonComposer
{
    /**
     * These public static strings set the type and the meta_data key of every wake-up document.
     */
    public static String wakeUpType = "wake-up word";
    public static String wakeUpKey = "wake_up_word";
    private final String tag = WakeUpJsonComposer.class.getSimpleName();
    /**
     * Appended to on each successful compose and returned as payload.items, so earlier payload
     * strings from this instance stay in the list.
     */
    private ArrayList<String> composedDocs;

    WakeUpJsonComposer()
    {
        super();
        composedDocs = new ArrayList<>();
    }

    private String buildQuery()
    {
        List<String> priorities = new ArrayList<>();
        priorities.add(Integer.toString(1));
        priorities.add(Integer.toString(2));
        priorities.add(Integer.toString(3));

        // Selects the same dirty states, 1 to 3, and the same device_mode filter as the share-via
        // query, but on the wake-up word table.
        return "SELECT * FROM " + WakeupWordTable.contentUri + " WHERE dirty IN (" + TextUtils.join(",", priorities) + ") AND device_mode = 1";
    }

    @SneakyThrows
    private UploadPayload composeWakeUp()
    {
        JSONArray allItems = new JSONArray();

        int deleteCnt = 0;
        int insertCnt = 0;
        int updateCnt = 0;

        UploadPayload payload = null;

        UploadDatabase.getInstance().openWritableDatabase();

        Cursor cursor = UploadDatabase.getInstance().rawQuery(buildQuery(), null);
        if (cursor != null)
        {
            try
            {
                if (cursor.getCount() > 0)
                {
                    List<String> oddIds = new ArrayList<>();

                    while (cursor.moveToNext())
                    {
                        // A sync state of 0 stops the pass with the -1 payload, dropping the
                        // documents built so far and the pending local deletions; finally still
                        // closes the cursor.
                        if (0 == PLMSyncManager.getInstance().getSyncState())
                        {
                            payload = new UploadPayload();
                            payload.version = -1;
                            payload.status = -1;
                            payload.rowCount = -1;
                            payload.items = null;
                            payload.fromId = 6;

                            UploadDatabase.getInstance().release();
                            return payload;
                        }

                        int action = cursor.getInt(cursor
                                .getColumnIndexOrThrow("dirty"));
                        String id = cursor.getString(cursor
                                .getColumnIndexOrThrow(BaseColumns._ID));

                        // dirty state 2: deleted row, sent as a delete document or dropped locally without a revision
                        if (action == 2)
                        {
                            String revision;
                            revision = cursor.getString(cursor.getColumnIndexOrThrow("rev_id"));
                            // Any non-empty revision is accepted here and passed on as a string,
                            // whether or not it is numeric.
                            if(!((revision==null) || (revision.isEmpty())))
                            {
                                JSONObject mainDoc = buildDeleteDocWithRev(id, revision);
                                deleteCnt++;
                                allItems.put(mainDoc);
                            }
                            else
                            {
                                oddIds.add("'" + id + "'");
                            }
                            continue;
                        }

                        String word = cursor.getString(cursor
                                .getColumnIndexOrThrow("word"));
                        int type = cursor.getInt(cursor
                                .getColumnIndexOrThrow("device_mode"));

                        JSONObject metaData = new JSONObject();
                        metaData.put(wakeUpKey, word);

                        JSONObject doc = new JSONObject();

                        // timestamp is stored as a number of milliseconds, and timestamp_GMT takes
                        // timestampGmt from the base class.
                        doc.put("version", "0.82");
                        doc.put("_id", id);
                        doc.put("timestamp", System.currentTimeMillis());
                        doc.put("timestamp_GMT", timestampGmt);
                        doc.put("type", wakeUpType);
                        doc.put("device", SyncUtils.deviceTypeName(type));
                        doc.put("meta_data", metaData);

                        // Dirty state 3 counts as an update whatever its revision. org.json's put
                        // removes the key when the value is null, so a null rev_id leaves the
                        // document without _rev. State 1 counts as an insert.
                        if (action == 3)
                        {
                            updateCnt++;
                            String revision = cursor.getString(cursor
                                    .getColumnIndexOrThrow("rev_id"));

                            doc.put("_rev", revision);
                        }
                        else
                        {
                            insertCnt++;
                        }

                        allItems.put(doc);
                    }

                    // Deleted rows with no revision are removed from the local table only after
                    // the whole cursor has been read.
                    if (oddIds.size() > 0)
                    {
                        String odds = TextUtils.join(",", oddIds);
                        UploadDatabase.getInstance().bulkDelete(WakeupWordTable.contentUri,
                                                                   BaseColumns._ID,
                                                                   odds);
                        SyncLogger.debug(tag,
                                            "delete these items from local table "
                                                    + TextUtils.join(",", oddIds));
                    }
                }
            }
            catch (Exception e)
            {
                // The exception is not rethrown. The counts below are reset to zero, so the
                // payload falls to the -1 branch, and any local deletions not yet run are skipped.
                if (SyncLogger.isVerboseEnabled())
                {
                    e.printStackTrace();
                }

                // a failed pass composes nothing
                deleteCnt = 0;
                insertCnt = 0;
                updateCnt = 0;
            }
            finally
            {
                cursor.close();
            }
        }

        SyncMasterRow wakeUpIntent = UploadDatabase.getInstance()
                .getSyncStatus(6);

        payload = new UploadPayload();

        // A payload is filled only when the master row exists and at least one document was
        // counted. toId takes its retry count, and the counts go into rowCount, version and status
        // as in the other composers.
        if (wakeUpIntent != null && (insertCnt >= 1 || deleteCnt >= 1 || updateCnt >= 1))
        {
            payload.rowCount = insertCnt;
            payload.version = updateCnt;
            payload.status = deleteCnt;
            payload.fromId = 6;
            composedDocs.add(new JSONObject().accumulate("docs",allItems).toString());
            payload.items = composedDocs;
            payload.toId = wakeUpIntent.retryCount;
        }
        else
        {
            payload.version = -1;
            payload.status = -1;
            payload.rowCount = -1;
            payload.items = null;
            payload.fromId = 6;
        }

        UploadDatabase.getInstance().release();

        return payload;
    }

    @Override
    public UploadPayload compose()
    {
        return composeWakeUp();
    }
}
