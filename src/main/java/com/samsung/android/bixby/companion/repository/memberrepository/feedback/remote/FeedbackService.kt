package com.samsung.android.bixby.companion.repository.memberrepository.feedback.remote

import Bt.a_2
import Bt.f_2
import Bt.h_2
import Bt.o_2
import Bt.p_2
import Bt.t

import Vp.z_2

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon
import com.samsung.android.bixby.companion.repository.memberrepository.vo.feedback.Feedback
import com.samsung.android.bixby.companion.repository.memberrepository.vo.feedback.RequestBody

interface FeedbackService {

    /**
     * Parameters are sent as conversation_id and request_id, in snake_case rather than the Kotlin
     * names.
     */
    @f_2("/conversation/v1/feedback")
    fun getFeedback(
        @t("conversation_id") conversationId: String,
        @t("request_id") requestId: String
    ): z_2<ResponseCommon<Feedback>>

    @f_2("/conversation/v1/feedbacks")
    fun getFeedbacks(): z_2<ResponseCommon<List<Feedback>>>

    /**
     * Every write endpoint returns ResponseCommon<Feedback>, but FeedbackRepository reads only
     * result.resultCode.
     */
    @o_2("/conversation/v1/feedback")
    fun createFeedback(@a_2 body: RequestBody.Create): z_2<ResponseCommon<Feedback>>

    /**
     * Shares createFeedback's path and body type.
     */
    @p_2("/conversation/v1/feedback")
    fun updateFeedback(@a_2 body: RequestBody.Create): z_2<ResponseCommon<Feedback>>

    /**
     * hasBody = true is set because the ids travel in RequestBody.Delete rather than as
     * parameters.
     */
    @h_2(
        method = "DELETE",
        path = "/conversation/v1/feedback",
        hasBody = true
    )
    fun deleteFeedback(@a_2 body: RequestBody.Delete): z_2<ResponseCommon<Feedback>>
}
