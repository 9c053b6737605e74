/*
 * Supplies the fixed Genie host and, for every request, a JSON Content-Type, the device id and a
 * bearer Authorization header.
 */
package com.samsung.android.bixby.agent.mediaagent.network.config;

import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.mediaagent.network.ServiceConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class GenieHeaders implements ServiceConfig {

    private final String token;

    public GenieHeaders(String token) {
        // A null token becomes empty, so Authorization is still sent but as "Bearer " alone;
        // MelonHeaders instead drops the header in that case.
        this.token = Optional.ofNullable(token).orElse("");
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("x-device-id", ProvisionDataManager.getDeviceId());
        headers.put("Authorization", "Bearer " + token);
        return headers;
    }

    @Override
    public String getUrl() {
        return "https://apis.genie.co.kr";
    }
}
