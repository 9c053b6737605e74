/*
 * Playback events that handlers report; getValue gives the string matched against RatingItem
 * types.
 */
package com.samsung.android.bixby.agent.mediaagent.reporting;

public enum ReportingEvent {

    EVENT_COMPLETED("COMPLETED"), EVENT_STARTED("START"), EVENT_STOPPED("STOPPED"), EVENT_PAUSE("PAUSE"),
    EVENT_RESUME("RESUME"), EVENT_TIME_ELAPSED("TIME_ELAPSED");

    private String value;

    ReportingEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
