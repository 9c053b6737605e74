/*
 * Implements IDataUpload with no behavior. The constructor ignores its context and callback, and
 * every operation returns false, except performSync, which returns null. A BIXBY handler from
 * DataUploadFactory therefore reports failure for each call.
 */
package com.velrinor.upload.cloud;

import android.content.Context;

import com.velrinor.upload.SyncData;
import com.velrinor.upload.SyncResultData;

class BixbyDataUpload implements IDataUpload {

	public BixbyDataUpload(Context context, IDataUploadCallback callback) {
	}

	@Override
	public boolean close(SyncData syncData, String reason) {
		return false;
	}

	@Override
	public boolean isClose() {
		return false;
	}

	@Override
	public boolean isOpen() {
		return false;
	}

	@Override
	public boolean open(SyncData syncData) {
		return false;
	}

	@Override
	public SyncResultData performSync(SyncData syncData, String reason) {
		return null;
	}

	@Override
	public boolean wipe(boolean force, String reason) {
		return false;
	}
}
