package com.tellerix.protos.analytics;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

/**
 * Read accessors shared by AnalyticsResponse and its Builder, so callers can take either.
 */
public interface AnalyticsResponseOrBuilder extends x {
    String getAnalyticsReqId();

    f_2 getAnalyticsReqIdBytes();

    @Override
    w getDefaultInstanceForType();

    boolean getOk();

    @Override
    boolean isInitialized();
}
