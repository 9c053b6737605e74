package com.samsung.android.bixby.companion.repository.review.api;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReivewList;

import f.d.x;

import j.f0;

import m.s.b_2;
import m.s.f_2;
import m.s.o;
import m.s.p;
import m.s.s;
import m.s.t;

/**
 * Review endpoints. Update and delete share the path review-list/{reviewId}. Create posts to
 * /review with no review id, so a new review's id is not sent by the client.
 */
public interface FileConfig {

    /***
     * getReviewList Api
     *
     * @param capsuleId capsule ID
     * @param limit     limit
     * @param offset    offset
     * @return the review list response
     */
    @f_2("/companion/v1/capsule/{capsuleId}/review/review-list")
    x<ResponseCommon<ReivewList>> getReviewList(@s("capsuleId") String capsuleId,
                                                 @t("limit") int limit,
                                                 @t("offset") int offset
    );

    /***
     * postReview Api
     *
     * @param capsuleId      capsule ID
     * @param reviewRequestBody review request body
     * @return the request result
     */
    @o("/companion/v1/capsule/{capsuleId}/review")
    f.d.b_2 postReview(@s("capsuleId") String capsuleId,
                           @m.s.a f0 reviewRequestBody);

    /***
     * updateReview Api
     *
     * @param capsuleId      capsule ID
     * @param reviewId       review ID
     * @param reviewRequestBody review request body
     * @return the request result
     */
    @p("/companion/v1/capsule/{capsuleId}/review/review-list/{reviewId}")
    f.d.b_2 updateReview(@s("capsuleId") String capsuleId,
                             @s("reviewId") String reviewId,
                             @m.s.a f0 reviewRequestBody);

    /***
     * deleteReview Api
     *
     * @param capsuleId      capsule ID
     * @param reviewId       review ID
     * @return the request result
     */
    @b_2("/companion/v1/capsule/{capsuleId}/review/review-list/{reviewId}")
    f.d.b_2 deleteReview(@s("capsuleId") String capsuleId,
                             @s("reviewId") String reviewId);
}
