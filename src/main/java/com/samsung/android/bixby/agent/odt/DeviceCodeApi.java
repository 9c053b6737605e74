/*
 * Retrofit declaration of a form-encoded POST to /oauth/device/code that sends client_id and scope
 * and parses the reply into DeviceConfig.
 */
package com.samsung.android.bixby.agent.odt;

import com.samsung.android.bixby.agent.odt.model.DeviceConfig;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DeviceCodeApi {

    @POST("/oauth/device/code")
    @FormUrlEncoded
    Flowable<DeviceConfig> requestDeviceCode(@Field("client_id") String clientId, @Field("scope") String scope);
}
