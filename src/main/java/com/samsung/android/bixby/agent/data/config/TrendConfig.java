/*
 * Config for the log collector. Its headers combine a class-wide static set, built once when the
 * class initialises, with request headers rebuilt on every call. The server URL is the override
 * URL if one is set, else localhost in mock mode, else the log collector URL, which is also the
 * fallback. Authorization holds a fixed bearer value, while the account token travels separately
 * as x-ssp-access-token.
 */
package com.samsung.android.bixby.agent.data.config;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.HashUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.ServerOverrideUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class TrendConfig implements ServerConfig {

    /**
     * Shared by all instances and returned by getStaticHeaders without copying, so any change made
     * to that map affects every later request.
     */
    private static final Map<String, String> staticHeaders = new HashMap<>();

    static {
        // Runs once, on first use of the class, so device values, including the device id, stay
        // fixed for the life of the process. A device id provisioned later is not picked up.
        staticHeaders.put("x-device-model-name", DeviceInfoUtils.getModelName());
        staticHeaders.put("x-device-type", DeviceInfoUtils.getDeviceType());
        staticHeaders.put("x-device-subtype", DeviceInfoUtils.getDeviceCategory());
        staticHeaders.put("x-deviceid", ProvisionDataManager.getDeviceId());
        // The bearer value comes from an iterated SHA-256 of a fixed string, computed once at
        // class initialisation.
        staticHeaders.put("Authorization", "Bearer " + HashUtils.hashSha256Iterated("hqvBeIWMcRtm"));
        staticHeaders.put("x-client-type", "bixby.appevent");
    }

    @Override
    public String getFallbackUrl() {
        return NetUtils.getLogCollectorUrl();
    }

    @Override
    public String getServerUrl() {
        String baseUrl = ServerOverrideUtils.getOverrideUrl(ServerOverrideUtils.getTrendUrlKey());
        if (!TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        // Read before the mock check but used only on the non-mock path; mock mode caches nothing.
        String fallbackUrl = getFallbackUrl();
        if (NetUtils.isMockServerEnabled()) {
            return "http://localhost";
        }
        String endpoint = NetUtils.getDebugServerUrl();
        LogModule.Repository.debug("TrendConfig", "End point: " + endpoint + ", Log Collector Server Url = " + fallbackUrl);

        return fallbackUrl;
    }

    @Override
    public Map<String, String> getHttpHeaders() {
        // This map is discarded when header overrides are on, since the override map replaces it.
        Map<String, String> headers = new HashMap<>();
        if (ServerOverrideUtils.isHeaderOverrideEnabled()) {
            headers = ServerOverrideUtils.getOverrideHeaders();
            NetUtils.logHeaderValues(headers, "TrendConfig");
            return headers;
        }
        // Request headers are added last, so on a shared key they would replace the static value.
        headers.putAll(getStaticHeaders());
        headers.putAll(buildRequestHeaders());
        return headers;
    }

    Map<String, String> buildRequestHeaders() {
        Context context = NetUtils.getAppContext();
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("x-country-code", NetUtils.getCountryCode());
        // Milliseconds as a decimal string, so two calls within one millisecond share an id.
        requestHeaders.put("x-request-id", String.valueOf(System.currentTimeMillis()));
        requestHeaders.put("x-package-name", context.getPackageName());
        requestHeaders.put("x-package-signing-key", PackageUtils.getSignature(context));

        Optional.of(NetUtils.getLocale())
                .filter(item -> !TextUtils.isEmpty(item))
                .ifPresent(item -> requestHeaders.put("x-bixby-language-code", item));

        Optional.of(ProvisionDataManager.getUserType())
                .filter(item -> !TextUtils.isEmpty(item))
                .ifPresent(item -> requestHeaders.put("x-user-type", item));

        Optional.of(ProvisionDataManager.getCachedProvisionValue())
                .filter(item -> !TextUtils.isEmpty(item))
                .ifPresent(item -> requestHeaders.put("x-bixby-service-id", item));

        // ofNullable tolerates a missing account, in which case no x-ssp headers are added. With
        // an account, each header is still skipped on its own when its value is empty.
        Optional.ofNullable(SaHelper.getSaInfo())
                .ifPresent(item -> {
                    String accessToken = item.getAuthToken();
                    if (!TextUtils.isEmpty(accessToken)) {
                        requestHeaders.put("x-ssp-access-token", "Bearer " + accessToken);
                    }
                    String userId = item.getUserId();
                    if (!TextUtils.isEmpty(userId)) {
                        requestHeaders.put("x-ssp-userid", userId);
                    }
                    String apiServerUrl = item.getApiServerUrl();
                    if (!TextUtils.isEmpty(apiServerUrl)) {
                        requestHeaders.put("x-ssp-server-url", apiServerUrl);
                    }
                });

        return requestHeaders;
    }

    Map<String, String> getStaticHeaders() {
        return TrendConfig.staticHeaders;
    }

    @Override
    public boolean isTokenRequired() {
        return false;
    }

    @Override
    public Set<String> getOptionalHeaders() {
        return null;
    }

}
