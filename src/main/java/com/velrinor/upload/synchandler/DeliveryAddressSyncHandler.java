/*
 * Reconciles the delivery addresses stored in the local upload database with the set fetched
 * through BixbyProfileDataDownload, then queues an upload for sync entry 7. A singleton handler
 * owns one background Task that runs on a single-thread executor, and startSync cancels any
 * unfinished task before starting a new one. The task reads local rows into a map keyed by _id and
 * diffs them against the server map. It collects ContentValues into insert, update and delete
 * lists, which its finally block writes. If anything was written, or
 * SyncHandler.checkSyncStatus(7) returns true, the sync table is updated and entry 7 is added to
 * the sync queue.
 */
package com.velrinor.upload.synchandler;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import com.velrinor.upload.DomainsConfig;
import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.SyncData;
import com.velrinor.upload.cloud.bixbyprofile.BixbyProfileDataDownload;
import com.velrinor.upload.configure.DeliveryAddressConfigure;
import com.velrinor.upload.database.DatabaseHelper;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.database.contract.DeliveryAddress;
import com.velrinor.upload.datatype.DeliveryAddressInfo;
import com.velrinor.upload.synchandler.integrity.Md5Item;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DeliveryAddressSyncHandler extends SyncHandler {

	/**
	 * Created lazily inside the synchronized getInstance, so callers share one handler and one
	 * syncTask field.
	 */
	private static DeliveryAddressSyncHandler mDeliveryPlaceSyncHandler;
	private Task syncTask = null;
	/**
	 * Shared by every Task, so tasks run one at a time in the order they were submitted.
	 */
	private static final Executor SYNC_EXECUTOR = Executors.newSingleThreadExecutor();
	private BixbyProfileDataDownload mBixbyProfileDataDownload = null;
	private static final String TAG = "DeliveryAddressSyncHandler";

	public static synchronized DeliveryAddressSyncHandler getInstance() {
		if (mDeliveryPlaceSyncHandler == null) {
			mDeliveryPlaceSyncHandler = new DeliveryAddressSyncHandler();
		}
		return mDeliveryPlaceSyncHandler;
	}

	private DeliveryAddressSyncHandler() {
		super(DomainsConfig.SYNC_ACTION.SYNC_ACTION_DELIVERY_ADDRESS.getValue());
		mBixbyProfileDataDownload = new BixbyProfileDataDownload();
	}

	/**
	 * Column indexes 0 to 8 below must stay in the projection's order. An exception is printed and
	 * the rows collected so far are returned, possibly an empty map, which makes doInBackground
	 * choose a full sync. Rows with the same _id overwrite earlier ones in the map.
	 */
	public HashMap<String, DeliveryAddressInfo> getLocalMyPlaceInfo() {
		UploadDBManager.getInstance().getWritableDatabase();
		Cursor c = null;
		HashMap<String, DeliveryAddressInfo> localMap = new HashMap<String, DeliveryAddressInfo>();
		try {
			c = UploadDBManager.getInstance().query(DeliveryAddress.CONTENT_URI,
					new String[]{"_id", "name", "address", "zipCode", "aptOrSuite", "isDefault", "dirty",
							"device_mode", "rev_id"}, null, null, null);
			if (c != null && c.getCount() > 0) {
				while (c.moveToNext()) {
					String id = c.getString(0);
					String name = c.getString(1);
					String address = c.getString(2);
					String zipCode = c.getString(3);
					String aptOrSuite = c.getString(4);
					boolean isDefault = DatabaseHelper.getBoolean(c.getInt(5));

					final int dirty = c.getInt(6);

					Integer deviceMode = c.getInt(7);
					String revId = c.getString(8);
					DeliveryAddressInfo pInfo = new DeliveryAddressInfo(id, name, address, zipCode, aptOrSuite, isDefault);
					pInfo.setDirty(dirty);
					pInfo.setDeviceType(PLMUtils.DEVICE_TYPE.get(deviceMode));
					pInfo.setRevId(revId);
					localMap.put(pInfo.getId(), pInfo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return localMap;
	}

	public HashMap<String, DeliveryAddressInfo> getServerDeliveryAddressInfo() {
		return mBixbyProfileDataDownload.getDeliveryAddressInfo();
	}

	@Override
	public void startSync(final Bundle bundle) {
		// cancel(true) only signals the old task, and doInBackground never checks isCancelled, so
		// a running task carries on while the new one waits behind it on the single-thread
		// executor.
		if (syncTask != null && AsyncTask.Status.FINISHED != syncTask.getStatus()) {
			syncTask.cancel(true);
			syncTask = null;
		}

		try {
			syncTask = new Task();
			// A fresh Task is created on every call because an AsyncTask instance can be executed
			// only once.
			syncTask.executeOnExecutor(SYNC_EXECUTOR);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	@Override
	public List<Md5Item> getLocalChecksumDataList() {
		PlmLog.debug(TAG, "Do implementation");
		return null;
	}

	/**
	 * Single-use: the three lists start empty and stay empty unless a sync path fills them.
	 */
	public class Task extends AsyncTask<Void, String, Integer> {
		long startTime = 0;
		HashMap<String, DeliveryAddressInfo> localMap = null;
		ArrayList<ContentValues> insertList = null;
		ArrayList<ContentValues> updateList = null;
		ArrayList<String> deleteList = null;

		public Task() {
			insertList = new ArrayList<ContentValues>();
			updateList = new ArrayList<ContentValues>();
			deleteList = new ArrayList<String>();
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			startTime = System.currentTimeMillis();
		}

		@Override
		public Integer doInBackground(Void... params) {
			Thread.currentThread().setName("Task :: " + TAG);
			PlmLog.info(TAG, "DeliveryAddress place syncing started ");
			int syncType = SyncData.SYNC_TYPE.NOT_SUPPORTED.value();
			final Uri mDeliveryUri = DeliveryAddressConfigure.getInstance().getLocalUri();
			UploadDBManager.getInstance().getWritableDatabase();

			// When getEntryFromSyncTable(7) returns less than 1, every local row is deleted first,
			// so the local map comes back empty and a full sync follows.
			if (UploadDBManager.getInstance().getEntryFromSyncTable(7) < 1) {
				UploadDBManager.getInstance().deleteAllEntries(mDeliveryUri);
			}
			try {
				long performanceStartTime = System.currentTimeMillis();
				localMap = getLocalMyPlaceInfo();
				// If an exception is thrown before either branch assigns it, syncType stays
				// NOT_SUPPORTED and is still passed to updateSyncTable below.
				if (localMap != null && localMap.size() > 0) {
					PlmLog.info(TAG, "Start to delta sync");
					performDeltaSync();
					syncType = SyncData.SYNC_TYPE.DELTA_UPLOAD.value();
				} else {
					PlmLog.info(TAG, "Start to full sync");
					performFullSync();
					syncType = SyncData.SYNC_TYPE.FULL_UPLOAD.value();
				}
				final long performanceEndTime = System.currentTimeMillis();
				long timeTakenForFullSync = performanceEndTime - performanceStartTime;
				PlmLog.info(TAG, "PLM Profiling :time taken to perform for full operation : " + timeTakenForFullSync);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs even if diffing threw partway, so any entries already collected are still
				// written.
				if (insertList.size() > 0) {
					UploadDBManager.getInstance().bulkInsert(DeliveryAddress.CONTENT_URI, insertList);
				}
				if (updateList.size() > 0) {
					UploadDBManager.getInstance().bulkUpdate(DeliveryAddress.CONTENT_URI, updateList);
				}
				if (deleteList.size() > 0) {

					UploadDBManager.getInstance().updateDeletedItems(7, DeliveryAddress.CONTENT_URI, "_id",
							PLMUtils.getEscapedString(deleteList, deleteList.size()));
				}

				// For example, 2 inserts, 0 updates and 1 delete give 3, which is greater than 0,
				// so the sync table is updated and entry 7 is queued even when the status check is
				// false.
				if (insertList.size() + updateList.size() + deleteList.size() > 0 || SyncHandler.checkSyncStatus(7)) {
					PlmLog.info(TAG, "Found dirty so need to sync up");
					UploadDBManager.getInstance().updateSyncTable(syncType, 7);
					PLMSyncManager.getInstance().addToSyncQueue(7);
				}
				// Closed after every run, whether or not the sync succeeded.
				UploadDBManager.getInstance().close();
				PlmLog.info(TAG, "PLM Profiling : Total time taken by " + TAG + " : " + (System.currentTimeMillis() - startTime));
			}
			return null;
		}

		/**
		 * Every server entry is queued for insert with dirty set to 1. Nothing is deleted, because
		 * this path runs only when the local map is empty.
		 */
		private boolean performFullSync() {
			HashMap<String, DeliveryAddressInfo> serverMap = getServerDeliveryAddressInfo();
			Iterator<String> deliveryIds = serverMap.keySet().iterator();
			while (deliveryIds.hasNext()) {
				String id = deliveryIds.next();
				DeliveryAddressInfo targetInfo = serverMap.get(id);
				addToList(insertList, 1, targetInfo);
			}
			return true;
		}

		/**
		 * For example, with local {a, b, c} and server {a, b, d}, where a matches and b differs: d
		 * is inserted with dirty 1 and b is updated with dirty 3. Both a and b are removed from
		 * localMap, which leaves c for deleteList. This consumes localMap, so it must run after
		 * getLocalMyPlaceInfo and only once per Task.
		 */
		private boolean performDeltaSync() {
			HashMap<String, DeliveryAddressInfo> serverMap = getServerDeliveryAddressInfo();
			Iterator<String> deliveryIds = serverMap.keySet().iterator();
			while (deliveryIds.hasNext()) {
				String id = deliveryIds.next();
				DeliveryAddressInfo remoteInfo = serverMap.get(id);
				if (remoteInfo == null) {
					continue;
				}
				DeliveryAddressInfo localInfo = localMap.get(id);
				if (localInfo == null) {
					addToList(insertList, 1, remoteInfo);
					continue;
				}
				if (!localInfo.compare(remoteInfo)) {
					addToList(updateList, 3, remoteInfo);
				}
				localMap.remove(id);
			}
			// Whatever is left locally no longer exists on the server
			if (localMap.size() > 0) {
				deleteList.addAll(localMap.keySet());
			}
			return true;
		}

		/**
		 * A null target is skipped. Only the id, dirty flag and address fields are written; device
		 * mode and rev_id are not set.
		 */
		private void addToList(ArrayList<ContentValues> list, int dirty, DeliveryAddressInfo target) {
			if (target == null) {
				return;
			}
			ContentValues values = new ContentValues();
			values.put("_id", target.getId());
			values.put("dirty", dirty);
			values.put("address", target.getAddress());
			values.put("name", target.getName());
			values.put("aptOrSuite", target.getAptOrSuite());
			values.put("zipCode", target.getZipCode());
			values.put("isDefault", DatabaseHelper.getBooleanInt(target.getIsDefault()));
			list.add(values);
		}
	}

}
