/*
 * Collects dirty MyPlace rows from the upload database and turns them into one upload payload.
 * makeJSON() runs getQuery() to select the rows. Each row then goes by its dirty flag to the
 * document builder (flags 1, 3 and 4) or to the delete builder (flag 2), and each kind is counted.
 * Deleted rows that never got a revision id are removed from the local table instead of being
 * uploaded. The result is a SyncData holding the counts and a {"docs": [...]} string, or -1 counts
 * when there is nothing to send.
 */
package com.velrinor.upload.composer;

import android.database.Cursor;
import android.text.TextUtils;

import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.SyncData;
import com.velrinor.upload.SyncMasterData;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.contract.MyPlace;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * This class implements JSONComopser for MyPlace Sync Action
 */
public class MyPlaceJsonComposer extends JSONComposer implements IJSONComposer {
	private static final String TAG = "MyPlaceJsonComposer";

	private ArrayList<String> myPlaceJSONList = null;
	/**
	 * Static, so document numbers keep rising across every instance and every call; the shown code
	 * only increments it.
	 */
	private static int myPlaceDocNumber = 0;

	private static final String JSON_MYPLACE_NAME = "name";
	private static final String JSON_MYPLACE_TYPE = "type";
	private static final String JSON_MYPLACE_ADDRESS = "address";
	private static final String JSON_MYPLACE_LATITUDE = "latitude";
	private static final String JSON_MYPLACE_LONGITUDE = "longitude";
	
	//  JSON Type : "my place":Upload   "deliveryAddress":DeliveryAddress 
	public static final String TYPE_MYPLACE = "my place";
	public static final String TYPE_DELIVERY = "deliveryAddress";


	// This function is implemented to make JSON object for MyPlace items
	private int makeJSON(JSONArray docsWrapper, int count, Cursor cur, int dirty) throws JSONException {
		// Returns the given count plus one, and the caller stores it back into the counter for the
		// row's dirty kind.
		count++;

		JSONObject json = null;
		JSONObject metaData = null;

		String idValue = null;
		String revisionValue = null;
		String nameValue = null;
		String typeValue = null;
		String addressValue = null;
		String latitudeValue = null;
		String longitudeValue = null;

		// Every document gets the fixed "my place" type, while the row's method_value goes into
		// meta_data as its type.
		String getMyPlaceType = TYPE_MYPLACE;

		int deviceValue = 0;
		idValue = cur.getString(cur.getColumnIndexOrThrow("_id"));
		nameValue = cur.getString(cur.getColumnIndexOrThrow("method_name"));
		typeValue = cur.getString(cur.getColumnIndexOrThrow("method_value"));
		addressValue = cur.getString(cur.getColumnIndexOrThrow("method_address"));
		latitudeValue = cur.getString(cur.getColumnIndexOrThrow("latitude"));
		longitudeValue = cur.getString(cur.getColumnIndexOrThrow("longitude"));

		deviceValue = cur.getInt(cur.getColumnIndexOrThrow("device_mode"));

		json = new JSONObject();
		json.put("version", "2.01");
		json.put("_id", idValue);
		json.put("type", getMyPlaceType);

		// Pre-increment, so the first document built in the process gets doc_number 1 and the next
		// one gets 2.
		json.put("doc_number", ++myPlaceDocNumber);

		json.put("timestamp", System.currentTimeMillis());
		json.put("timestamp_GMT", timestampGMT);
   		json.put("device", PLMUtils.getDeviceType(deviceValue));

		// Only updates (flag 3) carry the stored revision; created rows are sent without _rev.
		if (dirty == 3) {
			revisionValue = cur.getString(cur.getColumnIndexOrThrow("rev_id"));
			json.put("_rev", revisionValue);
		}

		metaData = new JSONObject(); 
		// A null name is sent as an empty string, but the other meta_data values are put as read.
		metaData.put(JSON_MYPLACE_NAME, (nameValue == null) ? "" : nameValue);
		metaData.put(JSON_MYPLACE_TYPE, typeValue);
		metaData.put("source", "sa");
		metaData.put(JSON_MYPLACE_LATITUDE, latitudeValue);
		metaData.put(JSON_MYPLACE_LONGITUDE, longitudeValue);

		// meta_data is attached before the address is added, but it is the same object, so an
		// address added below still appears in the output.
		json.put("meta_data", metaData);

		// A null or empty address is left out of meta_data and is only logged.
		if (addressValue != null && addressValue.length() > 0) {
			metaData.put(JSON_MYPLACE_ADDRESS, addressValue);
		} else {
			PlmLog.error("MyPlaceJSONComposer", "No methodAddress exist");
		}
		
		docsWrapper.put(json);

		return count;
	}

	public MyPlaceJsonComposer() {
		myPlaceJSONList = new ArrayList<String>();
	}

