/*
 * Forwards each screen event to AnalyticsUiLog.logEventFull with the screen id, event id and
 * parameter map, and passes null for the two other arguments.
 */
package com.samsung.android.bixby.assistanthome.smartthings;

import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.assistanthome.dispatch.ScreenEventListener;

import java.util.Map;

/**
 * Logs screen events.
 */
public final class ScreenEventLogger implements ScreenEventListener {

    @Override
    public void sendScreenEvent(String screenId, String eventId, Map<String, String> params) {
        AnalyticsUiLog.logEventFull(screenId, null, eventId, null, params);
    }
}
