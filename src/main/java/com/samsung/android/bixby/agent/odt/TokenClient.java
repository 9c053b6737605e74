/*
 * Wraps three token requests against an authorization host: exchanging a device code for a token,
 * refreshing it, and revoking it. Each method asks ApiClientFactory for a client for authHost,
 * creates a TokenService from it and returns the resulting stream unsubscribed.
 */
package com.samsung.android.bixby.agent.odt;

import android.os.Build;

import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.odt.model.RefreshToken;
import com.samsung.android.bixby.agent.odt.model.Token;

import io.reactivex.Completable;
import io.reactivex.Flowable;

public class TokenClient {

    public Flowable<Token> getToken(String authHost, String grantType, String deviceCode, String clientId) {
        return ApiClientFactory.createClient(authHost)
                .create(TokenService.class)
                .getToken(createHeader(), grantType, deviceCode, clientId);
    }

    /**
     * Unlike the other two calls, this one sends no user-agent header.
     */
    public Flowable<RefreshToken> refreshToken(String authHost, String grantType, String clientId, String refreshToken) {
        return ApiClientFactory.createClient(authHost)
                .create(TokenService.class)
                .refreshToken(grantType, clientId, refreshToken);
    }

    public Completable revokeToken(String authHost, String clientId, String refreshToken) {
        return ApiClientFactory.createClient(authHost)
                .create(TokenService.class)
                .revokeToken(createHeader(), "device_refresh_token", clientId, refreshToken);
    }

    /**
     * Builds the user-agent value; for model SM-X and service id abc it yields "dcr-SM-X abc".
     */
    public final String createHeader() {
        return "dcr-" + Build.MODEL + " " + ProvisionDataManager.getServiceId();
    }
}
