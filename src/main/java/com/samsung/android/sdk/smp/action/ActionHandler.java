/*
 * Routes a scheduled task to the SDK routine that carries it out. handleAction splits tasks in
 * two: marketing tasks, which carry a message id, go through handleMidAction, and every other task
 * goes to handleCommonAction. handleMidAction looks up the message's stored display status once.
 * It passes that status to handleMarketingBasicAction, which runs a sub-action only when the
 * status is the incomplete stage that sub-action continues. Any checked exception from that work
 * is handed to MarketingHandler.handleException, and the database handle is closed on every path
 * once it has been obtained.
 */
package com.samsung.android.sdk.smp.action;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.click.FeedbackManager;
import com.samsung.android.sdk.smp.click.MarketingHandler;
import com.samsung.android.sdk.smp.cache.VariableStore;
import com.samsung.android.sdk.smp.constants.CardEventType;
import com.samsung.android.sdk.smp.constants.DisplayStatus;
import com.samsung.android.sdk.smp.constants.TimeIntervals;
import com.samsung.android.sdk.smp.database.MarketingDatabase;
import com.samsung.android.sdk.smp.internal.exception.DoNotDisturbTimeException;
import com.samsung.android.sdk.smp.internal.exception.NotSupportedTypeException;
import com.samsung.android.sdk.smp.internal.exception.DbException;
import com.samsung.android.sdk.smp.internal.exception.InvalidArgumentException;
import com.samsung.android.sdk.smp.internal.exception.InternalException;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.util.TimeUtils;
import com.samsung.android.sdk.smp.core.SmpManager;
import com.samsung.android.sdk.smp.gdpr.GdprManager;
import com.samsung.android.sdk.smp.push.ack.AckManager;
import com.samsung.android.sdk.smp.request.SessionTracker;
import com.samsung.android.sdk.smp.request.UploadScheduler;
import com.samsung.android.sdk.smp.device.ScreenOnManager;
import com.samsung.android.sdk.smp.task.MarketingTask;
import com.samsung.android.sdk.smp.task.Task;
import com.samsung.android.sdk.smp.task.TaskScheduler;
import com.samsung.android.sdk.smp.testmode.TestModeChecker;

public class ActionHandler {
    private static final String TAG = "a";

    /**
     * A null context or task is ignored without logging. Only MarketingTask instances reach the
     * per-message path; every other Task subtype is treated as a system task.
     */
    public static void handleAction(Context context, Task task) {
        if (context == null || task == null) {
            return;
        }

        SmpLog.info(TAG, "handle action. " + task.toString());

        if (task instanceof MarketingTask) {
            handleMidAction(context, task.getTaskId(), ((MarketingTask)task).getMid(), task.getData());
        } else {
            handleCommonAction(context, task.getTaskId(), task.getData());
        }
    }

