/*
 * Retrofit interface describing two companion server calls on user activity: a DELETE that removes
 * stored user data for one capsule and a GET that fetches the activity list wrapped in
 * ResponseCommon. Each request runs only when the returned Rx type is subscribed.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.activity.remote;

import io.reactivex.rxjava3.core.Completable;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.activity.TransActivityList;

import java.util.List;

/**
 * This class defines service API of activity
 */

public interface ActivityService {

    /**
     * capsuleId is substituted into the path, so "abc" gives DELETE
     * /companion/v1/user/activity/capsule-list/abc. The Completable completes on a success status.
     */
    @DELETE("/companion/v1/user/activity/capsule-list/{capsuleId}")
    Completable deleteUserDataForCapsuleCompletable(@Path("capsuleId") String capsuleId);

    /**
     * Each list element becomes a repeated location parameter, so [37.5, 127.0] gives
     * location=37.5&location=127.0. Null String arguments are left out of the query, while the two
     * booleans are always sent as true or false.
     */
    @GET("/companion/v1/user/activity/activity-list")
    Single<ResponseCommon<TransActivityList>> getActivityListSingle(@Query("location") List<Double> locationArray,
                                                                 @Query("conversationId") String converdationId,
                                                                 @Query("requestId") String requestId,
                                                                 @Query("timezone") String timezone,
                                                                 @Query("viewportId") String viewportId,
                                                                 @Query("handsFree") boolean handsFreeEnabled,
                                                                 @Query("screenLocked") boolean screenLocked,
                                                                 @Query("capsuleId") String capsuleId,
                                                                 @Query("revision") String revision,
                                                                 @Query("activitySortBy") String activitySortBy);
}
