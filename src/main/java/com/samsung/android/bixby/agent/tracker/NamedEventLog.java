/*
 * Holds one named event value for a request; the constructor copies its three arguments unchanged,
 * and @NonNull marks requestId and eventName as required.
 */
package com.samsung.android.bixby.agent.tracker;

import androidx.annotation.NonNull;

public class NamedEventLog {
    @NonNull
    String requestId;

    @NonNull
    String eventName;

    String eventValue;

    public NamedEventLog(String requestId, String eventName, String eventValue) {
        this.requestId = requestId;
        this.eventName = eventName;
        this.eventValue = eventValue;
    }
}
