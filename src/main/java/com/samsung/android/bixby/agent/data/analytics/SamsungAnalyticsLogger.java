/*
 * Sends analytics records to a remote log endpoint. The three shorter calls each fill some of the
 * screen, event and parameter slots and pass them to logDetailedEvent, which checks consent, takes
 * one timestamp, signs it and posts asynchronously. Outcomes are only written to the log, so
 * callers get no success or failure signal.
 */
package com.samsung.android.bixby.agent.data.analytics;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsPayload;
import com.samsung.android.bixby.agent.data.common.utils.SaltUtil;
import com.samsung.android.bixby.agent.data.config.SamsungAnalyticsConfig;
import com.samsung.android.bixby.agent.data.core.remote.service.ServiceFactory;
import com.samsung.android.bixby.agent.data.analytics.service.AnalyticsApi;

import java.util.Map;

public class SamsungAnalyticsLogger implements AnalyticsLogger {

    /**
     * Built once per logger instance from SamsungAnalyticsConfig; every post goes through this one
     * service.
     */
    private final AnalyticsApi analyticsApi = ServiceFactory.createService(
            AnalyticsApi.class, new SamsungAnalyticsConfig());

    @Override
    public void logScreen(String screenName) {
        // The screen name doubles as the event name, and no parameters are sent.
        logDetailedEvent(screenName, screenName, null);
    }

    @Override
    public void logEvent(String event, String result) {
        // event fills the screen slot and result fills the event slot.
        logDetailedEvent(event, result, null);
    }

    @Override
    public void logEventWithParams(String eventName, Map<String, String> parameters) {
        // No screen name is sent, only the event name and parameters.
        logDetailedEvent(null, eventName, parameters);
    }

    @Override
    public void logDetailedEvent(String screenName,
                                 String eventName,
                                 Map<String, String> parameters) {
        // Without diagnostic consent nothing is built or sent; the call returns after one info log
        // line.
        if (!AnalyticsPayload.isErrorLogAgreed()) {
            LogModule.Repository.info("SamsungAnalyticsRepository", "Diagnostic is not agreed");
            return;
        }

        // One clock reading feeds the timestamp, the signature and the body, so all three carry
        // the same time.
        long currentTimeMs = System.currentTimeMillis();

        // Subscribing here starts the send at once; an error reaches the error callback and is
        // logged, never thrown to the caller.
        analyticsApi.postLogs(
                "YOUR_TRACKING_ID",
                AnalyticsPayload.formatTimestamp(currentTimeMs),
                AnalyticsPayload.buildSignature(SaltUtil.getSaltKey(), currentTimeMs),
                "uix",
                AnalyticsPayload.buildRequestBody(screenName, eventName, parameters, currentTimeMs)
        ).subscribe(
                () -> LogModule.Repository.info("SamsungAnalyticsRepository", "Succeeded to send log"),
                error -> LogModule.Repository.errorWithThrowable(
                        "SamsungAnalyticsRepository", "Failed to send log", error)
        );
    }
}
