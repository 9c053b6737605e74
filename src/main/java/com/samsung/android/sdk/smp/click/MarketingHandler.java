/*
 * Tracks each pushed marketing message from arrival to removal, keyed by its mid. handleMessage
 * parses the raw payload, checks whether it can be shown in real time, stores it in
 * MarketingDatabase, records delivery feedback and dispatches a BASIC task that carries the
 * payload. Stored messages are rebuilt by getMarketing from their database row and kept in a
 * static cache, which createMarketing fills and deleteMarketingData empties. At startup,
 * handleStartup reports displayed messages, resumes unfinished ones, retires ones past their
 * seven-day window and removes resource folders that have no row. Each method opens the database
 * itself and closes it before it finishes, and failures become failure feedback through
 * markFailed.
 */
package com.samsung.android.sdk.smp.click;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.cache.VariableStore;
import com.samsung.android.sdk.smp.constants.CardEventType;
import com.samsung.android.sdk.smp.constants.DisplayStatus;
import com.samsung.android.sdk.smp.constants.PushConfig;
import com.samsung.android.sdk.smp.constants.TimeIntervals;
import com.samsung.android.sdk.smp.database.MarketingDatabase;
import com.samsung.android.sdk.smp.internal.exception.DoNotDisturbTimeException;
import com.samsung.android.sdk.smp.internal.exception.NotSupportedTypeException;
import com.samsung.android.sdk.smp.internal.exception.DbException;
import com.samsung.android.sdk.smp.internal.exception.InvalidArgumentException;
import com.samsung.android.sdk.smp.internal.exception.InternalException;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.task.MarketingTask;
import com.samsung.android.sdk.smp.task.Task;
import com.samsung.android.sdk.smp.task.TaskScheduler;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.FileUtils;
import com.samsung.android.sdk.smp.util.PathUtils;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MarketingHandler {
	private static final String LOG_TAG = "";

	/**
	 * Start time in ms of the last doIncompleteRequests run that passed its one-hour gate; it is
	 * static and starts at zero, so the first call in a process always proceeds, because now minus
	 * zero is far more than an hour.
	 */
	private static long lastIncompleteCheckTime;

	/**
	 * Messages built by createMarketing, keyed by mid, so that getMarketing skips the database
	 * read and the parse on later calls; removeCachedMarketing, which deleteMarketingData calls,
	 * is what drops an entry.
	 */
	private static Map<String, MarketingMessage> cachedMarketings = new HashMap<String, MarketingMessage>();

	// Converts the ttl or the display time depending on the time base
	private static void decodeFields(AppDataParser.TimeSettings v) {
		// With a "local" time base only the ttl bounds are converted and the display window is
		// left as is; with any other base only the display window is shifted. The fields of v are
		// changed in place.
		if ("local".equals(v.timeBase)) {
			v.ttlStart = TimeUtils.toLocalTimeMillis(v.ttlStart);
			v.ttlEnd = TimeUtils.toLocalTimeMillis(v.ttlEnd);
		} else {
			v.displayTime = TimeUtils.shiftByTimezoneOffset(v.displayTime);
			v.displayTimeEnd = TimeUtils.shiftByTimezoneOffset(v.displayTimeEnd);
		}
	}

	/**
	 * Cancels all pending commands of the marketing.
	 */
	public static void cancelAllCommands(Context context, String mid) {
		// Each of the three per-mid task types is cancelled separately, and each task is built
		// with only its type and mid and no data bundle.
		TaskScheduler.cancelAlarm(context, new MarketingTask(Task.TaskType.BASIC, null, mid));
		TaskScheduler.cancelAlarm(context, new MarketingTask(Task.TaskType.CLEAR, null, mid));
		TaskScheduler.cancelAlarm(context, new MarketingTask(Task.TaskType.CHECK_NOTIFICATION_CLEARED, null, mid));
	}

	/**
	 * Only a DISPLAYED message is checked. While its notification is still shown, this method
	 * schedules itself again six hours later, which makes a polling loop. Once the notification is
	 * gone, the message is marked gone and a CLICKED feedback is recorded.
	 */
	public static void checkNotificationCleared(Context context, String mid) {
		MarketingDatabase db = MarketingDatabase.getInstance(context);
		if (db == null) {
			SmpLog.errorTagged(LOG_TAG, mid, "db open fail");
			return;
		}
		DisplayStatus state = db.getMarketingState(mid);
		if (!DisplayStatus.DISPLAYED.equals(state)) {
			SmpLog.warnTagged(LOG_TAG, mid, "checkNotificationCleared. not displayed state. ignore this");
			db.close();
			return;
		}
		// The stored display id identifies the notification whose visibility is checked.
		if (DeviceUtils.isNotificationVisible(context, db.getMarketingId(mid))) {
			SmpLog.infoTagged(LOG_TAG, mid, "checkNotificationCleared. notification is visible");
			TaskScheduler.scheduleAlarm(context, new MarketingTask(Task.TaskType.CHECK_NOTIFICATION_CLEARED, null, mid),
					System.currentTimeMillis() + PushConfig.SIX_HOURS_IN_MILLIS, 0);
		} else {
			SmpLog.infoTagged(LOG_TAG, mid, "checkNotificationCleared. notification is cleared. generate click feedback");
			MarketingMessage.markGone(context, mid, true);
			FeedbackManager.addFeedback(context, mid, CardEventType.CLICKED, null);
		}
		db.close();
	}

    /**
     * Any failure to parse the message JSON counts as unavailable. Otherwise the converted ttl
     * window must contain now, and the result then comes from isOutsideRangeAt with the display
     * window and the do-not-disturb window. For example, with ttlStart 1000, ttlEnd 5000 and now
     * 6000, the method returns false before the window check runs.
     */
    private static boolean isRealTimeMarketingAvailable(String mid, String messageData) {
        AppDataParser.TimeSettings v;
        try {
            v = AppDataParser.parseTimeSettings(mid, new JSONObject(messageData));
        } catch (Exception e) {
            SmpLog.error(LOG_TAG, "check realtime marketing fail : parsing error. " + e.toString());
            return false;
        }
        // The ttl and display bounds must be converted before they are compared with the current
        // time.
        decodeFields(v);
        long now = System.currentTimeMillis();
        // Both bounds are inclusive: now equal to ttlStart or ttlEnd still passes this test.
        if (now < v.ttlStart || v.ttlEnd < now) {
            return false;
        }
        return TimeUtils.isOutsideRangeAt(v.displayTime, v.displayTimeEnd, v.doNotDisturbTime, v.doNotDisturbTimeEnd, now);
    }

	/**
	 * The limit counts bytes, not characters. With Android's UTF-8 default, 32 ASCII characters
	 * pass, but 11 three-byte characters (33 bytes) fail.
	 */
	private static boolean isValidMid(String mid) {
		return !TextUtils.isEmpty(mid) && mid.getBytes().length <= 32;
	}

	/**
	 * Type and data must both be non-empty, the type at most 20 bytes and the data at most 10240
	 * bytes.
	 */
	private static boolean isValidTypeAndData(String type, String data) {
		return (!TextUtils.isEmpty(type) && type.getBytes().length <= 20 && !TextUtils
				.isEmpty(data)) && data.getBytes().length <= 10240;
	}

	/**
	 * Delete marketing data.
	 * 
	 * @param context
	 *            {@link android.content.Context}
	 * @param mid
	 *            message id
	 * @return False if the data could not be deleted, otherwise true.
	 */
	private static boolean deleteMarketingData(Context context, String mid) {
		if (context == null || TextUtils.isEmpty(mid)) {
			SmpLog.errorTagged(LOG_TAG, mid, "fail to clear data. invalid params");
			return false;
		}
		MarketingDatabase db = MarketingDatabase.getInstance(context);
		if (db == null) {
			SmpLog.errorTagged(LOG_TAG, mid, "fail to clear data. db open fail");
			return false;
		}
		try {
			if (db.existsMarketing(mid)) {
				DisplayStatus state = db.getMarketingState(mid);
				// Only a DISPLAYED message is cleared first. If building or clearing it throws,
				// false is returned and the row, files, cache entry and alarms all stay in place.
				if (DisplayStatus.DISPLAYED.equals(state)) {
					try {
						MarketingMessage marketing = MarketingHandler.getMarketing(context, mid);
						marketing.clear(context);
					} catch (Exception e) {
						SmpLog.error(LOG_TAG, "fail to clear data. " + e.toString());
						return false;
					}
				}
				// Files, row, cache entry and pending alarms are removed in that order. After
				// this, existsMarketing is false, so insertMarketing can store the same mid again.
				String responseData = PathUtils.getDataDir(context, mid);
				FileUtils.deleteDirectory(responseData);
				db.deleteMarketing(mid);
				removeCachedMarketing(mid);
				cancelAllCommands(context, mid);
				SmpLog.debugTagged(LOG_TAG, mid, "successfully delete all related data");
			}
		} finally {
			db.close();
		}
		// True is also returned when no row exists for the mid.
		return true;
	}

	/**
	 * The next getMarketing for this mid rebuilds the message from its database row.
	 */
	public static void removeCachedMarketing(String mid) {
		cachedMarketings.remove(mid);
	}

	/**
	 * Walks every stored mid that isOverdated reports as expired. DISPLAYED messages are marked
	 * gone and INCOMP_* messages are marked failed with CONSUME_FAIL; in both cases the row is
	 * kept and its received time is rewound. Messages in any other state are deleted at once.
	 */
	private static void handleOverdatedMarketings(Context context) {
		MarketingDatabase db = MarketingDatabase.getInstance(context);
		if (db == null) {
			return;
		}
		ArrayList<String> storedMids = db.getAllMids();
		if (storedMids == null) {
			db.close();
			return;
		}
		for (int i = 0; i < storedMids.size(); i++) {
			String mid = storedMids.get(i);
			try {
				if (!isOverdated(context, mid)) {
					continue;
				}
			} catch (InternalException e) {
				SmpLog.errorTagged(LOG_TAG, mid, "fail to delete overdated marketings:" + e.getMessage());
				continue;
			}
			DisplayStatus state = db.getMarketingState(mid);
			if (DisplayStatus.DISPLAYED.equals(state)) {
				MarketingMessage marketing;
				try {
					marketing = getMarketing(context, mid);
				} catch (Exception e) {
					// A displayed message that cannot be built is left untouched.
					continue;
				}
				SmpLog.debugTagged(LOG_TAG, mid, "overdated but delete later to send feedback");
				MarketingMessage.markGone(context, mid, true);
				// The received time becomes now minus seven days plus the one-day retention, so
				// received time plus seven days equals now plus one day. isOverdated is therefore
				// true again one day later, unless the earliest display time is later, which
				// leaves a day for feedback to be sent.
				db.setMrt(mid, System.currentTimeMillis() - PushConfig.SEVEN_DAYS_IN_MILLIS
						+ PushConfig.ONE_DAY_RETENTION_IN_MILLIS);
			} else if (DisplayStatus.INCOMP_GET_STATUS_API.equals(state) || DisplayStatus.INCOMP_RESOURCE.equals(state)
					|| DisplayStatus.INCOMP_DISPLAY.equals(state)) {
				SmpLog.debugTagged(LOG_TAG, mid, "overdated but delete later to send feedback");
				MarketingMessage.markFailed(context, mid, CardEventType.CONSUME_FAIL, null);
				db.setMrt(mid, System.currentTimeMillis() - PushConfig.SEVEN_DAYS_IN_MILLIS
						+ PushConfig.ONE_DAY_RETENTION_IN_MILLIS);
			} else {
				deleteMarketingData(context, mid);
			}
		}
		db.close();
	}

	/**
	 * Delete resources which are not used by any marketings stored in database
	 * 
	 * @param context
	 *            {@link android.content.Context}
	 */
	private static void deleteUnusedResources(Context context) {
		// Treats the name of each entry in the base directory as a mid and deletes, with its
		// contents, every entry whose name has no database row.
		if (context == null) {
			return;
		}
		String path = PathUtils.getBaseDir(context) + "/";
		File folder = new File(path);
		if (!folder.exists()) {
			return;
		}

		File[] files = folder.listFiles();
		if (files != null) {
			MarketingDatabase db = MarketingDatabase.getInstance(context);
			if (db == null) {
				return;
			}

			for (File file : files) {
				if (!db.existsMarketing(file.getName())) {
					SmpLog.debug(LOG_TAG, "delete unused resource[" + file.getPath() + "]");
					// path already ends with "/", so the entry name is appended directly.
					String resourcePath = path + "" + file.getName();
					FileUtils.deleteDirectory(resourcePath);
				}
			}

			db.close();
		}
	}

	/**
	 * Resumes marketings which are left in an incomplete or displayed state.
	 * 
	 * @param context
	 *            {@link android.content.Context}
	 */
	public static void doIncompleteRequests(Context context) {
		MarketingDatabase db = MarketingDatabase.getInstance(context);
		if (db == null) {
			SmpLog.error(LOG_TAG, "doIncompleteRequest. dbHandler null");
			return;
		}
		long lastRequestTime = lastIncompleteCheckTime;
		long now = System.currentTimeMillis();
		// For example, if the last run was at 10:00 and this call comes at 10:40, 40 minutes is
		// under the hour, so the method returns without updating the stored time.
		if (TimeIntervals.ONE_HOUR_INTERVAL_MILLIS > (now - lastRequestTime)) {
			SmpLog.info(LOG_TAG, "doIncompleteRequest. execution time is too short");
			db.close();
			return;
		}
		// The time is recorded before any message is handled, so a pass that fails partway still
		// blocks another pass for an hour.
		lastIncompleteCheckTime = now;

		Map<String, DisplayStatus> needToHandleMarketings = db.getMarketingStates();
		for (Map.Entry<String, DisplayStatus> entry : needToHandleMarketings.entrySet()) {
			String mid = entry.getKey();
			// Mids registered by startRealTimeMarketing are still being handled inside
			// handleMessage and are left to it.
			if (VariableStore.getInstance(context).containsRunningMid(mid)) {
				SmpLog.info(LOG_TAG, "doIncompleteRequest. skip " + mid + ". It is already running in FcmService");
			} else {
				handleIncompleteMarketing(context, mid, entry.getValue());
			}
		}

		db.close();
	}

	/**
	 * Acts only on the three incomplete states and DISPLAYED; any other state is ignored. An
	 * exception from building or handling the message becomes failure feedback, with the same
	 * event types that handleException uses.
	 */
	private static void handleIncompleteMarketing(Context context, String mid, DisplayStatus state) {
		if (DisplayStatus.INCOMP_GET_STATUS_API.equals(state) || DisplayStatus.INCOMP_RESOURCE.equals(state)
				|| DisplayStatus.INCOMP_DISPLAY.equals(state) || DisplayStatus.DISPLAYED.equals(state)) {
			try {
				SmpLog.infoTagged(LOG_TAG, mid, "Incomplete Request. state:" + state);
				MarketingMessage marketing = getMarketing(context, mid);
				if (DisplayStatus.INCOMP_GET_STATUS_API.equals(state)) {
					marketing.fetchMarketingStatus(context);
				} else if (DisplayStatus.INCOMP_RESOURCE.equals(state)) {
					// The resource download is resumed through a BASIC task with the
					// "download_res" sub action, scheduled for the current time.
					Bundle data = new Bundle();
					data.putString("marketing_sub_action", "download_res");
					TaskScheduler.scheduleAlarm(context, new MarketingTask(Task.TaskType.BASIC, data, mid),
							System.currentTimeMillis(), 0);
				} else if (DisplayStatus.INCOMP_DISPLAY.equals(state)) {
					marketing.display(context, true);
				} else {
					// A displayed message is marked gone only once its expire time has passed;
					// otherwise it is left as it is.
					long displayFeedbackSendTime = marketing.getExpireTime();
					if (displayFeedbackSendTime <= System.currentTimeMillis()) {
						MarketingMessage.markGone(context, mid, true);
					}
				}
			} catch (DbException e) {
				MarketingMessage.markFailed(context, mid, CardEventType.CLIENT_INTERNAL_ERROR,
						"dberror");
			} catch (InternalException e) {
				MarketingMessage.markFailed(context, mid, CardEventType.CLIENT_INTERNAL_ERROR, null);
			} catch (NotSupportedTypeException e) {
				MarketingMessage.markFailed(context, mid, CardEventType.UNSUPPORTED_TYPE, null);
			} catch (InvalidArgumentException e) {
				MarketingMessage.markFailed(context, mid, CardEventType.WRONG_META_DATA, null);
			} catch (DoNotDisturbTimeException e) {
				MarketingMessage.markFailed(context, mid, CardEventType.CONSUME_FAIL,
						"fail_due_to_do_not_disturb_time");
			}
		}
	}

	private static void finishRealTimeMarketing(Context context, String mid) {
		SmpLog.infoTagged(LOG_TAG, mid, "finish real time marketing");
		VariableStore dbHandler = VariableStore.getInstance(context);
		// The complementary alarm is shared by all running real-time mids. The count still
		// includes this mid, because it is removed only at the end, so a count of 1 means this is
		// the last one and the alarm can be cancelled.
		if (dbHandler.getRunningMidCount() > 1) {
			SmpLog.infoTagged(LOG_TAG, mid,
					"multiple real-time marketings are running. do not cancel FCM_SERVICE_COMPLEMENTARY_EVENT alarm");
		} else {
			TaskScheduler.cancelAlarm(context, new Task(Task.SystemTaskType.FCM_SERVICE_COMPLEMENTARY_EVENT, null));
		}
		SmpPrefs.getInstance(context).setFcmServiceRetryCount(0);
		dbHandler.removeRunningMid(mid);
	}

	/**
	 * Returns the cached message when there is one. Otherwise it reads the type, data and display
	 * id from the row and builds the message through createMarketing, which also caches it. A null
	 * context or empty mid throws InternalException, an unopenable database throws DbException,
	 * and parse errors propagate to the caller.
	 */
	public static MarketingMessage getMarketing(Context context, String mid)
			throws DbException, DoNotDisturbTimeException, InternalException, NotSupportedTypeException,
			InvalidArgumentException {
		if (context == null || TextUtils.isEmpty(mid)) {
			SmpLog.errorTagged(LOG_TAG, mid, "fail to get marketing. invalid params");
			throw new InternalException();
		}
		MarketingMessage marketing = cachedMarketings.get(mid);
		if (marketing == null) {
			MarketingDatabase db = MarketingDatabase.getInstance(context);
			if (db == null) {
				SmpLog.errorTagged(LOG_TAG, mid, "db open fail");
				throw new DbException();
			}
			try {
				String type = db.getMarketingMsgType(mid);
				String data = db.getMarketingData(mid);
				int displayId = db.getMarketingId(mid);
				marketing = createMarketing(context, mid, type, data, displayId);
			} finally {
				db.close();
			}
		}
		return marketing;
	}

	/**
	 * Builds the message with AppDataParser.createMessage and caches it under mid, replacing any
	 * earlier entry. If the parse throws, nothing is cached and the exception reaches the caller
	 * after the database is closed.
	 */
	protected static MarketingMessage createMarketing(Context context, String mid, String type,
			String data, int displayId) throws DbException, DoNotDisturbTimeException, InternalException,
			NotSupportedTypeException, InvalidArgumentException {
		if (context == null || TextUtils.isEmpty(mid)) {
			SmpLog.errorTagged(LOG_TAG, mid, "fail to get marketing. invalid params");
			throw new InternalException();
		}
		MarketingDatabase db = MarketingDatabase.getInstance(context);
		if (db == null) {
			SmpLog.error(LOG_TAG, "db open fail");
			throw new DbException();
		}
		MarketingMessage marketing = null;
		try {
			marketing = AppDataParser.createMessage(context, mid, type, data, displayId);
			cachedMarketings.put(mid, marketing);
		} finally {
			db.close();
		}
		return marketing;
	}

	/**
	 * Get visible marketing list
	 * 
	 * @param context
	 *            {@link android.content.Context}
	 * @param fromReboot
	 *            selects the channel type to look for
	 * @return displayed marketings whose notifications are still visible
	 */
	public static ArrayList<MarketingMessage> getVisibleNotifications(Context context, boolean fromReboot) {
		// Starts from an empty list, which is returned as is when the database or the DISPLAYED
		// mids cannot be read.
		ArrayList<MarketingMessage> visibleMarketings = new ArrayList<MarketingMessage>();
		MarketingDatabase db = MarketingDatabase.getInstance(context);
		if (db == null) {
			SmpLog.error(LOG_TAG, "getVisibleNotifications. dbHandler null");
			return visibleMarketings;
		}
		ArrayList<String> displayedMarketings = db.getMidsByState(DisplayStatus.DISPLAYED);
		// The handle is closed before the loop because getMarketing opens its own.
		db.close();
		if (displayedMarketings == null) {
			SmpLog.error(LOG_TAG, "getVisibleNotifications. fail to get marketings");
			return visibleMarketings;
		}

		// A reboot looks for channel type 1 and any other call looks for channel type 2; only
		// messages whose manager name is "1" are considered.
		int targetChannelType = fromReboot ? 1 : 2;
		for (String mid : displayedMarketings) {
			try {
				MarketingMessage marketing = getMarketing(context, mid);
				if ("1".equals(marketing.getManagerName()) && marketing.getChannelType() == targetChannelType) {
					if (DeviceUtils.isNotificationVisible(context, marketing.getDisplayId())) {
						visibleMarketings.add(marketing);
					}
				}
			} catch (Exception e) {
			}
		}
		return visibleMarketings;
	}

	/**
	 * Order matters here. Displayed messages are reported before incomplete and overdated handling
	 * can mark them gone or delete them, and resource cleanup runs last so that it sees the rows
	 * left after those deletions.
	 */
	public static void handleStartup(Context context, boolean fromReboot) {
		handleDisplayedMarketings(context, fromReboot);
		doIncompleteRequests(context);
		handleOverdatedMarketings(context);
		deleteUnusedResources(context);
	}

	/**
	 * Handling displayed marketings after a reboot or an app update. Sends a system event feedback for the ones
	 * that are still valid.
	 * 
	 * @param context
	 *            {@link android.content.Context}
	 * @param fromReboot
	 *            True if call from system reboot event, otherwise False
	 */
	private static void handleDisplayedMarketings(Context context, boolean fromReboot) {
		MarketingDatabase db = MarketingDatabase.getInstance(context);
		if (db == null) {
			SmpLog.error(LOG_TAG, "handleDisplayedMarketingsWhenBootOrUpdate. dbHandler null");
			return;
		}
		ArrayList<String> displayedMarketings = db.getMidsByState(DisplayStatus.DISPLAYED);
		if (displayedMarketings == null) {
			SmpLog.error(LOG_TAG, "handleDisplayedMarketingsWhenBootOrUpdate. fail to get marketings");
			db.close();
			return;
		}
		for (String mid : displayedMarketings) {
			try {
				MarketingMessage marketing = getMarketing(context, mid);
				// Only messages whose expire time is still in the future get a
				// SYSTEM_EVENT_RECEIVED feedback, with "reboot" or "app_update" as the reason.
				long ttlEnd = marketing.getExpireTime();
				if (ttlEnd > System.currentTimeMillis()) {
					String reason = (fromReboot) ? "reboot" : "app_update";
					FeedbackManager.addFeedback(context, mid,
							CardEventType.SYSTEM_EVENT_RECEIVED, reason);
				}
			} catch (Exception e) {
				SmpLog.errorTagged(LOG_TAG, mid,
						"handleDisplayedMarketingsWhenBootOrUpdate. error while parsing " + e.toString());
			}
		}
		db.close();
	}

	/**
	 * Maps each exception class to a failure event type. DbException adds the "dberror" detail,
	 * do-not-disturb failures become CONSUME_FAIL, and any unlisted exception falls back to
	 * CLIENT_INTERNAL_ERROR.
	 */
	public static void handleException(Exception e, Context context, String mid) {
		if (e instanceof DbException) {
			SmpLog.errorTagged(LOG_TAG, mid, "fail to handle message. db error. " + e.toString());
			MarketingMessage.markFailed(context, mid, CardEventType.CLIENT_INTERNAL_ERROR,
					"dberror");
		} else if (e instanceof InternalException) {
			SmpLog.errorTagged(LOG_TAG, mid, "fail to handle message. internal error");
			MarketingMessage.markFailed(context, mid, CardEventType.CLIENT_INTERNAL_ERROR, null);
		} else if (e instanceof NotSupportedTypeException) {
			SmpLog.errorTagged(LOG_TAG, mid, "fail to handle message. not supported type");
			MarketingMessage.markFailed(context, mid, CardEventType.UNSUPPORTED_TYPE, null);
		} else if (e instanceof InvalidArgumentException) {
			SmpLog.errorTagged(LOG_TAG, mid, "fail to handle message. wrong meta data");
			MarketingMessage.markFailed(context, mid, CardEventType.WRONG_META_DATA, null);
		} else if (e instanceof DoNotDisturbTimeException) {
			SmpLog.errorTagged(LOG_TAG, mid,
					"fail to handle message. display not available due to do not disturb time");
			MarketingMessage.markFailed(context, mid, CardEventType.CONSUME_FAIL,
					"fail_due_to_do_not_disturb_time");
		} else {
			SmpLog.errorTagged(LOG_TAG, mid, "fail to handle message. unknown exception");
			MarketingMessage.markFailed(context, mid, CardEventType.CLIENT_INTERNAL_ERROR, null);
		}
	}

	/**
	 * Handling received marketing message.
	 * 
	 * @param context
	 *            {@link android.content.Context}
	 * @param mid
	 *            Message ID
	 * @param type
	 *            Message type
	 * @param data
	 *            Raw Data
	 * @param displayIdId
	 *            Display id of the marketing
	 */
	public static void handleNewMarketing(Context context, String mid, String type,
			String data, int displayIdId) {
		// Builds the message and requests its status; a build failure becomes failure feedback
		// through handleException. The overdated sweep and resource cleanup run afterwards whether
		// or not the build succeeded.
		try {
			MarketingMessage marketing = createMarketing(context, mid, type, data, displayIdId);
			marketing.requestStatus(context);
		} catch (DbException
				| InternalException | NotSupportedTypeException | InvalidArgumentException
				| DoNotDisturbTimeException e) {
			handleException(e, context, mid);
		}
		handleOverdatedMarketings(context);
		deleteUnusedResources(context);
	}

	public static void handleMessage(Context context, String rawData, boolean skipTask) {
		if (context == null) {
			SmpLog.error(LOG_TAG, "fail to handle message. context is null");
			return;
		}
		AppDataParser.MessageKey messageKey = AppDataParser.parseMessageKey(rawData);
		if (messageKey == null) {
			SmpLog.error(LOG_TAG, "fail to handle message. invalid data");
			return;
		}

		// The real-time check runs before the insert. startRealTimeMarketing registers the mid and
		// arms a twenty-minute alarm, and the finally block below unregisters it even if the
		// insert throws.
		boolean isRealTimeMarketing = isRealTimeMarketingAvailable(
                messageKey.messageId, messageKey.userData);
		SmpLog.infoTagged(LOG_TAG, messageKey.messageId, "real time marketing : " + isRealTimeMarketing);
		if (isRealTimeMarketing) {
            startRealTimeMarketing(context, messageKey.messageId);
        }

		try {
			int displayId = insertMarketing(context, messageKey.messageId, messageKey.type, messageKey.userData);
			// -1 means nothing was stored: an invalid mid, a database failure, a previous copy
			// that could not be deleted, or a duplicate.
			if (displayId >= 0) {
				// When skipTask is set, the message stays stored but is marked failed with
				// CLIENT_DEBUG, and no delivery feedback or task follows.
				if (skipTask) {
					SmpLog.debug(LOG_TAG, "display : disabled");
					MarketingMessage.markFailed(context, messageKey.messageId, CardEventType.CLIENT_DEBUG,
							"display_disabled_by_app");
				} else {
					FeedbackManager.addFeedback(context, messageKey.messageId, CardEventType.DELIVER, null);
					// The bundle carries the mid, type, payload and display id, so the delivery
					// task has what it needs without reading the row again.
					Bundle data = new Bundle();
					data.putString("marketing_sub_action", "deliver");
                    data.putString("mid", messageKey.messageId);
                    data.putString("msg_type", messageKey.type);
                    data.putString("userdata", messageKey.userData);
					data.putInt("display_id", displayId);
					MarketingTask cmd = new MarketingTask(Task.TaskType.BASIC, data, messageKey.messageId);
					TaskScheduler.dispatchService(context, cmd);
				}
			}
		} catch (InvalidArgumentException e) {
			// insertMarketing throws this only after it has stored an empty row for the mid, so
			// the failure is recorded against an existing mid.
			handleException(e, context, messageKey.messageId);
		} finally {
            if (isRealTimeMarketing) {
                finishRealTimeMarketing(context, messageKey.messageId);
            }
        }
	}

	/**
	 * Insert marketing data to DB
	 * 
	 * @param context
	 *            {@link android.content.Context}
	 * @param mid
	 *            Message ID
	 * @param type
	 *            Message type
	 * @param data
	 *            Raw data
	 * @return display id of the inserted marketing, or -1 if it was not inserted
	 * @throws InvalidArgumentException
	 */
	private static int insertMarketing(Context context, String mid, String type, String data)
			throws InvalidArgumentException {
		// A test target, or a mid whose earlier copy FAILED, has its old data deleted first so
		// that it can be received again. A mid that is still stored after that step is rejected as
		// a duplicate. Type or data outside the limits stores a row with null data and type and
		// then throws.
		if (!isValidMid(mid)) {
			SmpLog.error(LOG_TAG, "fail to insert marketing. invalid mid");
			return -1;
		}

		int displayIdId = -1;
		MarketingDatabase db = MarketingDatabase.getInstance(context);
		if (db == null) {
			SmpLog.errorTagged(LOG_TAG, mid, "fail to insert marketing. db open fail");
			return -1;
		}

		try {
			if (MarketingMessage.isTestTarget(mid, type)
					|| DisplayStatus.FAILED.equals(db.getMarketingState(mid))) {
				if (!deleteMarketingData(context, mid)) {
					SmpLog.errorTagged(LOG_TAG, mid, "fail to delete previous marketing");
					return -1;
				}
			}
			if (db.existsMarketing(mid)) {
				SmpLog.warnTagged(LOG_TAG, mid, "already have the same marketing");
				return -1;
			}

			if (!isValidTypeAndData(type, data)) {
				db.insertMarketing(mid, null, null);
				throw new InvalidArgumentException();
			}
			displayIdId = db.insertMarketing(mid, data, type);
		} finally {
			db.close();
		}
		return displayIdId;
	}

	/**
	 * The message expires seven days after the later of its received time and its earliest display
	 * time. For example, if it was received on day 0 and its earliest display is day 3, it is
	 * overdated from day 10. If the message cannot be built, the received time alone is used.
	 */
	private static boolean isOverdated(Context context, String mid) throws InternalException {
		if (context == null || mid == null) {
			SmpLog.errorTagged(LOG_TAG, mid, "invalid params");
			throw new InternalException();
		}
		MarketingDatabase db = MarketingDatabase.getInstance(context);
		if (db == null) {
			SmpLog.errorTagged(LOG_TAG, mid, "db open fail");
			throw new InternalException();
		}
		try {
			long receivedTime = db.getMarketingMrt(mid);
			// A negative received time means no usable time was stored, and it is reported as an
			// error rather than treated as very old.
			if (receivedTime < 0) {
				SmpLog.errorTagged(LOG_TAG, mid, "fail to get marketing received time");
				throw new InternalException();
			}

			try {
				MarketingMessage marketing = getMarketing(context, mid);
				long earliestMarketingTime = marketing.getEarliestDisplayTime();
				if (earliestMarketingTime > receivedTime) {
					receivedTime = earliestMarketingTime;
				}
			} catch (Exception e) {
			}

			receivedTime += PushConfig.SEVEN_DAYS_IN_MILLIS;
			return (System.currentTimeMillis() >= receivedTime);
		} finally {
			db.close();
		}
	}

	/**
	 * Returns the number of messages still in progress, or 0 when the database cannot be opened.
	 */
	public static long getDatabaseValue(Context context) {
		MarketingDatabase db = MarketingDatabase.getInstance(context);
		long length = 0;
		if (db != null) {
			length = db.countMarketingInProgress();
			db.close();
		}
		return length;
	}

	/**
	 * Shows each given message again with false as the second display argument, while
	 * handleIncompleteMarketing passes true; a list from getVisibleNotifications fits here.
	 */
	public static void refreshNotifications(Context context, ArrayList<MarketingMessage> notifications) {
		for (MarketingMessage marketing : notifications) {
			marketing.display(context, false);
		}
	}

	/**
	 * Registers the mid as running so that doIncompleteRequests leaves it alone, resets the FCM
	 * service retry count, and arms the complementary alarm twenty minutes ahead.
	 * finishRealTimeMarketing undoes all three.
	 */
	private static void startRealTimeMarketing(Context context, String mid) {
		SmpLog.infoTagged(LOG_TAG, mid, "start real time marketing");
		VariableStore.getInstance(context).addRunningMid(mid);
		SmpPrefs.getInstance(context).setFcmServiceRetryCount(0);
		TaskScheduler.scheduleAlarm(context, new Task(Task.SystemTaskType.FCM_SERVICE_COMPLEMENTARY_EVENT, null),
				System.currentTimeMillis() + TimeIntervals.TWENTY_MINUTES_IN_MILLIS,
				0);
	}
}
