package com.samsung.android.bixby.agent.odt;

import com.samsung.android.bixby.agent.odt.model.DeviceConfig;

import f.d.Flowable;

import m.s.Field;
import m.s.FormUrlEncoded;
import m.s.POST;

public interface DeviceCodeApi {

    /**
     * The response maps to DeviceConfig: device code, user code, verification URI, expiry and
     * polling interval.
     */
    @POST("/oauth/device/code")
    @FormUrlEncoded
    Flowable<DeviceConfig> requestDeviceCode(@Field("client_id") String clientId, @Field("scope") String scope);
}
