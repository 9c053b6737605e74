/*
 * Builds the HTTP header maps sent with provisioning requests. Every public builder starts from
 * buildCommonHeaders, which fills a fresh HashMap with device, app-version, country and network
 * fields. It then either adds the signed-in account's token and server URL through addAuthHeaders,
 * adds only the user id through addUserIdHeader, or copies fields from the SaInfo passed in.
 * Account data comes from SaHelper.getSaInfo() at call time, so each call reflects the current
 * sign-in state, and a null account just leaves those headers out. Each call returns a new mutable
 * map that the caller may extend.
 */
package com.samsung.android.bixby.onboarding.provision.api;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.onboarding.ApplicationContextHolder;
import com.samsung.android.bixby.onboarding.provision.storage.ProvisionPrefs;

import java.util.HashMap;
import java.util.Map;

public class ApiHeaderFactory {
    public static Map<String, String> buildBaseHeaders() {
        return buildAuthenticatedCommonHeaders();
    }

    /**
     * Adds the service-id header only when serviceId is non-empty, so for null or "" the result is
     * the same as buildBaseHeaders.
     */
    public static Map<String, String> buildOptionalServiceHeaders(String serviceId) {
        Map<String, String> headers = buildAuthenticatedCommonHeaders();
        if (!TextUtils.isEmpty(serviceId)) {
            headers.put("x-bixby-service-id", serviceId);
        }
        return headers;
    }

    /**
     * Unlike buildOptionalServiceHeaders, this puts serviceId unconditionally, so a null or empty
     * id is stored as given (HashMap accepts null values).
     */
    public static Map<String, String> buildServiceHeaders(String serviceId) {
        Map<String, String> headers = buildAuthenticatedCommonHeaders();
        headers.put("x-bixby-service-id", serviceId);
        return headers;
    }

    /**
     * Common headers plus x-user-id when an account with a non-empty id exists; no token or server
     * URL is added. buildUserIdHeaders, buildUserAppVersionHeaders and buildUserTokenHeaders build
     * the identical map.
     */
    public static Map<String, String> buildUserInfoHeaders() {
        return addUserIdHeader(buildCommonHeaders());
    }

    public static Map<String, String> buildUserIdHeaders() {
        return addUserIdHeader(buildCommonHeaders());
    }

    /**
     * Authenticated common headers plus a device identifier prefixed with "M_DUID:" and an API key
     * header. The identifier comes from getDeviceIdentifier, so it is the serial or, failing that,
     * the secure android_id.
     */
    public static Map<String, String> buildLduHeaders() {
        Map<String, String> headers = buildAuthenticatedCommonHeaders();
        headers.put("x-ldu-duid", "M_DUID:" + getDeviceIdentifier());
        headers.put("x-api-key", "YOUR_API_KEY");
        return headers;
    }

    public static Map<String, String> buildUserAppVersionHeaders() {
        return addUserIdHeader(buildCommonHeaders());
    }

    public static Map<String, String> buildUserTokenHeaders() {
        return addUserIdHeader(buildCommonHeaders());
    }

    /**
     * Takes the account fields from the saInfo argument rather than SaHelper and writes them
     * without empty checks, so saInfo must be non-null and each field is sent exactly as returned.
     */
    public static Map<String, String> buildUserAuthHeaders(SaInfo saInfo) {
        Map<String, String> headers = buildCommonHeaders();
        headers.put("x-bixby-service-id", ProvisionDataManager.getCachedProvisionValue());
        headers.put("x-user-id", saInfo.getUserId());
        headers.put("Authorization", "Bearer " + saInfo.getAuthToken());
        headers.put("x-ssp-server-url", saInfo.getApiServerUrl());
        return headers;
    }

    /**
     * Uses the same account source as buildUserAuthHeaders, but the id and token go under
     * x-ssp-userid and x-ssp-access-token. It also adds the user type, the country code, the
     * stored locale preference and the device locale as a BCP 47 language tag.
     */
    public static Map<String, String> buildSspHeaders(SaInfo saInfo) {
        Map<String, String> headers = buildCommonHeaders();
        headers.put("x-bixby-service-id", ProvisionDataManager.getCachedProvisionValue());
        headers.put("x-ssp-userid", saInfo.getUserId());
        headers.put("x-ssp-access-token", "Bearer " + saInfo.getAuthToken());
        headers.put("x-ssp-server-url", saInfo.getApiServerUrl());
        headers.put("x-user-type", ProvisionDataManager.getUserType());
        headers.put("x-country-code", ProvisionDataManager.getCountryCode());
        headers.put("x-bixby-language-code", SettingsDataManager.getStringPreference("bixby_locale"));
        headers.put("x-device-language-code", DeviceInfoUtils.getLocale().toLanguageTag());
        // The track id is the current epoch time in milliseconds, so two requests built in the
        // same millisecond share it.
        headers.put("x-request-track-id", String.valueOf(System.currentTimeMillis()));
        return headers;
    }

