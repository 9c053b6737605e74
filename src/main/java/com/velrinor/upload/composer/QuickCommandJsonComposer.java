/*
 * Turns dirty quick command rows into one upload payload for sync data type 5. makeJSON() runs
 * getQuery() and reads each row into a QuickCommandItem. composeFromItem() then turns the item
 * into a delete document for flag 2, or into an upsert document carrying the macro for flags 1, 3
 * and 4. Rows that yield no document are deleted from the local table. The returned SyncData keeps
 * its -1 counts and null list unless every check passes.
 */
package com.velrinor.upload.composer;

import android.database.Cursor;
import android.text.TextUtils;

import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.SyncData;
import com.velrinor.upload.SyncMasterData;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.contract.QuickCommand;
import com.velrinor.upload.datatype.item.QuickCommandItem;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * This class implements JSONComopser for QuickCommand Sync Action
 */
class QuickCommandJsonComposer extends JSONComposer implements IJSONComposer {
	private final static String TAG = "QuickCommandJsonComposer";

    /**
     * Value.MACRO is set as every item's type, and Key.MACRO_KEYWORD names the macro field of the
     * upsert body.
     */
    public class JsonConstant {
		public class Key {
			public static final String QUICK_COMMAND = "quickCommand";
			public static final String MACRO_KEYWORD = "macro_keyword";
		};

		public class Value {
			public static final String QUICK_COMMAND = "QuickCommand";
			public static final String MACRO = "macro";
		};

		private JsonConstant() {};
	};

	private ArrayList<String> mQcItemJsonList = null;

	public QuickCommandJsonComposer() {
		mQcItemJsonList = new ArrayList<String>();
	}

	@Override
	public SyncData makeJSON() {

		return makeQuickCommandJson();
	}

	/**
	 * Copies one cursor row into an item. getColumnIndexOrThrow throws if a column is missing, and
	 * the caller's catch then ends the whole pass.
	 */
	private QuickCommandItem getItemFromLocalCursor(Cursor cursor) {

		if (cursor == null) {
			return null;
		}

		int dirtyFlag = cursor.getInt(cursor.getColumnIndexOrThrow("dirty"));
		int deviceMode = cursor.getInt(cursor.getColumnIndexOrThrow("device_mode"));
		long version = cursor.getLong(cursor.getColumnIndexOrThrow("version"));
		String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
		String revId = cursor.getString(cursor.getColumnIndexOrThrow("rev_id"));
		int nativeId = cursor.getInt(cursor.getColumnIndexOrThrow("nativeId"));
		String command = cursor.getString(cursor.getColumnIndexOrThrow("command"));
		String macro = cursor.getString(cursor.getColumnIndexOrThrow("macro"));
		String locale = cursor.getString(cursor.getColumnIndexOrThrow("locale"));
		int capsuleId = cursor.getInt(cursor.getColumnIndexOrThrow("capsuleId"));
		int order = cursor.getInt(cursor.getColumnIndexOrThrow("ordered"));
		long timeOffset = cursor.getLong(cursor.getColumnIndexOrThrow("timeOffset"));
		long timeStamp = cursor.getLong(cursor.getColumnIndexOrThrow("timeStamp"));
		String nativeUidString = cursor.getString(cursor.getColumnIndexOrThrow("nativeUid"));

		// A null nativeUid is stored as an empty string, while other text columns may stay null.
		if (nativeUidString == null) {
			nativeUidString = "";
		}

		QuickCommandItem quickCommandItem = new QuickCommandItem();
		quickCommandItem.setDirtyFlag(dirtyFlag);
		quickCommandItem.setDeviceMode(deviceMode);
		quickCommandItem.setVersion(version);
		quickCommandItem.setId(id);
		quickCommandItem.setRevId(revId);
		quickCommandItem.setCapsuleId(capsuleId);
		quickCommandItem.setNativeId(nativeId);
		quickCommandItem.setOrder(order);
		quickCommandItem.setCommand(command);
		quickCommandItem.setLocale(locale);
		quickCommandItem.setMacro(macro);
		quickCommandItem.setNativeUid(nativeUidString);
		quickCommandItem.setTimeOffset(timeOffset);
		quickCommandItem.setTimeStamp(timeStamp);
		return quickCommandItem;
	}

