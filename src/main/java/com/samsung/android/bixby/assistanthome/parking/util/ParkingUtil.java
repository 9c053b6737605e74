/*
 * Keeps the parking feature's small stored state in a private preferences file, plus the reminder
 * save time in the app's default preferences, and reads driving and place events from their
 * brokers. Most writers store either an event time or the current wall-clock time, and the
 * matching readers return 0 when nothing was stored or the context is null. The notified time
 * written by saveParkingNotifiedTime is what isWithinNotificationInterval compares a new event
 * against. A reminder id saved by saveParkingReminderId stays until completeParkingReminder
 * removes it, while its save time stays behind. EXIF dates and map links are formatted here as
 * well.
 */
package com.samsung.android.bixby.assistanthome.parking.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.ExifInterface;
import android.preference.PreferenceManager;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.context.DrivingEventDataBroker;
import com.samsung.android.bixby.agent.common.context.PlaceEventDataBroker;
import com.samsung.android.bixby.agent.common.context.model.DrivingEventData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.assistanthome.parking.ParkingConditions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * The parking feature's stored state (shown notifications, the feature introduction, the last
 * reminder) and its reads of the driving and place events.
 */
public final class ParkingUtil {
    private static final String TAG = "ParkingUtil";
    private static final String PREF_NAME = "parking_preferences";
    /**
     * Kept in the default preferences, where VisualConversationPreferenceProvider serves it.
     */
    private static final String KEY_REMINDER_SAVE_TIME = "reminder_save_time";
    private static final String KEY_REMINDER_ID = "parking_reminder_id";
    private static final String KEY_NOTIFIED_TIME = "parking_notified_time";
    private static final String KEY_NOTIFICATION_SHOW_TIME = "parking_notification_show_time";
    private static final String KEY_SUGGESTION_START = "parking_suggestion_start_time";
    private static final String KEY_SUGGESTION_END = "parking_suggestion_end_time";
    private static final String KEY_SUGGESTION_PLACE = "parking_suggestion_place";
    private static final String KEY_INTRODUCTION_COUNT = "parking_feature_introduction_count";
    private static final String KEY_NEW_FEATURE_TIME = "parking_last_time_show_new_feature";
    private static final String KEY_INTRODUCTION_TIME = "parking_last_time_show_feature_introduction";
    private static final String MAP_URL = "https://maps.google.com/maps?q=";

    private ParkingUtil() {
    }

    /**
     * All stored keys except KEY_REMINDER_SAVE_TIME live in this private-mode file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null context gives 0, the same as a key that was never written, so callers cannot tell the
     * two apart.
     */
    private static long getLong(Context context, String key) {
        return context == null ? 0L : prefs(context).getLong(key, 0L);
    }

    /**
     * A null context drops the write silently; apply updates the in-memory values at once and
     * writes to disk in the background.
     */
    private static void putLong(Context context, String key, long value) {
        if (context != null) {
            prefs(context).edit().putLong(key, value).apply();
        }
    }

    public static boolean isParkingSupported() {
        return FeatureFlag.SUPPORT_PARKING_CARD.isEnabled();
    }

    /**
     * Parking events are detected only where the feature is on and the reminder app can take a
     * parking reminder.
     */
    public static boolean isAutoDetectionEnabled() {
        return isParkingSupported() && ParkingConditions.isReminderAppSupported();
    }

