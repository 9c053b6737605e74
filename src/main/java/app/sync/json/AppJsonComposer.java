/*
 * Builds one upload batch of application documents from rows of the application table whose dirty
 * flag marks them as inserted, deleted or updated. compose runs a single query and turns each row
 * into a JSON document, or into a delete document when the row has a revision. It counts the three
 * kinds and wraps all documents under a "docs" key in one string added to the payload. Deleted
 * rows that never got a revision are not uploaded; they are removed from the local table after the
 * loop. When the sync goes idle mid-scan or nothing was collected, the payload carries -1 counts
 * and no items.
 */
package app.sync.json;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.sync.PLMSyncManager;
import app.sync.SyncMasterRow;
import app.sync.UploadPayload;
import app.prefs2.UploadDatabase;
import app.data.tables.ApplicationTable;
import app.device.SyncLogger;
import app.device.SyncUtils;
import lombok.SneakyThrows;

/**
 * Compose json string for applications.
 */
class AppJsonComposer extends BaseJsonComposer implements JsonComposer {
    /**
     * Static, so document numbers keep rising across every instance and call for the life of the
     * process; it is never reset here.
     */
    private static int docCounter = 0;
    /**
     * Created once per composer and only appended to: each non-empty compose adds one more batch
     * string, and payload.items points at this same list, so earlier batches stay in it.
     */
    private ArrayList<String> pendingDocs = null;

    AppJsonComposer() {
        super();
        pendingDocs = new ArrayList<>();
    }

    // priority 1: inserted, 2: deleted, 3: updated
    private String buildDirtyQuery() {
        if (fullSync)   // full sync only picks up inserted rows
            return "SELECT * FROM " + ApplicationTable.contentUri + " WHERE dirty = '1'";
        // Outside a full sync, dirty values 1, 2 and 3 are all selected, giving "... WHERE dirty
        // IN (1,2,3) AND device_mode = 1".
        ArrayList<String> dryJustyList = new ArrayList<>();
        dryJustyList.add(Integer.toString(1));
        dryJustyList.add(Integer.toString(2));
        dryJustyList.add(Integer.toString(3));

        return "SELECT * FROM " + ApplicationTable.contentUri + " WHERE dirty IN (" +
                TextUtils.join(",", dryJustyList) + ") AND device_mode = 1";
    }

