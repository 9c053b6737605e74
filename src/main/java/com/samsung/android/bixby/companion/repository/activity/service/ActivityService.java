/*
 * Retrofit description of two activity endpoints: a GET that lists the user's activities for a
 * capsule and a DELETE that removes the user's data for a capsule. Both return RxJava types, so
 * the HTTP call is made on subscription.
 */
package com.samsung.android.bixby.companion.repository.activity.service;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.activity.TransActivityList;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ActivityService {

    /**
     * Each element of location goes out as its own repeated location query parameter, and the
     * booleans are sent as true or false; the list arrives inside ResponseCommon's detail.
     */
    @GET("/companion/v1/user/activity/activity-list")
    Single<ResponseCommon<TransActivityList>> getActivityListSingle(@Query("location") List<Double> location,
                                                                    @Query("conversationId") String conversationId,
                                                                    @Query("requestId") String requestId,
                                                                    @Query("timezone") String timeZone,
                                                                    @Query("viewportId") String viewportId,
                                                                    @Query("handsFree") boolean handsFree,
                                                                    @Query("screenLocked") boolean screenLocked,
                                                                    @Query("capsuleId") String capsuleId,
                                                                    @Query("revision") String revision,
                                                                    @Query("activitySortBy") String sortBy);



    /**
     * The capsule id fills the path segment; the Completable completes on a successful response
     * and errors otherwise, and no body is read.
     */
    @DELETE("/companion/v1/user/activity/capsule-list/{capsuleId}")
    Completable deleteUserDataForCapsuleCompletable(@Path("capsuleId") String capsuleId);
}