    /**
     * 0 while no reminder has been saved.
     */
    public static long getReminderSaveTime() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return 0L;
        }
        // Read from the default preferences, the same file saveParkingReminderId writes it to;
        // reading the private file here would always give 0.
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(KEY_REMINDER_SAVE_TIME, 0L);
    }

    /**
     * Remembers the reminder just shown and when it was shown.
     */
    public static void saveParkingReminderId(Context context, String id) {
        if (context == null) {
            return;
        }
        // The id and its save time go to two different files through two separate apply calls, so
        // they are not written as one unit.
        prefs(context).edit().putString(KEY_REMINDER_ID, id).apply();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(KEY_REMINDER_SAVE_TIME, System.currentTimeMillis()).apply();
    }

    public static long getLastParkingReminderTime() {
        return getReminderSaveTime();
    }

    /**
     * The car is driven again: the shown reminder is done with.
     */
    public static void completeParkingReminder(Context context) {
        if (context == null) {
            return;
        }
        LogModule.AssiHome.info(TAG, "completeParkingReminder");
        // Only the id is removed; the save time in the default preferences stays, so
        // getReminderSaveTime still returns the last save.
        prefs(context).edit().remove(KEY_REMINDER_ID).apply();
    }

    public static void saveParkingNotifiedTime(Context context, long eventTime) {
        // Stores the event's own time, not the current time, because isWithinNotificationInterval
        // compares event times with each other.
        putLong(context, KEY_NOTIFIED_TIME, eventTime);
    }

    /**
     * True when a parking event starting at eventTime lies within LONG_DELAY_MILLIS of the one
     * last notified.
     */
    public static boolean isWithinNotificationInterval(Context context, long eventTime) {
        long notifiedTime = getLong(context, KEY_NOTIFIED_TIME);
        // An unset time (0) gives false. Example: notified at t and a new event at t + 30 min
        // gives 30 min, below one hour, so true; Math.abs makes an event 30 min before t count
        // too, while events exactly one hour apart give false.
        return notifiedTime > 0 && Math.abs(eventTime - notifiedTime) < ParkingConfig.LONG_DELAY_MILLIS;
    }

    /**
     * True when no driving has been recorded since the given time.
     */
    public static boolean isUserNotDriving(long sinceTime) {
        // Only events since sinceTime are fetched; null events and any type other than DRIVING are
        // skipped, and an empty list gives true.
        Iterator<DrivingEventData.DrivingEvent> events =
                new DrivingEventDataBroker().getDrivingEventsSince(sinceTime).iterateEvents();
        while (events.hasNext()) {
            DrivingEventData.DrivingEvent event = events.next();
            if (event != null && "DRIVING".equals(event.getType())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first PARKING event in the broker's iteration order, or null when none is found;
     * both public readers below depend on it.
     */
    private static DrivingEventData.DrivingEvent latestParkingEvent() {
        Iterator<DrivingEventData.DrivingEvent> events =
                new DrivingEventDataBroker().getDrivingEvents().iterateEvents();
        while (events.hasNext()) {
            DrivingEventData.DrivingEvent event = events.next();
            if (event != null && "PARKING".equals(event.getType())) {
                return event;
            }
        }
        return null;
    }

    /**
     * When the last drive ended (the latest parking event started); 0 when there is none.
     */
    public static long getDrivingFinishTime(Context context) {
        DrivingEventData.DrivingEvent event = latestParkingEvent();
        // The start of the parking event is taken as the end of driving.
        return event == null ? 0L : event.getStartTime();
    }

    /**
     * When the latest parking event expires; 0 when there is none.
     */
    public static long getDrivingFinishExpireTime(Context context) {
        DrivingEventData.DrivingEvent event = latestParkingEvent();
        // End time of the same kind of event getDrivingFinishTime reads; each call queries the
        // broker again, so the two calls may see different events.
        return event == null ? 0L : event.getEndTime();
    }

    /**
     * The place category of the latest place event (HOME, WORK ...), or "".
     */
    public static String getPatternName() {
        return new PlaceEventDataBroker().queryCurrentPlace();
    }

    public static String getCurrentPlace(Context context) {
        return getPatternName();
    }

    public static void saveSuggestionInfo(Context context, long startTime, long endTime, String placeName) {
        if (context == null) {
            return;
        }
        // One editor and one apply, so start, end and place are stored together.
        prefs(context).edit()
                .putLong(KEY_SUGGESTION_START, startTime)
                .putLong(KEY_SUGGESTION_END, endTime)
                .putString(KEY_SUGGESTION_PLACE, placeName)
                .apply();
    }

    public static void onSuggestionNotified(Context context) {
        // Current wall-clock time, later read back by getParkingNotificationShowTime.
        putLong(context, KEY_NOTIFICATION_SHOW_TIME, System.currentTimeMillis());
    }

    public static long getParkingNotificationShowTime(Context context) {
        return getLong(context, KEY_NOTIFICATION_SHOW_TIME);
    }

    public static int getFeatureIntroductionCount(Context context) {
        // Stored as an int; a null context or no stored value gives 0.
        return context == null ? 0 : prefs(context).getInt(KEY_INTRODUCTION_COUNT, 0);
    }

    public static void saveFeatureIntroductionCount(Context context, int count) {
        if (context != null) {
            prefs(context).edit().putInt(KEY_INTRODUCTION_COUNT, count).apply();
        }
    }

    public static void saveLastTimeShowNewFeature(Context context) {
        putLong(context, KEY_NEW_FEATURE_TIME, System.currentTimeMillis());
    }

    public static long getLastTimeShowNewFeatureNoti(Context context) {
        return getLong(context, KEY_NEW_FEATURE_TIME);
    }

    public static void saveLastTimeShowFeatureIntroduction(Context context) {
        putLong(context, KEY_INTRODUCTION_TIME, System.currentTimeMillis());
    }

    public static long getLastTimeShowFeatureIntroduction(Context context) {
        return getLong(context, KEY_INTRODUCTION_TIME);
    }

    /**
     * The image's EXIF date and time in the default time zone, or 0 when it has none.
     */
    public static long getExifDateTime(ExifInterface exif) {
        String dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME);
        if (dateTime == null) {
            return 0L;
        }
        try {
            // The pattern matches EXIF's colon-separated date and space-separated time; Locale.US
            // keeps digit parsing independent of the device locale, and no zone is set, so the
            // device's default zone applies.
            Date date = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(dateTime);
            return date == null ? 0L : date.getTime();
        } catch (ParseException e) {
            // An unparsable string is logged and treated like a missing one.
            LogModule.AssiHome.error(TAG, "getExifDateTime : " + e.getMessage());
            return 0L;
        }
    }

    /**
     * The map link the reminder memo carries for a location, e.g.
     * https://maps.google.com/maps?q=37.5,127.0
     */
    public static String getMapImageUrl(double latitude, double longitude) {
        // The doubles print through Double.toString, so 127 appears as 127.0 and magnitudes below
        // 0.001 appear in E notation, such as 1.0E-4.
        return MAP_URL + latitude + "," + longitude;
    }
}
