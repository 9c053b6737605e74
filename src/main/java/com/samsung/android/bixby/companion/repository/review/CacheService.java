/*
 * Contract for reading and writing capsule reviews as RxJava types: a paged read by capsule id,
 * limit and offset, and register, modify and delete calls that complete without a value.
 */
package com.samsung.android.bixby.companion.repository.review;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewDetail;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface CacheService {

    Single<ReviewDetail> getReviewList(String capsuleId, int limit, int offset);

    Completable registerReviewByCapsuleIdCompletable(String capsuleId, String comment, float rating);

    Completable modifyReviewByReviewIdCompletable(String capsuleId, String reviewId, String comment, float rating);

    Completable deleteReviewByReviewIdCompletable(String capsuleId, String reviewId);
}
