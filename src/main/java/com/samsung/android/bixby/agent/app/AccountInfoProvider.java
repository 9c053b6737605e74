/*
 * Adapts SaHelper's stored account data to the SessionProvider interface. Every getter except
 * getClientId reads SaHelper.getSaInfo() again on each call, so values follow the current account
 * state and nothing is cached here. A null SaInfo means signed out: isSignedIn returns false and
 * the four field getters return null. addListener starts an auth-code request through SaHelper and
 * sends its callbacks on to the given SessionListener.
 */
package com.samsung.android.bixby.agent.app;

import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.AuthCodeListener;
import com.samsung.android.bixby.agent.provider2.SessionListener;
import com.samsung.android.bixby.agent.provider2.SessionProvider;

public final class AccountInfoProvider implements SessionProvider {

    @Override
    public boolean isSignedIn() {
        // Signed-in state here means only that stored account info exists; no token or field is
        // checked.
        return SaHelper.getSaInfo() != null;
    }

    @Override
    public String getClientId() {
        return SaHelper.getClientId();
    }

    @Override
    public String getAuthServerUrl() {
        // SaInfo is read into a local once, so the null check and the field read act on the same
        // object; the three getters below follow the same pattern.
        final SaInfo saInfo = SaHelper.getSaInfo();
        return saInfo == null ? null : saInfo.getAuthServerUrl();
    }

    @Override
    public String getUserId() {
        final SaInfo saInfo = SaHelper.getSaInfo();
        return saInfo == null ? null : saInfo.getUserId();
    }

    @Override
    public String getAuthToken() {
        final SaInfo saInfo = SaHelper.getSaInfo();
        return saInfo == null ? null : saInfo.getAuthToken();
    }

    @Override
    public String getApiServerUrl() {
        final SaInfo saInfo = SaHelper.getSaInfo();
        return saInfo == null ? null : saInfo.getApiServerUrl();
    }

    @Override
    public void addListener(final SessionListener sessionListener) {
        // Each call issues a new auth-code request, and the SessionListener is only captured by
        // the callback, not kept by this class.
        SaHelper.requestAuthCode(new AuthCodeListener() {
            @Override
            public void onAuthCode(String authCode) {
                sessionListener.onToken(authCode);
            }

            @Override
            public String getClientId() {
                // The request's client id comes from the listener's getSessionId, and its redirect
                // URI from the listener's getAccessToken.
                return sessionListener.getSessionId();
            }

            @Override
            public String getRedirectUri() {
                return sessionListener.getAccessToken();
            }

            @Override
            public int getRequestId() {
                return sessionListener.getRequestId();
            }

            @Override
            public void onError(int errorCode) {
                sessionListener.onError(errorCode);
            }
        });
    }
}
