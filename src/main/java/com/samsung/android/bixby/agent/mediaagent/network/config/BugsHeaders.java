/*
 * Supplies the fixed Bugs API host and a bearer Authorization header built from the token given at
 * construction.
 */
package com.samsung.android.bixby.agent.mediaagent.network.config;

import com.samsung.android.bixby.agent.mediaagent.network.ServiceConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class BugsHeaders implements ServiceConfig {

    private final String token;

    public BugsHeaders(String token) {
        // A null token is stored as empty, so the header then reads "Bearer " with nothing after
        // it.
        this.token = Optional.ofNullable(token).orElse("");
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        return headers;
    }

    @Override
    public String getUrl() {
        return "https://openapi.bugs.co.kr";
    }
}
