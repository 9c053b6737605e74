/*
 * Receiver for package data-cleared broadcasts that maps the cleared package to sync data types
 * and marks those types dirty in ObserverCallback. It reads the package name from the intent's
 * data URI. It acts only after an active time above 0 has been stored. Only the contacts provider
 * package maps to a type, namely type 3.
 */
package com.velrinor.upload.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;

public class PackageDataClearReceiver extends BroadcastReceiver{
	private static final String TAG = "PackageDataClearReceiver";
	public static final String ACTION_PACKAGE_DATA_CLEARED = "android.intent.action.PACKAGE_DATA_CLEARED";

		/**
	 * List of packages which database we should watch.
	 */
	public static class LookUpPackages {
		
		static final String PACKAGE_CONTACTS_PROVIDER = "com.android.providers.contacts";
		
		private LookUpPackages() {
			
		}
	}
	
	
	
	public PackageDataClearReceiver() {
		
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		PlmLog.info(TAG,"PLM DEBUG : Inside onReceive of PackageDataMonitor");
		long activeTime = PLMSharedPreference.getLatestAppActiveTime(context);
		if(activeTime > 0){
			String packageName = null;
			Uri packageUri = intent.getData();
			if (packageUri != null) {
				// For a URI such as package:com.example.app, the scheme-specific part is
				// com.example.app, the bare package name.
				packageName = packageUri.getSchemeSpecificPart();
				PlmLog.debug(TAG, "obtained package name for DATA_CLEARED : " + packageName);
				markDirty(context, packageName);

			} else {
				PlmLog.info(TAG, "no data info present in received intent");
			}
		}
		
	}


	private void markDirty(Context context, String pkgName) {
		// Null or empty names return before any preference is touched.
		if (pkgName == null || pkgName.isEmpty()) {
			PlmLog.debug(TAG, "Invalid package name");			
			return;
		}
		
		// for cleared data of Contacs App
		ObserverCallback oc = ObserverCallback.getInstance();
		// Any package other than the contacts provider leaves this list empty, so the loop writes
		// nothing.
		ArrayList<Integer> itemsToMarkDirty = new ArrayList<Integer>();
		if (pkgName.equals(LookUpPackages.PACKAGE_CONTACTS_PROVIDER)) {
			itemsToMarkDirty.add(3);
		}
		for(int item : itemsToMarkDirty){
			PlmLog.debug(TAG, "marking dirty for : " + item);
			oc.markDirty((context), item);
		}
	}
}
