/*
 * Builds the URL and headers for conversation history requests without BaseServiceConfig,
 * assembling every header again on each call. getServerUrl prefers an override URL, then mock
 * mode, then the configured history URL. getHttpHeaders returns the override headers alone when
 * overrides are enabled; otherwise it returns device, locale and account headers.
 */
package com.samsung.android.bixby.agent.data.config;

import android.os.Build;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.ServerOverrideUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class ConversationHistoryConfig implements ServerConfig {

    /**
     * Stays null until getServerUrl runs in mock mode, so getFallbackUrl returns null before that.
     */
    private String cachedUrl;

    @Override
    public String getFallbackUrl() {
        return cachedUrl;
    }

    @Override
    public String getServerUrl() {

        String baseUrl = ServerOverrideUtils.getOverrideUrl(ServerOverrideUtils.getConversationHistoryUrlKey());
        if (!TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }

        String defaultUrl = NetUtils.getConversationHistoryUrl();
        if (NetUtils.isMockServerEnabled()) {
            // The real address is kept for getFallbackUrl while requests go to localhost.
            cachedUrl = defaultUrl;
            return "http://localhost";
        }
        // Read only for the debug log line below.
        String endpoint = NetUtils.getDebugServerUrl();
        LogModule.Repository.debug("ConversationHistoryConfig", "End point: " + endpoint + " [V2] Conv. history Server Url = " + defaultUrl);

        // Only a null URL falls back to the fixed address; an empty string is returned as it is.
        return Optional.ofNullable(defaultUrl).orElse("https://chat-log.example");
    }

    @Override
    public Map<String, String> getHttpHeaders() {
        LogModule.Repository.info("ConversationHistoryConfig", "getHttpHeader() at ConversationHistoryConfig");

        if (ServerOverrideUtils.isHeaderOverrideEnabled()) {
            Map<String, String> headers = ServerOverrideUtils.getOverrideHeaders();
            NetUtils.logHeaderValues(headers, "ConversationHistoryConfig");
            return headers;
        }

        SaInfo saInfo = SaHelper.getSaInfo();

        Map<String, String> headers = new HashMap<>();
        // Values are put without filtering, so an empty or null lookup still becomes a header
        // entry, unlike BaseServiceConfig, which skips empty values.
        headers.put("x-bixby-service-id", ProvisionDataManager.getCachedProvisionValue());
        headers.put("x-device-id", ProvisionDataManager.getDeviceId());
        headers.put("x-device-model-name", DeviceInfoUtils.getModelName());
        headers.put("x-device-os-type", "Android");
        headers.put("x-device-os-version", Build.VERSION.RELEASE);
        headers.put("x-device-type", DeviceInfoUtils.getDeviceType());
        headers.put("x-mcc", NetUtils.getCountryCodeOrOperator(ContextHolder.getContext()));
        headers.put("x-bixby-version", PackageUtils.getOwnVersionName());
        headers.put("x-country-code", NetUtils.getCountryCode());
        headers.put("x-bixby-language-code", NetUtils.getLocale());

        // Without account info, all three account headers are left out. With account info, they
        // are always added, and the token goes in Authorization rather than x-ssp-access-token.
        if (saInfo != null) {
            headers.put("Authorization", "Bearer " + saInfo.getAuthToken());
            // The user id is sent behind a fixed prefix and a colon, unlike the bare x-ssp-userid
            // value of BaseServiceConfig.
            headers.put("x-user-id", "SAMSUNG:" + saInfo.getUserId());
            headers.put("x-ssp-server-url", saInfo.getApiServerUrl());
        }
        return headers;
    }

    @Override
    public boolean isTokenRequired() {
        return true;
    }

    @Override
    public Set<String> getOptionalHeaders() {
        // Null rather than an empty set, so no header is marked optional.
        return null;
    }
}
