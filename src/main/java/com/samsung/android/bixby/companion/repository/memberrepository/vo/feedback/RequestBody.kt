/*
 * Holds the request bodies for the feedback endpoints. Create serves both POST and PUT, and Delete
 * carries only the identifying fields.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.feedback

object RequestBody {
    data class Create(
        val svcId: String,
        val conversationId: String,
        val requestId: String,
        val feedbackRating: String,
        val feedbackType: Int,
        val detailedFeedback: String?
    )

    data class Delete(
        val svcId: String,
        val conversationId: String,
        val requestId: String
    )
}
