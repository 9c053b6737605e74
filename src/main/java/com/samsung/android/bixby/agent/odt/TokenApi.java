/*
 * Builds the OauthTokenApi calls for token polling, refresh and revocation. Each call creates a
 * fresh Retrofit client for the given base URL.
 */
package com.samsung.android.bixby.agent.odt;

import android.os.Build;

import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.odt.model.RefreshToken;
import com.samsung.android.bixby.agent.odt.model.Token;

import io.reactivex.Completable;
import io.reactivex.Flowable;

class TokenApi {
    TokenApi() {
    }

    private String buildClientId() {
        // For example, model "M1" and cached value "P" give "dcr-M1 P".
        return "dcr-" + Build.MODEL + " " + ProvisionDataManager.getCachedProvisionValue();
    }

    Flowable<Token> requestToken(String baseUrl, String grantType, String deviceCode, String scope) {
        return ApiClientFactory.createClient(baseUrl).create(OauthTokenApi.class).pollAccessToken(buildClientId(), grantType, deviceCode, scope);
    }

    Flowable<RefreshToken> refreshToken(String baseUrl, String grantType, String scope, String refreshToken) {
        // Refresh sends no client id from buildClientId, unlike the other two calls.
        return ApiClientFactory.createClient(baseUrl).create(OauthTokenApi.class).refreshAccessToken(grantType, scope, refreshToken);
    }

    Completable revokeToken(String baseUrl, String scope, String refreshToken) {
        // The token type sent is always device_refresh_token.
        return ApiClientFactory.createClient(baseUrl).create(OauthTokenApi.class).revokeToken(buildClientId(), "device_refresh_token", scope, refreshToken);
    }
}
