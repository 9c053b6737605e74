/*
 * Picks the base URL for activity requests and inherits its headers and fallback URL from
 * BaseServiceConfig. A non-empty override URL wins, mock mode sends requests to localhost, and
 * otherwise the assistant home URL is used.
 */
package com.samsung.android.bixby.agent.data.config;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.ServerOverrideUtils;

public class ActivityConfig extends BaseServiceConfig {

    @Override
    public String getServerUrl() {
        String baseUrl = ServerOverrideUtils.getOverrideUrl(ServerOverrideUtils.getActivityUrlKey());
        if (!TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        final String defaultUrl = NetUtils.getAssistantHomeUrl();
        if (NetUtils.isMockServerEnabled()) {
            // Cached first so getFallbackUrl still yields the real address.
            setCachedUrl(defaultUrl);
            return "http://localhost";
        }
        LogModule.Repository.debug("ActivityConfig", "[V2] Activity Server Url = " + defaultUrl);
        return defaultUrl;
    }
}
