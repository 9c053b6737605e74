/*
 * Retrofit declarations for three form-encoded OAuth calls: a device-code token poll, a token
 * revoke and a token refresh. The poll and the refresh both go to /oauth/token and differ in the
 * grant_type value and the fields sent. Only the poll and the revoke carry a user-agent header.
 */
package com.samsung.android.bixby.agent.odt;

import com.samsung.android.bixby.agent.odt.model.RefreshToken;
import com.samsung.android.bixby.agent.odt.model.Token;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface OauthTokenApi {

    @POST("/oauth/token")
    @FormUrlEncoded
    Flowable<Token> pollAccessToken(@Header("user-agent") String userAgent, @Field("grant_type") String grantType,
                                      @Field("device_code") String deviceCode,
                                      @Field("client_id") String clientId
                                      );

    @POST("/oauth/revoke")
    @FormUrlEncoded
    Completable revokeToken(@Header("user-agent") String userAgent, @Field("token_type_hint") String tokenTypeHint,
                                @Field("client_id") String clientId, @Field("token") String refreshToken);

    @POST("/oauth/token")
    @FormUrlEncoded
    Flowable<RefreshToken> refreshAccessToken(@Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("refresh_token") String refreshToken);

}