    /**
     * Compose the documents for the unsynced applications.
     */
    @SneakyThrows
    private UploadPayload composeAppDocs() {
        int insertCount = 0;        // dirty values
        int deleteCount = 0;
        int updateCount = 0;
        JSONArray updatedDocs = new JSONArray();

        UploadPayload payload;
        ArrayList<String> deleteTarget = new ArrayList<>();
        // Opened before the query so rawQuery has a handle; both returns below call release to
        // pair with it.
        UploadDatabase.getInstance().openWritableDatabase();

        Cursor cursor = UploadDatabase.getInstance().rawQuery(buildDirtyQuery(), null);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // stop once the sync has gone idle, unless a full sync is running
                        if (PLMSyncManager.getInstance().getSyncState() == 0 && !fullSync) {
                            // The interrupted result uses -1 counts and null items, the same shape
                            // as the no-changes case at the end, so an abandoned scan looks like
                            // having nothing to send.
                            payload = new UploadPayload();
                            payload.version = -1;
                            payload.status = -1;
                            payload.rowCount = -1;
                            payload.items = null;
                            payload.fromId = 1;
                            cursor.close();
                            UploadDatabase.getInstance().release();
                            return payload;
                        }
                        int dirty = cursor.getInt(cursor.getColumnIndexOrThrow("dirty"));
                        String label = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                        // Deleted row: with a revision it becomes a short delete document and is
                        // counted; without one it is only queued for local removal, wrapped in
                        // single quotes before the IDs are joined with commas.
                        if (dirty == 2) {
                            String revNum = cursor.getString(cursor.getColumnIndexOrThrow("rev_id"));
                            if (revNum == null || revNum.isEmpty()) {
                                deleteTarget.add("'" + label + "'");
                                continue;
                            }
                            deleteCount++;
                            updatedDocs.put(buildDeleteDocWithRev(label, revNum));
                            continue;
                        }

                        String title = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        // Non-breaking spaces in the name become plain spaces before upload.
                        if (title != null)
                            title = title.replace('\u00A0', ' ');
                        boolean preInstalled = (cursor.getInt(cursor.getColumnIndexOrThrow("pre_installed")) == 1);
                        String customId = cursor.getString(cursor.getColumnIndexOrThrow("custom_id"));
                        int deviceType = cursor.getInt(cursor.getColumnIndexOrThrow("device_mode"));
                        String packageName = cursor.getString(cursor.getColumnIndexOrThrow("package"));
                        String activityName = cursor.getString(cursor.getColumnIndexOrThrow("targetActivity"));

                        JSONObject meta = new JSONObject();
                        meta.put("name", title);
                        meta.put("preinstalled", preInstalled);
                        meta.put("customid", customId);
                        meta.put("packagename", packageName);
                        // The package is written under "packagename" always and also under
                        // "pkgName" when non-empty; the activity key appears only when non-empty.
                        if (packageName.length() > 0)
                            meta.put("pkgName", packageName);
                        if (activityName.length() > 0)
                            meta.put("targetToLaunch", activityName);

                        JSONObject doc = new JSONObject();
                        doc.put("version", "0.82");
                        doc.put("_id", label);
                        doc.put("type", "application");
                        // Pre-increment, so the first document this process builds is number 1.
                        doc.put("doc_number", ++docCounter);
                        doc.put("timestamp", System.currentTimeMillis());
                        // The GMT time string was fixed when the composer was built, so all
                        // documents from one instance share it, while timestamp is read per row.
                        doc.put("timestamp_GMT", timestampGmt);
                        doc.put("device", SyncUtils.deviceTypeName(deviceType));
                        doc.put("meta_data", meta);

                        // dirty 3 is an update and carries the stored revision as _rev; the only
                        // other value reaching here is 1, counted as an insert.
                        if (dirty == 3) {
                            updateCount++;
                            String revId = cursor.getString(cursor.getColumnIndexOrThrow("rev_id"));
                            doc.put("_rev", revId);
                        } else {
                            insertCount++;
                        }
                        updatedDocs.put(doc);
                    }

                    // Local deletion runs only after the whole cursor was walked, so an idle
                    // return leaves those rows in place.
                    if (deleteTarget.size() > 0) {
                        String list = TextUtils.join(",", deleteTarget);
                        UploadDatabase.getInstance().bulkDelete(ApplicationTable.contentUri, "_id", list);
                        SyncLogger.debug("AppJSONComposer", "delete these items from local table " + TextUtils.join(",", deleteTarget));
                    }
                }
            } finally {
                cursor.close();
            }
        }

        SyncMasterRow sync = UploadDatabase.getInstance().getSyncStatus(1);
        payload = new UploadPayload();
        // Example: rows with dirty 1, 3, 2 with rev "5-a" and 2 without rev give one insert, one
        // update, one delete, three documents and one local delete, so rowCount, version and
        // status are each 1. A missing sync-status row 1 yields the empty payload even when
        // documents were built.
        if (sync != null && (insertCount >= 1 || deleteCount >= 1 || updateCount >= 1)) {
            payload.rowCount = insertCount;    // new
            payload.version = updateCount;    // updated
            payload.status = deleteCount;    // deleted
            payload.fromId = 1;
            JSONObject onePlacket = new JSONObject().accumulate("docs", updatedDocs);
            pendingDocs.add(onePlacket.toString());
            payload.items = pendingDocs;
            payload.changes = updatedDocs;
            // toId carries the retry count from sync-status row 1.
            payload.toId = sync.retryCount;
        } else {
            payload.version = -1;
            payload.status = -1;
            payload.rowCount = -1;
            payload.items = null;
            payload.fromId = 1;
        }

        UploadDatabase.getInstance().release();
        return payload;
    }

    @Override
    public UploadPayload compose() {
        return composeAppDocs();
    }
}
