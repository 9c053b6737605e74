/*
 * Detail of an LDU token reply: access token, API and auth server URLs, user id, and the issue
 * time and lifetime values. The accessors drop the field prefix, so getExpiresIn and getIssuedTime
 * read tokenExpiresIn and tokenIssuedTime. Any field-based mapping uses the field names, not the
 * accessor names.
 */
package com.samsung.android.bixby.onboarding.model.responsedata;

public class LDUTokenDetail {
    private String accessToken;
    private String apiServerUrl;
    private String authServerUrl;
    private long tokenExpiresIn;
    private long tokenIssuedTime;
    private String userId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getApiServerUrl() {
        return apiServerUrl;
    }

    public String getAuthServerUrl() {
        return authServerUrl;
    }

    public long getExpiresIn() {
        return tokenExpiresIn;
    }

    public long getIssuedTime() {
        return tokenIssuedTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccessToken(String text) {
        accessToken = text;
    }

    public void setApiServerUrl(String text) {
        apiServerUrl = text;
    }

    public void setAuthServerUrl(String text) {
        authServerUrl = text;
    }

    public void setExpiresIn(long expiredTime) {
        tokenExpiresIn = expiredTime;
    }

    public void setIssuedTime(long time) {
        tokenIssuedTime = time;
    }

    public void setUserId(String text) {
        userId = text;
    }
}
