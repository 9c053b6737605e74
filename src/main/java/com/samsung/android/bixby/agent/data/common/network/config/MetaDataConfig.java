package com.samsung.android.bixby.agent.data.common.network.config;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.TestMode;

public class MetaDataConfig extends MarketPlaceConfig {

    @Override
    public String getServerUrl() {
        String url;

        String testServerUrl = TestMode.getTestMetaUrl();

        url = TestMode.getTestUrl(testServerUrl);

        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        url = NetUtils.getMarketPlaceUrl();
        if (NetUtils.isMockServerEnabled()) {
            setOriginalBaseUrl(url);
            return "http://localhost";
        }

        String serverName = NetUtils.getDebugServerUrl();
        Log.Repository.d("MetaDataConfig", "End point: " + serverName + " [V2] Meta Server Url = " + url);

        // No fallback applies here, so a null or empty URL is returned as is.
        return url;
    }
}
