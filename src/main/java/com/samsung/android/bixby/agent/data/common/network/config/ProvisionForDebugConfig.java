/*
 * Supplies the server URL and HTTP headers that NetConfig callers use for provisioning requests in
 * debug mode. The URL is the engine entry stored under DEFAULT_KEY, with a fixed fallback. The
 * headers either come whole from TestMode or are built fresh on each call from device, package and
 * account data. mOriginalBaseUrl starts empty and is only read back through getOriginalBaseUrl.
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

/**
 * Provisioning network config used in debug mode.
 */
public class ProvisionForDebugConfig implements NetConfig {
    /**
     * Public and mutable; nothing in this class assigns it, so it stays empty unless a caller sets
     * it.
     */
    public String mOriginalBaseUrl = "";

    public static final String DEFAULT_KEY = "Debugmode";

    @Override
    public String getServerUrl() {
        // TextUtils.isEmpty covers both null and an empty string, so getServerUrl returns either a
        // non-empty stored URL or the fixed fallback.
        String url = ProvisionDataManager.getBixbyEngine(DEFAULT_KEY);
        if (TextUtils.isEmpty(url)) {
            return "https://debug-config.example";
        }

        return url;
    }

    @Override
    public Map<String, String> getHttpHeader() {
        Log.Repository.i("ProvisionForDebugConfig", "getHttpHeader() at ProvisionForDebugConfig");

        // In test mode the canned header map is returned as it is, and none of the device or
        // account lookups below run.
        if (TestMode.isTestMode()) {
            return TestMode.getTestHeader();
        }

        Context context = CommonContextHolder.getApplicationContext();
        // A new map on each call, so a caller that adds or removes entries does not affect later
        // requests.
        Map<String, String> header = new HashMap<>();
        header.put("x-deviceid", ProvisionDataManager.getDeviceId());
        header.put("x-device-os-type", "Android");
        header.put("x-device-os-version", Build.VERSION.RELEASE);
        header.put("x-device-api-level", String.valueOf(Build.VERSION.SDK_INT));
        header.put("x-device-type", DeviceInfoUtils.getDeviceType());
        header.put("x-device-subtype", DeviceInfoUtils.getDeviceSubtype());
        header.put("x-bixby-service-id", ProvisionDataManager.getServiceId());
        header.put("x-device-model-name", DeviceInfoUtils.getModelNameForHttpHeader());
        header.put("x-csc", DeviceInfoUtils.getSalesCode());
        header.put("x-mcc", NetUtils.getNetworkOperatorMcc(context));
        String mnc = DeviceInfoUtils.getMnc(context);
        // x-mnc is left out entirely when the MNC is null or empty, while x-mcc is put with
        // whatever value NetUtils returns.
        if (!TextUtils.isEmpty(mnc)) {
            header.put("x-mnc", mnc);
        }
        header.put("x-bixby-type", "BixbyAgent");
        header.put("x-bixby-version", PackageUtils.getVersionName());
        header.put("x-csc-iso", DeviceInfoUtils.getCountryIsoCode());

        SaInfo saInfo = SaHelper.getSaInfo();
        // Without SaInfo the user id, Authorization and x-ssp-server-url headers are all omitted,
        // and the map is still returned.
        if (saInfo != null) {
            header.put("x-user-id", saInfo.getUserId());
            header.put("Authorization", "Bearer " + saInfo.getAuthToken());
            header.put("x-ssp-server-url", saInfo.getApiServerUrl());
        }
        return header;
    }

    @Override
    public String getOriginalBaseUrl() {
        return mOriginalBaseUrl;
    }
}
