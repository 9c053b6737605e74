/*
 * Retrofit declarations of the OAuth account endpoints: two GETs whose replies come wrapped in
 * ResponseCommon, and two POSTs that take a prebuilt request body and return only completion.
 */
package com.samsung.android.bixby.companion.repository.service.oauth.api;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthAccountList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthUrl;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OauthApi {

    /**
     * The revision query parameter is passed through from OauthRepository.getOauthAccounts unchanged.
     */
    @GET("/companion/v1/user/oauth/oauth-list")
    Single<ResponseCommon<OauthAccountList>> fetchOauthAccounts(@Query("revision") String revision);

    /**
     * Each argument becomes a query parameter, and Retrofit leaves out any whose value is null.
     */
    @GET("/companion/v1/user/oauth/url")
    Single<ResponseCommon<OauthUrl>> fetchOauthUrl(@Query("capsuleId") String capsuleId,
                                              @Query("providerId") String providerId,
                                              @Query("revision") String revision);

    /**
     * The Completable carries no response content and fails with an HttpException on a non-success
     * status.
     */
    @POST("/companion/v1/user/oauth/link")
    Completable postLink(@Body RequestBody payload);

    /**
     * Same contract as postLink; unlinkAccount sends only capsuleId, providerId and revision.
     */
    @POST("/companion/v1/user/oauth/unlink")
    Completable postUnlink(@Body RequestBody payload);
}
