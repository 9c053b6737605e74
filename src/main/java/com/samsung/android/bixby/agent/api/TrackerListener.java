/*
 * Records a TrackingEvent with a boolean, text or long payload, and sendTrackingLogs sends the
 * logs.
 */
package com.samsung.android.bixby.agent.api;

import com.samsung.android.bixby.agent.tracker.TrackingEvent;

public interface TrackerListener {
    void trackEvent(TrackingEvent logEvent, boolean flag);

    void trackEvent(TrackingEvent logEvent, String detail);

    void trackEvent(TrackingEvent logEvent, long duration);

    void sendTrackingLogs();
}
