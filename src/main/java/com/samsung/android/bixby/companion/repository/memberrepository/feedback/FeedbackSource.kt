/*
 * Lists the feedback operations offered to callers. Writes resolve to a success flag and reads
 * resolve to the server's ResponseCommon wrapper. One conversationId plus requestId pair names one
 * feedback entry for every call that takes them.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.feedback

import io.reactivex.rxjava3.core.Single

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon
import com.samsung.android.bixby.companion.repository.memberrepository.vo.feedback.Feedback

interface FeedbackSource {
    /**
     * Overrides inherit this null default, so Kotlin callers of FeedbackRepository may leave out
     * detailedFeedback. Java callers must still pass all five arguments.
     */
    fun createFeedback(
        conversationId: String,
        requestId: String,
        feedbackRating: String,
        feedbackType: Int,
        detailedFeedback: String? = null
    ): Single<Boolean>

    fun deleteFeedback(conversationId: String, requestId: String): Single<Boolean>

    fun getFeedback(conversationId: String, requestId: String): Single<ResponseCommon<Feedback>>

    fun getFeedbacks(): Single<ResponseCommon<List<Feedback>>>

    fun updateFeedback(
        conversationId: String,
        requestId: String,
        feedbackRating: String,
        feedbackType: Int,
        detailedFeedback: String? = null
    ): Single<Boolean>
}
