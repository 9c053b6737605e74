/*
 * Pairs an event name and a string value with the requestId they belong to; all three fields are
 * public and mutable.
 */
package com.samsung.android.bixby.agent.tracker;

public class TrackerLog {
    public String requestId;
    public String eventName;
    public String eventValue;

    public TrackerLog(String requestId, String eventName, String eventValue) {
        this.requestId = requestId;
        this.eventName = eventName;
        this.eventValue = eventValue;
    }
}
