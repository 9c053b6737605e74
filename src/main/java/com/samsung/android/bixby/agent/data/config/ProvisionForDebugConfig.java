/*
 * Debug-mode provisioning config that builds its headers from scratch on every call. Its server
 * URL comes from provisioning data stored under the Debugmode key, with a fixed fallback address.
 * Override URLs and mock mode are ignored; only header overrides are honoured.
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
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.ServerOverrideUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ProvisionForDebugConfig implements ServerConfig {
    /**
     * Never assigned anywhere else, so getFallbackUrl always returns an empty string.
     */
    private String cachedUrl = "";

    @Override
    public String getFallbackUrl() {
        return cachedUrl;
    }

    @Override
    public String getServerUrl() {
        String url = ProvisionDataManager.getServerUrl("Debugmode");

        // Both a null and an empty stored URL lead to the fixed debug setup address.
        if (TextUtils.isEmpty(url)) {
            return "https://debug-setup.example";
        }

        return url;
    }

    @Override
    public Map<String, String> getHttpHeaders() {
        LogModule.Repository.info("ProvisionForDebugConfig", "getHttpHeader() at ProvisionForDebugConfig");

        // Override headers are returned alone, without logging.
        if (ServerOverrideUtils.isHeaderOverrideEnabled()) {
            Map<String, String> headers = ServerOverrideUtils.getOverrideHeaders();
            return headers;
        }

        Context context = ContextHolder.getContext();
        Map<String, String> headers = new HashMap<>();
        headers.put("x-deviceid", ProvisionDataManager.getDeviceId());
        headers.put("x-device-os-type", "Android");
        headers.put("x-device-os-version", Build.VERSION.RELEASE);
        // The API level as a decimal string; for example, SDK_INT 33 becomes the text 33.
        headers.put("x-device-api-level", String.valueOf(Build.VERSION.SDK_INT));
        headers.put("x-device-type", DeviceInfoUtils.getDeviceType());
        headers.put("x-device-subtype", DeviceInfoUtils.getDeviceCategory());
        // Put without filtering, so an empty service id still goes out as an empty header.
        headers.put("x-bixby-service-id", ProvisionDataManager.getCachedProvisionValue());
        headers.put("x-device-model-name", DeviceInfoUtils.getModelName());
        headers.put("x-csc", DeviceInfoUtils.getSalesCode());
        headers.put("x-mcc", NetUtils.getCountryCodeOrOperator(context));
        // MNC is the only device value in this method that is skipped when empty.
        String mnc = DeviceInfoUtils.getMncFromSim(context);
        if (!TextUtils.isEmpty(mnc))
            headers.put("x-mnc", mnc);
        headers.put("x-bixby-type", "BixbyAgent");
        headers.put("x-bixby-version", PackageUtils.getOwnVersionName());
        headers.put("x-csc-iso", DeviceInfoUtils.getCountryIso());

        SaInfo saInfo = SaHelper.getSaInfo();
        // With account info, all three account headers are added even if a value is empty. Without
        // it, they are omitted, although isTokenRequired still reports true.
        if (saInfo != null) {
            headers.put("x-user-id", saInfo.getUserId());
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
        // Null, so no header is marked optional.
        return null;
    }

}
