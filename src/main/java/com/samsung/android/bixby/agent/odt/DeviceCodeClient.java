/*
 * Builds a client for the given base URL on each call and sends the device-code request through
 * DeviceCodeApi.
 */
package com.samsung.android.bixby.agent.odt;

import com.samsung.android.bixby.agent.odt.model.DeviceConfig;

import io.reactivex.Flowable;

class DeviceCodeClient {
    Flowable<DeviceConfig> fetchDeviceCode(String baseUrl, String clientId, String scope) {
        return ApiClientFactory.createClient(baseUrl)
                .create(DeviceCodeApi.class)
                .requestDeviceCode(clientId, scope);
    }
}
