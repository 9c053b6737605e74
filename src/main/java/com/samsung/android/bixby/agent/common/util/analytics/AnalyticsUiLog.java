package com.samsung.android.bixby.agent.common.util.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import app.analytics.EventBuilder;
import app.analytics.ScreenViewBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class for UI analytics logging.
 * <p><b>Usage:</b></p>
 *
 * <p>Use this class to log UI events, such as screen views, button clicks, or navigation interactions,
 * to analytics services. Helper methods are provided to build event parameter maps for logging.</p>
 */
public class AnalyticsUiLog {
    /**
     * Adds the dex mode flag, determined from the provided context, to the given map.
     *
     * @param context The application context.
     * @param items   The map to which the flag will be added.
     */
    public static void addDeviceInfo(Context context, Map<String, String> items) {
        // Writes into items in place, so the map must be mutable. An existing "on Dex" value is
        // replaced.
        putOnDexFlag(context, items);
    }

    /**
     * Adds a source type entry to the provided map.
     *
     * @param sourceType The source type identifier. should be one of {@link KeySourceEvent}
     * @param items      The map to which the source type will be added.
     */
    public static void putSourceType(int sourceType, HashMap<String, String> items) {
        // Writes into items in place and replaces any existing "SourceType" value.
        items.put("SourceType", sourceTypeName(sourceType));
    }

    /**
     * Creates a map containing dex mode flag extracted from the provided context.
     *
     * @param context The application/activity context used to determine dex mode status.
     * @return A map containing the dex mode flag (e.g., "on Dex" -> "YES"/"NO").
     */
    public static Map<String, String> createDeviceInfo(Context context) {
        return AnalyticsUiLog.putOnDexFlag(context, new HashMap<>());
    }

    /**
     * Creates a map containing source type information.
     *
     * @param sourceType The source type identifier. should be one of {@link KeySourceEvent}
     * @return A map containing the source type (e.g., "SourceType" -> "key", "wake up", etc.).
     */
    public static Map<String, String> createSourceMap(int sourceType) {
        final HashMap<String, String> map = new HashMap<>();
        putSourceType(sourceType, map);
        return map;
    }

    /**
     * Builds and returns a map of event parameters for analytics logging.
     *
     * @param screenId  The screen identifier.
     * @param detailKey The detail key - can be null.
     * @param eventId   The event identifier.
     * @param eventVal  The event value (optional, can be null).
     * @param eventMap  An optional map of additional key-value pairs to include. If {@code null}, a new map is
     *                  created when a detail key or event value is given.
     * @return A map containing the event parameters.
     */
    private static Map<String, String> buildEventEntries(final String screenId, final String detailKey,
                                                         final String eventId, final String eventVal,
                                                         Map<String, String> eventMap) {
        // When the caller passes a map, "det" is written into that same map, so the caller sees
        // the change after logging.
        EventBuilder builder = new EventBuilder();

        // Null or empty screen and event ids are skipped and never reach the builder.
        if (!TextUtils.isEmpty(screenId)) {
            builder.setPageName(screenId);
        }

        if (!TextUtils.isEmpty(eventId)) {
            builder.setEventName(eventId);
        }

        // Detail key and event value are both stored under "det"; the event value wins
        if (eventMap == null && (!TextUtils.isEmpty(detailKey) || !TextUtils.isEmpty(eventVal))) {
            // A map is created only when there is a detail key or event value to store. With
            // neither, the builder gets no map.
            eventMap = new HashMap<>();
        }

        if (eventMap != null && !TextUtils.isEmpty(detailKey)) {
            eventMap.put("det", detailKey);
        }

        if (eventMap != null && !TextUtils.isEmpty(eventVal)) {
            eventMap.put("det", eventVal);
        }

        if (eventMap != null) {
            builder.addCustomDimensions(eventMap);
        }

        return builder.build();
    }

    private static Map<String, String> putOnDexFlag(Context context, Map<String, String> items) {
        items.put("on Dex", DexUtils.isDexModeActive(context) ? "YES" : "NO");
        return items;
    }

    /**
     * Logs an event for a screen.
     */
    public static void logScreenEvent(String screenId, String actionId) {
        AnalyticsUiLog.logEventFull(screenId, null, actionId, null, null);
    }

    public static void logEvent(String screenId, String actionId, String eventVal) {
        AnalyticsUiLog.logEventFull(screenId, null, actionId, eventVal, null);
    }

    public static void logEventWithDetail(String screenId, String detailKey, String actionId, String eventVal) {
        AnalyticsUiLog.logEventFull(screenId, detailKey, actionId, eventVal, null);
    }

    /**
     * Logs a custom event with a screen, event ID, and optional detail, value, and additional parameters.
     *
     * @param screenId  The screen identifier (e.g., "MainActivity").
     * @param detailKey The detail key, such as a button or section name.
     * @param eventId   The event identifier (e.g., "clicked").
     * @param eventVal  The event value (optional, can be null).
     * @param eventMap  An optional map of additional key-value pairs to include. If {@code null}, a new map is
     *                  created when a detail key or event value is given.
     */
    public static void logEventFull(String screenId, String detailKey, String eventId, String eventVal, Map<String, String> eventMap) {
        // The detail key is not in this line. eventMap is printed before "det" is added to it.
        LogModule.Common.info("SamsungAnalyticsUILog",
                "SA_Log - screenId:" + screenId
                        + " eventId:" + eventId
                        + " eventDetail:" + eventVal
                        + " customDimen:" + eventMap);

        Map<String, String> items = buildEventEntries(screenId, detailKey, eventId, eventVal, eventMap);

        // Returns at once because the send runs on a new thread. The entries are dropped there
        // when no service id is provisioned yet.
        AnalyticsUtil.sendLog(items);
    }

    /**
     * Logs a screen view event to analytics.
     *
     * @param screenId The screen identifier (e.g., "MainActivity").
     */
    public static void logScreenOnly(String screenId) {
        LogModule.Common.info("SamsungAnalyticsUILog", "SA_Log - screenId:" + screenId);

        ScreenViewBuilder builder = new ScreenViewBuilder();
        // Unlike logEventFull, screenId is passed on even when it is null or empty.
        builder.setScreenName(screenId);
        Map<String, String> items = builder.build();
        AnalyticsUtil.sendLog(items);
    }


    /**
     * Converts a {@link KeySourceEvent} source type integer into a human-readable name.
     *
     * @param sourceType The source type ID (should be one of {@link KeySourceEvent} constants).
     * @return The name of the source (e.g., "key", "wake up", "undefined").
     */
    private static String sourceTypeName(int sourceType) {
        String name;
        // WINK_KEY and POWER_KEY both become "key". HOME_KEY, HANDS_FREE_BUTTON,
        // DOUBLE_PRESS_POWER and unknown values become "undefined".
        if (sourceType == KeySourceEvent.ONBOARDING.getSourceType()) {
            name = "onboarding";
        } else if (sourceType == KeySourceEvent.APP_ICON.getSourceType()) {
            name = "app icon";
        } else if (sourceType == KeySourceEvent.WAKE_UP.getSourceType()) {
            name = "wake up";
        } else if (sourceType == KeySourceEvent.WINK_KEY.getSourceType()
                || sourceType == KeySourceEvent.POWER_KEY.getSourceType()) {
            name = "key";
        } else {
            name = "undefined";
        }
        return name;
    }
}
