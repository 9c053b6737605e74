/*
 * Builds the upload payload for the my-place table by reading its dirty rows and turning them into
 * JSON documents under a "docs" key. compose calls buildSyncResult, which opens the upload
 * database, walks the cursor and sends each row to appendRevisionedRow or appendMyPlaceRow by its
 * dirty value, then bulk-deletes rows queued for local removal. The counts those helpers return
 * become the payload's rowCount, version and status fields. A payload with -1 fields and null
 * items means there is nothing to send.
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
import app.device.SyncLogger;

public class MyPlaceSyncAction extends BaseJsonComposer implements JsonComposer {

	/**
	 * Static, so every instance and every call shares it; nothing here resets it, so doc_number
	 * keeps climbing for as long as the class stays loaded.
	 */
	private static int docCounter = 0;
	private ArrayList<String> pendingPayloads = null;

	public MyPlaceSyncAction() {
		pendingPayloads = new ArrayList<String>();
	}

	private String buildDirtyQuery() {
		// A full sync selects only rows with dirty = '1', while an incremental sync selects dirty
		// values 1, 2 and 3.
		if (fullSync) {

			return "SELECT * FROM " + app.data.tables.MyPlaceTable.contentUri + " WHERE dirty = '1'";

		} else {

			ArrayList<String> queryIdList1 = new ArrayList<String>();
			queryIdList1.add(Integer.toString(1));
			queryIdList1.add(Integer.toString(2));
			queryIdList1.add(Integer.toString(3));

			return "SELECT * FROM " + app.data.tables.MyPlaceTable.contentUri
					+ " WHERE dirty IN (" + TextUtils.join(",", queryIdList1) + ") ";

		}
	}

	/**
	 * A row without a rev_id is only queued, as a quoted _id, for local deletion and is not
	 * counted. Otherwise a delete document carrying its revision is appended and the count rises
	 * by one, so a count of 2 returns 3.
	 */
	private int appendRevisionedRow(JSONArray docsJsonArray, int deletedKeepCount, Cursor cursor, ArrayList<String> queryIdList2) throws JSONException {
		String revId = cursor.getString(cursor.getColumnIndexOrThrow("rev_id"));
		String rowId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));

		if (revId == null || revId.isEmpty()) {
			queryIdList2.add("'" + rowId + "'");

			return deletedKeepCount;
		}

		deletedKeepCount += 1;
		JSONObject jsonObject = buildDeleteDocWithRev(rowId, revId);
		docsJsonArray.put(jsonObject);

		return deletedKeepCount;
	}

	private int appendMyPlaceRow(JSONArray docsJsonArray, int dirtyKeepCount, Cursor cursor, int dirtyValue) throws JSONException {
		dirtyKeepCount += 1;
		String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
		String methodName = cursor.getString(cursor.getColumnIndexOrThrow("method_name"));
		String methodValue = cursor.getString(cursor.getColumnIndexOrThrow("method_value"));
		String methodAddress = cursor.getString(cursor.getColumnIndexOrThrow("method_address"));
		String latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
		String longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
		int deviceType = cursor.getInt(cursor.getColumnIndexOrThrow("device_mode"));

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("version", "2.01");
		jsonObject.put("_id", id);
		jsonObject.put("type", "my place");
		// Pre-increment, so the first document after class load gets 1.
		jsonObject.put("doc_number",  ++docCounter);
		jsonObject.put("timestamp", System.currentTimeMillis());
		jsonObject.put("timestamp_GMT", timestampGmt);
		jsonObject.put("device", app.device.SyncUtils.deviceTypeName(deviceType));

		//for dirty save need _rev
		if(dirtyValue == 3) {
			String rev_id = cursor.getString(cursor.getColumnIndexOrThrow("rev_id"));
			jsonObject.put("_rev", rev_id);
		}

		JSONObject meta_data = new JSONObject();
		meta_data.put("name", methodName == null? "" : methodName);
		meta_data.put("type", methodValue);
        meta_data.put("source", "sa");
		meta_data.put("latitude", latitude);
		meta_data.put("longitude", longitude);
		jsonObject.put("meta_data", meta_data);

		// The address goes in after meta_data was attached, but org.json stores the object itself,
		// so it still appears in the output.
		if (methodAddress != null && methodAddress.length() > 0) {
			meta_data.put("address", methodAddress);
		} else {
			SyncLogger.error("MyPlaceJSONComposer", "No methodAddress exist");
		}

		docsJsonArray.put(jsonObject);

		return dirtyKeepCount;
	}

	private UploadPayload buildSyncResult() throws JSONException {
		int deletedKeepCount = 0;
		int dirtyKeepCount = 0;
		int keepCount = 0;

		JSONArray docsJsonArray = new JSONArray();

		UploadDatabase.getInstance().openWritableDatabase();

		Cursor c = UploadDatabase.getInstance().rawQuery(buildDirtyQuery(), null);

		if (c != null) {
			try {
				if (c.moveToFirst() && c.getCount() > 0) {
					ArrayList<String> queryIdList2 = new ArrayList<String>();

					do {
						// The state is checked for every row, so on an incremental sync a state of
						// 0 at any point abandons the whole batch; the finally block still closes
						// the cursor.
						if (PLMSyncManager.getInstance().getSyncState() == 0 && !fullSync) {
							UploadPayload pipeline = new UploadPayload();
							pipeline.version = -1;
							pipeline.status = -1;
							pipeline.rowCount = -1;
							pipeline.items = null;
							pipeline.fromId = 4;
							return pipeline;
						}

						int dirtyValue = c.getInt(c.getColumnIndexOrThrow("dirty"));

						// 2: delete with revision, 3: update with revision, 1 and 4: plain document
						if (dirtyValue == 2) {
							deletedKeepCount = appendRevisionedRow(docsJsonArray, deletedKeepCount, c, queryIdList2);
						} else if (dirtyValue == 3) {
							dirtyKeepCount = appendMyPlaceRow(docsJsonArray, dirtyKeepCount, c, dirtyValue);
						} else if (dirtyValue == 1 || dirtyValue == 4) {
							keepCount = appendMyPlaceRow(docsJsonArray, keepCount, c, dirtyValue);
						}
					} while (c.moveToNext());

					// The ids are joined as 'a','b' for a single bulk delete of the rows that were
					// never sent.
					if (queryIdList2.size() > 0) {
						UploadDatabase.getInstance().bulkDelete(app.data.tables.MyPlaceTable.contentUri,
								"_id", TextUtils.join(",", queryIdList2));
						SyncLogger.debug("MyPlaceJsonComposer", "delete these items from local table " + TextUtils.join(",", queryIdList2));
					}

				}
			} finally {
				c.close();
			}
		}

		SyncMasterRow smrow = UploadDatabase.getInstance().getSyncStatus(4);
		final UploadPayload pipeline = new UploadPayload();
		// A payload is built only when a status row for type 4 exists and at least one document
		// was counted. For example, 2 plain rows, 1 update and no deletes give rowCount 2, version
		// 1, status 0.
		if (smrow != null && (keepCount >= 1 || deletedKeepCount >= 1 || dirtyKeepCount >= 1)) {
			pipeline.rowCount = keepCount;
			pipeline.version = dirtyKeepCount;
			pipeline.status = deletedKeepCount;
			pipeline.fromId = 4;

			JSONObject jSON = new JSONObject().accumulate("docs", docsJsonArray);
			// Each call starts a fresh instance list, so items holds only the payload built by this
			// call.
			pendingPayloads = new ArrayList<String>();
			pendingPayloads.add(jSON.toString());
			pipeline.items = pendingPayloads;
			pipeline.changes = docsJsonArray;
			// The retry count from the type 4 status row is carried in toId.
			pipeline.toId = smrow.retryCount;
		} else {
			pipeline.version = -1;
			pipeline.status = -1;
			pipeline.rowCount = -1;
			pipeline.items = null;
			pipeline.fromId = 4;
		}

		if (c != null) {
			c.close();
		}

		UploadDatabase.getInstance().release();

		return pipeline;
	}

	@Override
	public UploadPayload compose() {
		try {
			return buildSyncResult();
		} catch (JSONException e) {
			// sneakyThrow rethrows the JSONException itself, so callers of compose get it
			// unchanged without a checked declaration.
			throw sneakyThrow(e);
		}
	}

	// Rethrows the checked exception unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
