/*
 * Supplies the fixed Melon host and a header set: a User-Agent built from the OS release and this
 * app's version name, and a UTF-8 Accept-Charset. A bearer Authorization header is added only when
 * a token exists.
 */
package com.samsung.android.bixby.agent.mediaagent.network.config;

import android.os.Build;

import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.mediaagent.network.ServiceConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class MelonHeaders implements ServiceConfig {

    private final String token;

    public MelonHeaders(String token) {
        this.token = Optional.ofNullable(token).orElse("");
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        // A null or empty token sends no Authorization header at all.
        if (!token.isEmpty()) {
            headers.put("Authorization", "Bearer " + token);
        }

        headers.put("User-Agent", "TA7K; Android "
                + Build.VERSION.RELEASE + "; " + PackageUtils.getOwnVersionName());
        headers.put("Accept-Charset", "utf-8");
        return headers;
    }

    @Override
    public String getUrl() {
        return "https://alliance.melon.com";
    }
}
