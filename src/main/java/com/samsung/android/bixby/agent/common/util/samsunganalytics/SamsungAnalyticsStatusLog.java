package com.samsung.android.bixby.agent.common.util.samsunganalytics;

import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUtil;

import java.util.Map;
import java.util.Set;

public class SamsungAnalyticsStatusLog {

    public interface StatusLogPrefInfo {
        Set<Map.Entry<String, String>> getStatusLogPrefInfo();
    }

    /**
     * Adapts this class's StatusLogPrefInfo to the AnalyticsUtil interface of the same shape. The
     * provider is only read when AnalyticsUtil first sets the client up, so set it before the
     * first log is sent.
     */
    public static void setStatusLogPrefInfo(StatusLogPrefInfo info) {
        AnalyticsUtil.setEntryProvider(info::getStatusLogPrefInfo);
    }
}
