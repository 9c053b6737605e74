package com.samsung.android.bixby.agent.common.samsungaccount.listener;

/**
 * Delivers either an auth code or an int error code. The getters expose request values the caller
 * reads from the listener.
 */
public interface SaAuthResultListener {
    void onResult(String authCode);

    void onError(int errorCode);

    int getRequestId();

    String getScope();

    String getClientId();
}
