package com.samsung.android.sdk.smp.click;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.command.Command;
import com.samsung.android.sdk.smp.command.CommandScheduler;
import com.samsung.android.sdk.smp.command.MarketingCommand;
import com.samsung.android.sdk.smp.common.constants.Constants;
import com.samsung.android.sdk.smp.common.constants.FeedbackEvent;
import com.samsung.android.sdk.smp.common.constants.MarketingConstants;
import com.samsung.android.sdk.smp.common.constants.MarketingState;
import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.exception.DatabaseException;
import com.samsung.android.sdk.smp.common.exception.DisplayNotAvailableException;
import com.samsung.android.sdk.smp.common.exception.InternalException;
import com.samsung.android.sdk.smp.common.exception.NotSupportedTypeException;
import com.samsung.android.sdk.smp.common.exception.WrongMetaDataException;
import com.samsung.android.sdk.smp.common.fcm.FcmServiceDbHandler;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.DeviceUtil;
import com.samsung.android.sdk.smp.common.util.FileUtil;
import com.samsung.android.sdk.smp.common.util.LogUtil;
import com.samsung.android.sdk.smp.common.util.PathUtil;
import com.samsung.android.sdk.smp.common.util.TimeUtil;
import com.samsung.android.sdk.smp.display.DisplayHandler;
import com.samsung.android.sdk.smp.realtime.RealTimeManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MarketingHandler {
	private static final String LOG_TAG = "";

	private static long lastIncompleteCheckTime;

	private static Map<String, MarketingMessage> cachedMarketings = new HashMap<String, MarketingMessage>();

	// Converts the ttl or the display time depending on the time base
	private static void decodeFields(AppDataParser.TimeSettings v) {
		if ("local".equals(v.timeBase)) {
			v.ttlStart = TimeUtil.localToUtc(v.ttlStart);
			v.ttlEnd = TimeUtil.localToUtc(v.ttlEnd);
		} else {
			v.displayTime = TimeUtil.utcToLocal(v.displayTime);
			v.displayTimeEnd = TimeUtil.utcToLocal(v.displayTimeEnd);
		}
	}

	/**
	 * Cancels all pending commands of the marketing.
	 */
	public static void cancelAllCommands(Context context, String mid) {
		CommandScheduler.cancel(context, new MarketingCommand(Command.Type.BASIC, null, mid));
		CommandScheduler.cancel(context, new MarketingCommand(Command.Type.CLEAR, null, mid));
		CommandScheduler.cancel(context, new MarketingCommand(Command.Type.CHECK_NOTIFICATION_CLEARED, null, mid));
	}

	public static void checkNotificationCleared(Context context, String mid) {
		DBHandler db = DBHandler.open(context);
		if (db == null) {
			LogUtil.error(LOG_TAG, mid, "db open fail");
			return;
		}
		MarketingState state = db.getMarketingState(mid);
		if (!MarketingState.DISPLAYED.equals(state)) {
			LogUtil.warning(LOG_TAG, mid, "checkNotificationCleared. not displayed state. ignore this");
			db.close();
			return;
		}
		if (DeviceUtil.isNotificationVisible(context, db.getDisplayId(mid))) {
			LogUtil.info(LOG_TAG, mid, "checkNotificationCleared. notification is visible");
			CommandScheduler.schedule(context, new MarketingCommand(Command.Type.CHECK_NOTIFICATION_CLEARED, null, mid),
					System.currentTimeMillis() + MarketingConstants.CHECK_NOTIFICATION_CLEARED_INTERVAL, 0);
		} else {
			LogUtil.info(LOG_TAG, mid, "checkNotificationCleared. notification is cleared. generate click feedback");
			MarketingMessage.setClearedFlag(context, mid, true);
			FeedbackManager.addFeedback(context, mid, FeedbackEvent.CLICKED, null);
		}
		db.close();
	}

    private static boolean isRealTimeMarketingAvailable(String mid, String messageData) {
        if (DeviceUtil.isRealTimeMarketingBlocked()) {
            return false;
        }

        AppDataParser.TimeSettings v;
        try {
            v = AppDataParser.parseTimeSettings(mid, new JSONObject(messageData));
        } catch (Exception e) {
            LogUtil.error(LOG_TAG, "check realtime marketing fail : parsing error. " + e.toString());
            return false;
        }
        decodeFields(v);
        long now = System.currentTimeMillis();
        if (now < v.ttlStart || v.ttlEnd < now) {
            return false;
        }
        return TimeUtil.isDisplayableTime(v.displayTime, v.displayTimeEnd, v.doNotDisturbTime, v.doNotDisturbTimeEnd, now);
    }

	private static boolean isValidMid(String mid) {
		return !TextUtils.isEmpty(mid) && mid.getBytes().length <= 32;
	}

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
			LogUtil.error(LOG_TAG, mid, "fail to clear data. invalid params");
			return false;
		}
		DBHandler db = DBHandler.open(context);
		if (db == null) {
			LogUtil.error(LOG_TAG, mid, "fail to clear data. db open fail");
			return false;
		}
		try {
			if (db.hasMarketing(mid)) {
				MarketingState state = db.getMarketingState(mid);
				if (MarketingState.DISPLAYED.equals(state)) {
					try {
						MarketingMessage marketing = MarketingHandler.getMarketing(context, mid);
						DisplayHandler contentHandler = DisplayHandler.getHandler(marketing.getDisplayType());
						int displayId = db.getDisplayId(mid);
						if (contentHandler != null && displayId > 0) {
							contentHandler.clear(context, displayId);
						}
					} catch (Exception e) {
						LogUtil.error(LOG_TAG, "fail to clear data. " + e.toString());
						return false;
					}
				}
				String responseData = PathUtil.getMarketingPath(context, mid);
				FileUtil.delete(responseData);
				db.deleteMarketing(mid);
				removeCachedMarketing(mid);
				cancelAllCommands(context, mid);
				LogUtil.debug(LOG_TAG, mid, "successfully delete all related data");
			}
		} finally {
			db.close();
		}
		return true;
	}

	public static void removeCachedMarketing(String mid) {
		cachedMarketings.remove(mid);
	}

	private static void handleOverdatedMarketings(Context context) {
		DBHandler db = DBHandler.open(context);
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
				LogUtil.error(LOG_TAG, mid, "fail to delete overdated marketings:" + e.getMessage());
				continue;
			}
			MarketingState state = db.getMarketingState(mid);
			if (MarketingState.DISPLAYED.equals(state)) {
				MarketingMessage marketing;
				try {
					marketing = getMarketing(context, mid);
				} catch (Exception e) {
					continue;
				}
				LogUtil.debug(LOG_TAG, mid, "overdated but delete later to send feedback");
				marketing.sendDisplayFeedback(context);
				db.setReceivedTime(mid, System.currentTimeMillis() - MarketingConstants.MARKETING_VALID_PERIOD
						+ Constants.OVERDATED_FEEDBACK_DELAY);
			} else if (MarketingState.INCOMP_GET_STATUS_API.equals(state) || MarketingState.INCOMP_RESOURCE.equals(state)
					|| MarketingState.INCOMP_DISPLAY.equals(state)) {
				LogUtil.debug(LOG_TAG, mid, "overdated but delete later to send feedback");
				MarketingMessage.handleFailure(context, mid, FeedbackEvent.CONSUME_FAIL, null);
				db.setReceivedTime(mid, System.currentTimeMillis() - MarketingConstants.MARKETING_VALID_PERIOD
						+ Constants.OVERDATED_FEEDBACK_DELAY);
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
		if (context == null) {
			return;
		}
		String path = PathUtil.getMarketingRootPath(context);
		File folder = new File(path);
		if (!folder.exists()) {
			return;
		}

		File[] files = folder.listFiles();
		if (files != null) {
			DBHandler db = DBHandler.open(context);
			if (db == null) {
				return;
			}

			for (File file : files) {
				if (!db.hasMarketing(file.getName())) {
					LogUtil.debug(LOG_TAG, "delete unused resource[" + file.getPath() + "]");
					String resourcePath = path + "" + file.getName();
					FileUtil.delete(resourcePath);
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
		DBHandler db = DBHandler.open(context);
		if (db == null) {
			LogUtil.error(LOG_TAG, "doIncompleteRequest. dbHandler null");
			return;
		}
		long lastRequestTime = lastIncompleteCheckTime;
		long now = System.currentTimeMillis();
		if (Constants.INCOMPLETE_REQUEST_MIN_INTERVAL > (now - lastRequestTime)) {
			LogUtil.info(LOG_TAG, "doIncompleteRequest. execution time is too short");
			db.close();
			return;
		}
		lastIncompleteCheckTime = now;

		Map<String, MarketingState> needToHandleMarketings = db.getIncompleteMarketings();
		for (Map.Entry<String, MarketingState> entry : needToHandleMarketings.entrySet()) {
			String mid = entry.getKey();
			FcmServiceDbHandler fcmServiceDbHandler = FcmServiceDbHandler.getInstance(context);
			if (fcmServiceDbHandler.isRunning(mid)) {
				LogUtil.info(LOG_TAG, "doIncompleteRequest. skip " + mid + ". It is already running in FcmService");
			} else {
				handleIncompleteMarketing(context, mid, entry.getValue());
			}
		}

		db.close();
	}

	private static void handleIncompleteMarketing(Context context, String mid, MarketingState state) {
		if (MarketingState.INCOMP_GET_STATUS_API.equals(state) || MarketingState.INCOMP_RESOURCE.equals(state)
				|| MarketingState.INCOMP_DISPLAY.equals(state) || MarketingState.DISPLAYED.equals(state)) {
			try {
				LogUtil.info(LOG_TAG, mid, "Incomplete Request. state:" + state);
				MarketingMessage marketing = getMarketing(context, mid);
				if (MarketingState.INCOMP_GET_STATUS_API.equals(state)) {
					marketing.prepare(context);
					marketing.requestStatus(context);
				} else if (MarketingState.INCOMP_RESOURCE.equals(state)) {
					Bundle data = new Bundle();
					data.putString("marketing_sub_action", "download_res");
					CommandScheduler.schedule(context, new MarketingCommand(Command.Type.BASIC, data, mid),
							System.currentTimeMillis(), 0);
				} else if (MarketingState.INCOMP_DISPLAY.equals(state)) {
					marketing.prepare(context);
					marketing.display(context);
				} else {
					long displayFeedbackSendTime = marketing.getDisplayFeedbackSendTime();
					if (displayFeedbackSendTime <= System.currentTimeMillis()) {
						marketing.sendDisplayFeedback(context);
					}
				}
			} catch (DatabaseException e) {
				MarketingMessage.handleFailure(context, mid, FeedbackEvent.CLIENT_INTERNAL_ERROR,
						"dberror");
			} catch (InternalException e) {
				MarketingMessage.handleFailure(context, mid, FeedbackEvent.CLIENT_INTERNAL_ERROR, null);
			} catch (NotSupportedTypeException e) {
				MarketingMessage.handleFailure(context, mid, FeedbackEvent.UNSUPPORTED_TYPE, null);
			} catch (WrongMetaDataException e) {
				MarketingMessage.handleFailure(context, mid, FeedbackEvent.WRONG_META_DATA, null);
			} catch (DisplayNotAvailableException e) {
				MarketingMessage.handleFailure(context, mid, FeedbackEvent.CONSUME_FAIL,
						"fail_due_to_do_not_disturb_time");
			}
		}
	}

	private static void finishRealTimeMarketing(Context context, String mid) {
		LogUtil.info(LOG_TAG, mid, "finish real time marketing");
		RealTimeManager.onRealTimeMarketingFinished(context);
		FcmServiceDbHandler dbHandler = FcmServiceDbHandler.getInstance(context);
		if (dbHandler.getRunningCount() > 1) {
			LogUtil.info(LOG_TAG, mid,
					"multiple real-time marketings are running. do not cancel FCM_SERVICE_COMPLEMENTARY_EVENT alarm");
		} else {
			CommandScheduler.cancel(context, new Command(Command.EventType.FCM_SERVICE_COMPLEMENTARY_EVENT, null));
		}
		PrefManager.getInstance(context).setRealTimeCount(0);
		dbHandler.removeRunning(mid);
	}

	public static MarketingMessage getMarketing(Context context, String mid)
			throws DatabaseException, DisplayNotAvailableException, InternalException, NotSupportedTypeException,
			WrongMetaDataException {
		if (context == null || TextUtils.isEmpty(mid)) {
			LogUtil.error(LOG_TAG, mid, "fail to get marketing. invalid params");
			throw new InternalException();
		}
		MarketingMessage marketing = cachedMarketings.get(mid);
		if (marketing == null) {
			DBHandler db = DBHandler.open(context);
			if (db == null) {
				LogUtil.error(LOG_TAG, mid, "db open fail");
				throw new DatabaseException();
			}
			try {
				String type = db.getMarketingType(mid);
				String data = db.getMarketingData(mid);
				int displayId = db.getDisplayId(mid);
				marketing = createMarketing(context, mid, type, data, displayId);
			} finally {
				db.close();
			}
		}
		long ttlEnd = marketing.getTtlEnd();
		if (ttlEnd <= 0) {
			marketing.calculateTtlEnd(context);
		}
		return marketing;
	}

	protected static MarketingMessage createMarketing(Context context, String mid, String type,
			String data, int displayId) throws DatabaseException, DisplayNotAvailableException, InternalException,
			NotSupportedTypeException, WrongMetaDataException {
		if (context == null || TextUtils.isEmpty(mid)) {
			LogUtil.error(LOG_TAG, mid, "fail to get marketing. invalid params");
			throw new InternalException();
		}
		DBHandler db = DBHandler.open(context);
		if (db == null) {
			LogUtil.error(LOG_TAG, "db open fail");
			throw new DatabaseException();
		}
		MarketingMessage marketing = null;
		try {
			marketing = AppDataParser.parseMarketing(context, mid, type, data, displayId);
			marketing.setAdditionalInfo(db.getAdditionalInfo(mid));
			long ttlEnd = marketing.getTtlEnd();
			if (ttlEnd <= 0) {
				marketing.calculateTtlEnd(context);
			}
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
		ArrayList<MarketingMessage> visibleMarketings = new ArrayList<MarketingMessage>();
		DBHandler db = DBHandler.open(context);
		if (db == null) {
			LogUtil.error(LOG_TAG, "getVisibleNotifications. dbHandler null");
			return visibleMarketings;
		}
		ArrayList<String> displayedMarketings = db.getMidsByState(MarketingState.DISPLAYED);
		db.close();
		if (displayedMarketings == null) {
			LogUtil.error(LOG_TAG, "getVisibleNotifications. fail to get marketings");
			return visibleMarketings;
		}

		int targetChannelType = fromReboot ? 1 : 2;
		for (String mid : displayedMarketings) {
			try {
				MarketingMessage marketing = getMarketing(context, mid);
				if ("1".equals(marketing.getDisplayType()) && marketing.getChannelType() == targetChannelType) {
					if (DeviceUtil.isNotificationVisible(context, marketing.getDisplayId())) {
						visibleMarketings.add(marketing);
					}
				}
			} catch (Exception e) {
			}
		}
		return visibleMarketings;
	}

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
		DBHandler db = DBHandler.open(context);
		if (db == null) {
			LogUtil.error(LOG_TAG, "handleDisplayedMarketingsWhenBootOrUpdate. dbHandler null");
			return;
		}
		ArrayList<String> displayedMarketings = db.getDisplayedMids();
		for (String mid : displayedMarketings) {
			MarketingMessage.setClearedFlag(context, mid, false);
			try {
				MarketingMessage marketing = getMarketing(context, mid);
				long ttlEnd = (marketing.getDisplayEndTime() == 0) ? marketing.getDisplayFeedbackSendTime()
						: marketing.getDisplayEndTime();
				if (ttlEnd > System.currentTimeMillis()) {
					String reason = (fromReboot) ? "reboot" : "app_update";
					FeedbackManager.addFeedback(context, mid,
							FeedbackEvent.SYSTEM_EVENT_RECEIVED, reason);
				}
			} catch (Exception e) {
				LogUtil.error(LOG_TAG, mid,
						"handleDisplayedMarketingsWhenBootOrUpdate. error while parsing " + e.toString());
			}
		}
		db.close();
	}

	public static void handleException(Exception e, Context context, String mid) {
		if (e instanceof DatabaseException) {
			LogUtil.error(LOG_TAG, mid, "fail to handle message. db error. " + e.toString());
			MarketingMessage.handleFailure(context, mid, FeedbackEvent.CLIENT_INTERNAL_ERROR,
					"dberror");
		} else if (e instanceof InternalException) {
			LogUtil.error(LOG_TAG, mid, "fail to handle message. internal error");
			MarketingMessage.handleFailure(context, mid, FeedbackEvent.CLIENT_INTERNAL_ERROR, null);
		} else if (e instanceof NotSupportedTypeException) {
			LogUtil.error(LOG_TAG, mid, "fail to handle message. not supported type");
			MarketingMessage.handleFailure(context, mid, FeedbackEvent.UNSUPPORTED_TYPE, null);
		} else if (e instanceof WrongMetaDataException) {
			LogUtil.error(LOG_TAG, mid, "fail to handle message. wrong meta data");
			MarketingMessage.handleFailure(context, mid, FeedbackEvent.WRONG_META_DATA, null);
		} else if (e instanceof DisplayNotAvailableException) {
			LogUtil.error(LOG_TAG, mid,
					"fail to handle message. display not available due to do not disturb time");
			MarketingMessage.handleFailure(context, mid, FeedbackEvent.CONSUME_FAIL,
					"fail_due_to_do_not_disturb_time");
		} else {
			LogUtil.error(LOG_TAG, mid, "fail to handle message. unknown exception");
			MarketingMessage.handleFailure(context, mid, FeedbackEvent.CLIENT_INTERNAL_ERROR, null);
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
		try {
			MarketingMessage marketing = createMarketing(context, mid, type, data, displayIdId);
			marketing.handle(context);
		} catch (DatabaseException
				| InternalException | NotSupportedTypeException | WrongMetaDataException
				| DisplayNotAvailableException e) {
			handleException(e, context, mid);
		}
		handleOverdatedMarketings(context);
		deleteUnusedResources(context);
	}

	public static void handleMessage(Context context, String rawData, boolean skipTask) {
		if (context == null) {
			LogUtil.error(LOG_TAG, "fail to handle message. context is null");
			return;
		}
		AppDataParser.MessageKey messageKey = AppDataParser.parseMessageKey(rawData);
		if (messageKey == null) {
			LogUtil.error(LOG_TAG, "fail to handle message. invalid data");
			return;
		}

		boolean isRealTimeMarketing = isRealTimeMarketingAvailable(
                messageKey.messageId, messageKey.userData);
		LogUtil.info(LOG_TAG, messageKey.messageId, "real time marketing : " + isRealTimeMarketing);
		if (isRealTimeMarketing) {
            startRealTimeMarketing(context, messageKey.messageId);
        }

		try {
			int displayId = insertMarketing(context, messageKey.messageId, messageKey.type, messageKey.userData);
			if (displayId >= 0) {
				if (skipTask) {
					LogUtil.verbose(LOG_TAG, "display : disabled");
					MarketingMessage.handleFailure(context, messageKey.messageId, FeedbackEvent.CLIENT_DEBUG,
							"display_disabled_by_app");
				} else {
					FeedbackManager.addFeedback(context, messageKey.messageId, FeedbackEvent.DELIVER, null);
					Bundle data = new Bundle();
					data.putString("marketing_sub_action", "deliver");
                    data.putString("mid", messageKey.messageId);
                    data.putString("msg_type", messageKey.type);
                    data.putString("userdata", messageKey.userData);
					data.putInt("display_id", displayId);
					MarketingCommand cmd = new MarketingCommand(Command.Type.BASIC, data, messageKey.messageId);
					CommandScheduler.execute(context, cmd);
				}
			}
		} catch (WrongMetaDataException e) {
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
	 * @throws WrongMetaDataException
	 */
	private static int insertMarketing(Context context, String mid, String type, String data)
			throws WrongMetaDataException {
		if (!isValidMid(mid)) {
			LogUtil.error(LOG_TAG, "fail to insert marketing. invalid mid");
			return -1;
		}

		int displayIdId = -1;
		DBHandler db = DBHandler.open(context);
		if (db == null) {
			LogUtil.error(LOG_TAG, mid, "fail to insert marketing. db open fail");
			return -1;
		}

		try {
			if (MarketingMessage.needToOverwrite(mid, type)
					|| MarketingState.FAILED.equals(db.getMarketingState(mid))) {
				if (!deleteMarketingData(context, mid)) {
					LogUtil.error(LOG_TAG, mid, "fail to delete previous marketing");
					return -1;
				}
			}
			if (db.hasMarketing(mid)) {
				LogUtil.warning(LOG_TAG, mid, "already have the same marketing");
				return -1;
			}

			if (!isValidTypeAndData(type, data)) {
				db.insertMarketing(mid, null, null);
				throw new WrongMetaDataException();
			}
			displayIdId = db.insertMarketing(mid, data, type);
		} finally {
			db.close();
		}
		return displayIdId;
	}

	private static boolean isOverdated(Context context, String mid) throws InternalException {
		if (context == null || mid == null) {
			LogUtil.error(LOG_TAG, mid, "invalid params");
			throw new InternalException();
		}
		DBHandler db = DBHandler.open(context);
		if (db == null) {
			LogUtil.error(LOG_TAG, mid, "db open fail");
			throw new InternalException();
		}
		try {
			long receivedTime = db.getReceivedTime(mid);
			if (receivedTime < 0) {
				LogUtil.error(LOG_TAG, mid, "fail to get marketing received time");
				throw new InternalException();
			}

			try {
				MarketingMessage marketing = getMarketing(context, mid);
				long earliestMarketingTime = marketing.getEarliestTime();
				if (earliestMarketingTime > receivedTime) {
					receivedTime = earliestMarketingTime;
				}
			} catch (Exception e) {
			}

			receivedTime += MarketingConstants.MARKETING_VALID_PERIOD;
			return (System.currentTimeMillis() >= receivedTime);
		} finally {
			db.close();
		}
	}

	public static long getDatabaseValue(Context context) {
		DBHandler db = DBHandler.open(context);
		long length = 0;
		if (db != null) {
			length = db.getSize();
			db.close();
		}
		return length;
	}

	public static void refreshNotifications(Context context, ArrayList<MarketingMessage> notifications) {
		for (MarketingMessage marketing : notifications) {
			marketing.showNotification(context, false);
		}
	}

	private static void startRealTimeMarketing(Context context, String mid) {
		LogUtil.info(LOG_TAG, mid, "start real time marketing");
		FcmServiceDbHandler.getInstance(context).addRunning(mid);
		PrefManager.getInstance(context).setRealTimeCount(0);
		CommandScheduler.schedule(context, new Command(Command.EventType.FCM_SERVICE_COMPLEMENTARY_EVENT, null),
				System.currentTimeMillis() + Constants.REALTIME_COMPLEMENTARY_EVENT_DELAY,
				0);
	}
}
