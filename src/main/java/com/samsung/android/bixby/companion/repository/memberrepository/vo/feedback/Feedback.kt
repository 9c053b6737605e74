/*
 * Holds one stored feedback entry as the service returns it. Unlike the request bodies, it
 * declares detailedFeedback non-null.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.feedback

data class Feedback(
    val ts: Long,
    val conversationId: String,
    val requestId: String,
    val svcId: String,
    val feedbackRating: String,
    val feedbackType: Int,
    val detailedFeedback: String,
    val createDate: Long
)
