/*
 * Builds one upload batch of routine documents from rows of the routines table whose dirty value
 * is 1, 2 or 3. Each row is read into a ProfileNote, turned into an insert, update or delete
 * document, and counted by kind. Rows whose document cannot be built are deleted from the local
 * table after the scan. The payload starts as an empty result (-1 counts, no items, fromId 8). It
 * is only filled once sync-status row 8 exists and the counts match the composed documents, so
 * every early exit sends nothing.
 */
package app.sync.json;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sync.PLMSyncManager;
import app.sync.SyncMasterRow;
import app.sync.UploadPayload;
import app.prefs2.UploadDatabase;
import app.data.tables.BixbyRoutinesTable;
import app.profile.ProfileNote;
import app.device.SyncLogger;
import lombok.SneakyThrows;

public class RoutineJsonComposer extends BaseJsonComposer implements JsonComposer {
    private static final String logTag = "b";

    RoutineJsonComposer() {
    }

    /**
     * Priority 2 builds a keyed delete document, which needs the stored revision parsed as an int;
     * a non-numeric revision throws NumberFormatException, is logged, and yields null. Priorities
     * 1 and 3 go through composeDocument, and any other priority yields null.
     */
    private JSONObject composeRoutine(ProfileNote item) {
        JSONObject doc = null;
        if (item == null) {
            SyncLogger.error(logTag, "Null item to compose");
            return doc;
        }

        int priority = item.getPriority();
        try {
            switch (priority) {
                case 2:
                    doc = buildDeleteDoc(item.getLabel(), Integer.parseInt(item.getNumber()), item.getTitle());
                    break;
                case 1:
                case 3:
                    // The routine name, held in the note, is the only metadata field.
                    JSONObject meta = new JSONObject();
                    meta.put("routine_keyword", item.getNote());
                    doc = composeDocument(item, meta);
                    break;

                default:
                    break;
            }
        } catch (JSONException e) {
            SyncLogger.error(logTag, "JSONException : " + e.getMessage());

        } catch (NumberFormatException e) {
            SyncLogger.error(logTag, "NumberFormatException : " + e.getMessage());
        }

        return doc;
    }

    /**
     * Maps columns onto ProfileNote: dirty becomes the priority, device_mode the type, version the
     * updated time, rev_id the number and routine_name the note; title and count are set by the
     * caller. It returns null only for a null cursor.
     */
    private ProfileNote readRoutineItem(Cursor cursor) {
        if (cursor == null)
            return null;

        int dirty = cursor.getInt(cursor.getColumnIndexOrThrow("dirty"));
        int deviceType = cursor.getInt(cursor.getColumnIndexOrThrow("device_mode"));
        long version = cursor.getLong(cursor.getColumnIndexOrThrow("version"));
        String doc_number = cursor.getString(cursor.getColumnIndexOrThrow("rev_id"));
        String title = cursor.getString(cursor.getColumnIndexOrThrow("routine_name"));
        String label = cursor.getString(cursor.getColumnIndexOrThrow("_id"));

        ProfileNote item = new ProfileNote();
        item.setNote(title);
        item.setPriority(dirty);
        item.setType(deviceType);
        item.setUpdatedTime(version);
        item.setLabel(label);
        item.setNumber(doc_number);

        return item;
    }

    private String buildUnsyncedQuery() {
        ArrayList<String> dryJustyList = new ArrayList<>();
        dryJustyList.add(Integer.toString(1));
        dryJustyList.add(Integer.toString(2));
        dryJustyList.add(Integer.toString(3));

        // Produces "SELECT * FROM <table> WHERE dirty IN (1,2,3) ", with no device or full-sync
        // filter, unlike the application query.
        return "SELECT * FROM " + BixbyRoutinesTable.contentUri + " WHERE dirty IN (" +
                TextUtils.join(",", dryJustyList) + ") ";
    }

