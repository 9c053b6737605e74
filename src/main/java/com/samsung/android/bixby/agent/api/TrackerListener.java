package com.samsung.android.bixby.agent.api;

import com.samsung.android.bixby.agent.tracker.LogEvent;

public interface TrackerListener {
    /**
     * Three event forms: with a flag, a detail string, or a duration.
     */
    void onEvent(LogEvent logEvent, boolean flag);

    void onEventDetail(LogEvent logEvent, String detail);

    void onEventDuration(LogEvent logEvent, long duration);

    void onFlush();
}
