package com.samsung.android.bixby.agent.provider2;

/**
 * One auth-code request: getSessionId gives the client id and getAccessToken the redirect URI the
 * code is asked for; the code or the error comes back through onToken or onError.
 */
public interface SessionListener {
    int getRequestId();

    void onToken(String authCode);

    String getSessionId();

    String getAccessToken();

    void onError(int errorCode);
}
