/*
 * Contract for reading and changing a capsule's reviews, using RxJava 2 types. Changes complete
 * without a value, while the list read pages through results by limit and offset.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.review;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewDetail;

public interface IReviewDataSource {

    Completable modifyReviewByReviewIdCompletable(String capsuleId, String reviewId, String content, float rating);

    Completable deleteReviewByReviewIdCompletable(String capsuleId, String reviewId);

    Completable registerReviewByCapsuleIdCompletable(String capsuleId, String content, float rating);

    Single<ReviewDetail> getReviewList(String capsuleId, int limit, int offset);
}
