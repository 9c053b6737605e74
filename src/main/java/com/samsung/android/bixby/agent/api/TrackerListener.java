package com.samsung.android.bixby.agent.api;

import com.samsung.android.bixby.agent.tracker.TrackingEvent;

public interface TrackerListener {
    /**
     * Three event forms: with a flag, a detail string, or a duration.
     */
    void onEvent(TrackingEvent logEvent, boolean flag);

    void onEventDetail(TrackingEvent logEvent, String detail);

    void onEventDuration(TrackingEvent logEvent, long duration);

    void onFlush();
}
