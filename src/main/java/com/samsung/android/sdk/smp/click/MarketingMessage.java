/*
 * Drives one marketing message from download to display. requestStatus downloads and unzips the
 * resource, onDownloaded loads it and schedules a status check and screen-on listening,
 * fetchMarketingStatus validates the message against the server, and sendDisplay queues the
 * display that display finally performs. Each step is stored as a DisplayStatus in
 * MarketingDatabase. The next step is queued as a TaskScheduler alarm carrying a
 * "marketing_sub_action" value, so the chain resumes from alarms. The display time lies inside the
 * daily display window minus the do-not-disturb window, and a random delay may push it later.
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
import com.samsung.android.sdk.smp.internal.exception.ChannelNotCreatedException;
import com.samsung.android.sdk.smp.internal.exception.StorageException;
import com.samsung.android.sdk.smp.network.request.ApiResult;
import com.samsung.android.sdk.smp.network.request.RequestSender;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.prefs.SmpSettings;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.FileUtils;
import com.samsung.android.sdk.smp.util.PathUtils;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.util.TimeUtils;
import com.samsung.android.sdk.smp.util.TimeUtils.TimeOfDay;
import com.samsung.android.sdk.smp.util.TimeUtils.TimeRange;
import com.samsung.android.sdk.smp.notification.DisplayResultHandler;
import com.samsung.android.sdk.smp.notification.NotificationHandler;
import com.samsung.android.sdk.smp.task.MarketingTask;
import com.samsung.android.sdk.smp.task.Task.TaskType;
import com.samsung.android.sdk.smp.task.TaskScheduler;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one message's parsed settings in mutable fields filled through the protected setters,
 * together with the scheduling and checking logic that reads them; create picks the concrete
 * subclass.
 */
public class MarketingMessage {
    private static final String logTag = "";

    /**
     * Notification id handed to the display handler through getBundle and clear.
     */
    private final int displayId;
    private final String marketingId;
    private final String marketingType;
    private final String managerName;

    /**
     * Stored and returned as given; no logic in this class reads it.
     */
    private JSONObject json;
    /**
     * Source from which requestStatus selects the resource URL through
     * AppDataParser.selectResourceUrl.
     */
    private JSONObject contentsJson;
    /**
     * Set by setForced; when true, display shows the message without reloading its resources.
     */
    private boolean forced;

    /**
     * Rank and priority are only exposed through their public getters.
     */
    private int rank;
    private int priority;
    /**
     * The value "local" makes the earliest, latest and expiry getters pass through
     * TimeUtils.toLocalTimeMillis and the display window getters build TimeOfDay values directly;
     * any other value, including null, takes the other branch.
     */
    private String timeType;

    /**
     * Minutes before displayTime at which the status check runs, and the base for retry delays; -1
     * disables the status check.
     */
    private int timeToLive;
    /**
     * Upper bound, in minutes, on the random delay added to the display time.
     */
    private int randomDisplayRange;
    /**
     * Passed to the display handler in getBundle under "channel_type".
     */
    private int channelType;

    /**
     * Display cap: frequencyCapCount displays per frequencyCapDays days and frequencyCapHourCount
     * per frequencyCapHours hours; the cap is skipped only when all four are -1.
     */
    private int frequencyCapDays;
    private int frequencyCapCount;
    private int frequencyCapHours;
    private int frequencyCapHourCount;

    /**
     * Daily display window as hour and minute, converted on read by getDisplayStart and
     * getDisplayEnd.
     */
    private int displayStartHour;
    private int displayStartMinute;
    private int displayEndHour;
    private int displayEndMinute;

    /**
     * Daily do-not-disturb window; a start hour of -1 turns it off. It is read without any
     * time-zone conversion.
     */
    private int doNotDisturbStartHour;
    private int doNotDisturbStartMinute;
    private int doNotDisturbEndHour;
    private int doNotDisturbEndMinute;

    /**
     * Stored as given; the getters convert them when timeType is "local".
     */
    private long earliestDisplayTime;
    private long latestDisplayTime;
    private long expireTime;
    /**
     * Expected display time in epoch millis, set by updateExpectedDisplayTime; the status check,
     * screen-on listening and display alarms are all derived from it.
     */
    private long displayTime;

    /**
     * Divide the time to live by failure count: zeroth or first failure, second, third onward.
     * With a 60-minute TTL the delays are 10, 20 and 30 minutes.
     */
    private static final int[] retryDivisors = new int[]{6, 3, 2};
    /**
     * Ceiling for any retry delay.
     */
    private static final long maxRetryInterval = TimeIntervals.HOUR_IN_MILLIS;
    /**
     * Floors matching retryDivisors position by position, used when the TTL-based share is too
     * short.
     */
    private static final long[] minRetryIntervals = new long[]{
            5 * TimeIntervals.MINUTE_IN_MILLIS,
            10 * TimeIntervals.MINUTE_IN_MILLIS,
            15 * TimeIntervals.MINUTE_IN_MILLIS,
    };

    /**
     * Minutes before displayTime at which screen-on listening starts; zero or negative disables
     * it.
     */
    private int screenOnMinutes;
    /**
     * Package lists for the install and not-install checks; null means no filter.
     */
    private FeedbackBatch filter;

    protected MarketingMessage(String marketingId, String marketingtype, String managerName,
            int displayId) {
        this.marketingId = marketingId;
        this.marketingType = marketingtype;
        this.managerName = managerName;
        this.displayId = displayId;
    }

    /**
     * Type "1" always yields a FlipNotification, even on Wear, because it is tested first. "2"
     * yields a PopupNotification only off Wear devices. Every other value logs and throws
     * NotSupportedTypeException.
     */
    protected static MarketingMessage create(Context context, String marketingId,
            String managerName, String marketingType, int displayId) throws NotSupportedTypeException {
        if ("1".equals(marketingType)) {
            return new FlipNotification(marketingId, managerName, marketingType, displayId);
        }
        if (!DeviceUtils.isAndroidWear(context)
                && "2".equals(marketingType)) {
            return new PopupNotification(marketingId, managerName, marketingType, displayId);
        } else {
            SmpLog.errorTagged(logTag, marketingId,
                    "invalid marketingtype : " + marketingType);
            throw new NotSupportedTypeException();
        }
    }

    /**
     * Moves the message to CANCELED whatever its current state, records MARKETING_CANCELED and
     * deletes its data directory. A null context or an unopenable database makes it a no-op. Used
     * when the status API answers 400.
     */
    private void cancel(Context context) {
        if (context == null) {
            return;
        }

        final MarketingDatabase marketingDb = MarketingDatabase.getInstance(context);
        if (marketingDb == null) {
            SmpLog.errorTagged(logTag, marketingId, "db open fail");
            return;
        }

        marketingDb.setState(marketingId, DisplayStatus.CANCELED);
        FeedbackManager.addFeedback(context, marketingId, CardEventType.MARKETING_CANCELED, null);
        FileUtils.deleteDirectory(PathUtils.getDataDir(context, marketingId));
        marketingDb.close();
    }

    /**
     * Returns displayTime minus the TTL in minutes. Example: displayTime 10:00 with a 60-minute
     * TTL gives 09:00.
     */
    private long getStatusCheckTime() {
        return displayTime - timeToLive * TimeIntervals.MINUTE_IN_MILLIS;
    }

