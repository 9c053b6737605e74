/*
 * Retrofit declarations for the capsule endpoints: conversation hints for a requested count, one
 * capsule looked up by an id in the path, and a batch display list posted in the request body.
 * Every reply is wrapped in ResponseCommon and delivered as a Single.
 */
package com.samsung.android.bixby.agent.data.capsule.service;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.vo.capsule.requestbody.CapsuleDisplayListRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.capsule.service.CapsuleDisplay;
import com.samsung.android.bixby.agent.data.companionrepository.vo.service.Capsule;
import com.samsung.android.bixby.agent.data.companionrepository.vo.service.ConversationHintList;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CapsuleApi {
    /**
     * The caller's cold-start count is sent under the query name desiredNormalHintCount.
     */
    @GET("/v3/capsule/conversation-hints")
    Single<ResponseCommon<ConversationHintList>> getConversationHints(
            @Query("desiredNormalHintCount") int coldStartHintCount);

    @GET("/companion/v1/capsule/{capsuleId}")
    Single<ResponseCommon<Capsule>> getCapsule(@Path("capsuleId") String capsuleId);

    @POST("/companion/v1/capsule/capsule-display-list/fetch")
    Single<ResponseCommon<CapsuleDisplay>> fetchCapsuleDisplayList(@retrofit2.http.Body CapsuleDisplayListRequestBody capsuleDisplayListRequestBody);
}
