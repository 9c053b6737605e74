/*
 * Broadcast receiver that, for any intent it receives, marks data types 1 and 51 dirty in
 * ObserverCallback. It may then run pending delayed syncs at once through DelayHandler. It acts
 * only once the service has stored an active time and while PLMSyncPolicy's E check passes.
 */
package com.velrinor.upload.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.policy.DelayHandler;
import com.velrinor.upload.policy.PLMSyncPolicy;
import com.velrinor.upload.util.PlmLog;

public class AppsUpdateReceiver extends BroadcastReceiver {
	private static final String TAG = "AppsUpdateReceiver";
	
	public static final String ACTION_PACKAGE_ADDED = "android.intent.action.PACKAGE_ADDED";
	public static final String ACTION_PACKAGE_CHANGED = "android.intent.action.PACKAGE_CHANGED";
	public static final String ACTION_PACKAGE_FULLY_REMOVED = "android.intent.action.PACKAGE_FULLY_REMOVED";
	public static final String DATA_SCHEME_PACKAGE = "package";
	
	public AppsUpdateReceiver() {
		
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		PlmLog.info(TAG,"PLM DEBUG : Inside onReceive of AppsMonitor : " + intent.getAction());
		// A stored active time of 0 or less is logged as the service never having started, and
		// nothing is marked.
		long activeTime = PLMSharedPreference.getLatestAppActiveTime(context);
		if(activeTime > 0){
			if (PLMSyncPolicy.checkForEPolicy(context)) {
				ObserverCallback.getInstance().markDirty((context), 1);
				ObserverCallback.getInstance().markDirty((context), 51);
				if (DelayHandler.isOutOfSync()) {
					DelayHandler.getInstance().triggerOutOfSync();
				}
			}

		} else {
			PlmLog.warn(TAG, "PLM service has never been started");
		}
		
		
	}


	

}
