/*
 * Contract every server config meets for RetrofitClient and LoggingInterceptor.
 */
package com.samsung.android.bixby.agent.data.common.network.config;

import java.util.Map;

public interface NetConfig {
    String getOriginalBaseUrl();

    String getServerUrl();

    Map<String, String> getHttpHeader();
}