    /**
     * Takes a share of the TTL by failure count, raises it to that slot's floor and caps it at one
     * hour. Example with a 10-minute TTL: 600000/6 = 100000 ms is below the 5-minute floor, so 5
     * minutes. With a 600-minute TTL at three failures, 300 minutes is capped to 60.
     */
    private long getRetryDelay(int failures) {
        final long timeToLiveMillis = timeToLive * TimeIntervals.MINUTE_IN_MILLIS;
        long nextDelay;
        switch (failures) {
            case 0:
            case 1:
                nextDelay = timeToLiveMillis / retryDivisors[0];
                if (nextDelay < minRetryIntervals[0]) {
                    nextDelay = minRetryIntervals[0];
                }
                break;

            case 2:
                nextDelay = timeToLiveMillis / retryDivisors[1];
                if (nextDelay < minRetryIntervals[1]) {
                    nextDelay = minRetryIntervals[1];
                }
                break;

            default:
                nextDelay = timeToLiveMillis / retryDivisors[2];
                if (nextDelay < minRetryIntervals[2]) {
                    nextDelay = minRetryIntervals[2];
                }
                break;
        }
        return (nextDelay > maxRetryInterval) ? maxRetryInterval : nextDelay;
    }

    /**
     * Mark failed only if the state is [incomp_api], [incomp_res] or [incomp_display]
     */
    public static void markFailed(Context context, String marketingId,
            CardEventType eventId, String detail) {
        // Missing arguments or an unknown id make this a silent no-op. Any state outside the three
        // incomplete ones, such as DISPLAYED, CANCELED or FAILED, is left untouched with a
        // warning, so a late failure cannot overwrite a finished message.
        if (context == null || TextUtils.isEmpty(marketingId) || eventId == null) {
            return;
        }

        final MarketingDatabase marketingDb = MarketingDatabase.getInstance(context);
        if (marketingDb == null) {
            SmpLog.errorTagged(logTag, marketingId, "db open fail");
            return;
        }
        try {
            if (!marketingDb.existsMarketing(marketingId)) {
                return;
            }

            DisplayStatus currentState = marketingDb.getMarketingState(marketingId);
            if (!isIncompleteState(currentState)) {
                final String stateName = (currentState != null) ? currentState.name() : "";
                SmpLog.warnTagged(logTag, marketingId,
                        "Fail to change to [fail] - current state : " + stateName);
                return;
            }

            // The state changes before the feedback is added and the files are deleted; the
            // database is closed in finally on every path.
            marketingDb.setState(marketingId, DisplayStatus.FAILED);
            FeedbackManager.addFeedback(context, marketingId, eventId, detail);
            FileUtils.deleteDirectory(PathUtils.getDataDir(context, marketingId));

        } finally {
            marketingDb.close();
        }
    }

    /**
     * equals on the constant returns false for null, so a missing state counts as complete and
     * blocks markFailed.
     */
    private static boolean isIncompleteState(DisplayStatus currentState) {
        return DisplayStatus.INCOMP_GET_STATUS_API.equals(currentState)
                || DisplayStatus.INCOMP_RESOURCE.equals(currentState)
                || DisplayStatus.INCOMP_DISPLAY.equals(currentState);
    }

    /**
     * Mark as gone if the current state is DISPLAYED
     */
    public static void markGone(Context context, String marketingId, boolean needUpdateMct) {
        if (context == null && TextUtils.isEmpty(null)) {
            SmpLog.errorTagged(logTag, marketingId, "Fail to change to [gone] - invalid params");
            return;
        }

        final MarketingDatabase marketingDb = MarketingDatabase.getInstance(context);
        if (marketingDb == null) {
            SmpLog.errorTagged(logTag, marketingId, "Fail to change to [gone] - db open fail");
            return;
        }
        try {
            // An already GONE message returns quietly, so repeated calls are harmless; any state
            // other than DISPLAYED is rejected with a warning.
            final DisplayStatus currentState = marketingDb.getMarketingState(marketingId);
            if (DisplayStatus.GONE.equals(currentState)) {
                return;
            }
            if (!DisplayStatus.DISPLAYED.equals(currentState)) {
                SmpLog.warnTagged(logTag, marketingId,
                        "Fail to change to [gone] - not displayed/incomp_api");
                return;
            }
            // The mct column gets the current time only when the caller asks for it; clear passes
            // false.
            if (needUpdateMct) {
                marketingDb.setMct(marketingId, System.currentTimeMillis());
            }
            // After GONE, the stored files are removed and the CLEAR and
            // CHECK_NOTIFICATION_CLEARED alarms are cancelled by building MarketingTask objects
            // with those types and this id.
            marketingDb.setState(marketingId, DisplayStatus.GONE);
            FileUtils.deleteDirectory(PathUtils.getDataDir(context, marketingId));
            TaskScheduler.cancelAlarm(context,
                    new MarketingTask(TaskType.CLEAR, null, marketingId));
            TaskScheduler.cancelAlarm(context,
                    new MarketingTask(TaskType.CHECK_NOTIFICATION_CLEARED, null, marketingId));
        } finally {
            marketingDb.close();
        }
    }

    /**
     * Example: displayTime 15:00 and screenOnMinutes 20 give 14:40.
     */
    private long getScreenOnListenTime() {
        return displayTime - screenOnMinutes * TimeIntervals.MINUTE_IN_MILLIS;
    }

    /**
     * True when the do-not-disturb end falls inside the display window, as TimeUtils.isInTimeRange
     * decides, at a minute other than the window start; the window is then cut at that end time.
     */
    private boolean needsSplit(TimeOfDay start, TimeOfDay end, TimeOfDay doNotDisturbEnd) {
        return TimeUtils.isInTimeRange(start, end, doNotDisturbEnd)
                && !TimeUtils.isSameMinuteOfDay(start, doNotDisturbEnd);
    }

    /**
     * Only the start hour is checked; the end values are ignored when this is off.
     */
    private boolean isDoNotDisturbOff() {
        return getDoNotDisturbStart().getHour() == -1;
    }

    private boolean isFrequencyCapDisabled() {
        return frequencyCapDays == -1 && frequencyCapCount == -1
                && frequencyCapHours == -1 && frequencyCapHourCount == -1;
    }

    private boolean isLocalTime() {
        return "local".equals(getTimeType());
    }

    /**
     * Over when the latest allowed display time has already passed or is earlier than the
     * scheduled displayTime. The message is then failed with CONSUME_FAIL and callers must stop.
     */
    private boolean isDisplayTimeOver(Context context) {
        final long latestDisplayMs = getLatestDisplayTime();
        if (latestDisplayMs < System.currentTimeMillis() || latestDisplayMs < getDisplayTime()) {
            SmpLog.infoTagged(logTag, marketingId,
                    "current:" + TimeUtils.formatTime(System.currentTimeMillis())
                            + ", until:" + TimeUtils.formatTime(latestDisplayMs));
            SmpLog.errorTagged(logTag, marketingId, "over display time");
            handleFailure(context, CardEventType.CONSUME_FAIL, null);
            return true;
        }
        return false;
    }

    /**
     * && binds tighter than ||, so a null id is a test target only when the type is "test". The
     * suffix check ignores case: "promoTEST" matches.
     */
    protected static boolean isTestTarget(String marketingId, String marketingType) {
        return "test".equals(marketingType)
                || marketingId != null && marketingId.toLowerCase().endsWith("test");
    }

    /**
     * Delegates to TimeUtils.isOutsideRangeAt with both windows; checkDisplayable treats true as a
     * time that needs no rescheduling.
     */
    private boolean isInValidDisplayTime(long timeMs) {
        return TimeUtils.isOutsideRangeAt(getDisplayStart(), getDisplayEnd(),
                getDoNotDisturbStart(), getDoNotDisturbEnd(), timeMs);
    }

