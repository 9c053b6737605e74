package com.samsung.android.bixby.agent.cookie;

/**
 * Result of an asynchronous HttpService call. statusCode is -1 when there is no HTTP status; the
 * exception is null for an HTTP error status.
 */
public interface ResponseCallback {
    void onFailure(int statusCode, Exception e);

    void onResponse(String response);
}
