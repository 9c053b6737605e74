package com.samsung.android.bixby.companion.repository.companionrepository.review

import account.AccountInfo
import io.reactivex.Completable
import io.reactivex.Single

import com.bumptech.glide.d_2
import com.google.gson.JsonObject
import com.samsung.android.bixby.companion.repository.common.network.factory.exception.ErrorHandlerMapper
import com.samsung.android.bixby.companion.repository.common.network.factory.exception.ErrorResponseMapper
import com.samsung.android.bixby.companion.repository.common.utils.NetUtils
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon
import com.samsung.android.bixby.companion.repository.companionrepository.CompanionServiceMgr
import com.samsung.android.bixby.companion.repository.companionrepository.review.remote.ReviewService
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReivewList
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewDetail

import operators.SingleFlatMap

class ReviewRepository internal constructor() : IReviewDataSource {

    /**
     * Builds the review request body; the same three fields are sent for both registering and
     * modifying a review.
     */
    private fun getBodyJsonObject(r_comment: String, r_rating: Float, r_userId: String): JsonObject {
        return JsonObject().apply {
            addProperty("comment", r_comment)
            addProperty("rating", r_rating)
            // The account name passed in by callers is sent under the "userName" key.
            addProperty("userName", r_userId)
        }
    }

    /**
     * Looked up from CompanionServiceMgr on every access rather than held in a field.
     */
    private val reviewService: ReviewService
        get() = CompanionServiceMgr.getLegacyReviewService()

    override fun deleteReviewByReviewIdCompletable(r_reviewId: String, r_capsuleId: String): Completable =
        reviewService.deleteReviewByReviewIdCompletable(r_reviewId, r_capsuleId)

    override fun getReviewList(r_capsuleId: String, r_startIndex: Int, r_size: Int): Single<ReviewDetail> {
        val reviewList: Single<ResponseCommon<ReivewList>> =
            reviewService.getReviewList(r_capsuleId, r_startIndex, r_size)
        // The inner ErrorResponseMapper step runs first, and the outer ErrorHandlerMapper step
        // wraps its result.
        return SingleFlatMap(SingleFlatMap(reviewList, ErrorResponseMapper(4), 1), ErrorHandlerMapper(5), 1)
    }

    /**
     * The account name is sent only when d_2.b is non-null; otherwise an empty string goes in the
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
                getBodyJsonObject(r_comment, r_rating, if (d_2.b != null) AccountInfo.getName() else "")
            )
        )

    /**
     * Same account-name rule as modifying: empty string when d_2.b is null.
     */
    override fun registerReviewByCapsuleIdCompletable(
        r_capsuleId: String,
        r_comment: String,
        r_rating: Float,
    ): Completable =
        reviewService.registerReviewByCapsuleIdCompletable(
            r_capsuleId,
            NetUtils.makeRequestBody(
                getBodyJsonObject(r_comment, r_rating, if (d_2.b != null) AccountInfo.getName() else "")
            )
        )
}
