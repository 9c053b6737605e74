/*
 * Quick command config that derives its server URL from the debug server endpoint and builds a
 * full device and account header set on each call. It checks no override URL, only header
 * overrides. In mock mode it caches the real endpoint for getFallbackUrl and returns localhost
 * instead.
 */
package com.samsung.android.bixby.agent.data.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.ServerOverrideUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class QuickCommandConfig implements ServerConfig {

    /**
     * Null until getServerUrl runs in mock mode.
     */
    private String cachedUrl;

    @Override
    public String getFallbackUrl() {
        return cachedUrl;
    }

    @Override
    public String getServerUrl() {
        // Passed to EndpointUtils together with the provisioning service name to build the final
        // address.
        String endpoint = NetUtils.getDebugServerUrl();
        // Provisioning url on the device specific domain
        String serverUrl = EndpointUtils.getEndpoint(endpoint, "provisioning");

        if (NetUtils.isMockServerEnabled()) {
            // Saved before the swap so getFallbackUrl returns the real provisioning address.
            cachedUrl = serverUrl;
            serverUrl = "http://localhost";
        } else {
            // Logged only for the real address; the mock path logs nothing.
            LogModule.Repository.debug("QuickCommandConfig", "[V1] Quick Cmd Server Url = " + serverUrl);
        }
        return serverUrl;
    }

    @Override
    public Map<String, String> getHttpHeaders() {

        LogModule.Repository.info("QuickCommandConfig", "getRequestHeaders()");

        // Override headers are returned directly, without any of the device or account headers
        // below.
        if (ServerOverrideUtils.isHeaderOverrideEnabled()) {
            return ServerOverrideUtils.getOverrideHeaders();
        }

        Context context = ContextHolder.getContext();
        Map<String, String> headers = new HashMap<>();
        headers.put("x-deviceid", ProvisionDataManager.getDeviceId());
        headers.put("x-device-os-type", "Android");
        headers.put("x-device-os-version", Build.VERSION.RELEASE);
        headers.put("x-device-api-level", String.valueOf(Build.VERSION.SDK_INT));
        headers.put("x-device-type", DeviceInfoUtils.getDeviceType());
        headers.put("x-device-subtype", DeviceInfoUtils.getDeviceCategory());
        // Put without filtering, so an empty or null service id is still sent as a header entry.
        headers.put("x-bixby-service-id", ProvisionDataManager.getCachedProvisionValue());
        headers.put("x-device-model-name", DeviceInfoUtils.getModelName());
        headers.put("x-csc", DeviceInfoUtils.getSalesCode());
        headers.put("x-mcc", NetUtils.getCountryCodeOrOperator(context));
        // Optional.of requires the SIM lookup to return a non-null value; an empty MNC just leaves
        // x-mnc out.
        Optional.of(DeviceInfoUtils.getMncFromSim(context))
                .filter(item -> !TextUtils.isEmpty(item))
                .ifPresent(item -> headers.put("x-mnc", item));
        headers.put("x-bixby-type", "BixbyAgent");
        headers.put("x-bixby-version", PackageUtils.getOwnVersionName());
        headers.put("x-csc-iso", DeviceInfoUtils.getCountryIso());
        SaInfo saInfo = SaHelper.getSaInfo();
        // Only Authorization and x-ssp-server-url come from the account; this config sends no user
        // id header.
        if (saInfo != null) {
            headers.put("Authorization", "Bearer " + saInfo.getAuthToken());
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
        return null;
    }
}
