/*
 * Declares, as a Retrofit interface, the RxJava 2 companion calls for listing, posting, editing,
 * deleting and reporting reviews of a capsule. Calls that write a review take a raw OkHttp
 * RequestBody, so the caller chooses both the bytes and the content type. Each path starts from
 * the capsule, and an individual review is addressed under review-list by its reviewId.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.review.remote;

import retrofit2.http.DELETE;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.PUT;

import okhttp3.RequestBody;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReivewList;

public interface ReviewService {

    /**
     * limit and offset are sent as query values; with limit 20 and offset 40, the server is asked
     * for the third page of 20.
     */
    @GET("/companion/v1/capsule/{capsuleId}/review/review-list")
    Single<ResponseCommon<ReivewList>> getReviewList(
            @Path("capsuleId") String capsuleId,
            @Query("limit") int limit,
            @Query("offset") int offset);

    /**
     * A new review is posted to the capsule path without an id, since the server assigns one.
     */
    @POST("/companion/v1/capsule/{capsuleId}/review")
    Completable registerReviewByCapsuleIdCompletable(
            @Path("capsuleId") String capsuleId,
            @Body RequestBody requestBody);

    @PUT("/companion/v1/capsule/{capsuleId}/review/review-list/{reviewId}")
    Completable modifyReviewByReviewIdCompletable(
            @Path("capsuleId") String capsuleId,
            @Path("reviewId") String reviewId,
            @Body RequestBody requestBody);

    @DELETE("/companion/v1/capsule/{capsuleId}/review/review-list/{reviewId}")
    Completable deleteReviewByReviewIdCompletable(
            @Path("capsuleId") String capsuleId,
            @Path("reviewId") String reviewId);

    /**
     * Unlike the other write calls, this one returns a Single, so the server's simple response
     * reaches the caller.
     */
    @POST("/companion/v1/capsule/{capsuleId}/review/review-list/{reviewId}/report")
    Single<ResponseSimple> reportByReviewId(
            @Path("capsuleId") String capsuleId,
            @Path("reviewId") String reviewId);
}
