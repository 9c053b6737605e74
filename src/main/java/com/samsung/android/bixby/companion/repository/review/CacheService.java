package com.samsung.android.bixby.companion.repository.review;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewDetail;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Review operations keyed by capsule id. Rating is a float, and any range check is left to the
 * server.
 */
public interface CacheService {

    Single<ReviewDetail> getReviewList(String capsuleId, int limit, int offset);

    Completable updateReview(String capsuleId, String comment, float rating);

    Completable postReview(String capsuleId, String reviewId, String comment, float rating);

    Completable deleteReview(String capsuleId, String reviewId);
}
