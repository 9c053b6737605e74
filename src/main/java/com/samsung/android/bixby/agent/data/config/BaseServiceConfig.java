/*
 * Supplies the header set shared by the marketplace-style configs, so subclasses only need to pick
 * a server URL. Each instance builds a device header map once, at construction. getHttpHeaders
 * copies that map on each call and adds fresh account, locale and tracking headers, unless a
 * header override is on. Subclasses set the fallback URL through setCachedUrl and may override
 * getMcc to change the x-mcc value.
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
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Pre-implemented class to provide common server configurations used in ServerConfig files.
 * Implements the headers shared by these configurations.
 */
public abstract class BaseServiceConfig implements ServerConfig {

    /**
     * Null until a subclass calls setCachedUrl, which the subclasses shown do only in mock mode.
     */
    private String cachedUrl;
    private Map<String, String> defaultHeaders;

    {
        // Runs in every constructor before the subclass constructor body, so ContextHolder must
        // already hold a context when any config is created. Device values are read once here and
        // reused for the instance's lifetime.
        defaultHeaders = new HashMap<>();
        addBaseHeaders(defaultHeaders, ContextHolder.getContext());
    }

    private void addBaseHeaders(Map<String, String> headers, Context context) {
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("x-csc", DeviceInfoUtils.getSalesCode());
        headers.put("x-deviceid", ProvisionDataManager.getDeviceId());
        headers.put("x-device-model-name", DeviceInfoUtils.getModelName());
        headers.put("x-device-os-type", "Android");
        headers.put("x-device-os-version", Build.VERSION.RELEASE);
        headers.put("x-bixby-version", PackageUtils.getOwnVersionName());
        // Optional.of needs a non-null value, so the provisioning lookup must not return null. An
        // empty value only leaves the service id header out, and getHttpHeaders tries to add it
        // again later.
        Optional.of(ProvisionDataManager.getCachedProvisionValue())
                .filter(item -> !TextUtils.isEmpty(item))
                .ifPresent(item -> headers.put("x-bixby-service-id", item));
        headers.put("x-device-type", DeviceInfoUtils.getDeviceType());
        headers.put("x-device-subtype", DeviceInfoUtils.getDeviceCategory());
        Optional.of(DeviceInfoUtils.getMncFromSim(context))
                .filter(item -> !TextUtils.isEmpty(item))
                .ifPresent(item -> headers.put("x-mnc", item));
    }

    private boolean hasServiceId(Map<String, String> headers) {
        return !TextUtils.isEmpty(headers.get("x-bixby-service-id"));
    }

    /**
     * Adds the per-request headers to the copy made in getHttpHeaders, never to defaultHeaders, so
     * tokens and the track id are read again on every call. Account headers are added one by one,
     * each only when non-empty, so a missing account or token simply leaves them out.
     */
    private void addAuthHeaders(Map<String, String> headers, Context context) {
        // Calls getMcc through dynamic dispatch, so a subclass override decides the x-mcc value.
        headers.put("x-mcc", getMcc(context));
        headers.put("x-country-code", NetUtils.getCountryCode());
        SaInfo saInfo = SaHelper.getSaInfo();

        if (saInfo != null) {
            if (!TextUtils.isEmpty(saInfo.getAuthToken())) {
                headers.put("x-ssp-access-token", "Bearer " + saInfo.getAuthToken());
            }
            if (!TextUtils.isEmpty(saInfo.getUserId())) {
                headers.put("x-ssp-userid", saInfo.getUserId());
            }
            if (!TextUtils.isEmpty(saInfo.getApiServerUrl())) {
                headers.put("x-ssp-server-url", saInfo.getApiServerUrl());
            }
        }

        headers.put("x-device-language-code", DeviceInfoUtils.getLanguageTag());
        Optional.of(NetUtils.getLocale())
                .filter(item -> !TextUtils.isEmpty(item))
                .ifPresent(item -> headers.put("x-bixby-language-code", item));

        // Wall-clock milliseconds as a decimal string, so two calls within the same millisecond
        // share a track id.
        headers.put("x-request-track-id", String.valueOf(System.currentTimeMillis()));

        Optional.of(ProvisionDataManager.getUserType())
                .filter(item -> !TextUtils.isEmpty(item))
                .ifPresent(item -> headers.put("x-user-type", item));
    }

    private void addServiceId(Map<String, String> headers) {
        Optional.of(ProvisionDataManager.getCachedProvisionValue())
                .filter(item -> !TextUtils.isEmpty(item))
                .ifPresent(item -> headers.put("x-bixby-service-id", item));
    }

    @Override
    public String getFallbackUrl() {
        return cachedUrl;
    }

    @Override
    public Set<String> getOptionalHeaders() {
        Set<String> set = new HashSet<>();
        set.add("x-bixby-service-id");
        set.add("x-ssp-userid");
        return set;
    }

    @Override
    public Map<String, String> getHttpHeaders() {
        LogModule.Repository.debug("MarketPlaceConfig", "getHttpHeader");
        // The override map is returned as it is: no base headers, auth headers or service id are
        // added to it.
        if (ServerOverrideUtils.isHeaderOverrideEnabled()) {
            Map<String, String> headers = ServerOverrideUtils.getOverrideHeaders();
            NetUtils.logHeaderValues(headers, "MarketPlaceConfig");
            return headers;
        }

        // Writes into defaultHeaders itself, so once provisioning yields a service id it stays for
        // all later calls on this instance.
        if (!hasServiceId(defaultHeaders)) {
            addServiceId(defaultHeaders);
        }
        // Copied so that per-request headers and caller edits, such as MemberApiConfig's token
        // rename, never reach the shared base map.
        Map<String, String> headers = new HashMap<>(defaultHeaders);
        addAuthHeaders(headers, ContextHolder.getContext());
        return headers;
    }

    public String getMcc(Context context) {
        return NetUtils.getCountryCodeOrOperator(context);
    }

    public void setCachedUrl(String url) {
        this.cachedUrl = url;
    }

    @Override
    public boolean isTokenRequired() {
        return true;
    }
}
