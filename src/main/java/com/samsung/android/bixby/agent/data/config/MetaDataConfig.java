package com.samsung.android.bixby.agent.data.config;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.ServerOverrideUtils;

public class MetaDataConfig extends BaseServiceConfig {

    @Override
    public String getServerUrl() {
        String baseUrl = ServerOverrideUtils.getOverrideUrl(ServerOverrideUtils.getMetaDataUrlKey());
        if (!TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        // In mock mode the real marketplace URL is cached through setCachedUrl for getFallbackUrl,
        // while requests go to localhost. The debug endpoint is only logged.
        final String defaultUrl = NetUtils.getMarketPlaceUrl();
        if (NetUtils.isMockServerEnabled()) {
            setCachedUrl(defaultUrl);
            return "http://localhost";
        }
        String endpoint = NetUtils.getDebugServerUrl();
        LogModule.Repository.debug("MetaDataConfig", "End point: " + endpoint + " [V2] Meta Server Url = " + defaultUrl);
        return defaultUrl;
    }
}
