package com.samsung.android.bixby.companion.repository.review;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewDetail;

import f.d.b_2;
import f.d.x;

/**
 * Review operations keyed by capsule id. Rating is a float, and any range check is left to the
 * server.
 */
public interface CacheService {

    x<ReviewDetail> getReviewList(String capsuleId, int limit, int offset);

    b_2 updateReview(String capsuleId, String comment, float rating);

    b_2 postReview(String capsuleId, String reviewId, String comment, float rating);

    b_2 deleteReview(String capsuleId, String reviewId);
}
