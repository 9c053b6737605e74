/*
 * Builds the HTTP header maps sent with configuration, membership and token requests. Every
 * builder starts from getDefaultHeaderMap, which puts device identity, OS details, app version,
 * sales code, country codes and the JSON content type into a new HashMap. The builders then add
 * account data on top: addUserIdInfo adds the user id, getDefaultMemberHeaderMap uses
 * addAccountInfo to add the bearer token and server URL, and the two token-deletion builders write
 * account fields themselves. Account values are read from SaHelper.getSaInfo at call time, and
 * each call returns a new map, so a caller can change its map without touching any other.
 */
package com.samsung.android.bixby.onboarding.model.remote;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.apppackage.PackageUtils;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.onboarding.OnBoardingContextHolder;
import com.samsung.android.bixby.onboarding.model.local.ProvisioningPreferenceManager;

import java.util.HashMap;
import java.util.Map;

public class ConfigApiHeader {
    private static final String TAG = "ConfigApiHeader";

    public ConfigApiHeader() {}

    /**
     * Default headers plus x-user-id when a user id is available; the onboarding, restrict-package
     * and package-list builders produce the same content.
     */
    public static Map<String, String> getEndpointsHeaderMap() {

        Map<String, String> headerMap = getDefaultHeaderMap();
        addUserIdInfo(headerMap);
        return headerMap;
    }

    public static Map<String, String> getOnBoardingHeaderMap() {

        Map<String, String> headerMap = getDefaultHeaderMap();
        addUserIdInfo(headerMap);
        return headerMap;
    }

    public static Map<String, String> getUserTypeHeaderMap() {

        // Default headers plus the Authorization and x-ssp-server-url entries that addAccountInfo
        // adds when present, and no service id.
        Map<String, String> defaultHeaderMap = getDefaultMemberHeaderMap();
        return defaultHeaderMap;
    }

    public static Map<String, String> getRegistrationHeaderMap(String serviceId) {

        Map<String, String> headerMap = getDefaultMemberHeaderMap();

        // A null or empty service id leaves x-bixby-service-id out of the map entirely.
        if (!TextUtils.isEmpty(serviceId)) {
            headerMap.put("x-bixby-service-id", serviceId);
        }

        return headerMap;
    }

    public static Map<String, String> getAppVersionHeaderMap(String serviceId) {

        Map<String, String> headerMap = getDefaultMemberHeaderMap();
        // The service id is stored as given, without the emptiness check that
        // getRegistrationHeaderMap applies.
        headerMap.put("x-bixby-service-id", serviceId);

        return headerMap;
    }

    public static Map<String, String> getLDUTokenHeaderMap() {

        Map<String, String> headerMap = getDefaultMemberHeaderMap();

        // The header value is the fixed prefix followed by the serial number, or by ANDROID_ID
        // when getDuid falls back to it.
        String duidAuth = "M_DUID:"+ getDuid();
        headerMap.put("x-ldu-duid", duidAuth);
        headerMap.put("x-api-key", "YOUR_API_KEY");

        return headerMap;
    }
    public static Map<String, String> getRestrictPackageHeaderMap() {

        Map<String, String> headerMap = getDefaultHeaderMap();
        addUserIdInfo(headerMap);
        return headerMap;
    }

    public static Map<String, String> getPackageListHeaderMap() {

        Map<String, String> headerMap = getDefaultHeaderMap();
        addUserIdInfo(headerMap);
        return headerMap;
    }

    /**
     * saInfo is dereferenced directly, so callers must pass a non-null account; unlike
     * addAccountInfo, the values are written even when they are empty.
     */
    public static Map<String, String> getDeleteTokenHeaderMap(SaInfo saInfo) {

        Map<String, String> headerMap = getDefaultHeaderMap();
        headerMap.put("x-bixby-service-id", ProvisionDataManager.getServiceId());
        headerMap.put("x-user-id", saInfo.getUserId());
        headerMap.put("Authorization", "Bearer " + saInfo.getAuthToken());
        headerMap.put("x-ssp-server-url", saInfo.getApiServerUrl());
        return headerMap;
    }

    /**
     * Sends the same account data under different names (x-ssp-userid, x-ssp-access-token) and
     * adds user type, agreed country, Bixby and device language codes and a track id.
     */
    public static Map<String, String> getDeleteTokenFromUserHeaderMap(SaInfo saInfo) {

        Map<String, String> headerMap = getDefaultHeaderMap();

        headerMap.put("x-bixby-service-id", ProvisionDataManager.getServiceId());
        headerMap.put("x-ssp-userid", saInfo.getUserId());
        headerMap.put("x-ssp-access-token", "Bearer " + saInfo.getAuthToken());
        headerMap.put("x-ssp-server-url", saInfo.getApiServerUrl());
        headerMap.put("x-user-type", ProvisionDataManager.getUserType());
        headerMap.put("x-country-code", ProvisionDataManager.getAgreedCountryCode());
        headerMap.put("x-bixby-language-code", SettingsDataManager.getString("bixby_locale"));
        // toLanguageTag gives a BCP 47 tag such as "en-US".
        headerMap.put("x-device-language-code", DeviceInfoUtils.getSystemLocale().toLanguageTag());
        // The track id is the current time in milliseconds since the epoch, written in decimal, so
        // two requests in the same millisecond get the same id.
        headerMap.put("x-request-track-id", String.valueOf(System.currentTimeMillis()));
        return headerMap;
    }

