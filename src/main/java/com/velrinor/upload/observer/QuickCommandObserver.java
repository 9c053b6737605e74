/*
 * Content observer singleton that only logs. onChange records the URI and logs when the service
 * context is missing, and the main-looper handler logs message codes. Nothing in this class posts
 * to that handler or marks data dirty, so registering it changes no sync state.
 */
package com.velrinor.upload.observer;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.util.PlmLog;

public class QuickCommandObserver extends ContentObserver {
	private static final String TAG = "QuickCommandObserver";
	private static QuickCommandObserver mQcObserver = null;

	private QuickCommandObserver(Handler handler) {
		super(handler);
	}

	public static QuickCommandObserver getInstance() {
		if (mQcObserver == null) {
			// The null handler means onChange runs directly on the notifying thread instead of
			// being posted.
			mQcObserver = new QuickCommandObserver(null);
		}
		return mQcObserver;
	}

	private final QcObserverHandler mHandler = new QcObserverHandler();

	public static class QcObserverHandler extends Handler {

		public QcObserverHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			if (PlmUploadService.getAppContext() == null) {
				PlmLog.info(TAG, "service is dead");
				return;
			}

			PlmLog.debug(TAG, "QcObserverHandler::handleMessage msg -> "
					+ msg.what);
		}
	}

	@Override
	public void onChange(boolean selfChange, Uri uri) {
		PlmLog.info(TAG, "QuickCommandObserver::onChange");
		PlmLog.debug(TAG, "QuickCommandObserver::onChange uri -> " + uri);
		if (PlmUploadService.getAppContext() == null) {
			PlmLog.info(TAG, "service is dead");
		}
	}

}
