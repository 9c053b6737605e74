package com.samsung.android.bixby.companion.repository.service.oauth.api;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthAccountList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthUrl;

import f.d.b_2;
import f.d.x;

import j.RequestBody;

import m.s.Body;
import m.s.GET;
import m.s.POST;
import m.s.Query;

public interface OauthApi {

    /**
     * The revision query parameter is passed through from OauthRepository.fetchAccounts unchanged.
     */
    @GET("/companion/v1/user/oauth/oauth-list")
    x<ResponseCommon<OauthAccountList>> fetchOauthAccounts(@Query("revision") String revision);

    /**
     * All three values go in the query string; link and unlink send the same identifiers in a body
     * instead.
     */
    @GET("/companion/v1/user/oauth/url")
    x<ResponseCommon<OauthUrl>> fetchOauthUrl(@Query("capsuleId") String capsuleId,
                                              @Query("providerId") String providerId,
                                              @Query("revision") String revision);

    @POST("/companion/v1/user/oauth/link")
    b_2 postLink(@Body RequestBody payload);

    @POST("/companion/v1/user/oauth/unlink")
    b_2 postUnlink(@Body RequestBody payload);
}
