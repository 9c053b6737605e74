/*
 * Base configuration for servers that share one header scheme; subclasses supply getServerUrl. The
 * constructor fills a cached map of values that do not change per request. In test mode
 * getHttpHeader returns the TestMode header. Otherwise it adds the service id to the cache if it
 * is still missing, copies the cache, and adds per-request values such as MCC, country, account
 * tokens, locale, a request track id and user type. getMcc is the hook subclasses override to
 * change how the MCC header is found.
 */
package com.samsung.android.bixby.agent.data.common.network.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.apppackage.PackageUtils;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.TestMode;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public abstract class MarketPlaceConfig implements NetConfig {
    /**
     * Filled only through setOriginalBaseUrl, which subclasses call when a mock server replaces
     * the real URL; null otherwise.
     */
    public String mOriginalBaseUrl;
    /**
     * Built once per instance and afterwards only read or topped up; per-request values never go
     * in here, because getHttpHeader copies it first.
     */
    public Map<String, String> mStaticHttpHeader;

    public MarketPlaceConfig() {
        mStaticHttpHeader = new HashMap<>();
        initStaticHeaderItems(mStaticHttpHeader, CommonContextHolder.getApplicationContext());
    }

    @Override
    public String getOriginalBaseUrl() {
        return mOriginalBaseUrl;
    }

    public void setOriginalBaseUrl(String originalBaseUrl) {
        mOriginalBaseUrl = originalBaseUrl;
    }

    @Override
    public Map<String, String> getHttpHeader() {
        Log.Repository.d("MarketPlaceConfig", "getHttpHeader");

        if (TestMode.isTestMode()) {
            Map<String, String> headerMap = TestMode.getTestHeader();
            NetUtils.logHeaderValues(headerMap, "MarketPlaceConfig");
            return headerMap;
        }

        // A service id that was empty when the constructor ran is added here on a later call, once
        // ProvisionDataManager returns a non-empty one.
        if (!isValidHeader(mStaticHttpHeader)) {
            setStaticHeaderItems(mStaticHttpHeader);
        }
        // Copying keeps dynamic values, and anything LoggingInterceptor merges in, out of the
        // cached map.
        Map<String, String> httpHeader = new HashMap<>(mStaticHttpHeader);
        setDynamicHeaderItems(httpHeader, CommonContextHolder.getApplicationContext());

        return httpHeader;
    }

    /**
     * override this method if you need to control a rule of getting MCC
     */
    public String getMcc(Context context) {
        return NetUtils.getNetworkOperatorMcc(context);
    }

    public final void initStaticHeaderItems(Map<String, String> headerMap, Context context) {
        headerMap.put("Content-Type", "application/json; charset-utf-8");
        headerMap.put("x-csc", DeviceInfoUtils.getSalesCode());
        headerMap.put("x-deviceid", ProvisionDataManager.getDeviceId());
        headerMap.put("x-device-model-name", DeviceInfoUtils.getModelNameForHttpHeader());
        headerMap.put("x-device-os-type", "Android");
        headerMap.put("x-device-os-version", Build.VERSION.RELEASE);
        headerMap.put("x-bixby-version", PackageUtils.getVersionName());

        // The service-id and x-mnc headers are left out entirely when their value is empty, rather
        // than sent blank.
        Optional.of(ProvisionDataManager.getServiceId())
                .filter(serviceId -> !TextUtils.isEmpty(serviceId))
                .ifPresent(serviceId -> headerMap.put("x-bixby-service-id", serviceId));

        headerMap.put("x-device-type", DeviceInfoUtils.getDeviceType());
        headerMap.put("x-device-subtype", DeviceInfoUtils.getDeviceSubtype());

        Optional.of(DeviceInfoUtils.getMnc(context))
                .filter(mnc -> !TextUtils.isEmpty(mnc))
                .ifPresent(mnc -> headerMap.put("x-mnc", mnc));
    }

    public final void setStaticHeaderItems(Map<String, String> headerMap) {
        Optional.of(ProvisionDataManager.getServiceId())
                .filter(serviceId -> !TextUtils.isEmpty(serviceId))
                .ifPresent(serviceId -> headerMap.put("x-bixby-service-id", serviceId));
    }

    /**
     * Recomputed on every call. Account headers are set only for non-empty values, and the Bearer
     * prefix is added here for x-ssp-access-token, which MemberApiConfig later moves to
     * Authorization.
     */
    public final void setDynamicHeaderItems(Map<String, String> headerMap, Context context) {
        headerMap.put("x-mcc", getMcc(context));
        headerMap.put("x-country-code", NetUtils.getCountryCode());

        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo != null) {
            if (!TextUtils.isEmpty(saInfo.getAuthToken())) {
                headerMap.put("x-ssp-access-token", "Bearer " + saInfo.getAuthToken());
            }
            if (!TextUtils.isEmpty(saInfo.getUserId())) {
                headerMap.put("x-ssp-userid", saInfo.getUserId());
            }
            if (!TextUtils.isEmpty(saInfo.getApiServerUrl())) {
                headerMap.put("x-ssp-server-url", saInfo.getApiServerUrl());
            }
        }
        headerMap.put("x-device-language-code", DeviceInfoUtils.getSystemLocaleAsString());
        Optional.of(NetUtils.getLocale())
                .filter(language -> !TextUtils.isEmpty(language))
                .ifPresent(language -> headerMap.put("x-bixby-language-code", language));
        // The current time in milliseconds, so each call normally gets a new value, though two
        // calls in the same millisecond share one.
        headerMap.put("x-request-track-id", String.valueOf(System.currentTimeMillis()));

        Optional.of(ProvisionDataManager.getUserType())
                .filter(userType -> !TextUtils.isEmpty(userType))
                .ifPresent(userType -> headerMap.put("x-user-type", userType));
    }

    /**
     * True only when the map holds a non-empty service-id header; no other header is checked.
     */
    public final boolean isValidHeader(Map<String, String> headerMap) {
        String serviceId = headerMap.get("x-bixby-service-id");
        return !TextUtils.isEmpty(serviceId);
    }
}
