/*
 * Retrofit endpoints for posting connected-device data and client logs to a trend service.
 */
package com.samsung.android.bixby.agent.data.trend.api;

import com.samsung.android.bixby.agent.common.serverlog.LogRequestBody;
import com.samsung.android.bixby.agent.data.companionrepository.vo.connecteddevice.ConnectedDeviceBody;
import com.samsung.android.bixby.agent.data.companionrepository.vo.connecteddevice.ConnectedDeviceResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface TrendApi {
    /**
     * The client type goes in the x-client-type header, separate from the JSON body.
     */
    @POST("/v1/trend/bixby/connected-device")
    Single<ConnectedDeviceResponse> postConnectedDevice(
            @Header("x-client-type") String clientType,
            @Body ConnectedDeviceBody body);

    /**
     * Returns a Completable, so only success or failure comes back, with no response body.
     */
    @POST("/v1/trend/bixby/log")
    Completable postBixbyLog(@Body LogRequestBody body);
}
