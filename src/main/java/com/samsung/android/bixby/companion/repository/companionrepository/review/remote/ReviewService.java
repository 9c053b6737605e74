package com.samsung.android.bixby.companion.repository.companionrepository.review.remote;

import http.ArrayGenerator;
import http.Callback;
import http.Get;
import http.Path;
import http.Post;
import http.Query;
import http.TestCaseClickListener;

import net.PhPausableRunnable;

import reactive.Completable;
import reactive.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseSimple;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReivewList;

/**
 * Review endpoints, all rooted at the {capsuleId} path segment.
 */
public interface ReviewService {

    /**
     * limit and offset are primitives, so both are always present in the query.
     */
    @Get("/companion/v1/capsule/{capsuleId}/review/review-list")
    Single<ResponseCommon<ReivewList>> getReviewList(
            @Path("capsuleId") String capsuleId,
            @Query("limit") int limit,
            @Query("offset") int offset);

    @Post("/companion/v1/capsule/{capsuleId}/review")
    Completable registerReviewByCapsuleIdCompletable(
            @Path("capsuleId") String capsuleId,
            @Callback PhPausableRunnable requestBody);

    /**
     * Same URL as deleteReviewByReviewIdCompletable. The two differ only in annotation and in that
     * this one carries requestBody.
     */
    @TestCaseClickListener("/companion/v1/capsule/{capsuleId}/review/review-list/{reviewId}")
    Completable modifyReviewByReviewIdCompletable(
            @Path("capsuleId") String capsuleId,
            @Path("reviewId") String reviewId,
            @Callback PhPausableRunnable requestBody);

    /**
     * Targets the single review addressed by both capsuleId and reviewId. No body is sent.
     */
    @ArrayGenerator("/companion/v1/capsule/{capsuleId}/review/review-list/{reviewId}")
    Completable deleteReviewByReviewIdCompletable(
            @Path("capsuleId") String capsuleId,
            @Path("reviewId") String reviewId);

    /**
     * Unlike the other writes, this returns a Single<ResponseSimple>, so the caller receives a
     * response value. IReviewDataSource has no counterpart.
     */
    @Post("/companion/v1/capsule/{capsuleId}/review/review-list/{reviewId}/report")
    Single<ResponseSimple> reportByReviewId(
            @Path("capsuleId") String capsuleId,
            @Path("reviewId") String reviewId);
}
