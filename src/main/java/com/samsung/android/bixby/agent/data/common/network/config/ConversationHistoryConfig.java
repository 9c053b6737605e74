package com.samsung.android.bixby.agent.data.common.network.config;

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

public class ConversationHistoryConfig implements NetConfig {
    private static final String TAG = "ConversationHistoryConfig";
    private static final String ENDPOINT_DEV = "https://history-api.example";
    /**
     * Set only by getServerUrl in mock mode; until then it is null, and getOriginalBaseUrl returns
     * that null.
     */
    public String mOriginalBaseUrl;


    @Override
    public String getServerUrl() {
        String url;

        String testServerUrl = TestMode.getTestConversationHistoryUrl();

        url = TestMode.getTestUrl(testServerUrl);

        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        url = NetUtils.getConversationHistoryUrl();
        if (NetUtils.isMockServerEnabled()) {
            mOriginalBaseUrl = url;
            return "http://localhost";
        }

        String serverName = NetUtils.getDebugServerUrl();
        Log.Repository.d(TAG, "End point: " + serverName + " [V2] Conv. history Server Url = " + url);

        // Only a null URL falls back to ENDPOINT_DEV; an empty string passes through
        // Optional.ofNullable unchanged.
        return Optional.ofNullable(url).orElse(ENDPOINT_DEV);
    }

    @Override
    public String getOriginalBaseUrl() {
        return mOriginalBaseUrl;
    }

    @Override
    public Map<String, String> getHttpHeader() {
        Log.Repository.i(TAG, "getHttpHeader() at " + TAG);

        if (TestMode.isTestMode()) {
            Map<String, String> headerMap = TestMode.getTestHeader();
            NetUtils.logHeaderValues(headerMap, TAG);
            return headerMap;
        }

        SaInfo saInfo = SaHelper.getSaInfo();
        // A fresh map per call means LoggingInterceptor's merge of request headers into it never
        // carries over to later requests.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("x-bixby-service-id", ProvisionDataManager.getServiceId());
        headerMap.put("x-device-id", ProvisionDataManager.getDeviceId());
        headerMap.put("x-device-model-name", DeviceInfoUtils.getModelNameForHttpHeader());
        headerMap.put("x-device-os-type", "Android");
        headerMap.put("x-device-os-version", Build.VERSION.RELEASE);
        headerMap.put("x-device-type", DeviceInfoUtils.getDeviceType());
        headerMap.put("x-mcc", NetUtils.getNetworkOperatorMcc(CommonContextHolder.getApplicationContext()));
        headerMap.put("x-bixby-version", PackageUtils.getVersionName());
        headerMap.put("x-country-code", NetUtils.getCountryCode());
        headerMap.put("x-bixby-language-code", NetUtils.getLocale());

        // Without account info the request goes out with none of Authorization, x-user-id or
        // x-ssp-server-url; with it, all three are set from the values as returned.
        if (saInfo != null) {
            headerMap.put("Authorization", "Bearer " + saInfo.getAuthToken());
            headerMap.put("x-user-id", "SAMSUNG:" + saInfo.getUserId());
            headerMap.put("x-ssp-server-url", saInfo.getApiServerUrl());
        }

        return headerMap;
    }
}
