/*
 * Declares Retrofit HTTP calls, with RxJava return types, for a member's device list and
 * per-service settings, each addressed by the user ID placed in the URL path. The reads return a
 * Single holding a ResponseCommon wrapper. The settings post returns only a Completable, so
 * callers learn success or failure but get no body.
 */
package com.samsung.android.bixby.agent.data.memberrepository.devicesettings.remote;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceList;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceSetting;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItems;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The settings read and the settings post share one path and differ only in HTTP method, and in
 * sending query parameters rather than a request body.
 */
public interface SettingsCompanionService {

    // Get device List
    @GET("/member/api/v1/users/{userId}/device-list")
    Single<ResponseCommon<DeviceList>> getDeviceList(@Path("userId") String userId,
                                                     @Query("isCompanion") Boolean isCompanion);

    // post settings for a service ID
    @POST("/member/api/v2/setting/{userId}")
    Completable postSettingsPerServiceId(@Path("userId") String userId,
                                         @Body DeviceSetting setting);

    // get specific service ID setting
    @GET("/member/api/v2/setting/{userId}")
    Single<ResponseCommon<SettingItems>> getSettingsPerServiceId(@Path("userId") String userId,
                                                     @Query("serviceId") String serviceId,
                                                     @Query("bixbyDeviceType") String bixbyDeviceType);

}