    public static Map<String, String> getDefaultHeaderMap() {

        // The context is used only for the network MCC and MNC lookups below.
        Context context = OnBoardingContextHolder.getApplicationContext();

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("x-deviceid", ProvisionDataManager.getDeviceId());

        headerMap.put("x-device-os-type", DeviceInfoUtils.getOSType());
        headerMap.put("x-device-os-version", DeviceInfoUtils.getOSVersion());
        headerMap.put("x-device-api-level", DeviceInfoUtils.getSdkVer());
        headerMap.put("x-device-type", DeviceInfoUtils.getDeviceType());

        headerMap.put("x-device-model-name", DeviceInfoUtils.getModelNameForHttpHeader());

        headerMap.put("x-bixby-type", "BixbyAgent");
        headerMap.put("x-bixby-version", PackageUtils.getVersionName("com.samsung.android.bixby.agent"));


        headerMap.put("x-csc", DeviceInfoUtils.getSalesCode());

        String agreedMcc = ProvisionDataManager.getAgreedMcc();

        // Prefer the agreed MCC, then the SIM/network MCC, then the stored country MCC
        if (TextUtils.isEmpty(agreedMcc)) {
            String mcc  = DeviceInfoUtils.getMcc(context);
            if (TextUtils.isEmpty(mcc)) {
                String countryMcc = ProvisioningPreferenceManager.getCountryCodeMcc();
                // If the stored country MCC is empty as well, a fixed fallback string is sent, so
                // x-mcc is never empty.
                headerMap.put("x-mcc", TextUtils.isEmpty(countryMcc) ? "NUL" : countryMcc);
                // x-mnc is filled only when the MCC comes from the network; the agreed and stored
                // MCC paths send an empty MNC.
                headerMap.put("x-mnc", "");
            } else {
                headerMap.put("x-mcc", mcc);
                headerMap.put("x-mnc", DeviceInfoUtils.getMnc(context));
            }
        } else {
            headerMap.put("x-mcc", agreedMcc);
            headerMap.put("x-mnc", "");
        }

        headerMap.put("x-csc-iso", DeviceInfoUtils.getCountryIsoCode());

        headerMap.put("Content-Type", "application/json");

        Log.OnBoarding.i(TAG, "x-device-model-name : " + headerMap.get("x-device-model-name"));
        // The device id is logged as fixed placeholder text, not as its value.
        Log.OnBoarding.i(TAG, "x-deviceid : {deviceId}");
        Log.OnBoarding.i(TAG, "x-mcc : " + headerMap.get("x-mcc"));
        return headerMap;
    }

    /**
     * Basis for the user-type, registration, app-version and LDU-token builders.
     */
    public static Map<String, String> getDefaultMemberHeaderMap() {

        Map<String, String> headerMap = getDefaultHeaderMap();
        addAccountInfo(headerMap);

        return headerMap;
    }

    /**
     * Changes the passed map and returns that same map; when SaHelper.getSaInfo returns null, or a
     * field is empty, the matching header is left out. It doesn't add the user id.
     */
    public static Map<String, String> addAccountInfo(Map<String, String> headerMap) {

        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            return headerMap;
        }
        if (!TextUtils.isEmpty(saInfo.getAuthToken())) {
            headerMap.put("Authorization", "Bearer " + saInfo.getAuthToken());
        }
        if (!TextUtils.isEmpty(saInfo.getApiServerUrl())) {
            headerMap.put("x-ssp-server-url", saInfo.getApiServerUrl());
        }
        return headerMap;
    }

    /**
     * Works like addAccountInfo but adds only x-user-id, and only when the id is non-empty.
     */
    public static Map<String, String> addUserIdInfo(Map<String, String> headerMap) {

        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            return headerMap;
        }
        if (!TextUtils.isEmpty(saInfo.getUserId())) {
            headerMap.put("x-user-id", saInfo.getUserId());
        }
        return headerMap;
    }

    // Falls back to ANDROID_ID when the serial number is unavailable
    public static String getDuid(){
        // serial stays null when the lookup throws, and the isEmpty check below runs before
        // equals, so a null serial never reaches equals.
        String serial = null;

        try {
            serial = NewApiWrapper.getSerialNumber();
        } catch (Exception e) {
            Log.OnBoarding.e(TAG, "Failed to get SERIAL, " + e.getMessage());
        }

        if (TextUtils.isEmpty(serial) || serial.equals(Build.UNKNOWN)) {
            return Settings.Secure.getString(OnBoardingContextHolder.getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return serial;
    }

}