    /**
     * Subtracts the do-not-disturb window from the display window. The result is one or two
     * ranges, or DoNotDisturbTimeException when nothing is left. TimeUtils.isInTimeRange decides
     * range membership.
     */
    private List<TimeRange> getDisplayRanges() throws DoNotDisturbTimeException {
        List<TimeRange> displayTimeRanges = new ArrayList<TimeRange>();
        final TimeOfDay displayStart = getDisplayStart();
        final TimeOfDay displayEnd = getDisplayEnd();
        final TimeOfDay doNotDisturbStart = getDoNotDisturbStart();
        final TimeOfDay doNotDisturbEnd = getDoNotDisturbEnd();

        SmpLog.infoTagged(logTag, getMarketingId(),
                "displayTime in local : [" + displayStart.toString() + "~" + displayEnd.toString()
                        + "), doNotDisturbTime : [" + doNotDisturbStart.toString() + "~"
                        + doNotDisturbEnd.toString() + ")");
        // With do-not-disturb off, the display window is used unchanged.
        if (isDoNotDisturbOff()) {
            displayTimeRanges.add(
                    new TimeRange(displayStart, displayEnd));
            SmpLog.infoTagged(logTag, getMarketingId(),
                    "doNotDisturbTime is off. display range : "
                            + displayTimeRanges.get(0).toString());
            return displayTimeRanges;
        }

        // do not disturb time starts inside display time
        if (TimeUtils.isInTimeRange(displayStart, displayEnd, doNotDisturbStart)) {
            // Do-not-disturb starts inside the window. If its end does not also split the window,
            // only the part before its start remains: window 09:00~21:00 with do-not-disturb
            // 20:00~23:00 keeps 09:00~20:00.
            if (!needsSplit(displayStart, displayEnd, doNotDisturbEnd)) {
                displayTimeRanges.add(new TimeRange(displayStart, doNotDisturbStart));
            } else if (TimeUtils.isInTimeRange(doNotDisturbStart, doNotDisturbEnd, displayStart)) {
                displayTimeRanges.add(new TimeRange(doNotDisturbEnd, doNotDisturbStart));
            } else {
                // Do-not-disturb lies wholly inside: window 09:00~21:00 with do-not-disturb
                // 12:00~13:00 splits into 09:00~12:00 and 13:00~21:00, the two-range case that
                // calculateShiftedTime handles.
                displayTimeRanges.add(new TimeRange(displayStart, doNotDisturbStart));
                displayTimeRanges.add(new TimeRange(doNotDisturbEnd, displayEnd));
            }
        } else { // do not disturb time starts outside display time
            // Do-not-disturb starts before the window and ends inside it, so the window start
            // moves to its end: 22:00~10:00 on window 09:00~21:00 keeps 10:00~21:00.
            if (needsSplit(displayStart, displayEnd, doNotDisturbEnd)) {
                displayTimeRanges.add(new TimeRange(doNotDisturbEnd, displayEnd));
            } else {
                // Neither do-not-disturb edge lies inside the window. If the window start lies
                // inside do-not-disturb, the whole window is covered and no display time exists.
                if (TimeUtils.isInTimeRange(doNotDisturbStart, doNotDisturbEnd, displayStart)) {
                    SmpLog.error(logTag, "display not available after applying doNotDisturbTime");
                    throw new DoNotDisturbTimeException();
                }
                displayTimeRanges.add(new TimeRange(displayStart, displayEnd));
            }
        }

        SmpLog.infoTagged(logTag, getMarketingId(),
                "updated display range : " + displayTimeRanges.get(0).toString()
                        + (displayTimeRanges.size()==2 ? ", "+displayTimeRanges.get(1).toString() : ""));
        return displayTimeRanges;
    }

    /**
     * The random delay is skipped for test messages and for ids that VariableStore lists as
     * running, so these keep their computed time.
     */
    private boolean canRandomDisplay(Context context) {
        if (isTestMessage()) {
            SmpLog.infoTagged(logTag, marketingId, "skip random display : test message");
            return false;
        }
        if (VariableStore.getInstance(context).containsRunningMid(getMarketingId())) {
            SmpLog.infoTagged(logTag, marketingId, "skip random display : real time marketing");
            return false;
        }
       return true;
    }

    /**
     * Adds a random delay to expectedDisplayTime in place. It is bounded by the time left until
     * the display window end, by randomDisplayRange minutes, and by the time left until the latest
     * display time minus 30 minutes.
     */
    private void applyRandomDelay(Calendar expectedDisplayTime, final int displayEndHour,
            final int displayEndMinute, long latestDisplayTimeInLocal, final int randomDisplayRange) {
        final long remainingTime = latestDisplayTimeInLocal - expectedDisplayTime.getTimeInMillis();
        // do not random display if less than 30 min left until the latest display time
        if (remainingTime > 30 * TimeIntervals.MINUTE_IN_MILLIS) {
            // Distance from the expected time to the window end. It is negative when the end is
            // earlier on the clock, as for a window crossing midnight, so a day is added. Example:
            // expected 23:00 with end 01:00 gives -22 h + 24 h = 2 h.
            long randomRange =
                    (displayEndHour - expectedDisplayTime.get(Calendar.HOUR_OF_DAY)) * TimeIntervals.HOUR_IN_MILLIS
                            + (displayEndMinute - expectedDisplayTime.get(Calendar.MINUTE)) * TimeIntervals.MINUTE_IN_MILLIS
                            - expectedDisplayTime.get(Calendar.SECOND);
            if (randomRange < 0) {
                randomRange += TimeIntervals.DAY_IN_MILLIS;
            }
            randomRange = Math.min(randomRange, randomDisplayRange * TimeIntervals.MINUTE_IN_MILLIS);
            // Keeps at least 30 minutes before the latest display time. Example: expected 18:00,
            // end 21:00, latest 20:00, range 60 min. The 3 h gap is cut to 60 min, and 90 min of
            // slack leaves it at 60 min.
            if (randomRange > remainingTime - 30 * TimeIntervals.MINUTE_IN_MILLIS) {
                randomRange = remainingTime - 30 * TimeIntervals.MINUTE_IN_MILLIS;
            }
            final long randomDelay = TimeUtils.randomTimeBetween(0, randomRange);
            expectedDisplayTime.setTimeInMillis(
                    expectedDisplayTime.getTimeInMillis() + randomDelay);
            SmpLog.infoTagged(logTag, marketingId,
                    "random display(s):" + (randomDelay / TimeIntervals.SECOND_IN_MILLIS)
                            + ", display(m):" + (randomDelay / TimeIntervals.MINUTE_IN_MILLIS)
                            + ", range(m) : [" + 0 + "," + randomRange / TimeIntervals.MINUTE_IN_MILLIS
                            + "]");
        } else {
            SmpLog.infoTagged(logTag,  marketingId, "do not random display. less than 30 min left until ttlEnd");
        }
    }

    private boolean canRequestStatus() {
        // test messages and messages without time to live skip the status check
        return !isTestMessage() && timeToLive != -1;
    }

