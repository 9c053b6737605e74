/*
 * Declares the feedback HTTP endpoints for Retrofit, each returning an RxJava Single of
 * ResponseCommon. The paths begin with "/", so Retrofit resolves them against the host of the base
 * URL and drops any path the base URL has.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.feedback.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Single

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon
import com.samsung.android.bixby.companion.repository.memberrepository.vo.feedback.Feedback
import com.samsung.android.bixby.companion.repository.memberrepository.vo.feedback.RequestBody

interface FeedbackService {

    /**
     * The two query parameters pick out a single entry, as conversation_id and request_id.
     */
    @GET("/conversation/v1/feedback")
    fun getFeedback(
        @Query("conversation_id") conversationId: String,
        @Query("request_id") requestId: String
    ): Single<ResponseCommon<Feedback>>

    @GET("/conversation/v1/feedbacks")
    fun getFeedbacks(): Single<ResponseCommon<List<Feedback>>>

    @POST("/conversation/v1/feedback")
    fun createFeedback(@Body body: RequestBody.Create): Single<ResponseCommon<Feedback>>

    /**
     * Update sends the same body type as create; only the HTTP verb differs.
     */
    @PUT("/conversation/v1/feedback")
    fun updateFeedback(@Body body: RequestBody.Create): Single<ResponseCommon<Feedback>>

    @HTTP(
        method = "DELETE",
        path = "/conversation/v1/feedback",
        hasBody = true
    )
    fun deleteFeedback(@Body body: RequestBody.Delete): Single<ResponseCommon<Feedback>>
}
