package com.samsung.android.bixby.agent.common.samsungaccount.listener;

/**
 * Delivers either an auth code or an int error code. The getters expose request values the caller
 * reads from the listener.
 */
public interface SaAuthResultListener extends AuthCodeListener {
    void onResult(String authCode);

    /** The scope travels where the auth-code request carries its redirect uri. */
    @Override
    default String getRedirectUri() {
        return getScope();
    }

    @Override
    default void onAuthCode(String code) {
        onResult(code);
    }

    void onError(int errorCode);

    int getRequestId();

    String getScope();

    String getClientId();
}
