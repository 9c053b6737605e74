/*
 * Declares a form-encoded POST to /oauth/device/code that sends the client_id and scope fields and
 * emits the parsed device configuration as a Flowable.
 */
package com.samsung.android.bixby.agent.odt;

import com.samsung.android.bixby.agent.odt.model.DeviceConfig;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DeviceConfigService {

    @FormUrlEncoded
    @POST("/oauth/device/code")
    Flowable<DeviceConfig> getDeviceCode(@Field("client_id") String clientId, @Field("scope") String scope);
}
