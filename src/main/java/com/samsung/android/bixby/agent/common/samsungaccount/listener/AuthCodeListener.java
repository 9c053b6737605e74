/*
 * Receives the outcome of SaAuthTask.requestAuthCode: onAuthCode with the stored code, or onError.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.listener;

public interface AuthCodeListener {
    String getClientId();

    String getRedirectUri();

    int getRequestId();

    void onAuthCode(String code);

    void onError(int errorCode);
}
