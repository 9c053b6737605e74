package com.samsung.android.bixby.agent.data.analytics.service;

import f.d.b_2;

import j.f0;

import m.s.o;
import m.s.t;

public interface AnalyticsApi {

    /**
     * timestamp and signature must come from the same instant to match.
     */
    @o("/v1/logs/stream")
    b_2 postLogs(
            @t("tid") String trackingId,
            @t("ts") String timestamp,
            @t("hc") String signature,
            @t("type") String type,
            @m.s.a f0 body);
}
