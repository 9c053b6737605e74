/*
 * Maps each OAuth call onto the bixby3 v1 user OAuth paths for Retrofit. The lookups are GET
 * queries and link and unlink POST the given body. The account list lives at list here, not at
 * oauth-list.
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

public interface OauthService3_0 extends OauthService {

    @Override
    @GET("/bixby3/v1/user/oauth/url")
    Single<ResponseCommon<OauthUrl>> getAuthUrlSingle(@Query("capsuleId") String capsuleId, @Query("providerId") String providerId, @Query("revision") String revision);

    @Override
    @GET("/bixby3/v1/user/oauth/list")
    Single<ResponseCommon<OauthAccountList>> getCapsuleAccountListSingle(@Query("revision") String revision);

    @Override
    @POST("/bixby3/v1/user/oauth/link")
    Completable linkCompletable(@Body RequestBody requestBody);

    @Override
    @POST("/bixby3/v1/user/oauth/unlink")
    Completable unlinkCompletable(@Body RequestBody requestBody);
}