    /**
     * Moves current, in place, to the window start if it is outside the window. If that start is
     * before earliestDisplayTime or already past, it moves one day ahead. Example: at 22:30 with
     * window 09:00~21:00, today's 09:00 is past, so 09:00 tomorrow. The random delay comes after
     * this.
     */
    private long calculateDisplayTime(Context context, TimeOfDay start, TimeOfDay end,
            Calendar current) {

        long earliestDisplayTimeInLocal = getEarliestDisplayTime();
        long latestDisplayTimeInLocal = getLatestDisplayTime();
        int randomDisplayRange = getRandomDisplayRange();

        if (!TimeUtils.isInRange(start, end, current.get(Calendar.HOUR_OF_DAY),
                current.get(Calendar.MINUTE))) {
            TimeUtils.setTimeOfDay(current, start.getHour(), start.getMinute(), 0);
            if (current.getTimeInMillis() < earliestDisplayTimeInLocal
                    || current.getTimeInMillis() < System.currentTimeMillis()) {
                current.setTimeInMillis(
                        current.getTimeInMillis() + TimeIntervals.DAY_IN_MILLIS);
            }
        }

        if (canRandomDisplay(context)) {
            applyRandomDelay(current, end.getHour(), end.getMinute(), latestDisplayTimeInLocal, randomDisplayRange);
        }

        return current.getTimeInMillis();
    }

    /**
     * Handles a failed status call. Power saving or data saver fails the message at once. Code
     * 1002 is retried without counting. A 4xx code, or more than three failures, abandons the
     * status check and continues to display. Otherwise another get_marketing_status alarm is set.
     */
    private void retryGetStatus(Context context, int errorCode) {

        if (DeviceUtils.isPowerSaveOn(context)) {
            markFailed(context, marketingId, CardEventType.POWER_SAVING_MODE, null);
            return;
        }
        if (DeviceUtils.isDataSaverOn(context)) {
            markFailed(context, marketingId, CardEventType.DATA_SAVER_MODE, null);
            return;
        }

        int failureCount = 0;
        final MarketingDatabase marketingDb = MarketingDatabase.getInstance(context);
        if (marketingDb == null) {
            SmpLog.errorTagged(logTag, marketingId, "db open fail");
            return;
        }
        try {
            failureCount = marketingDb.getMarketingFail(marketingId);
            if (1002 != errorCode) {
                failureCount++;
                marketingDb.setFail(marketingId, failureCount);
            }

            // Both give-up paths set INCOMP_DISPLAY and reset the failure count before
            // sendDisplay, so the display goes ahead without a status answer.
            if (400 <= errorCode && errorCode < 500) {
                marketingDb.setState(marketingId, DisplayStatus.INCOMP_DISPLAY);
                marketingDb.setFail(marketingId, 0);
                FeedbackManager.addFeedback(context, marketingId,
                        CardEventType.GET_MARKETING_STATUS_FAIL, errorCode + "");
                sendDisplay(context);
                return;
            }

            if (failureCount > 3) {
                marketingDb.setState(marketingId, DisplayStatus.INCOMP_DISPLAY);
                marketingDb.setFail(marketingId, 0);
                String detail = errorCode + ""
                        + "_"
                        + DeviceUtils.getNetworkTypeName(context);
                FeedbackManager.addFeedback(context, marketingId,
                        CardEventType.GET_MARKETING_STATUS_FAIL, detail);
                sendDisplay(context);
                return;
            }

            // With a 60-minute TTL the first failure retries in 10 minutes, the second in 20 and
            // the third in 30; a fourth failure goes to display.
            long nextAlarm = System.currentTimeMillis() + getRetryDelay(failureCount);

            Bundle param = new Bundle();
            param.putString("marketing_sub_action", "get_marketing_status");
            TaskScheduler.scheduleAlarm(context,
                    new MarketingTask(TaskType.BASIC, param, marketingId), nextAlarm, 0);
        } finally {
            marketingDb.close();
        }
    }

    /**
     * Picks a display time across two ranges split by the do-not-disturb gap. If the time is
     * already past the first range's end, only the second range is used. Otherwise the gap is
     * added to the time and to the first range's start, so both ranges form one continuous window
     * for calculateDisplayTime.
     */
    private long calculateShiftedTime(Context context, TimeRange currentRange,
            TimeRange nextRange, Calendar time) {
        final TimeOfDay today_end = currentRange.getEnd();
        final TimeOfDay tomorrow_start = nextRange.getStart();
        final TimeOfDay tomorrow_end = nextRange.getEnd();

        // ignore one of ranges?
        if (isTimeInRange(currentRange, nextRange, time.get(Calendar.HOUR_OF_DAY),
                time.get(Calendar.MINUTE))) {
            SmpLog.verboseTest(logTag, "can ignore range " + currentRange.toString()
                    + ". calculate display time with range " + nextRange.toString());
            // calculate with tomorrow range
            return calculateDisplayTime(context, tomorrow_start, tomorrow_end, time);
        } else {
            int shifted = TimeUtils.minutesBetween(today_end, tomorrow_start);

            long nextDayToday = time.getTimeInMillis();
            long shiftedTime = shifted * TimeIntervals.MINUTE_IN_MILLIS;
            time.setTimeInMillis(nextDayToday + shiftedTime);

            final TimeOfDay today_start = currentRange.getStart();
            final TimeOfDay shiftedTodayStart = TimeUtils.shiftTime(today_start, shiftedTime);

            SmpLog.verboseTest(logTag, "shift " + today_start.toString()
                    + "" + shiftedTodayStart.toString() + ". shifted:" + shifted + "");

            long candidate = calculateDisplayTime(context,
                    shiftedTodayStart, tomorrow_end, time);

            // A candidate that lands in the gap moves back by the gap into the first range; one
            // past the gap keeps the shift and lies in the second range. Example: ranges
            // 09:00~12:00 and 13:00~21:00, time 11:00, delay 30 min. 12:00 + 30 = 12:30 is in the
            // gap, giving 11:30; a 90-minute delay yields 13:30.
            if (TimeUtils.isInRangeAt(today_end, tomorrow_start, candidate)) {
                SmpLog.verboseTest(logTag,
                        "calculated display time is not in display time range. shift time back");
                candidate -= shiftedTime;
            }
            return candidate;
        }
    }

    /**
     * Parses the status reply and routes on its status field; a null reply or unparsable JSON is
     * retried as error 1015.
     */
    private void handleMarketingStatus(Context context, String response) {
        if (response == null) {
            retryGetStatus(context, 1015);
            return;
        }

        int statusCode;
        long serverTime = 0;
        int validPeriodSec = 0;
        try {
            JSONObject root = new JSONObject(response);
            statusCode = root.getInt("status");
            serverTime = root.getLong("");
            validPeriodSec = root.getInt("");
        } catch (JSONException e) {
            SmpLog.errorTagged(logTag, marketingId,
                    "fail to get marketing status. " + e.toString());
            retryGetStatus(context, 1015);
            return;
        }

        switch (statusCode) {
            case 200:
            case 300: {
                // check validity of system time and server time
                final MarketingDatabase marketingDb = MarketingDatabase
                        .getInstance(context);
                // For 200 or 300, the device clock may be ahead of the server by at most the valid
                // period, and the server time must precede the latest display time. Example: a 300
                // s period with the clock 10 minutes ahead gives 600000 > 300000, failing with
                // USER_CHANGE_DATE_AND_TIME_ERROR. A clock behind the server gives a negative
                // difference and passes.
                long currentTime = System.currentTimeMillis();
                if (marketingDb != null) {
                    final long diff = currentTime - serverTime;
                    final long validSecMs = validPeriodSec * TimeIntervals.SECOND_IN_MILLIS;
                    boolean isValidTime =
                            diff <= validSecMs && serverTime < getLatestDisplayTime();

                    if (isValidTime) {
                        marketingDb.setState(marketingId, DisplayStatus.INCOMP_DISPLAY);
                        marketingDb.setFail(marketingId, 0);
                        marketingDb.close();
                        sendDisplay(context);
                    } else {
                        handleFailure(context, CardEventType.USER_CHANGE_DATE_AND_TIME_ERROR,
                                null);
                        marketingDb.close();
                    }
                }
                break;
            }

            // 400 cancels the message, 301 fails it with DISAGREE, and any other status is retried
            // as 1015.
            case 400:
                cancel(context);
                break;

            case 301:
                markFailed(context, marketingId, CardEventType.DISAGREE, null);
                break;

            default:
                retryGetStatus(context, 1015);
                break;
        }
    }

