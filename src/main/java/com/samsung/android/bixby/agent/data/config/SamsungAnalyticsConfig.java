/*
 * Config for analytics uploads. The fixed fallback address also serves as the normal server URL,
 * unless a stored override URL or mock mode applies. Headers carry only a text Content-Encoding
 * unless header overrides are on.
 */
package com.samsung.android.bixby.agent.data.config;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.ServerOverrideUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SamsungAnalyticsConfig implements ServerConfig {

    @Override
    public String getServerUrl() {
        String baseUrl = ServerOverrideUtils.getOverrideUrl(ServerOverrideUtils.getSamsungAnalyticsUrlKey());
        if (!TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        // Mock mode returns localhost without caching anything, since the fallback URL is a
        // constant.
        if (NetUtils.isMockServerEnabled()) {
            return "http://localhost";
        }
        return getFallbackUrl();
    }

    @Override
    public Map<String, String> getHttpHeaders() {
        LogModule.Repository.debug("SamsungAnalyticsConfig", "getHttpHeader");
        if (ServerOverrideUtils.isHeaderOverrideEnabled()) {
            Map<String, String> headers = ServerOverrideUtils.getOverrideHeaders();
            NetUtils.logHeaderValues(headers, "SamsungAnalyticsConfig");
            return headers;
        }
        // getDefaultHeaders already builds a fresh map, so each caller gets its own modifiable
        // copy.
        return new HashMap<>(getDefaultHeaders());
    }

    Map<String, String> getDefaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Encoding", "text");
        return headers;
    }

    @Override
    public boolean isTokenRequired() {
        // Reports that a token is required, although no token header is added here.
        return true;
    }

    @Override
    public String getFallbackUrl() {
        return "https://usage-stats.example";
    }

    @Override
    public Set<String> getOptionalHeaders() {
        // Null, so no header is marked optional.
        return null;
    }
}
