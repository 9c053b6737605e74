package com.samsung.android.bixby.agent.api;

import com.samsung.android.bixby.agent.tracker.LogEvent;

public interface ITrackingService {
    /**
     * Each overload attaches either a duration in milliseconds or a text message to the event.
     */
    void trackEvent(LogEvent event, long durationMs);

    void trackEvent(LogEvent event, String msg);

    void sendTrackingLogs();
}