    @SneakyThrows
    private UploadPayload composeRoutines() {
        UploadPayload payload = new UploadPayload();
        payload.rowCount = -1;
        payload.status = -1;
        payload.version = -1;
        payload.items = null;
        payload.fromId = 8;

        UploadDatabase db = UploadDatabase.getInstance();
        if (db == null) {
            SyncLogger.error(logTag, "db mgr is not ready");
            return payload;
        }

        // A null handle means the query cannot run, so the empty payload is returned.
        if (db.openWritableDatabase() == null) {
            SyncLogger.error(logTag, "db handle is not ready");
            return payload;
        }

        Cursor unSyncedCursor = UploadDatabase.getInstance().rawQuery(buildUnsyncedQuery(), null);
        if (unSyncedCursor == null) {
            SyncLogger.warn(logTag, "Failed to get unSyncedCursor");
            return payload;
        }

        if (unSyncedCursor.getCount() == 0) {
            SyncLogger.debugInfo(logTag, "There is no item unsynced");
            unSyncedCursor.close();
            return payload;
        }

        int unSyncedCnt = unSyncedCursor.getCount();
        SyncLogger.debug(logTag, "unSyncedCnt : " + unSyncedCnt);
        JSONArray routines = null;

        ArrayList<String> deleteTarget = new ArrayList<>();

        int insertCount = 0, deleteCount = 0, updateCount = 0;
        int count = 1;      // doc numbers start at 1
        // moveToFirst lands on a row here because the count was checked to be non-zero above.
        unSyncedCursor.moveToFirst();
        do {
            PLMSyncManager syncMgr = PLMSyncManager.getInstance();
            if (syncMgr == null) {
                unSyncedCursor.close();
                return payload;
            }

            // The sync state is rechecked on every row, so going idle mid-scan abandons the batch,
            // including pending local deletions.
            if (syncMgr.getSyncState() == 0) {
                unSyncedCursor.close();
                return payload;
            }

            final String AUTO_ID = "_id";
            int index = unSyncedCursor.getColumnIndex(AUTO_ID);
            // continue in a do-while jumps to the moveToNext condition, so a skipped row still
            // advances the cursor.
            if (index == -1) {
                continue;
            }

            String label = unSyncedCursor.getString(index);
            if (label == null || label.length() <= 0) {
                SyncLogger.error(logTag, "Failed to get id");
                continue;
            }

            ProfileNote item = readRoutineItem(unSyncedCursor);
            if (item == null) {
                deleteTarget.add("'" + label + "'");
                continue;
            }

            // Title "routine" makes composeDocument use type routine and version 0.82; count
            // becomes the doc_number.
            item.setTitle("routine");
            item.setCount(count);

            JSONObject doc = composeRoutine(item);
            // A null doc, from an unparseable delete revision or a JSON error, queues the row for
            // local deletion.
            if (doc == null) {
                deleteTarget.add("'" + label + "'");
                continue;
            }

            if (routines == null)
                routines = new JSONArray();
            routines.put(doc);
            // count grows only for appended documents, so doc numbers stay consecutive: rows a
            // (dirty 1), b (dirty 2, revision "x") and c (dirty 3) give a doc_number 1, b deleted
            // locally, c doc_number 2 with _rev.
            count++;

            switch (item.getPriority()) {
                case 1:
                    insertCount++;
                    break;
                case 2:
                    deleteCount++;
                    break;
                case 3:
                    updateCount++;
                    break;
                default:
                    break;
            }

        } while (unSyncedCursor.moveToNext());

        unSyncedCursor.close();

        // Local deletion happens before the sync-status check, so these rows are removed even when
        // nothing is uploaded.
        if (deleteTarget.size() > 0) {
            String list = TextUtils.join(",", deleteTarget);
            SyncLogger.warn(logTag, "something crazy : " + list);
            db.bulkDelete(BixbyRoutinesTable.contentUri, "_id", list);
        }

        SyncMasterRow sync = db.getSyncStatus(8);
        if (sync == null) {
            SyncLogger.error(logTag, "Failed to get master table for bixby_routines command");
            return payload;
        }

        if (routines == null) {
            SyncLogger.error(logTag, "Null composed");
            return payload;
        }

        if (routines.length() == 0) {
            SyncLogger.error(logTag, "Nothing composed");
            return payload;
        }

        // Each appended document increments exactly one counter, so the sum must equal the array
        // length; otherwise nothing is sent.
        int sum = insertCount + deleteCount + updateCount;
        if (sum == 0) {
            SyncLogger.error(logTag, "Double check failed #1");
            return payload;
        } else if (sum != routines.length()) {
            SyncLogger.error(logTag, "Double check failed #2");
            return payload;
        }

        ArrayList<String> items = new ArrayList<>();
        JSONObject onePlacket = new JSONObject().accumulate("docs", routines);
        items.add(onePlacket.toString());

        // With the example above, the payload gets rowCount 1, version 1, status 0 and one items
        // string.
        payload.rowCount = insertCount;    // new
        payload.version = updateCount;    // updated
        payload.status = deleteCount;        // deleted
        payload.items = items;
        payload.toId = sync.retryCount;

        db.release();
        return payload;
    }

    @Override
    public UploadPayload compose() {
        return composeRoutines();
    }
}
