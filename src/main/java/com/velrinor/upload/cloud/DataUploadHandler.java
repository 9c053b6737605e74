/*
 * Provides a process-wide proxy that holds one IDataUpload built by DataUploadFactory for a sync
 * group and forwards each interface call to it unchanged. getInstance caches that proxy and
 * rebuilds it whenever the requested group or callback differs from the cached one, and release
 * drops the cache. Static helpers cache the app's version name and store a close-success flag in
 * shared preferences. SyncGroup names the group ids, and its VIV1 part wraps metadata into a
 * versioned JSON document.
 */
package com.velrinor.upload.cloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.velrinor.upload.SyncData;
import com.velrinor.upload.SyncResultData;
import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

import org.json.JSONException;
import org.json.JSONObject;

public class DataUploadHandler implements IDataUpload {
	private static final String TAG = "DataUploadHandler";
	/**
	 * Shared cache; reads and writes go through the class lock, via synchronized getInstance and
	 * release.
	 */
	private static DataUploadHandler mInstance;
	/**
	 * Filled on the first successful lookup and never refreshed afterwards; access is not
	 * synchronized.
	 */
	private static String appVersion;
	private IDataUpload mDataUpload;
	private int mSyncGroup;
	private IDataUploadCallback mDataUploadCallback;

	private DataUploadHandler(Context context, int syncGroup, IDataUploadCallback dataUploadCallback) {
		// The factory throws IllegalArgumentException for an unknown group, so construction fails
		// and getInstance keeps the previous cached instance.
		mDataUpload = DataUploadFactory.getHandler(context, syncGroup, dataUploadCallback);
		mSyncGroup = syncGroup;
		mDataUploadCallback = dataUploadCallback;
	}

	private IDataUploadCallback getCallback() {
		return mDataUploadCallback;
	}

	public static synchronized IDataUpload getInstance(Context context,
	                                                   int syncGroup, IDataUploadCallback iDataUploadCallback) {
		PlmLog.debug(TAG, "DataUpload getInstance : " + context + " " + SyncGroup.getString(syncGroup)
				+ " " + iDataUploadCallback);
		// Checked before the cache lookup, so a null context throws even when a matching cached
		// instance exists.
		if (null == context) {
			throw new NullPointerException("Context is NULL");
		}

		// The callback is compared by reference. For example, getInstance(ctx, VIV, cb) twice
		// returns the same object, but a different callback object or a switch to BIXBY builds a
		// new delegate and replaces the cache.
		if (null == mInstance || syncGroup != mInstance.getSyncGroup()
				|| iDataUploadCallback != mInstance.getCallback()) {
			mInstance = new DataUploadHandler(context, syncGroup, iDataUploadCallback);
		}
		return mInstance;
	}

	private int getSyncGroup() {
		return mSyncGroup;
	}

	public static String getVoiceServiceVersion(Context context) {
		if (null != appVersion) {
			return appVersion;
		} else {
			try {
				appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
				return appVersion;
			} catch (PackageManager.NameNotFoundException ex) {
				ex.printStackTrace();
				// The failure value is not cached, so the next call retries the package lookup.
				return "not_found";
			}
		}
	}

	/**
	 * Only clears the static reference without closing the delegate; the result is always true.
	 */
	public static boolean release() {
		synchronized (DataUploadHandler.class) {
			mInstance = null;
		}
		return true;
	}

	public static void updateCloseSuccessFlag(Context context,boolean result) {
		PlmLog.verbose(TAG, "Update the pds close success flag : " + result);
		SharedPreferences pref = PLMSharedPreference.getSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		// apply() writes asynchronously, so a read right after this may still see the old value of
		// "pds_close_success".
		editor.putBoolean("pds_close_success", result).apply();
	}

	@Override
	public boolean close(SyncData syncData, String reason) {
		return mDataUpload.close(syncData, reason);
	}

	@Override
	public boolean isClose() {
		return mDataUpload.isClose();
	}

	@Override
	public boolean isOpen() {
		return mDataUpload.isOpen();
	}

	@Override
	public boolean open(SyncData syncData) {
		return mDataUpload.open(syncData);
	}

	@Override
	public SyncResultData performSync(SyncData syncData, String reason) {
		return mDataUpload.performSync(syncData, reason);
	}

	@Override
	public boolean wipe(boolean b, String reason) {
		return mDataUpload.wipe(b, reason);
	}

    public static class SyncGroup {
        /**
         * The application is targeting the Bixby backend server
         */
        public static final int BIXBY = 0;

        /**
         * The application is targeting the Viv backend server
         */
        public static final int VIV = 1;

        public static String getString(int syncGroup) {
            switch (syncGroup) {
                case BIXBY:
                    return "BIXBY";
                case VIV:
                    return "VIV";
                default:
                    // Any id other than 0 or 1 maps to this literal string.
                    return "UNKOWN";
            }
        }

        public static class VIV1 {

            public static JSONObject createJson(JSONObject data,
                                                String pppId,
                                                String mediaType,
                                                int revision,
                                                String apiLevl,
                                                PLMUtils.DEVICE_TYPE deviceType) throws JSONException {
                // Stamps the document with the current wall-clock time in milliseconds.
                return createJson(data, pppId, mediaType, revision, apiLevl, deviceType, System.currentTimeMillis());
            }

            public static JSONObject createJson(JSONObject data,
                                                String pppId,
                                                String mediaType,
                                                int revision,
                                                String apiLevl,
                                                PLMUtils.DEVICE_TYPE deviceType,
                                                long timestamp) throws JSONException {
                JSONObject wrapper = new JSONObject();
                wrapper.put("version", apiLevl);
                wrapper.put("_id", pppId);
                wrapper.put("type", mediaType);
                // The revision is stored as a string while timestamp stays numeric. timestamp_GMT
                // is derived from the same millisecond value, so both time fields agree.
                wrapper.put("doc_number", String.valueOf(revision));
                wrapper.put("timestamp", timestamp);
                wrapper.put("timestamp_GMT", PLMUtils.getTimeStampGMT(timestamp));
                // A null deviceType throws NullPointerException here, which is not caught.
                wrapper.put("device", deviceType.toString());
                wrapper.put("meta_data", data);
                return wrapper;
            }
        }

        public static class VIV2 {

            public static final String JSON_FORMAT_SOURCE = "source";
        }
    }
}