	// This function is implemented to make query string depend on Data Integrity Check Status
	private String getQuery() {
		String returnQuery = null;
		// During a data integrity check only flag 1 rows are picked; otherwise flags 1, 2 and 3
		// are picked, giving WHERE dirty IN (1,2,3).
		if (isDataIntegrityQuery == true) {
			returnQuery = "SELECT * FROM " + MyPlace.CONTENT_URI + " WHERE dirty = '1'";
		} else {
			ArrayList<String> states = new ArrayList<String>();

			states.add(Integer.toString(1));
			states.add(Integer.toString(2));
			states.add(Integer.toString(3));

			returnQuery = "SELECT * FROM " + MyPlace.CONTENT_URI + " WHERE dirty IN (" + TextUtils.join(",", states) + ") ";	
		}

		return returnQuery;
	}

	// This function is implemented to make delete JSON object for MyPlace items
	private int makeDeleteJSON(JSONArray docsWrapper, int count, Cursor cur, ArrayList<String> toBeDeletedItemList) throws JSONException {
		String revIdValue = cur.getString(cur.getColumnIndexOrThrow("rev_id"));
		String idValue = cur.getString(cur.getColumnIndexOrThrow("_id"));

		// A row without a revision is neither uploaded nor counted. Its id is quoted for the later
		// SQL list, so id 17 becomes '17'.
		if (revIdValue == null || revIdValue.isEmpty()) {
			toBeDeletedItemList.add("'" + idValue + "'");
		} else {
			count++;

			// A row with a revision is counted and sent through the inherited two-argument
			// makeDeleteJSON.
			docsWrapper.put(makeDeleteJSON(idValue, revIdValue));
		}

		return count;
	}

	// This function will run a query against MyPlace table and pass the resultset to makeJSON
	private SyncData makeMyPlaceJSON() {
		JSONObject json = null;
		JSONArray docsWrapper = new JSONArray();
		Cursor cur = null;
		ArrayList<String> toBeDeletedItemList = null;
		int created = 0;
		int deleted = 0;
		int modified = 0;
		int dirty = 0;

		UploadDBManager.getInstance().getWritableDatabase();

		try { 
			cur = UploadDBManager.getInstance().rawQuery(getQuery(), null);

			if (cur != null && cur.moveToFirst() && cur.getCount() > 0) {
				toBeDeletedItemList = new ArrayList<String>();

				do {

					// sync state 0 means the sync was stopped
					if (PLMSyncManager.getInstance().getSyncState() == 0 && isDataIntegrityQuery == false) {
						SyncData data = new SyncData();
						data.created = -1;
						data.deleted = -1;
						data.modified = -1;
						data.jsonList = null;
						data.syncDataType = 4;
						cur.close();
						UploadDBManager.getInstance().close();
						return data;
					}

					dirty = cur.getInt(cur.getColumnIndexOrThrow("dirty"));
					// dirty flags: 1 and 4 create, 2 deletes, 3 updates
					switch (dirty) {
					case 1:
					case 4:
						created = makeJSON(docsWrapper, created, cur, dirty);
						break;
					case 2:
						deleted = makeDeleteJSON(docsWrapper, deleted, cur, toBeDeletedItemList);
						break;
					case 3:
						modified = makeJSON(docsWrapper, modified, cur, dirty);
						break;
					}
				}

				while (cur.moveToNext());

				// This runs only after the whole cursor has been read, so local deletes happen
				// only when the loop ends without a stop or an exception.
				if (toBeDeletedItemList.size() > 0) {
					UploadDBManager.getInstance().bulkDelete(MyPlace.CONTENT_URI, "_id", TextUtils.join(",", toBeDeletedItemList));
					PlmLog.debug(TAG, "delete these items from local table " + TextUtils.join(",", toBeDeletedItemList));
				}
			}
		} catch (Exception e) {
			// The exception is logged and swallowed, and the counts gathered before it still
			// decide the result below.
			PlmLog.error(TAG, e.getMessage());
		} finally {
			if (cur != null) 
				cur.close();
		}

		SyncMasterData masterData = UploadDBManager.getInstance().getSyncTableEntry(4);
		SyncData data = new SyncData();

		// Example: if every row was a flag 2 row without a revision, all counts stay 0 and -1 is
		// returned, even though the local deletes have already run.
		if (masterData == null || (created < 1 && deleted < 1 && modified < 1)) {
			data.modified = -1;
			data.deleted = -1;
			data.created = -1;
			data.jsonList = null;
			data.syncDataType = 4;
		} else {
			data.created = created;
			data.modified = modified;
			data.deleted = deleted;
			data.syncDataType = 4;

			try {
				// accumulate on a fresh object simply sets "docs" to the array.
				json = new JSONObject().accumulate("docs", docsWrapper);
			} catch (JSONException e) {
				// sneakyThrow always throws, so this throw statement is only there for the
				// compiler.
				throw sneakyThrow(e);
			}

			// The list is an instance field, so a second call on the same composer returns both
			// payloads.
			myPlaceJSONList.add(json.toString());
			data.jsonList = myPlaceJSONList;
			data.jsonDataArrayObj = docsWrapper;

			data.syncType = masterData.syncType;
		}

		UploadDBManager.getInstance().close();

		return data;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so the checked exception escapes
		// without being declared; the cast is unchecked and does nothing at run time.
		throw (T) thrown;
	}

	@Override
	public SyncData makeJSON() {
		return makeMyPlaceJSON();
	}
}
