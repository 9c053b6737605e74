package com.samsung.android.bixby.agent.provider2;

/**
 * Account state and auth-code requests for the account-link code, registered through
 * SessionManager.setProvider.
 */
public interface SessionProvider {
    boolean isSignedIn();

    String getClientId();

    String getAuthServerUrl();

    String getUserId();

    String getAuthToken();

    String getApiServerUrl();

    void addListener(SessionListener sessionListener);
}
