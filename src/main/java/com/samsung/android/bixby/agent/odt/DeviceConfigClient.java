/*
 * Requests a device code from the OAuth device endpoint at the given base URL. Each call builds a
 * fresh Retrofit client and service, and the response comes back as a Flowable.
 */
package com.samsung.android.bixby.agent.odt;

import com.samsung.android.bixby.agent.odt.model.DeviceConfig;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

public class DeviceConfigClient {

    public Flowable<DeviceConfig> getDeviceConfig(String baseUrl, String clientId, String scope) {
        Retrofit retrofit = ApiClientFactory.createClient(baseUrl);
        DeviceConfigService deviceConfigService = retrofit.create(DeviceConfigService.class);

        return deviceConfigService.getDeviceCode(clientId, scope);
    }
}
