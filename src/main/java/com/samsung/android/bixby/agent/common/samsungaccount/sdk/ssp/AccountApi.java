/*
 * Retrofit declaration of the account service calls; each emits one parsed reply through an RxJava
 * Observable, and callers supply headers as a map, such as those built by ApiHeaders.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.sdk.ssp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AccountApi {
    @GET("v2/profile/user/user/{userId}")
    Observable<UserInformationResponse> getUserInformation(@Path("userId") String userId, @HeaderMap Map<String, String> headers);

    /**
     * Posts to the same path as requestToken; the grant_type value and the other parameters sent
     * tell the two token requests apart.
     */
    @POST("auth/oauth2/token")
    Observable<AccessTokenResponse> refreshToken(@HeaderMap Map<String, String> headers, @Query("grant_type") String grantType, @Query("refresh_token") String refreshToken, @Query("client_id") String clientId);

    /**
     * Exchanges an authorization code and its code_verifier for tokens, as in the OAuth 2.0 PKCE
     * flow.
     */
    @POST("auth/oauth2/token")
    Observable<AccessTokenResponse> requestToken(@HeaderMap Map<String, String> headers, @Query("grant_type") String grantType, @Query("code") String code, @Query("client_id") String clientId, @Query("code_verifier") String codeVerifier);
}
