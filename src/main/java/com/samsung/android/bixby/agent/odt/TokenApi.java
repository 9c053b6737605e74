package com.samsung.android.bixby.agent.odt;

import android.os.Build;

import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.odt.model.RefreshToken;
import com.samsung.android.bixby.agent.odt.model.Token;

import f.d.b_2;
import f.d.h_2;

class TokenApi {
    TokenApi() {
    }

    private String buildClientId() {
        return "dcr-" + Build.MODEL + " " + ProvisionDataManager.getCachedProvisionValue();
    }

    h_2<Token> requestToken(String baseUrl, String grantType, String deviceCode, String scope) {
        return ApiClientFactory.createClient(baseUrl).d(OauthTokenApi.class).b(buildClientId(), grantType, deviceCode, scope);
    }

    h_2<RefreshToken> refreshToken(String baseUrl, String grantType, String scope, String refreshToken) {
        return ApiClientFactory.createClient(baseUrl).d(OauthTokenApi.class).a(grantType, scope, refreshToken);
    }

    b_2 revokeToken(String baseUrl, String scope, String refreshToken) {
        return ApiClientFactory.createClient(baseUrl).d(OauthTokenApi.class).c(buildClientId(), "device_refresh_token", scope, refreshToken);
    }
}
