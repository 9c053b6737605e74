/*
 * Receives the outcome of one request: a success payload string or an error.
 */
package com.samsung.android.bixby.agent.common.sap;

public interface WatchMessageResultListener {
    void onSuccess(String json);
    void onFailure(WatchError error, String errorMessage);
}
