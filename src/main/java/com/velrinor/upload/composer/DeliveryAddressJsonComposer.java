/*
 * Builds an upload batch from the delivery address entries held by DeliveryAddressSyncHandler.
 * makeDeliveryAddressJson gives each created or updated entry an upsert document and each deleted
 * entry with a revision id a delete document, while deleted entries lacking one are removed from
 * the local table instead. All documents go into one JSON string under the docs key, returned with
 * the master entry's sync type, or -1 counts and a null list when nothing is built.
 */
package com.velrinor.upload.composer;

import android.text.TextUtils;

import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.SyncData;
import com.velrinor.upload.SyncMasterData;
import com.velrinor.upload.cloud.DataUploadHandler;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.contract.DeliveryAddress;
import com.velrinor.upload.datatype.DeliveryAddressInfo;
import com.velrinor.upload.synchandler.DeliveryAddressSyncHandler;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryAddressJsonComposer extends JSONComposer implements IJSONComposer {
	private final String TAG = "DeliveryAddressJsonComposer";

	/**
	 * Build errors are logged and swallowed, so documents added before a failure stay in the
	 * batch; every document, delete or not, is reported as created.
	 */
	private SyncData makeDeliveryAddressJson() {
		SyncData syncData = null;
		JSONArray jsonArr = new JSONArray();
		// Incremented only for upserts and used as each upsert's sequence number from 1, so the
		// size logged in finally counts upserts only.
		int createdCnt = 0;

		PlmLog.info(TAG, "Start to make json..");
		try {		
			if(PLMSyncManager.getInstance().getSyncState() == 0) {
				syncData = new SyncData();

				syncData.modified = -1;
				syncData.deleted = -1;
				syncData.created = -1;
				syncData.jsonList = null;
				syncData.syncDataType = 7;

				return syncData;
			}

			HashMap<String, DeliveryAddressInfo> getLocalMyPlaceInfo =
					DeliveryAddressSyncHandler.getInstance().getLocalMyPlaceInfo();

			Iterator<String> keys = getLocalMyPlaceInfo.keySet().iterator();
			ArrayList<String> keysToBeDeleted = new ArrayList<String>();
			// One timestamp serves the whole batch, so every upsert carries the same time.
			long timeStamp = System.currentTimeMillis();

			while (keys.hasNext()) {
				DeliveryAddressInfo deliveryAddressInfo = 
						getLocalMyPlaceInfo.get(keys.next());
				JSONObject docJson = null;

				// dirty flags: 1 = created, 2 = deleted, 3 = updated
				switch (deliveryAddressInfo.getDirty()) {
				case 1:
				case 3:
					JSONObject deliveryObj = deliveryAddressInfo.toJson(1, timeStamp);
					String dataName = deliveryAddressInfo.getId();
					docJson = DataUploadHandler.SyncGroup.VIV1.createJson(deliveryObj, dataName,
							"deliveryAddress", ++createdCnt, VER_2_01,
							deliveryAddressInfo.getDeviceType(), timeStamp);
					jsonArr.put(docJson);

					break;

				case 2:
					// Only a non-empty revision id produces a delete document; ids of other
					// deleted entries are queued for local removal, joined unquoted as a,b.
					if (deliveryAddressInfo.getRevId() != null
							&& !deliveryAddressInfo.getRevId().isEmpty()) {
						jsonArr.put(makeDeleteJSON(
								deliveryAddressInfo.getId(),
								deliveryAddressInfo.getRevId()));
					} else {
						keysToBeDeleted.add(deliveryAddressInfo.getId());
					}

					break;

				default: break;
				}
			}		

			if (keysToBeDeleted.size() > 0) {

				UploadDBManager.getInstance().bulkDelete(DeliveryAddress.CONTENT_URI, "_id",
						TextUtils.join(",", keysToBeDeleted));
				PlmLog.debug(TAG, "delete these items from local table "
						+ TextUtils.join(",", keysToBeDeleted));

			}
		} catch (Exception e) {
			// Ignored
			PlmLog.error(TAG, "Failed to convert json but ignored. reason = " + e.getMessage());
			e.printStackTrace();
		} finally {
			UploadDBManager.getInstance().close();
			PlmLog.info(TAG, "Finished to make target json, size = " + createdCnt);
		}

		// A missing master entry or an empty array yields the -1 result, even after local rows
		// were deleted above.
		SyncMasterData masterTable = UploadDBManager.getInstance()
				.getSyncTableEntry(4);
		syncData = new SyncData();

		if (masterTable != null
				&& !(jsonArr.length() == 0)) {
			ArrayList<String> jsonList = new ArrayList<String>();

			syncData.created = jsonArr.length();
			syncData.modified = 0;
			syncData.deleted = 0;
			syncData.syncDataType = 7;

			if (jsonArr.length() > 0) {
				JSONObject jsonObj;
				try {
					jsonObj = new JSONObject().accumulate(DOC_STR, jsonArr);
				} catch (JSONException e) {
					// rethrowUnchecked throws the JSONException itself without wrapping, so it
					// leaves makeJSON though neither method declares it.
					throw DeliveryAddressJsonComposer.<RuntimeException>rethrowUnchecked(e);
				}
				jsonList.add(jsonObj.toString());
			}

			syncData.syncType = masterTable.syncType;
			syncData.jsonList = jsonList;
			PlmLog.info(TAG, "Finished to compose json, size = " + jsonList.size());
		} else {
			syncData.modified = -1;
			syncData.deleted = -1;
			syncData.created = -1;
			syncData.jsonList = null;
			syncData.syncDataType = 7;
			PlmLog.info(TAG, "There is nothing to do.");
		}

		return syncData;
	}

	@Override
	public SyncData makeJSON() {
		return makeDeliveryAddressJson();
	}

	// Lets a checked exception pass through methods that do not declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to the erased type variable is unchecked, so the original exception is thrown
		// as is; the RuntimeException return type only lets the caller write throw.
		throw (T) thrown;
	}
}
