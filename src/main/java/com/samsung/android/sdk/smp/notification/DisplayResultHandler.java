/*
 * Turns the outcome of displaying one marketing message into database updates, feedback and
 * scheduled alarms. handleDisplayResult reads the result string, mid and first-display flag from a
 * bundle, then routes to success, failure, retry or no-action handling; any other result string
 * does nothing. Each instance carries the message id, the clear time and the first-display flag.
 * That flag decides whether database state and feedback are written, while alarms are scheduled
 * either way. Retries reschedule a BASIC display task an hour out until the stored fail count
 * passes five.
 */
package com.samsung.android.sdk.smp.notification;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.constants.CardEventType;
import com.samsung.android.sdk.smp.constants.DisplayStatus;
import com.samsung.android.sdk.smp.constants.PushConfig;
import com.samsung.android.sdk.smp.database.MarketingDatabase;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.click.FeedbackManager;
import com.samsung.android.sdk.smp.click.MarketingMessage;
import com.samsung.android.sdk.smp.task.MarketingTask;
import com.samsung.android.sdk.smp.task.Task;
import com.samsung.android.sdk.smp.task.TaskScheduler;

public class DisplayResultHandler {
    private static final String TAG = "b";

    private final String messageId;
    /**
     * Absolute alarm time for the CLEAR task. A negative value, such as the -1 default when
     * clear_time is missing, makes scheduleClearAlarm log and skip the alarm.
     */
    private final long clearTime;
    private final boolean isFirstDisplay;

    /**
     * Logs and returns early when the bundle is null or mid is empty, before any handler is built.
     */
    public static void handleDisplayResult(Context context, Bundle data) {
        if (data == null) {
            SmpLog.error(TAG, "fail to handle display result. data null");
            return;
        }

        String resultString = data.getString("display_result", "");
        boolean isFirstDisplay = data.getBoolean("is_first_display");
        String mid = data.getString("mid");

        if (TextUtils.isEmpty(mid)) {
            SmpLog.error(TAG, "fail to handle display result. mid null");
            return;
        }
        DisplayResultHandler handler;

        switch (resultString) {
            case "success":
                long clearTime = data.getLong("clear_time", -1L);
                handler = new DisplayResultHandler(mid, clearTime, isFirstDisplay);
                // Passes no rule mid and false, so the CONSUMED feedback detail is null and no
                // cleared-check alarm is set.
                handler.handleDisplaySuccess(context, null, false);
                break;

            case "fail":
                // When fromValue yields null for the stored int, the failure is dropped with no
                // feedback or state change.
                CardEventType eventType = CardEventType.fromValue(data.getInt("feedback_event", -1));
                if (eventType != null) {
                    String detail = data.getString("feedback_detail");
                    handler = new DisplayResultHandler(mid, isFirstDisplay);
                    handler.reportFailure(context, eventType, detail);
                }
                break;

            case "fail_but_retry":
                handler = new DisplayResultHandler(mid, isFirstDisplay);
                handler.retryDisplay(context);
                break;

            case "no_action":
                // Unlike the other branches, this ignores is_first_display: the message is marked
                // gone and NONE_REACTION feedback is added every time.
                MarketingMessage.markGone(context, mid, false);
                FeedbackManager.addFeedback(context, mid, CardEventType.NONE_REACTION, null);
                break;
        }
    }

    /**
     * Used only for fail and retry results, whose paths in this class never read clearTime, so it
     * is left at 0.
     */
    private DisplayResultHandler(String messageId, boolean isFirstDisplay) {
        this.messageId = messageId;
        this.clearTime = 0;
        this.isFirstDisplay = isFirstDisplay;
    }

    public DisplayResultHandler(String messageId, long clearTime, boolean isFirstDisplay) {
        this.messageId = messageId;
        this.clearTime = clearTime;
        this.isFirstDisplay = isFirstDisplay;
    }

    protected long getClearTime() {
        return clearTime;
    }

    protected String getMessageId() {
        return messageId;
    }

    protected boolean isFirstDisplay() {
        return isFirstDisplay;
    }

    protected void reportFailure(Context context, CardEventType eventType, String detail) {
        if (isFirstDisplay()) {
            MarketingMessage.markFailed(context, getMessageId(), eventType, detail);
        }
    }

