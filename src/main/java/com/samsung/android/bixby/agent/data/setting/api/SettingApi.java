/*
 * Retrofit declarations for the member settings service, each call scoped by a userId path
 * segment. They cover reading setting lists and items, posting a DeviceSetting, fetching the
 * device list, sending a push message and unlinking a device. Reads come back wrapped in
 * ResponseCommon, and calls returning Completable carry no response body.
 */
package com.samsung.android.bixby.agent.data.setting.api;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceList;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceSetting;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.PushMessage;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItems;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SettingApi {

    @GET("/member/api/v1/setting/{userId}/setting-list")
    Observable<ResponseCommon<SettingList>> getSettingList(
            @Path("userId") String userId
    );

    @GET("/member/api/v2/setting/{userId}")
    Observable<ResponseCommon<SettingItems>> getSettingItems(@Path("userId") String userId,
                                                    @Query("serviceId") String serviceId,
                                                    @Query("bixbyDeviceType") String bixbyDeviceType);

    @POST("/member/api/v2/setting/{userId}")
    Completable updateSetting(
            @Path("userId") String userId,
            @Body DeviceSetting deviceSetting
    );

    /**
     * The isApp argument is sent as the isCompanion query parameter.
     */
    @GET("/member/api/v1/users/{userId}/device-list")
    Single<ResponseCommon<DeviceList>> getDeviceList(
            @Path("userId") String userId,
            @Query("isCompanion") Boolean isApp
    );

    @POST("/member/api/v1/users/{userId}/push/message")
    Completable sendPushMessage(
            @Path("userId") String userId,
            @Body PushMessage message
    );

    /**
     * The service id to unlink travels as the unlinkServiceId query parameter rather than in a
     * body.
     */
    @retrofit2.http.DELETE("/member/api/v1/users/{userId}/unlink")
    Completable unlinkDevice(
            @Path("userId") String userId,
            @Query("unlinkServiceId") String unlinkServiceId
    );
}