	private String getQuery() {

		String query = null;

		// An integrity check selects only flag 1 rows; otherwise the query selects flags 1, 2 and
		// 3.
		if (isDataIntegrityQuery) {
			query = "SELECT * FROM " + QuickCommand.CONTENT_URI + " WHERE dirty = '1'";
		} else {
			ArrayList<String> states = new ArrayList<String>();

			states.add(Integer.toString(1));
			states.add(Integer.toString(2));
			states.add(Integer.toString(3));

			query = "SELECT * FROM " + QuickCommand.CONTENT_URI + " WHERE dirty IN (" + TextUtils.join(",", states) + ") ";	
		}

		return query;		
	}

	private SyncData makeQuickCommandJson() {

		UploadDBManager dbManager = null;
		SyncData data = new SyncData();
		ArrayList<String> toBeDeletedItems = new ArrayList<>();
		SyncMasterData masterData;
		Cursor unSyncedCursor = null;
		int unSyncedCnt = 0;
		JSONArray docsWrapper = null;
		// Preset to the "nothing to upload" values, so every early return below yields -1 counts
		// and a null list.
		data.created = -1;
		data.deleted = -1;
		data.modified = -1;
		data.jsonList = null;
		data.syncDataType = 5;
		String id = null;
		JSONObject jsonObj = null;
		QuickCommandItem quickCommandItem = null;

		dbManager = UploadDBManager.getInstance();

		if (dbManager == null) {
			PlmLog.error(TAG, "db mgr is not ready");
			return data;
		}

		if (dbManager.getWritableDatabase() == null) {
			PlmLog.error(TAG, "db handle is not ready");
			return data;
		}

		try {
			unSyncedCursor = UploadDBManager.getInstance().rawQuery(getQuery(), null);

			if (unSyncedCursor == null) {
				PlmLog.warn(TAG, "Failed to get unSyncedCursor");
				return data;
			}

			// An empty result returns early. The finally block skips this already closed cursor
			// because it checks isClosed.
			if (unSyncedCursor.getCount() == 0) {
				PlmLog.info(TAG, "There is no item unsynced");
				unSyncedCursor.close();
				return data;
			}

			unSyncedCnt = unSyncedCursor.getCount();
			PlmLog.debug(TAG, "unSyncedCnt : " + unSyncedCnt);

			toBeDeletedItems = new ArrayList<String>();
			unSyncedCursor.moveToFirst();

			int created = 0, deleted = 0, modified = 0;
			// Only composed documents are numbered, so for rows A, B and C where B fails, A gets 1
			// and C gets 2.
			int docSeqNum = 1;

			PLMSyncManager sm;

			// The loop is bounded by the row count taken once, and the cursor moves on in the
			// loop's update part.
			for (int cur_idx = 0; cur_idx < unSyncedCnt; cur_idx++, unSyncedCursor.moveToNext()) {	

				sm = PLMSyncManager.getInstance();

				if (sm == null) {
					return data;
				}

				// sync state 0 means the sync was stopped
				if (sm.getSyncState() == 0 && isDataIntegrityQuery == false) {
					return data;
				}

				int idIndex = unSyncedCursor.getColumnIndexOrThrow("_id");

				if (idIndex == -1) {
					continue;
				}

				id = unSyncedCursor.getString(idIndex);

				if (id == null || id.length() <= 0) {
					PlmLog.error(TAG, "Failed to get id");
					continue;
				}

				quickCommandItem = getItemFromLocalCursor(unSyncedCursor);

				if (quickCommandItem == null) {
					toBeDeletedItems.add("'" + id + "'");
					continue;
				}

				quickCommandItem.setItemType(JsonConstant.Value.MACRO);
				quickCommandItem.setDocSeqNum(docSeqNum);

				jsonObj = composeFromItem(quickCommandItem);

				// A row that can't be composed, such as a delete whose rev_id is not an integer,
				// is queued for local deletion instead of upload.
				if (jsonObj == null) {
					toBeDeletedItems.add("'" + id + "'");
					continue;
				}

				if (docsWrapper == null) {
					docsWrapper = new JSONArray();
				}

				docsWrapper.put(jsonObj);

				docSeqNum++;

				int dirtyFlag = quickCommandItem.getDirtyFlag();

				// dirty flags: 1 and 4 create, 2 deletes, 3 updates
				switch (dirtyFlag) {

				case 1:
				case 4:
					created++;
					break;

				case 3:
					modified++;
					break;

				case 2:
					deleted++;
					break;

				}
			}

			unSyncedCursor.close();

			// Local deletion runs before the master entry and count checks, so it happens even
			// when nothing is uploaded.
			if (toBeDeletedItems.size() > 0) {
				String strToBeDeleted = TextUtils.join(",", toBeDeletedItems);
				PlmLog.warn(TAG, "something crazy : " + strToBeDeleted);

				dbManager.bulkDelete(QuickCommand.CONTENT_URI, "_id", strToBeDeleted);
			}

			masterData = dbManager.getSyncTableEntry(5);

			if (masterData == null) {
				PlmLog.error(TAG, "Failed to get master table for quick command");
				return data;
			}

			if (docsWrapper == null) {
				PlmLog.error(TAG, "Null composed");
				return data;
			}

			if (docsWrapper.length() == 0) {
				PlmLog.error(TAG, "Nothing composed");
				return data;
			}

			if (created + deleted + modified == 0) {
				PlmLog.error(TAG, "Double check failed #1");
				return data;
			}

			// The counters must add up to the document count; a mismatch keeps the -1 result.
			if (created + deleted + modified != docsWrapper.length()) {
				PlmLog.error(TAG, "Double check failed #2");
				return data;
			}

			ArrayList<String> uploadJsonList = new ArrayList<String>();
			// If this throws, the catch leaves data at its preset values, because its fields are
			// set only after this line.
			uploadJsonList.add(new JSONObject().accumulate("docs", docsWrapper).toString());

			data.created = created;
			data.deleted = deleted;
			data.modified = modified;
			data.jsonList = uploadJsonList;
			data.jsonDataArrayObj = docsWrapper;
			data.syncType = masterData.syncType;

			dbManager.close();

		} catch (Exception e) {
			// The exception is logged and swallowed, and data keeps whatever was set before the
			// throw.
			PlmLog.error(TAG, e.getMessage());
		} finally {
			if (unSyncedCursor != null && !unSyncedCursor.isClosed()) {
				unSyncedCursor.close();
			}
		}

		return data;
	}

