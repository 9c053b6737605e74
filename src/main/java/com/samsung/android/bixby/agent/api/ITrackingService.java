/*
 * Records a tracking event with either a duration in milliseconds or a message, and sends tracking
 * logs through a separate call.
 */
package com.samsung.android.bixby.agent.api;

import com.samsung.android.bixby.agent.tracker.TrackingEvent;

public interface ITrackingService {
    void trackEvent(TrackingEvent event, long durationMs);

    void trackEvent(TrackingEvent event, String msg);

    void sendTrackingLogs();
}
