/*
 * Retrofit description of the endpoint that returns a user's device list.
 */
package com.samsung.android.bixby.companion.repository.settings.api;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.DeviceList;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * REST API for getting the device list of a user.
 */
public interface DeviceListApi {

    /**
     * The user id fills the {userId} path segment and isCompanion is sent as a query parameter,
     * which Retrofit leaves out when it is null.
     */
    @GET("/member/api/v1/users/{userId}/device-list")
    Single<ResponseCommon<DeviceList>> getDeviceList(@Path("userId") String userId,
                                                @Query("isCompanion") Boolean isCompanion);
}
