package com.samsung.android.bixby.companion.repository.review.api;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReivewList;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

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
    @GET("/companion/v1/capsule/{capsuleId}/review/review-list")
    Single<ResponseCommon<ReivewList>> getReviewList(@Path("capsuleId") String capsuleId,
                                                 @Query("limit") int limit,
                                                 @Query("offset") int offset
    );

    /***
     * postReview Api
     *
     * @param capsuleId      capsule ID
     * @param reviewRequestBody review request body
     * @return the request result
     */
    @POST("/companion/v1/capsule/{capsuleId}/review")
    io.reactivex.Completable postReview(@Path("capsuleId") String capsuleId,
                           @retrofit2.http.Body RequestBody reviewRequestBody);

    /***
     * updateReview Api
     *
     * @param capsuleId      capsule ID
     * @param reviewId       review ID
     * @param reviewRequestBody review request body
     * @return the request result
     */
    @PUT("/companion/v1/capsule/{capsuleId}/review/review-list/{reviewId}")
    io.reactivex.Completable updateReview(@Path("capsuleId") String capsuleId,
                             @Path("reviewId") String reviewId,
                             @retrofit2.http.Body RequestBody reviewRequestBody);

    /***
     * deleteReview Api
     *
     * @param capsuleId      capsule ID
     * @param reviewId       review ID
     * @return the request result
     */
    @DELETE("/companion/v1/capsule/{capsuleId}/review/review-list/{reviewId}")
    io.reactivex.Completable deleteReview(@Path("capsuleId") String capsuleId,
                             @Path("reviewId") String reviewId);
}
