package com.samsung.android.bixby.agent.common.util.samsunganalytics;

import java.util.Map;
import java.util.Set;

public class SamsungAnalyticsStatusLog {

    public interface StatusLogPrefInfo {
        Set<Map.Entry<String, String>> getStatusLogPrefInfo();
    }

    /**
     * Adapts this class's StatusLogPrefInfo to the SamsungAnalyticsUtil interface of the same
     * shape. The provider is only read when SamsungAnalyticsUtil.initialize() first succeeds, so
     * set it before the first log is sent.
     */
    public static void setStatusLogPrefInfo(StatusLogPrefInfo info) {
        SamsungAnalyticsUtil.setStatusLogPrefInfo(info::getStatusLogPrefInfo);
    }
}