    /**
     * Mutates and returns the same map; with no account or an empty id, the map comes back
     * unchanged.
     */
    private static Map<String, String> addUserIdHeader(Map<String, String> headers) {
        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            return headers;
        }
        if (!TextUtils.isEmpty(saInfo.getUserId())) {
            headers.put("x-user-id", saInfo.getUserId());
        }
        return headers;
    }

    /**
     * Adds the bearer Authorization header and the server-URL header independently, each only when
     * its value is non-empty, so an account that has only one of them contributes only that one.
     */
    private static Map<String, String> addAuthHeaders(Map<String, String> headers) {
        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            return headers;
        }
        if (!TextUtils.isEmpty(saInfo.getAuthToken())) {
            headers.put("Authorization", "Bearer " + saInfo.getAuthToken());
        }
        if (!TextUtils.isEmpty(saInfo.getApiServerUrl())) {
            headers.put("x-ssp-server-url", saInfo.getApiServerUrl());
        }
        return headers;
    }

    private static Map<String, String> buildAuthenticatedCommonHeaders() {
        return addAuthHeaders(buildCommonHeaders());
    }

    /**
     * Reads every value fresh on each call. The app context from ApplicationContextHolder must
     * already be set, because the SIM lookups receive it.
     */
    private static Map<String, String> buildCommonHeaders() {
        Context context = ApplicationContextHolder.getAppContext();
        Map<String, String> headers = new HashMap<>();

        headers.put("x-deviceid", ProvisionDataManager.getDeviceId());
        headers.put("x-device-os-type", DeviceInfoUtils.getSamsungModel());
        headers.put("x-device-os-version", DeviceInfoUtils.getOsVersion());
        headers.put("x-device-api-level", DeviceInfoUtils.getSdkVersion());
        headers.put("x-device-type", DeviceInfoUtils.getDeviceCategory());
        headers.put("x-device-model-name", DeviceInfoUtils.getModelName());
        headers.put("x-bixby-type", "BixbyAgent");
        headers.put("x-bixby-version", PackageUtils.getVersionName("com.samsung.android.bixby.agent"));
        headers.put("x-csc", DeviceInfoUtils.getSalesCode());

        // MCC source order: provisioned value, then SIM, then the stored country MCC ("NUL" if none)
        String provisionMcc = ProvisionDataManager.getAgreedMcc();
        // x-mnc is filled only in the SIM branch; the provisioned-MCC and stored-MCC branches both
        // send an empty string. For example, with no agreed MCC and no SIM MCC, x-mcc is the
        // stored country MCC and x-mnc is "".
        if (TextUtils.isEmpty(provisionMcc)) {
            String simMcc = DeviceInfoUtils.getMccFromSim(context);
            if (TextUtils.isEmpty(simMcc)) {
                String countryMcc = ProvisionPrefs.getCountryCodeMcc();
                headers.put("x-mcc", TextUtils.isEmpty(countryMcc) ? "NUL" : countryMcc);
                headers.put("x-mnc", "");
            } else {
                headers.put("x-mcc", simMcc);
                headers.put("x-mnc", DeviceInfoUtils.getMncFromSim(context));
            }
        } else {
            headers.put("x-mcc", provisionMcc);
            headers.put("x-mnc", "");
        }

        headers.put("x-csc-iso", DeviceInfoUtils.getCountryIso());
        headers.put("Content-Type", "application/json");

        LogModule.OnBoarding.info("ConfigApiHeader", "x-device-model-name : " + headers.get("x-device-model-name"));
        // The device id is logged as fixed placeholder text rather than its value, while the model
        // name and MCC are logged as they are.
        LogModule.OnBoarding.info("ConfigApiHeader", "x-deviceid : {deviceId}");
        LogModule.OnBoarding.info("ConfigApiHeader", "x-mcc : " + headers.get("x-mcc"));
        return headers;
    }

    /**
     * Prefers the hardware serial; an empty serial or the literal "unknown" falls back to the
     * secure-settings android_id.
     */
    private static String getDeviceIdentifier() {
        String serial = NewApiWrapper.getSerialNumber();
        if (TextUtils.isEmpty(serial) || serial.equals("unknown")) {
            return Settings.Secure.getString(ApplicationContextHolder.getAppContext().getContentResolver(), "android_id");
        }
        return serial;
    }
}
