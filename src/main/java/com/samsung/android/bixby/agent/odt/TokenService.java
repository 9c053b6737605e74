/*
 * Declares the form-encoded POST endpoints that TokenClient calls through Retrofit, with each
 * parameter sent as a named form field or header, and TokenClient supplying every value.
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

public interface TokenService {
    /**
     * Shares /oauth/token with refreshToken; the server tells the two requests apart by the
     * grant_type field.
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    Flowable<Token> getToken(@Header("user-agent") String header,
                             @Field("grant_type") String grantType,
                             @Field("device_code") String deviceCode,
                             @Field("client_id") String clientId);

    @FormUrlEncoded
    @POST("/oauth/token")
    Flowable<RefreshToken> refreshToken(@Field("grant_type") String grantType,
                                        @Field("client_id") String clientId,
                                        @Field("refresh_token") String refreshToken);

    /**
     * Returns Completable, so only success or failure is reported and no response body is read.
     */
    @FormUrlEncoded
    @POST("/oauth/revoke")
    Completable revokeToken(@Header("user-agent") String header,
                            @Field("token_type_hint") String tokenType,
                            @Field("client_id") String clientId,
                            @Field("token") String refreshToken);
}
