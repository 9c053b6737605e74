/*
 * Carries a single reason string, set at construction and read back unchanged through getReason.
 */
package com.samsung.android.phoebus.action.request.params;

public class AppContextTimeoutEvent {
    private String reason;

    public AppContextTimeoutEvent(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return this.reason;
    }
}