    /**
     * Stores the fail count plus one before checking it, then either gives up or reschedules. With
     * a stored count of 5 the new count is 6, which exceeds 5, so a first-display message is
     * marked failed with CONSUME_FAIL. New counts of 1 through 5 lead to another display an hour
     * later.
     */
    private void retryDisplay(Context context) {
        MarketingDatabase db = MarketingDatabase.getInstance(context);
        if (db == null) {
            SmpLog.errorTagged(TAG, getMessageId(), "fail to retry display. db open fail");
            return;
        }

        try {
            int failCount = db.getMarketingFail(getMessageId());
            db.setFail(getMessageId(), ++failCount);

            if (failCount > 5) {
                SmpLog.warnTagged(TAG, getMessageId(), "fail to retry display. over retry count");
                if (isFirstDisplay()) {
                    MarketingMessage.markFailed(context, getMessageId(), CardEventType.CONSUME_FAIL, "C1009");
                }
                return;
            }
        } finally {
            db.close();
        }

        scheduleBasicDisplay(context);
    }

    /**
     * ruleMid becomes the CONSUMED feedback detail. If the database cannot be opened on a first
     * display, the method returns before any clear alarm is scheduled.
     */
    protected void handleDisplaySuccess(Context context, String ruleMid, boolean handleWearRule) {
        if (isFirstDisplay()) {
            MarketingDatabase db = MarketingDatabase.getInstance(context);

            if (db == null) {
                SmpLog.error(TAG, "Fail to handle display success. dbHandler null");
                return;
            }

            db.setState(getMessageId(), DisplayStatus.DISPLAYED);
            FeedbackManager.addFeedback(context, getMessageId(), CardEventType.CONSUMED, ruleMid);
            db.setMdt(getMessageId(), System.currentTimeMillis());
            db.close();
        }

        // Also runs for repeat displays, so every successful display gets a clear alarm unless
        // clearTime is negative.
        scheduleClearAlarm(context, getClearTime(), getMessageId());

        if (handleWearRule) {
            scheduleClearCheck(context, getMessageId());
        }
    }

    protected void scheduleBasicDisplay(Context context) {
        Bundle resend = new Bundle();
        resend.putString("marketing_sub_action", "display");
        resend.putBoolean("is_first_display", isFirstDisplay());

        // The retry runs ONE_HOUR_IN_MILLIS from now and carries the same is_first_display.
        long retryCountDelayMillis = System.currentTimeMillis() + PushConfig.ONE_HOUR_IN_MILLIS;
        TaskScheduler.scheduleAlarm(context, new MarketingTask(Task.TaskType.BASIC, resend, getMessageId()), retryCountDelayMillis, 0);
    }

    private void scheduleClearAlarm(Context context, long clearTime, String mid) {
        if (clearTime < 0) {
            SmpLog.error(TAG, "Fail to set clear alarm. Invalid clearTime : " + clearTime);
            return;
        }
        TaskScheduler.scheduleAlarm(context, new MarketingTask(Task.TaskType.CLEAR, null, mid), clearTime, 0);
    }

    /**
     * Requires both the app's target SDK and the device to be Android 12 (S) or newer. A message
     * whose landing is recorded as redirected gets no check alarm; otherwise the check fires six
     * hours later.
     */
    private void scheduleClearCheck(Context context, String mid) {
        if (DeviceUtils.getTargetSdkVersion(context) >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MarketingDatabase dbHandler = MarketingDatabase.getInstance(context);
            if (dbHandler == null) {
                SmpLog.errorTagged(TAG, mid, "db open fail");
                return;
            }

            if (dbHandler.isLandingRedirected(mid)) {
                SmpLog.infoTagged(TAG, mid, "landing is redirected. skip to set check notification cleared alarm");
                return;
            }
            dbHandler.close();

            long checkDelayMillis = System.currentTimeMillis() + PushConfig.SIX_HOURS_IN_MILLIS;
            TaskScheduler.scheduleAlarm(context, new MarketingTask(Task.TaskType.CHECK_NOTIFICATION_CLEARED, null, mid), checkDelayMillis, 0);
        }
    }
}
