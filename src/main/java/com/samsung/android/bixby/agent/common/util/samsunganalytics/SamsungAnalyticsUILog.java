/*
 * Builds analytics payloads for screen views and screen events and hands each one to
 * AnalyticsUtil.sendLog, logging the inputs at debug level first. Every shorter sendScreenEventLog
 * overload forwards to the five-argument one with null for the parts it lacks. That overload
 * delegates payload assembly to getScreenEventLogBuilder, which is public so a payload can also be
 * built without sending it.
 */
package com.samsung.android.bixby.agent.common.util.samsunganalytics;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUtil;

import app.analytics.EventBuilder;
import app.analytics.ScreenViewBuilder;

import java.util.HashMap;
import java.util.Map;

public class SamsungAnalyticsUILog {

    /**
     * Screen views carry only the screen name; no event name or custom dimensions are set.
     */
    public static void sendScreenLog(String screenId) {
        Log.Common.d(TAG, "SA_Log - screenId:" + screenId);
        ScreenViewBuilder screenViewLogBuilder = new ScreenViewBuilder();
        screenViewLogBuilder.setScreenName(screenId);
        AnalyticsUtil.sendLog(screenViewLogBuilder.build());
    }

    public static void sendScreenEventLog(String screenId, String eventId) {
        sendScreenEventLog(screenId, null, eventId, null, null);
    }

    public static void sendScreenEventLog(String screenId, String eventId, String eventDetail) {
        sendScreenEventLog(screenId, null, eventId, eventDetail, null);
    }

    public static void sendScreenEventLog(String screenId, String abTestId, String eventId,
                                          String eventDetail) {
        sendScreenEventLog(screenId, abTestId, eventId, eventDetail, null);
    }

    public static void sendScreenEventLog(String screenId, String abTestId, String eventId,
                                          String eventDetail, Map<String, String> customDimen) {
        Log.Common.d(TAG,
                "SA_Log - screenId:" + screenId + " eventId:" + eventId + " eventDetail:"
                        + eventDetail + " customDimen:" + customDimen);
        AnalyticsUtil.sendLog(
                getScreenEventLogBuilder(screenId, abTestId, eventId, eventDetail, customDimen));
    }

    /**
     * Empty or null screen and event ids are left off the builder rather than set. A dimension map
     * is created only when the caller passed none and there is an abTestId or eventDetail to
     * store. A caller-supplied map is written into directly, so it gains these entries.
     */
    public static Map<String, String> getScreenEventLogBuilder(String screenId, String abTestId,
                                                               String eventId, String eventDetail,
                                                               Map<String, String> customDimen) {
        EventBuilder eventBuilder = new EventBuilder();
        if (!TextUtils.isEmpty(screenId)) {
            eventBuilder.setPageName(screenId);
        }
        if (!TextUtils.isEmpty(eventId)) {
            eventBuilder.setEventName(eventId);
        }
        if (customDimen == null && (!TextUtils.isEmpty(abTestId) || !TextUtils.isEmpty(
                eventDetail))) {
            customDimen = new HashMap<>();
        }
        if (customDimen != null && !TextUtils.isEmpty(abTestId)) {
            customDimen.put("det", abTestId);
        }
        // Both values go under the same "det" key, so when both are present eventDetail, put
        // second, replaces abTestId: abTestId "A" with eventDetail "B" leaves det=B.
        if (customDimen != null && !TextUtils.isEmpty(eventDetail)) {
            customDimen.put("det", eventDetail);
        }
        if (customDimen != null) {
            eventBuilder.addCustomDimensions(customDimen);
        }
        return eventBuilder.build();
    }

    private static final String TAG = "SamsungAnalyticsUILog";
}
