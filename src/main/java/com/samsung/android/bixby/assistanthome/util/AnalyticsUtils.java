/*
 * Builds a string map of event properties whose keys all share one prefix, then sends it to the
 * analytics logger with the screen name and event code. The public tutorial methods are thin entry
 * points: they fix the prefix to "Tutorial" and pass null for the values they do not take.
 */
package com.samsung.android.bixby.assistanthome.util;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsUtils {

    /**
     * The optional values (feature type, linger time, button name) are added only when non-empty,
     * so the map holds two to five entries. String.valueOf turns a null id into the text "null"
     * rather than failing.
     */
    private static void trackEvent(String prefix, String screenName, String eventCode, String id, String action,
                                   String pageLingerTime, String buttonName, String supportedFeatureType) {
        Map<String, String> eventList = new HashMap<>();
        eventList.put(prefix + " Id", String.valueOf(id));
        eventList.put(prefix + " Title", action);
        if(!TextUtils.isEmpty(supportedFeatureType))
            eventList.put(prefix + " Feature Type", supportedFeatureType);
        if (!TextUtils.isEmpty(pageLingerTime))
            eventList.put(prefix + " linger time", pageLingerTime);
        if (!TextUtils.isEmpty(buttonName))
            eventList.put(prefix + " Button name", buttonName);
        LogModule.AssiHome.info("SamsungAnalyticsUtils", "ID : " + id);
        AnalyticsUiLog.logEventFull(screenName, null, eventCode, null, eventList);
    }

    public static void trackTutorial(String screenName, String eventCode, String itemId, String action, String supportedFeatureType) {
        trackTutorialWithLinger(screenName, eventCode, itemId, action, null, supportedFeatureType);
    }

    public static void trackTutorialWithLinger(String screenName, String eventCode, String itemId, String action, String pageLingerTime, String supportedFeatureType) {
        trackEvent("Tutorial", screenName, eventCode, itemId, action, pageLingerTime, null, supportedFeatureType);
    }
}