    /**
     * Each task id matches at most one branch below. An unmatched id is only logged.
     */
    private static void handleCommonAction(Context context, Task.TaskId taskId, Bundle data) {
        SmpPrefs smpPrefs = SmpPrefs.getInstance(context);
        // While SMP is deactivated, every task except DEACTIVATE is dropped. This lets a
        // deactivation request still run after the flag is set.
        if (smpPrefs.isDeactivateSmp() && !(Task.SystemTaskType.DEACTIVATE.equals(taskId))) {
            SmpLog.infoSmp(TAG, "handleCommonAction. smp is deactivated. do nothing");
            return;
        }

        if (Task.SystemTaskType.INITIALIZE.equals(taskId)) {
            SmpManager.init(context);

        } else if (Task.SystemTaskType.UPLOAD_CLIENTS.equals(taskId)) {
            UploadScheduler.startInitialUpload(context);

        } else if (Task.SystemTaskType.SET_APPFILTER.equals(taskId)) {
            // SET_APPFILTER, SAVE_APP_USAGE and GDPR need a payload. With a null bundle they do
            // nothing and log nothing.
            if (data != null) {
                UploadScheduler.setAppFilterData(context, data);
            }

        } else if (Task.SystemTaskType.CLEAR_ALL_APPFILTER.equals(taskId)) {
            UploadScheduler.clearAppFilters(context);

        } else if (Task.SystemTaskType.SEND_ACK.equals(taskId)) {
            AckManager.sendAck(context);

        } else if (Task.SystemTaskType.HANDLE_INCOMP_MARKETING_REQUESTS.equals(taskId)) {
            MarketingHandler.doIncompleteRequests(context);

        } else if (Task.SystemTaskType.SAVE_APP_USAGE.equals(taskId)) {
            if (data != null) {
                SessionTracker.saveAppStart(context, data);
            }
        } else if (Task.SystemTaskType.GDPR.equals(taskId)) {
            if (data != null) {
                GdprManager.fetchGdprRequest(context, data.getString("requestId"));
            }
        } else if (Task.SystemTaskType.HANDLE_APP_UPDATE_EVENT.equals(taskId) || Task.SystemTaskType.HANDLE_BOOT_COMPLETED_EVENT.equals(taskId)) {
            // The test-mode check runs at most once per process state reported by wasChecked,
            // before startup handling uses it.
            if (!TestModeChecker.wasChecked()) {
                TestModeChecker.checkTestMode(context);
            }
            // The flag is true for a boot-completed event and false for an app-update event. Both
            // then trigger an upload if one is due.
            MarketingHandler.handleStartup(context, Task.SystemTaskType.HANDLE_BOOT_COMPLETED_EVENT.equals(taskId));
            UploadScheduler.uploadIfDue(context);

        } else if (Task.SystemTaskType.DEACTIVATE.equals(taskId)) {
            UploadScheduler.deactivate(context);

        } else if (Task.SystemTaskType.FCM_SERVICE_COMPLEMENTARY_EVENT.equals(taskId)) {
            // With messages still running, the event reschedules itself. Once none are running, it
            // hands off to the incomplete-request handler instead.
            int cnt = VariableStore.getInstance(context).getRunningMidCount();
            if (cnt > 0) {
                // Reschedule while marketing messages are still running, at most 3 times
                int fcmServiceRetryCount = smpPrefs.getFcmServiceRetryCount();
                SmpLog.info(TAG, "FcmService complementary retry count : " + fcmServiceRetryCount);

                // The count is read from prefs, so retries survive process restarts. For example,
                // a stored count of 2 becomes 3 and schedules one more alarm; the next run reads 3
                // and only logs.
                if (fcmServiceRetryCount < 3) {
                    fcmServiceRetryCount++;
                    smpPrefs.setFcmServiceRetryCount(fcmServiceRetryCount);

                    // The alarm fires FIVE_MINUTES_IN_MILLIS after the current
                    // time and carries no payload.
                    TaskScheduler.scheduleAlarm(context, new Task(Task.SystemTaskType.FCM_SERVICE_COMPLEMENTARY_EVENT, null), (System.currentTimeMillis() + TimeIntervals.FIVE_MINUTES_IN_MILLIS), 0);
                } else {
                    SmpLog.info(TAG, "over FcmService complementary retry count");
                }
            } else {
                // The handler runs as a separate dispatched task rather than a direct call to
                // MarketingHandler.doIncompleteRequests.
                TaskScheduler.dispatchService(context, new Task(Task.SystemTaskType.HANDLE_INCOMP_MARKETING_REQUESTS, null));
            }
        } else if (Task.SystemTaskType.UPLOAD_EXTERNAL_FEEDBACK.equals(taskId)) {
            FeedbackManager.sendExternalFeedbacks(context);

        } else {
            SmpLog.error(TAG, "handleCommonAction. invalid action : " + taskId);
        }
    }

    /**
     * A missing database instance ends the call before the try block. That way close() in finally
     * is only reached with a non-null handle.
     */
    private static void handleMidAction(Context context, Task.TaskId action, String mid, Bundle data) {
        if (TextUtils.isEmpty(mid)) {
            SmpLog.error(TAG, "handleAction error. mid is empty");
            return;
        }
        MarketingDatabase dbHandler = MarketingDatabase.getInstance(context);
        if (dbHandler == null) {
            SmpLog.errorTagged(TAG, mid, "handleAction error. dbHandler is null");
            return;
        }
        try {
            // The status is read once and reused by the state check in handleMarketingBasicAction,
            // so that check sees the same status read here.
            DisplayStatus status = dbHandler.getMarketingState(mid);
            // A canceled message ignores every action type, including CLEAR. Because the return
            // sits inside try, the finally block still closes the database.
            if (DisplayStatus.CANCELED.equals(status)) {
                SmpLog.debugTagged(TAG, mid, "already canceled. ignore this event");
                return;
            }
            if (Task.TaskType.BASIC.equals(action)) {
                handleMarketingBasicAction(context, mid, data, status);
            } else if (Task.TaskType.CLEAR.equals(action)) {
                MarketingHandler.getMarketing(context, mid).clear(context);

            } else if (Task.TaskType.CUSTOM_FEEDBACK.equals(action)) {
                // CUSTOM_FEEDBACK records feedback only when the bundle has a custom_feedback
                // string. A missing key gives null, and nothing is added.
                String customFeedback = data.getString("custom_feedback");
                if (customFeedback != null) {
                    FeedbackManager.addFeedback(context, mid, CardEventType.CUSTOM_FEEDBACK, customFeedback);
                }
            } else if (Task.TaskType.SCREEN_ON.equals(action)) {
                handleScreenOn(context, mid, data);

            } else if (Task.TaskType.CHECK_NOTIFICATION_CLEARED.equals(action)) {
                MarketingHandler.checkNotificationCleared(context, mid);
            } else {
                SmpLog.errorTagged(TAG, mid, "handleAction error. invalid action : " + action);
            }

        } catch (DbException | InternalException | NotSupportedTypeException | InvalidArgumentException | DoNotDisturbTimeException e) {
            MarketingHandler.handleException(e, context, mid);
        } finally {
            dbHandler.close();
        }
    }

