package com.samsung.android.bixby.agent.briefing.request;

import java.net.HttpURLConnection;

/**
 * The headers of one briefing request: account, service and device values, set on a connection
 * before it opens. The request body is JSON and is posted.
 */
public class RequestHeader {
    private final String userId;
    private final String authorization;
    private final String serverUrl;
    private final String serviceId;
    private final String clientVersion;
    private final String deviceType;
    private final String deviceModel;
    private final String appVersion;

    public RequestHeader(String userId, String authorization, String serverUrl, String serviceId,
            String clientVersion, String deviceType, String deviceModel, String appVersion) {
        this.userId = userId;
        this.authorization = authorization;
        this.serverUrl = serverUrl;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.deviceType = deviceType;
        this.deviceModel = deviceModel;
        this.appVersion = appVersion;
    }

    /**
     * Must run before the connection is made; request properties cannot change afterwards.
     */
    void applyTo(HttpURLConnection conn) throws java.net.ProtocolException {
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        conn.setRequestProperty("Authorization", authorization);
        conn.setRequestProperty("x-ssp-userid", userId);
        conn.setRequestProperty("x-ssp-server-url", serverUrl);
        conn.setRequestProperty("x-svcid", serviceId);
        conn.setRequestProperty("x-client-version", clientVersion);
        conn.setRequestProperty("x-device-type", deviceType);
        conn.setRequestProperty("x-device-model-name", deviceModel);
        conn.setRequestProperty("x-app-version", appVersion);
    }
}
