/*
 * Implements FeedbackSource on top of the remote feedback service, which it fetches from
 * MemberServiceMgr on every call. Create, update and delete each build a request body that carries
 * the service id from BixbyCompanionContext. Each maps the response to a Boolean that is true only
 * when the result code equals RESULT_CODE_SUCCESS, and logs the result first. The two reads hand
 * back the service's ResponseCommon untouched. Errors emitted by the service Single skip map and
 * reach the subscriber as onError, not as false.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.feedback

import io.reactivex.rxjava3.core.Single

import com.samsung.android.bixby.bridge.LogBridge

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon
import com.samsung.android.bixby.companion.repository.memberrepository.MemberServiceMgr
import com.samsung.android.bixby.companion.repository.memberrepository.vo.feedback.Feedback
import com.samsung.android.bixby.companion.repository.memberrepository.vo.feedback.RequestBody

import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext

class FeedbackRepository : FeedbackSource {

    companion object {
        private const val TAG = "FeedbackRepository"
        /**
         * The match is exact string equality, so any other code, even one that differs only in
         * case, maps to false.
         */
        private const val RESULT_CODE_SUCCESS = "API.BCH_0000.200"
    }

    /**
     * svcId always comes from BixbyCompanionContext, never from the caller.
     */
    override fun createFeedback(
        conversationId: String,
        requestId: String,
        feedbackRating: String,
        feedbackType: Int,
        detailedFeedback: String?
    ): Single<Boolean> {
        return MemberServiceMgr.getInstance().feedbackService.createFeedback(
            RequestBody.Create(
                svcId = BixbyCompanionContext.getServiceId(),
                conversationId = conversationId,
                requestId = requestId,
                feedbackRating = feedbackRating,
                feedbackType = feedbackType,
                detailedFeedback = detailedFeedback
            )
        ).map {
            LogBridge.info(TAG, "createFeedback " + it.result)
            // A reply with a non-success code still completes normally, with false; only a failed
            // call produces an error.
            it.result.resultCode == RESULT_CODE_SUCCESS
        }
    }

    override fun deleteFeedback(
        conversationId: String,
        requestId: String
    ): Single<Boolean> {
        // Delete sends only the service id and the two ids that name the entry; no rating fields
        // go in the body.
        return MemberServiceMgr.getInstance().feedbackService.deleteFeedback(
            RequestBody.Delete(
                svcId = BixbyCompanionContext.getServiceId(),
                conversationId = conversationId,
                requestId = requestId,
            )
        ).map {
            LogBridge.info(TAG, "deleteFeedback " + it.result)
            it.result.resultCode == RESULT_CODE_SUCCESS
        }
    }

    /**
     * There is no logging or mapping here, so callers read the result code and data from the
     * wrapper themselves.
     */
    override fun getFeedback(conversationId: String, requestId: String): Single<ResponseCommon<Feedback>> {
        return MemberServiceMgr.getInstance().feedbackService.getFeedback(conversationId, requestId)
    }

    override fun getFeedbacks(): Single<ResponseCommon<List<Feedback>>> {
        return MemberServiceMgr.getInstance().feedbackService.getFeedbacks()
    }

    override fun updateFeedback(
        conversationId: String,
        requestId: String,
        feedbackRating: String,
        feedbackType: Int,
        detailedFeedback: String?
    ): Single<Boolean> {
        // Update reuses the Create body shape; only the PUT endpoint in FeedbackService tells it
        // apart from createFeedback.
        return MemberServiceMgr.getInstance().feedbackService.updateFeedback(
            RequestBody.Create(
                svcId = BixbyCompanionContext.getServiceId(),
                conversationId = conversationId,
                requestId = requestId,
                feedbackRating = feedbackRating,
                feedbackType = feedbackType,
                detailedFeedback = detailedFeedback
            )
        ).map {
            LogBridge.info(TAG, "updateFeedback " + it.result)
            it.result.resultCode == RESULT_CODE_SUCCESS
        }
    }
}