    /**
     * Continues one step of a message's delivery pipeline. The bundle's marketing_sub_action
     * selects the step, and the stored status must match it.
     */
    private static void handleMarketingBasicAction(Context context, String mid, Bundle data, DisplayStatus status) throws DbException, InternalException, NotSupportedTypeException, InvalidArgumentException, DoNotDisturbTimeException {
        if (data == null) {
            SmpLog.errorTagged(TAG, mid, "handleMarketingBasicAction error. data is null");
            return;
        }
        // A missing sub-action defaults to "". isValidState returns false for it, so it ends here
        // with a warning.
        String subAction = data.getString("marketing_sub_action", "");
        if (!isValidState(subAction, status)) {
            SmpLog.warnTagged(TAG, mid, "invalid state:" + status);
            return;
        }

        // Only the four sub-actions accepted by isValidState reach this switch, so no default case
        // is needed.
        switch (subAction) {
            case "deliver":
                // Bundle.getInt returns 0 when display_id is absent, so a missing id reaches
                // handleNewMarketing as 0.
                MarketingHandler.handleNewMarketing(context, mid, data.getString("msg_type"), data.getString("userdata"), data.getInt("display_id"));
                break;
            case "download_res":
                MarketingHandler.getMarketing(context, mid).requestStatus(context);
                break;
            case "get_marketing_status":
                MarketingHandler.getMarketing(context, mid).fetchMarketingStatus(context);
                break;
            case "display": {
                // getBoolean yields false when the key is absent, so a missing flag is treated as
                // a repeat display.
                boolean isFirstDisplay = data.getBoolean("is_first_display");
                MarketingHandler.getMarketing(context, mid).display(context, isFirstDisplay);
                break;
            }
        }
    }

    /**
     * Unlike the basic path, screen-on sub-actions are not checked against the stored status; only
     * the canceled check in handleMidAction applies. An unknown or missing sub-action falls
     * through the switch and does nothing.
     */
    private static void handleScreenOn(Context context, String mid, Bundle data) throws DbException, InternalException, NotSupportedTypeException, InvalidArgumentException, DoNotDisturbTimeException {
        if (data == null) {
            SmpLog.errorTagged(TAG, mid, "handleScreenOn error. data is null");
            return;
        }

        String subAction = data.getString("marketing_sub_action", "");

        switch (subAction) {
            case "listening_start": {
                // startTime, listeningStartTime and displayStartTime all read display_start_hour
                // and display_start_min, so the three hold equal times. Missing hour or minute
                // keys read as 0.
                TimeUtils.TimeOfDay startTime = new TimeUtils.TimeOfDay(data.getInt("display_start_hour"), data.getInt("display_start_min"));
                TimeUtils.TimeOfDay endTime = new TimeUtils.TimeOfDay(data.getInt("display_end_hour"), data.getInt("display_end_min"));
                TimeUtils.TimeOfDay listeningStartTime = new TimeUtils.TimeOfDay(data.getInt("display_start_hour"), data.getInt("display_start_min"));
                TimeUtils.TimeOfDay displayStartTime = new TimeUtils.TimeOfDay(data.getInt("display_start_hour"), data.getInt("display_start_min"));
                // getLong returns 0 if screen_on_end_time is absent, and that 0 is passed on
                // unchanged.
                long listeningEndTimeMillis = data.getLong("screen_on_end_time");
                ScreenOnManager.getInstance().startChecking(context, mid, startTime, endTime, listeningStartTime, displayStartTime, listeningEndTimeMillis);
            } break;
            case "screen_on_fired": {
                // A fired screen-on event always displays with the first-display flag set to true.
                MarketingHandler.getMarketing(context, mid).display(context, true);
            } break;
        }
    }

    /**
     * Maps each sub-action to the single status it may continue from. Both deliver and
     * download_res need INCOMP_RESOURCE, while get_marketing_status needs INCOMP_GET_STATUS_API
     * and display needs INCOMP_DISPLAY.
     */
    private static boolean isValidState(String subAction, DisplayStatus status) {
        switch (subAction) {
            case "deliver":
            case "download_res":
                return DisplayStatus.INCOMP_RESOURCE.equals(status);
            case "get_marketing_status":
                return DisplayStatus.INCOMP_GET_STATUS_API.equals(status);
            case "display":
                return DisplayStatus.INCOMP_DISPLAY.equals(status);
        }
        // Any other sub-action, including the "" default, is rejected, and so is a null status for
        // every case.
        return false;
    }
}
