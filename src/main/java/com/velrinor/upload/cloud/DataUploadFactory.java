package com.velrinor.upload.cloud;

import android.content.Context;

import com.velrinor.upload.cloud.pdss.VivDataUpload;
import com.velrinor.upload.util.PlmLog;

/**
 * Stateless; each call builds a new handler.
 */
class DataUploadFactory {
	private static final String TAG = "DataUploadFactory";

	public DataUploadFactory() {
	}

	/**
	 * Create a new handler instance form the valid sync group
	 *
	 * @param context an application context
	 * @param syncGroup sync group identifier
	 * @param dataUploadCallback upload callback
	 *
	 * @return {@link IDataUpload} instance
	 *
	 * @see com.velrinor.upload.cloud.DataUploadHandler.SyncGroup
	 */
	public static IDataUpload getHandler(Context context, int syncGroup,
								  IDataUploadCallback dataUploadCallback) {
		PlmLog.debug(TAG, "getHandler : " + syncGroup + " " + dataUploadCallback);

		// Only BIXBY and VIV are accepted. Any other value throws IllegalArgumentException, which
		// propagates out of DataUploadHandler.getInstance unchanged.
		switch (syncGroup) {
			case DataUploadHandler.SyncGroup.BIXBY:
				return new BixbyDataUpload(context, dataUploadCallback);
			case DataUploadHandler.SyncGroup.VIV:
				return new VivDataUpload(context, dataUploadCallback);
			default:
				throw new IllegalArgumentException("Unsupported syncGroup type " + syncGroup);
		}
	}
}
