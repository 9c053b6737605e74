package com.samsung.android.bixby.agent.odt;

import com.samsung.android.bixby.agent.odt.model.DeviceConfig;

import f.d.Flowable;

class DeviceCodeClient {
    Flowable<DeviceConfig> fetchDeviceCode(String baseUrl, String clientId, String scope) {
        // A new client is built for baseUrl on every call.
        return ApiClientFactory.createClient(baseUrl)
                .d(DeviceCodeApi.class)
                .requestDeviceCode(clientId, scope);
    }
}
