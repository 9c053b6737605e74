/*
 * Names status log ids that AnalyticsUtil.sendEntries adds, under one fixed log group, to the
 * preference set it sends.
 */
package com.samsung.android.bixby.agent.common.util.analytics.statuslog;

public enum StatusLogEvent {
    PREFERRED_CAPSULE_RATIO("4805");

    private final String statusLogId;

    StatusLogEvent(String id) {
        statusLogId = id;
    }

    public final String getStatusLogId() {
        return statusLogId;
    }

    public final String getLogGroup() {
        return "bixby_client_status_logging";
    }
}
