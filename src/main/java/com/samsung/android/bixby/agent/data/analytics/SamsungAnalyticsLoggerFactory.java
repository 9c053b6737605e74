/*
 * Dagger factory whose shared stateless instance, reached through getInstance(), creates a new
 * SamsungAnalyticsLogger on every get() call.
 */
package com.samsung.android.bixby.agent.data.analytics;

import dagger.internal.Factory;

public final class SamsungAnalyticsLoggerFactory implements Factory<SamsungAnalyticsLogger> {

    private static final SamsungAnalyticsLoggerFactory INSTANCE = new SamsungAnalyticsLoggerFactory();

    public static SamsungAnalyticsLoggerFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public SamsungAnalyticsLogger get() {
        return new SamsungAnalyticsLogger();
    }
}