    /**
     * 4xx codes fail at once, before the power and data saver checks; so do 1004, 1008 and 1011.
     * Other codes raise the stored failure count and retry with a download_res alarm after
     * THIRTY_MINUTES_RETRY_MILLIS. Once five failures are stored, the next one fails the message
     * with the code and network type.
     */
    private void handleDownloadError(Context context, int errorCode) {
        if (400 <= errorCode && errorCode < 500) {
            markFailed(context, marketingId, CardEventType.DOWNLOAD_FAIL, "" + errorCode);
            return;
        }

        if (DeviceUtils.isPowerSaveOn(context)) {
            markFailed(context, marketingId, CardEventType.POWER_SAVING_MODE, null);
            return;
        }
        if (DeviceUtils.isDataSaverOn(context)) {
            markFailed(context, marketingId, CardEventType.DATA_SAVER_MODE, null);
            return;
        }

        switch (errorCode) {
            case 1004:
            case 1008:
            case 1011:
                markFailed(context, marketingId, CardEventType.DOWNLOAD_FAIL, "" + errorCode);
                break;

            default:
                int failureCount;
                final MarketingDatabase marketingDb = MarketingDatabase.getInstance(context);
                if (marketingDb == null) {
                    SmpLog.errorTagged(logTag, marketingId, "db open fail");
                    return;
                }
                try {
                    failureCount = marketingDb.getMarketingFail(marketingId);
                    if (failureCount >= 5) {
                        String detail = errorCode + ""
                                + "_"
                                + DeviceUtils.getNetworkTypeName(context);
                        markFailed(context, marketingId, CardEventType.DOWNLOAD_FAIL, detail);
                        return;
                    } else {
                        failureCount++;
                        marketingDb.setFail(marketingId, failureCount);
                    }
                } finally {
                    marketingDb.close();
                }

                Bundle param = new Bundle();
                param.putString("marketing_sub_action", "download_res");
                TaskScheduler.scheduleAlarm(context,
                        new MarketingTask(TaskType.BASIC, param, marketingId),
                        System.currentTimeMillis()+ PushConfig.THIRTY_MINUTES_RETRY_MILLIS, 0);
                break;
        }
    }

    /**
     * True when hour:minute lies between the first range's end and the second range's end, meaning
     * the first range is already over for this time.
     */
    private boolean isTimeInRange(TimeRange range, TimeRange displayRange, int hour, int minute) {
        return TimeUtils.isInRange(range.getEnd(), displayRange.getEnd(), hour, minute);
    }

    /**
     * Records the download by moving to INCOMP_GET_STATUS_API with a zero failure count, then
     * loads the resources. Screen-on listening and the status check are scheduled only on success;
     * a load failure has already been recorded.
     */
    private void onDownloaded(Context context) {
        final MarketingDatabase marketingDb = MarketingDatabase.getInstance(context);
        if (marketingDb == null) {
            SmpLog.errorTagged(logTag, marketingId, "db open fail");
            return;
        }

        marketingDb.setState(marketingId, DisplayStatus.INCOMP_GET_STATUS_API);
        marketingDb.setFail(marketingId, 0);
        FeedbackManager.addFeedback(context, marketingId, CardEventType.DOWNLOADED, null);

        boolean isLoadResourceSuccess = loadResource(context);
        if (isLoadResourceSuccess) {
            scheduleScreenOnListen(context);
            scheduleStatusCheck(context);
        }
        marketingDb.close();
    }

