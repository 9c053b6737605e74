/*
 * Defines the playback reporting event types. Each constant carries a fixed reporting string that
 * getValue returns.
 */
package com.samsung.android.bixby.agent.mediaagent.reporting;

/**
 * Type of playback reporting events
 *
 */
public enum ReportingEventType {
    EVENT_COMPLETED("COMPLETED"),
    EVENT_STARTED("START"),
    EVENT_STOPPED("STOPPED"),
    EVENT_PAUSE("PAUSE"),
    EVENT_RESUME("RESUME"),
    EVENT_TIME_ELAPSED("TIME_ELAPSED");

    public String mValue;

    ReportingEventType(String value) {
        this.mValue = value;
    }

    /**
     * Returns the reporting string, not name(), so EVENT_STARTED yields START.
     */
    public String getValue() {
        return mValue;
    }
}
