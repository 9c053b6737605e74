/*
 * Collapses bursts of content change callbacks into one delayed dirty mark for data type 3. Each
 * onChange needs the service context and a stored active time. It then replaces any pending
 * message 3 on a main-looper handler with a new one due in 2000 ms. When that message fires, the
 * handler re-checks the E policy, marks type 3 dirty and, if DelayHandler holds queued types,
 * syncs them at once.
 */
package com.velrinor.upload.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.policy.DelayHandler;
import com.velrinor.upload.policy.PLMSyncPolicy;
import com.velrinor.upload.util.PlmLog;

public class ContactDBObserver extends ContentObserver {
	private static final String TAG = "ContactDBObserver";
	private static ContactDBObserver mContactDBObserver = null;

	private ContactDBObserver(Handler handler) {
		super(handler);
	}

	public static ContactDBObserver getInstance() {
		if (mContactDBObserver == null) {
			// With a null handler, ContentObserver calls onChange directly on the notifying thread
			// instead of posting it.
			mContactDBObserver = new ContactDBObserver(null);
		}
		return mContactDBObserver;
	}

	private final ContactHandler mHandler = new ContactHandler();

	public static class ContactHandler extends Handler {

		public ContactHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			Context ctx = PlmUploadService.getAppContext();
			if (ctx == null) {
				PlmLog.info(TAG, "service is dead");
				return;
			}
			if (msg.what == 3) {
				if (PLMSyncPolicy.checkForEPolicy(ctx)) {
					ObserverCallback.getInstance().markDirty((ctx), 3);
					if (DelayHandler.isOutOfSync()) {
						DelayHandler.getInstance().triggerOutOfSync();

					}

				}
			} 
		}

	}

	@Override
	public void onChange(boolean selfChange, Uri uri) {
		System.out.println(" onChange"+uri);
		PlmLog.info(TAG, " Inside onchange of contact");
		Context ctx = PlmUploadService.getAppContext();
		if (ctx == null) {
			PlmLog.info(TAG, "service is dead");
			return;
		}
		long activeTime = PLMSharedPreference.getInstance()
				.getLatestAppActiveTime(ctx);
		if (activeTime > 0) {
			Message msg = new Message();
			msg.what = 3;
			// Removing the earlier message first means five changes 500 ms apart produce a single
			// message, 2000 ms after the last change.
			mHandler.removeMessages(3);
			mHandler.sendMessageDelayed(msg, 2000);
		}

	}
}
