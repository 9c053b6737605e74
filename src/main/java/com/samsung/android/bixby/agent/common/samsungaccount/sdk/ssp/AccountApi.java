package com.samsung.android.bixby.agent.common.samsungaccount.sdk.ssp;

import f.d.q;

import java.util.Map;

import m.s.f_2;
import m.s.j_2;
import m.s.o;
import m.s.s;
import m.s.t;

/**
 * Both token calls use the same path. They differ by grant_type, plus either refresh_token or code
 * with code_verifier.
 */
public interface AccountApi {
    /**
     * The path's {userId} segment and the first argument share the name userId.
     */
    @f_2("v2/profile/user/user/{userId}")
    q<UserInformationResponse> getUserInformation(@s("userId") String str, @j_2 Map<String, String> map);

    @o("auth/oauth2/token")
    q<AccessTokenResponse> refreshToken(@j_2 Map<String, String> map, @t("grant_type") String str, @t("refresh_token") String str2, @t("client_id") String str3);

    @o("auth/oauth2/token")
    q<AccessTokenResponse> requestToken(@j_2 Map<String, String> map, @t("grant_type") String str, @t("code") String str2, @t("client_id") String str3, @t("code_verifier") String str4);
}
