/*
 * Contract for recording analytics: screen views, event and result pairs, named events with string
 * parameters, and a full form combining all three.
 */
package com.samsung.android.bixby.agent.data.analytics;

import java.util.Map;

public interface AnalyticsLogger {

    void logScreen(String screenName);

    void logEvent(String event, String result);

    void logEventWithParams(String eventName, Map<String, String> parameters);

    void logDetailedEvent(String screenName,
                          String eventName,
                          Map<String, String> parameters);
}
