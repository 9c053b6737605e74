/*
 * Maps each OAuth call onto the companion v1 user OAuth paths for Retrofit. The URL and
 * account-list lookups are GETs that put their arguments in the query string. Link and unlink are
 * POSTs that send the given body unchanged.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.oauth.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthAccountList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthUrl;

public interface OauthService2_0 extends OauthService {

    @Override
    @GET("/companion/v1/user/oauth/url")
    Single<ResponseCommon<OauthUrl>> getAuthUrlSingle(@Query("capsuleId") String capsuleId, @Query("providerId") String providerId, @Query("revision") String revision);

    @Override
    @GET("/companion/v1/user/oauth/oauth-list")
    Single<ResponseCommon<OauthAccountList>> getCapsuleAccountListSingle(@Query("revision") String revision);

    @Override
    @POST("/companion/v1/user/oauth/link")
    Completable linkCompletable(@Body RequestBody requestBody);

    @Override
    @POST("/companion/v1/user/oauth/unlink")
    Completable unlinkCompletable(@Body RequestBody requestBody);
}
