/*
 * Sends UI analytics events to AnalyticsUiLog. The two shorter entry points fill the missing
 * detail and parameter map with null and pass through logEventWithParams, which reads the event's
 * category and action ids.
 */
package com.samsung.android.bixby.assistanthome.market.base;

import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;

import java.util.Map;

public class EventLogger {

    public interface Event {
        int getCategoryId();
        int getActionId();
    }

    /**
     * Both ids are sent as strings, so a category id of 12 arrives as "12"; the second argument is
     * always null.
     */
    private static void logRaw(int categoryId, int actionId, String value, Map<String, String> map) {
        AnalyticsUiLog.logEventFull(String.valueOf(categoryId), null, String.valueOf(actionId), value, map);
    }

    public static void logEvent(Event event) {
        logEventWithParams(event, null, null);
    }

    public static void logEventWithDetail(Event event, String eventDetail) {
        logEventWithParams(event, eventDetail, null);
    }

    public static void logEventWithParams(Event event, String eventDetail, Map<String, String> eventParams) {
        logRaw(event.getCategoryId(), event.getActionId(), eventDetail, eventParams);
    }
}