    /**
     * invokeDisplay true checks the current time; false checks the stored displayTime. An
     * acceptable time returns true at once. Otherwise the display time is recalculated, and a
     * database or do-not-disturb error fails the message.
     */
    private boolean checkDisplayable(Context context, boolean invokeDisplay) {
        if (isDisplayTimeOver(context)) return false;

        final Calendar time = Calendar.getInstance();
        if (!invokeDisplay) {
            time.setTimeInMillis(getDisplayTime());
        }

        if (isInValidDisplayTime(time.getTimeInMillis())) return true;

        int hour = time.get(Calendar.HOUR_OF_DAY);
        int min = time.get(Calendar.MINUTE);
        SmpLog.warnTagged(logTag,  marketingId, "not valid display time range. "
                + TimeUtils.formatHourMinute(hour, min)
                + " is not in " + getDisplayStart().toString() + "~" + getDisplayEnd().toString());

        try {
            scheduleDisplay(context);
        } catch (DbException e) {
            handleFailure(context, CardEventType.CLIENT_INTERNAL_ERROR, "dberror");
            return false;
        } catch (DoNotDisturbTimeException e) {
            handleFailure(context, CardEventType.CONSUME_FAIL,
                    "fail_due_to_do_not_disturb_time");
            return false;
        }

        // Checked again because scheduleDisplay changed displayTime, which may now lie past the
        // latest display time.
        if (isDisplayTimeOver(context)) {
            return false;
        }

        // When displaying now, the display is queued for the new time and false stops the current
        // attempt. Otherwise true lets the download or status request continue with the updated
        // time.
        if (invokeDisplay) {
            sendDisplay(context);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Hands this message to AppDataParser.loadResources and returns true only if it completes.
     * Each exception type maps to its own failure event, and FileNotFoundException is caught
     * before other IOExceptions. Anything else becomes CLIENT_INTERNAL_ERROR. Every false return
     * has already been recorded.
     */
    private boolean loadResource(Context context) {
        boolean isSuccess = false;
        try {
            AppDataParser.loadResources(context, this);
            return true;
        } catch (StorageException e) {
            SmpLog.errorTagged(logTag,
                    marketingId, "fail to parse resource. no matched locale");
            handleFailure(context, CardEventType.LOCALE_NOT_MATCHED, null);
        } catch (NotSupportedTypeException e) {
            SmpLog.errorTagged(logTag, marketingId,"fail to parse resource. not supported type");
            handleFailure(context, CardEventType.UNSUPPORTED_TYPE, null);
        } catch (InvalidArgumentException e) {
            SmpLog.errorTagged(logTag, marketingId,"fail to parse resource. invalid data");
            handleFailure(context, CardEventType.CONTENTS_FILE_ERROR, null);
        } catch (InternalException e) {
            SmpLog.errorTagged(logTag, marketingId,"fail to parse resource");
            handleFailure(context, CardEventType.CLIENT_INTERNAL_ERROR, null);
        } catch (IOException e) {
            if (e instanceof FileNotFoundException) {
                SmpLog.errorTagged(logTag, marketingId,
                        "fail to parse resource. file not found" + e.toString());
                handleFailure(context, CardEventType.CONTENTS_FILE_ERROR, "txt_file_not_found");
            } else {
                SmpLog.errorTagged(logTag, marketingId,"fail to parse resource. IOException");
                handleFailure(context, CardEventType.CLIENT_INTERNAL_ERROR, "file_io_error");
            }
        } catch (Exception e) {
            SmpLog.errorTagged(logTag, marketingId,"fail to parse resource."+e.toString());
            handleFailure(context, CardEventType.CLIENT_INTERNAL_ERROR, null);
        }
        return isSuccess;
    }

    /**
     * Passes when the list is null. Otherwise it counts installed packages and passes once the
     * count reaches the minimum; the counter drops only on installed entries. Example: list a, b,
     * c with minimum 2 and a and c installed passes at c. An empty list, too few installs or a
     * JSON error gives false.
     */
    private boolean matchInstallFilter(Context context) {
        final JSONArray installArray = filter.getFeedbacks();
        int minInstalled = filter.getFeedbackCount();
        if (installArray == null) {
            SmpLog.debug(logTag, "installArray is null");
            return true;
        }
        try {
            for (int i = 0; i < installArray.length(); i++) {
                if (DeviceUtils.isPackageInstalled(context, installArray.getString(i))
                        && --minInstalled <= 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            SmpLog.error(logTag, "checkFilterInstall exception: " + e.toString());
        }
        return false;
    }

    /**
     * Mirrors the install check, counting packages that are not installed against the external
     * count.
     */
    private boolean matchNotInstallFilter(Context context) {
        final JSONArray notInstallArray = filter.getExternalFeedbacks();
        int minAbsent = filter.getExternalCount();
        if (notInstallArray == null) {
            SmpLog.debug(logTag, "notInstallArray is null");
            return true;
        }

        try {
            for (int i = 0; i < notInstallArray.length(); i++) {
                if (!DeviceUtils.isPackageInstalled(context, notInstallArray.getString(i))
                        && --minAbsent <= 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            SmpLog.error(logTag, "checkFilterNotInstall exception: " + e.toString());
        }
        return false;
    }

    /**
     * The not-installed check runs only after the install check passes, so at most one failure
     * event is recorded.
     */
    private boolean checkFilter(Context context) {
        if (filter == null) {
            SmpLog.debug(logTag, "mFilter is null");
            return true;
        }

        if (!matchInstallFilter(context)) {
            handleFailure(context, CardEventType.INSTALL_CHECK_FAIL, null);
            return false;
        } else if (!matchNotInstallFilter(context)) {
            handleFailure(context, CardEventType.NOT_INSTALL_CHECK_FAIL, null);
            return false;
        }
        return true;
    }

    /**
     * Test messages and a fully disabled cap pass. Each window counts messages displayed in the
     * last N days or hours, and reaching the count fails with FC_LIMIT_OVER. Example: a cap of 1
     * per 7 days with one display in that span gives 1 >= 1 and fails. If the database cannot be
     * opened, no cap is applied.
     */
    private boolean checkFrequencyCap(Context context) {
        if (isTestMessage()) return true;
        if (!isFrequencyCapDisabled()) {
            final MarketingDatabase marketingDb = MarketingDatabase.getInstance(context);
            if (marketingDb != null) {
                try {
                    final int countByDay = marketingDb.countMarketingDisplayed(
                            frequencyCapDays * TimeIntervals.DAY_IN_MILLIS);
                    if (countByDay >= frequencyCapCount) {
                        SmpLog.warnTagged(logTag, marketingId, "over frequency capping rule(day)");
                        handleFailure(context, CardEventType.FC_LIMIT_OVER, null);
                        return false;
                    }

                    final int countByTime = marketingDb.countMarketingDisplayed(
                            frequencyCapHours * TimeIntervals.HOUR_IN_MILLIS);
                    if (countByTime >= frequencyCapHourCount) {
                        SmpLog.warnTagged(logTag, marketingId, "over frequency capping rule(hour)");
                        handleFailure(context, CardEventType.FC_LIMIT_OVER, null);
                        return false;
                    }
                } finally {
                    marketingDb.close();
                }
            }
        }
        return true;
    }

    /**
     * Only type "marketing" requires opt-in; other types always pass. An opted-out user fails the
     * message with DISAGREE.
     */
    private boolean checkOptIn(Context context) {
        if ("marketing".equals(getMarketingType())) {
            final boolean optIn = SmpPrefs.getInstance(context).isOptIn();
            if (!optIn) {
                SmpLog.warnTagged(logTag, marketingId,"fail to display. currently opt out.");
                handleFailure(context, CardEventType.DISAGREE, null);
            }
            return optIn;
        } else {
            return true;
        }
    }

    /**
     * Sets displayTime in memory before writing it with setExpiryDate, so the field holds the new
     * value even when the write fails and DbException is thrown.
     */
    private void updateExpectedDisplayTime(Context context, long startTime)
            throws DbException {
        final MarketingDatabase marketingDb = MarketingDatabase.getInstance(context);
        if (marketingDb == null) {
            SmpLog.errorTagged(logTag,
                    marketingId, "updateExpectedDisplayTime. db open fail");
            throw new DbException();
        }

        try {
            setDisplayTime(startTime);

            if (!marketingDb.setExpiryDate(marketingId, startTime)) {
                SmpLog.errorTagged(logTag,
                        marketingId, "updateExpectedDisplayTime. update fail");
                throw new DbException();
            }
        } finally {
            marketingDb.close();
        }
    }

    /**
     * Built from the raw fields with no time-zone conversion, unlike the display window.
     */
    protected TimeOfDay getDoNotDisturbStart() {
        return new TimeOfDay(doNotDisturbStartHour, doNotDisturbStartMinute);
    }

    protected void setRandomDisplayRange(int randomDisplayRange) {
        this.randomDisplayRange = randomDisplayRange;
    }

    protected long getDisplayTime() {
        return displayTime;
    }

    protected void setScreenOnMinutes(int minute) {
        screenOnMinutes = minute;
    }

    public int getRank() {
        return rank;
    }

    protected void setJson(JSONObject json) {
        this.json = json;
    }

    public int getPriority() {
        return priority;
    }

    protected void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    /**
     * Failure path used by most checks here; it goes through markFailed, so only incomplete states
     * change.
     */
    protected void handleFailure(Context context, CardEventType eventId, String detail) {
        markFailed(context, marketingId, eventId, detail);
    }

    protected String getManagerName() {
        return managerName;
    }

    protected String getMarketingId() {
        return marketingId;
    }

    protected void setForced() {
        forced = true;
    }

    protected String getMarketingType() {
        return marketingType;
    }

    protected void setLatestDisplayTime(long latestDisplayTime) {
        this.latestDisplayTime = latestDisplayTime;
    }

    protected int getRandomDisplayRange() {
        return randomDisplayRange;
    }

    protected void setEarliestDisplayTime(long earliestDisplayTime) {
        this.earliestDisplayTime = earliestDisplayTime;
    }

    /**
     * Starts from now, or from the earliest display time if that is later, runs the single-range
     * or two-range calculation, then persists the result. DoNotDisturbTimeException from
     * getDisplayRanges is thrown before anything is stored.
     */
    protected void scheduleDisplay(Context context)
            throws DbException, DoNotDisturbTimeException {
        List<TimeRange> displayRanges = getDisplayRanges();

        long expectedDisplayMs = 0;
        long earliestDisplayTime = getEarliestDisplayTime();
        Calendar timeInDevice = Calendar.getInstance();
        if (System.currentTimeMillis() < earliestDisplayTime) {
            timeInDevice.setTimeInMillis(earliestDisplayTime);
        }

        if (displayRanges.size() == 1) { // single range case
            TimeRange range = displayRanges.get(0);
            expectedDisplayMs = calculateDisplayTime(context,
                    range.getStart(), range.getEnd(), timeInDevice);
        } else {// multiple range case
            expectedDisplayMs = calculateShiftedTime(context, displayRanges.get(0),
                    displayRanges.get(1), timeInDevice);
        }

        updateExpectedDisplayTime(context, expectedDisplayMs);
        SmpLog.infoTagged(logTag,
                marketingId, "update expected display time:" + expectedDisplayMs
                        + "(" + TimeUtils.formatTime(expectedDisplayMs) + ")");

    }

    protected JSONObject getJson() {
        return json;
    }

    protected String getTimeType() {
        return timeType;
    }

    /**
     * The stored value is converted only for the "local" time type; getEarliestDisplayTime and
     * getExpireTime follow the same rule.
     */
    protected long getLatestDisplayTime() {
        if (isLocalTime()) {
            return TimeUtils.toLocalTimeMillis(latestDisplayTime);
        } else {
            return latestDisplayTime;
        }
    }

    protected long getEarliestDisplayTime() {
        if (isLocalTime()) {
            return TimeUtils.toLocalTimeMillis(earliestDisplayTime);
        } else {
            return earliestDisplayTime;
        }
    }

    protected boolean isForced() {
        return forced;
    }

    /**
     * Accepts only "passive", "test" and "marketing"; the context is not read.
     */
    public boolean isSupportedType(Context context) {
        return "passive".equals(getMarketingType())
                || "test".equals(getMarketingType())
                || "marketing".equals(getMarketingType());
    }

    protected boolean isTestMessage() {
        return isTestTarget(getMarketingId(), getMarketingType());
    }

    /**
     * Despite its name, this downloads the message resource. The file name is the part after the
     * last slash, so ".../res/pack.zip" gives "pack.zip". The file is saved and unzipped into the
     * message's data directory.
     */
    public void requestStatus(Context context) {
        if (!canDownload(context)) {
            return;
        }

        // download resource
        String url = null;
        String fileName = null;
        String directory = null;
        try {
            url = AppDataParser.selectResourceUrl(context, contentsJson);

            if (TextUtils.isEmpty(url)) {
                SmpLog.errorTagged(logTag,
                        marketingId, "fail to request resource. contents url not found");
                handleFailure(context, CardEventType.WRONG_META_DATA, "contents_url_not_found");
                return;
            }

            int lastIndex = url.lastIndexOf("/");
            fileName = url.substring(lastIndex + 1);
            directory = PathUtils.getDataDir(context, marketingId);
        } catch (JSONException | IndexOutOfBoundsException e) {
            SmpLog.errorTagged(logTag, marketingId, "fail to request resource. invalid contents url. "+e.toString());
            handleFailure(context, CardEventType.WRONG_META_DATA, "contents_url_not_found");
            return;
        }

        // A successful download followed by a successful unzip continues to onDownloaded.
        ApiResult downloadResult = RequestSender.downloadResource(context, url, fileName, directory,
                60);

        if (downloadResult.isSuccess()) {
            if (FileUtils.unzip(directory, fileName, directory)) {
                onDownloaded(context);
            } else {
                // An unzip failure for a name ending in "zip" goes to the retry path as 1007; for
                // other names the message fails with WRONG_META_DATA.
                if (fileName.toLowerCase().endsWith("zip")) {
                    handleDownloadError(context, 1007);
                } else {
                    handleFailure(context, CardEventType.WRONG_META_DATA, null);
                }
            }
        } else {
            handleDownloadError(context, downloadResult.getCode());
        }
    }


    /**
     * Requests the marketing status from the server and handles the result.
     */
    public void fetchMarketingStatus(Context context) {
        // Sends the status request only after the opt-in and display-time checks. The uid is sent
        // only when the user has opted in. A missing account id fails the message, and a transport
        // failure goes to retryGetStatus with its code.
        if (!canRequest(context)) {
            return;
        }

        final SmpSettings smpConfig = SmpSettings.getInstance();
        String appId = smpConfig.getAccountId(context);
        String uid = smpConfig.isUserOptIn(context) ? SmpPrefs.getInstance(context).getUid() : null;

        if (TextUtils.isEmpty(appId)) {
            SmpLog.errorTagged(logTag, marketingId,
                    "fail to get marketing status. appid null");
            handleFailure(context, CardEventType.CLIENT_INTERNAL_ERROR, "appid_error");
            return;
        }

        final FeedbackMarketingRequest feedbackRequest =
                new FeedbackMarketingRequest(marketingId, appId, uid);
        final ApiResult response =
                RequestSender.sendRequest(context, feedbackRequest, 60);
        if (response.isSuccess()) {
            handleMarketingStatus(context, response.getMessage());
        } else {
            retryGetStatus(context, response.getCode());
        }
    }

    /**
     * Queues the display alarm for displayTime, flagged as the first display.
     */
    protected void sendDisplay(Context context) {
        Bundle param = new Bundle();
        param.putString("marketing_sub_action", "display");
        param.putBoolean("is_first_display", true);
        TaskScheduler.scheduleAlarm(context,
                new MarketingTask(TaskType.BASIC, param, marketingId), displayTime, 0);
    }

    /**
     * With a status check, the alarm fires TTL minutes before displayTime. Otherwise the state
     * jumps to INCOMP_DISPLAY and the display is queued directly.
     */
    protected void scheduleStatusCheck(Context context) {
        long getStatusTime = -1;

        if (canRequestStatus()) {
            getStatusTime = getStatusCheckTime();
            Bundle param = new Bundle();
            param.putString("marketing_sub_action", "get_marketing_status");
            TaskScheduler.scheduleAlarm(context,
                    new MarketingTask(TaskType.BASIC, param, marketingId), getStatusTime, 0);
        } else {
            SmpLog.debug(logTag, "skip get status");
            final MarketingDatabase marketingDb = MarketingDatabase.getInstance(context);
            if (marketingDb == null) {
                SmpLog.errorTagged(logTag, marketingId, "db open fail");
                return;
            }
            marketingDb.setState(marketingId, DisplayStatus.INCOMP_DISPLAY);
            marketingDb.close();
            sendDisplay(context);
        }
    }


    /**
     * Resolves the channel id for channelType from SmpPrefs and checks it with DeviceUtils. Each
     * false return records a failure event first, and a channel that was never created shows up as
     * ChannelNotCreatedException.
     */
    boolean canShowNotification(Context context, int channelType) {
        try {
            final SmpPrefs smpPrefs = SmpPrefs.getInstance(context);
            final String channelId = smpPrefs.getChannelId(channelType);
            if (DeviceUtils.isNotificationChannelEnabled(context, channelId)) {
                SmpLog.errorTagged(logTag, getMarketingId(),
                        "cannot show notification : disabled notification option");
                handleFailure(context, CardEventType.DISABLE_NOTI_OPTION, null);
                return false;
            }
        } catch (ChannelNotCreatedException e) {
            SmpLog.errorTagged(logTag, getMarketingId(),
                    "cannot show notification : channel not created");
            handleFailure(context, CardEventType.PUSH_CHANNEL_NOT_CREATED, null);
            return false;
        }
        return true;
    }

    /**
     * Set schedule for start screen-on listening.
     */
    protected void scheduleScreenOnListen(Context context) {
        // Skipped when disabled or when displayTime has passed. The alarm fires screenOnMinutes
        // before displayTime and carries both windows, with displayTime as the end of listening.
        // Example: display at 15:00 with 20 minutes listens from 14:40 to 15:00.
        if (screenOnMinutes <= 0) {
            return;
        }

        if (getDisplayTime() < System.currentTimeMillis()) {
            SmpLog.info(logTag, "already display time. skip screen on listening");
            return;
        }

        final TimeOfDay displayStart = getDisplayStart();
        final TimeOfDay displayEnd = getDisplayEnd();
        final TimeOfDay doNotDisturbStart = getDoNotDisturbStart();
        final TimeOfDay doNotDisturbEnd = getDoNotDisturbEnd();

        Bundle param = new Bundle();
        param.putString("marketing_sub_action", "listening_start");
        param.putInt("display_start_hour", displayStart.getHour());
        param.putInt("display_start_min", displayStart.getMinute());
        param.putInt("display_end_hour", displayEnd.getHour());
        param.putInt("display_end_min", displayEnd.getMinute());
        param.putInt("do_not_disturb_start_hour", doNotDisturbStart.getHour());
        param.putInt("do_not_disturb_start_min", doNotDisturbStart.getMinute());
        param.putInt("do_not_disturb_end_hour", doNotDisturbEnd.getHour());
        param.putInt("do_not_disturb_end_min", doNotDisturbEnd.getMinute());
        param.putLong("screen_on_end_time", getDisplayTime());
        TaskScheduler.scheduleAlarm(context,
                new MarketingTask(TaskType.SCREEN_ON, param, marketingId), getScreenOnListenTime(),
                0);
    }

    protected void setTimeToLive(int timeToLive) {
        this.timeToLive = timeToLive;
    }

    public void clear(Context context) {
        final MarketingDatabase marketingDb = MarketingDatabase.getInstance(context);
        if (marketingDb == null) {
            SmpLog.error(logTag, "fail to clear. db open fail");
            return;
        }

        NotificationHandler displayManager =
                NotificationHandler.createForType(getManagerName());

        if (displayManager != null) {
            displayManager.canDisplay(context, getDisplayId());
        }

        // Only a displayed message moves to GONE, without updating mct; other states are left as
        // they are.
        DisplayStatus currentState = marketingDb.getMarketingState(marketingId);
        if (DisplayStatus.DISPLAYED.equals(currentState)) {
            markGone(context, marketingId, false);
        }

        marketingDb.close();
    }

    protected void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    /**
     * When isTest is false the canDisplay checks are skipped; when true they all run and may
     * reschedule or fail the message. Forced messages skip the resource reload. The handler
     * receives the id, the converted expiry time and the isTest flag.
     */
    public void display(Context context, boolean isTest) {
        if (!isTest || canDisplay(context)) {
            NotificationHandler displayManager = NotificationHandler
                    .createForType(managerName);
            if (displayManager == null) {
                SmpLog.errorTagged(logTag, marketingId,"fail to display. displaymanager null");
                handleFailure(context, CardEventType.CLIENT_INTERNAL_ERROR, null);
                return;
            }

            if (!isForced() && !loadResource(context)) {
                // already handled failure during load resource
                return;
            }
            displayManager.show(context, getBundle(),
                    new DisplayResultHandler(getMarketingId(), getExpireTime(), isTest));
        }
    }

    protected void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * Runs the checks in order: opt-in, frequency cap, display time, filter. && stops at the first
     * failure, so only that check records an event, and the display-time check may queue a later
     * display.
     */
    protected boolean canDisplay(Context context) {

        return checkOptIn(context) &&
                checkFrequencyCap(context) &&
                checkDisplayable(context, true) &&
                checkFilter(context);
    }

    protected void setContentsJson(JSONObject jsonObject) {
        contentsJson = jsonObject;
    }

    /**
     * Same two checks as canDownload, run against the stored displayTime.
     */
    protected boolean canRequest(Context context) {
        return checkOptIn(context) &&
                checkDisplayable(context, false);
    }

    protected void setDisplayEnd(TimeOfDay displayEnd) {
        this.displayEndHour = displayEnd.getHour();
        this.displayEndMinute = displayEnd.getMinute();
    }

    protected boolean canDownload(Context context) {
        return checkOptIn(context) &&
                checkDisplayable(context, false);
    }

    protected void setDisplayStart(TimeOfDay displayStart) {
        this.displayStartHour = displayStart.getHour();
        this.displayStartMinute = displayStart.getMinute();
    }

    /**
     * Sets and persists displayTime as now, then resumes from the stored state. A pending status
     * call is made now, and a pending display is shown with all checks; other states are only
     * logged. DbException propagates if the time cannot be stored or the database cannot be
     * opened.
     */
    public void forceDisplay(Context context) throws DbException {
        SmpLog.infoTagged(logTag, marketingId,"force display");
        final long expectedDisplayTime = System.currentTimeMillis();
        updateExpectedDisplayTime(context, expectedDisplayTime);

        final MarketingDatabase marketingDb = MarketingDatabase.getInstance(context);
        if (marketingDb == null) {
            SmpLog.errorTagged(logTag, marketingId,"forceDisplay. db open fail");
            throw new DbException();
        }
        final DisplayStatus state = marketingDb.getMarketingState(marketingId);
        marketingDb.close();

        // continue according to the current state
        if (DisplayStatus.INCOMP_GET_STATUS_API.equals(state)) {
            fetchMarketingStatus(context);
        } else if (DisplayStatus.INCOMP_DISPLAY.equals(state)) {
            display(context, true);
        } else {
            SmpLog.warn(logTag, "forceDisplay. state not supported : " + state);
        }
    }

    protected void setDoNotDisturbEnd(TimeOfDay doNotDisturbEnd) {
        this.doNotDisturbEndHour = doNotDisturbEnd.getHour();
        this.doNotDisturbEndMinute = doNotDisturbEnd.getMinute();
    }

    protected int getChannelType() {
        return channelType;
    }

    protected void setDoNotDisturbStart(TimeOfDay doNotDisturbStart) {
        this.doNotDisturbStartHour = doNotDisturbStart.getHour();
        this.doNotDisturbStartMinute = doNotDisturbStart.getMinute();
    }

    protected long getExpireTime() {
        if (isLocalTime()) {
            return TimeUtils.toLocalTimeMillis(expireTime);
        } else {
            return expireTime;
        }
    }

    protected int getDisplayId() {
        return displayId;
    }

    protected void setDisplayTime(long displayTime) {
        this.displayTime = displayTime;
    }

    /**
     * Extras for the display handler: message id, notification id and channel type.
     */
    public Bundle getBundle() {
        Bundle data = new Bundle();
        data.putString("mid", getMarketingId());
        data.putInt("displayid", getDisplayId());
        data.putInt("channel_type", getChannelType());

        return data;
    }

    protected void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * For non-local time the hour and minute pass through TimeUtils.createTimeOfDay; for local
     * time they are used as stored.
     */
    protected TimeOfDay getDisplayEnd() {
        if (isLocalTime()) {
            return new TimeOfDay(displayEndHour, displayEndMinute);
        } else {
            return TimeUtils.createTimeOfDay(displayEndHour, displayEndMinute);
        }
    }

    protected void setPriority(int priority) {
        this.priority = priority;
    }

    protected TimeOfDay getDisplayStart() {
        if (isLocalTime()) {
            return new TimeOfDay(displayStartHour, displayStartMinute);
        } else {
            return TimeUtils.createTimeOfDay(displayStartHour, displayStartMinute);
        }
    }

    protected void setFilter(FeedbackBatch filter) {
        this.filter = filter;
    }

    protected TimeOfDay getDoNotDisturbEnd() {
        return new TimeOfDay(doNotDisturbEndHour, doNotDisturbEndMinute);
    }

    /**
     * Example: (7, 2, 24, 1) allows two displays in seven days and one in 24 hours. Any field
     * other than -1 enables both windows.
     */
    protected void setFrequencyCap(int frequencyCapDays, int frequencyCapCount,
            int frequencyCapHours, int frequencyCapHourCount) {
        this.frequencyCapDays = frequencyCapDays;
        this.frequencyCapCount = frequencyCapCount;
        this.frequencyCapHours = frequencyCapHours;
        this.frequencyCapHourCount = frequencyCapHourCount;
    }
}
