/*
 * Keeps a dirty flag for each data type in a private SharedPreferences file, keyed by the type
 * number as a string and stored as 0 or 1. The receivers and observers in this package call
 * markDirty, and markClean resets a flag. Writes go through apply, so they reach disk
 * asynchronously.
 */
package com.velrinor.upload.observer;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrinor.upload.DomainsConfig;
import com.velrinor.upload.util.PlmLog;

/**
 * 
 * Singleton instance, manages dirty flag for ProviderObservers.
 * 
 * 
 */
public class ObserverCallback {
	private static final String TAG = "ObserverCallback";
	private static ObserverCallback mInstance = null;
	private static final String PREF_NAME = "observer_callback";

	public static class Type {
		static final int CLEAN = 0;
		static final int DIRTY = 1;

		private Type() {}
	}

	private SharedPreferences getSharedPref(Context ctx) {
		return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	private int getEntryFromPref(Context ctx, int datatype) {
		// A type that was never written reads as CLEAN, so an empty preference file means no
		// stored flag is dirty.
		return getSharedPref(ctx).getInt(String.valueOf(datatype), Type.CLEAN);
	}

	public boolean isDirty(Context ctx, int datatype) {
		boolean ret = false;
		// The types listed here report dirty whatever their stored flag, so markClean does not
		// change isDirty for them.
		if ((datatype == 1) 
				|| (datatype == 10)
				|| (datatype == 3)
				|| (datatype == 4)
				|| (datatype == 5)
				|| (datatype == 4)
				|| (datatype == 7)
				|| (getEntryFromPref(ctx, datatype) == Type.DIRTY)){
			ret = true;
		}
		if (ret) {
			// DomainsConfig.SYNC_ACTION must hold an entry for each type reported dirty here,
			// because that entry's toString is logged.
			PlmLog.info(TAG, DomainsConfig.SYNC_ACTION.get(datatype).toString()
					+ " need to sync. [dirty]");
		}
		return ret;
	}

	public void markClean(Context ctx, int datatype) {
		getSharedPref(ctx).edit().putInt(String.valueOf(datatype), Type.CLEAN)
				.apply();
	}

	public void markDirty(Context ctx, int datatype) {
		getSharedPref(ctx).edit().putInt(String.valueOf(datatype), Type.DIRTY)
				.apply();
	}



	/** Private constructor to prevent instantiation. */
	private ObserverCallback() {
	}

	public static synchronized ObserverCallback getInstance() {
		if (mInstance == null) {
			mInstance = new ObserverCallback();
		}
		return mInstance;
	}

}
