/*
 * Forwards review operations for a capsule to the ReviewService returned by CompanionServiceMgr.
 * Delete and list calls pass their arguments straight through. List results are reduced from the
 * common response wrapper to the inner review detail. Modify and register both build the same
 * three-field JSON body through getBodyJsonObject and wrap it with NetUtils.makeRequestBody before
 * sending. No state is kept here, so each call depends only on its arguments and the service
 * current at that moment.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.review

import com.samsung.android.bixby.bridge.StringProviderHolder
import io.reactivex.Completable
import io.reactivex.Single

import com.google.gson.JsonObject
import com.samsung.android.bixby.companion.repository.common.utils.NetUtils
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon
import com.samsung.android.bixby.companion.repository.companionrepository.CompanionServiceMgr
import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext
import com.samsung.android.bixby.companion.repository.companionrepository.review.remote.ReviewService
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReivewList
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewDetail

class ReviewRepository internal constructor() : IReviewDataSource {

    /**
     * The third argument is written under the key "userName", so callers pass the account name
     * there, and rating goes in as a JSON number; for example ("Nice", 4.5f, "") gives
     * {"comment":"Nice","rating":4.5,"userName":""}.
     */
    private fun getBodyJsonObject(r_comment: String, r_rating: Float, r_userId: String): JsonObject {
        return JsonObject().apply {
            addProperty("comment", r_comment)
            addProperty("rating", r_rating)
            addProperty("userName", r_userId)
        }
    }

    /**
     * Getter with no backing field, so every access reads CompanionServiceMgr.legacyReviewService
     * again instead of keeping the first instance.
     */
    private val reviewService: ReviewService
        get() = CompanionServiceMgr.legacyReviewService

    /**
     * Both ids go to the service unchanged.
     */
    override fun deleteReviewByReviewIdCompletable(r_reviewId: String, r_capsuleId: String): Completable =
        reviewService.deleteReviewByReviewIdCompletable(r_reviewId, r_capsuleId)

    /**
     * r_startIndex and r_size are passed through unchanged as the paging window for the capsule's
     * reviews.
     */
    override fun getReviewList(r_capsuleId: String, r_startIndex: Int, r_size: Int): Single<ReviewDetail> {
        val reviewList: Single<ResponseCommon<ReivewList>> =
            reviewService.getReviewList(r_capsuleId, r_startIndex, r_size)
        // The response is unwrapped to its list first, and the list to its review detail.
        return reviewList.map { it.detail }.map { it.reviewDetail }
    }

    /**
     * The account name is sent only when saInfoProvider is non-null; otherwise an empty string goes in the
     * body.
     */
    override fun modifyReviewByReviewIdCompletable(
        r_reviewId: String,
        r_capsuleId: String,
        r_comment: String,
        r_rating: Float,
    ): Completable =
        reviewService.modifyReviewByReviewIdCompletable(
            r_reviewId,
            r_capsuleId,
            NetUtils.makeRequestBody(
                getBodyJsonObject(r_comment, r_rating, if (BixbyCompanionContext.saInfoProvider != null) StringProviderHolder.getStringValue() else "")
            )
        )

    /**
     * Same account-name rule as modifying: empty string when saInfoProvider is null.
     */
    override fun registerReviewByCapsuleIdCompletable(
        r_capsuleId: String,
        r_comment: String,
        r_rating: Float,
    ): Completable =
        reviewService.registerReviewByCapsuleIdCompletable(
            r_capsuleId,
            NetUtils.makeRequestBody(
                getBodyJsonObject(r_comment, r_rating, if (BixbyCompanionContext.saInfoProvider != null) StringProviderHolder.getStringValue() else "")
            )
        )
}