	/**
	 * Returns null for a null item, for a flag outside 1 to 4, or when building the document
	 * fails.
	 */
	private JSONObject composeFromItem(QuickCommandItem item) {

		JSONObject jsonObj = null;

		if (item == null) {
			PlmLog.error(TAG, "Null item to compose");
			return null;
		}

		int dirtyFlag = item.getDirtyFlag();

		switch (dirtyFlag) {
		
		case 2:
			try {
				// rev_id is parsed as an int for the inherited three-argument makeDeleteJSON. A
				// null or non-numeric value throws NumberFormatException, which is logged and
				// leaves the result null.
				jsonObj = makeDeleteJSON(item.getId(), Integer.parseInt(item.getRevId()), item.getItemType());
			} catch (JSONException e) {
				PlmLog.error(TAG, "JSONException : " + e.getMessage());
			} catch (NumberFormatException e) {
				PlmLog.error(TAG, "NumberFormatException : " + e.getMessage());
			}
			break;

		case 1:
		case 3:
		case 4:
			try {
				JSONObject commandBodyInfo = new JSONObject();
				// The body holds only the macro under macro_keyword, and it is passed with the
				// item to the inherited composeUpsertDocJson.
				commandBodyInfo.put(JsonConstant.Key.MACRO_KEYWORD, item.getMacro());
				jsonObj = composeUpsertDocJson(item, commandBodyInfo);
			} catch (JSONException e) {
				PlmLog.error(TAG, "JSONException : " + e.getMessage());
			} catch (NumberFormatException e) {
				PlmLog.error(TAG, "NumberFormatException : " + e.getMessage());
			}
			break;
		}

		return jsonObj;
	}


}
