package com.samsung.android.bixby.agent.data.analytics;

import e.c.d_2;

public final class SamsungAnalyticsLoggerFactory implements d_2<SamsungAnalyticsLogger> {

    private static final SamsungAnalyticsLoggerFactory INSTANCE = new SamsungAnalyticsLoggerFactory();

    public static SamsungAnalyticsLoggerFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public SamsungAnalyticsLogger get() {
        return new SamsungAnalyticsLogger();
    }
}
