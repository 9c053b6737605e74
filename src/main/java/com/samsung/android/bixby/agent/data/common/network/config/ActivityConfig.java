package com.samsung.android.bixby.agent.data.common.network.config;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.TestMode;

/**
 * For Activity Server.
 */
public class ActivityConfig extends MarketPlaceConfig {
    @Override
    public String getServerUrl() {
        String url;

        String testServerUrl = TestMode.getTestActivityUrl();

        url = TestMode.getTestUrl(testServerUrl);

        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        url = NetUtils.getAssistantHomeUrl();
        // Storing the real URL first lets LoggingInterceptor send it to the mock as x-base-url.
        if (NetUtils.isMockServerEnabled()) {
            setOriginalBaseUrl(url);
            return "http://localhost";
        }

        Log.Repository.d("ActivityConfig", "[V2] Activity Server Url = " + url);
        return url;
    }
}
