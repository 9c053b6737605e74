/*
 * Persists provisioning server responses (endpoints, restricted packages, onboarding,
 * registration, country code, user type and package lists) into ProvisioningPreferenceManager and
 * ProvisionDataManager. Each store method does its work at call time and returns a Completable
 * that is already complete or already failed. For the timed responses, a "304" result code only
 * refreshes the last-updated time and next request period, while a full response also stores the
 * server timestamp and writes its payload as JSON through the shared Gson instance. Endpoint and
 * engine lists are kept raw for all destinations, then resolved for the current user type, and any
 * named server whose URL changed is reported to EndpointUtils.
 */
package com.samsung.android.bixby.onboarding.model;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.reset.ResetHelper;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.ServerUrl;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryCodeResponse;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;
import com.samsung.android.bixby.onboarding.OnBoardingContextHolder;
import com.samsung.android.bixby.onboarding.model.entity.Application;
import com.samsung.android.bixby.onboarding.model.local.ProvisioningPreferenceManager;
import com.samsung.android.bixby.onboarding.model.responsedata.ConfigurationDestinationData;
import com.samsung.android.bixby.onboarding.model.responsedata.CountryCodeDetail;
import com.samsung.android.bixby.onboarding.model.responsedata.EndpointsDetail;
import com.samsung.android.bixby.onboarding.model.responsedata.EndpointsResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.OnBoardingDetail;
import com.samsung.android.bixby.onboarding.model.responsedata.OnBoardingResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.PackageListDetail;
import com.samsung.android.bixby.onboarding.model.responsedata.PackageListResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RegistrationDetail;
import com.samsung.android.bixby.onboarding.model.responsedata.RegistrationResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RestrictPackageDetail;
import com.samsung.android.bixby.onboarding.model.responsedata.RestrictPackageResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.UserTypeResponseV2;

import io.reactivex.Completable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers and no instance state; everything it keeps is written into the two
 * preference managers.
 */
public class StoreManager {
    private static final String TAG = "StoreManager";
    /**
     * Shared by every method both to serialize payloads for storage and to parse them back; Gson
     * instances are thread-safe, so concurrent callers can share it.
     */
    public static final Gson sGson = new Gson();

    /**
     * Preferences are written as soon as this is called, not when the Completable is subscribed. A
     * null response, result or detail returns an error without touching any stored value.
     */
    public static Completable storeEndpoints(EndpointsResponseV2 item) {
        if (item == null || item.getResult() == null || item.getDetail() == null) {
            return Completable.error(new Throwable("Endpoint data is null"));
        }

        String resultCode = item.getResult().getResultCode();
        Log.OnBoarding.i(TAG, "EndpointsResponseV2, Result code : " + resultCode);
        // A "304" code leaves the stored endpoint lists as they are and only refreshes timing.
        // Destination selection is reapplied only when a user type is already known, unlike the
        // full path below, which falls back to COMMERCIAL.
        if ("API.BXB_0005.304".equalsIgnoreCase(resultCode)) {
            ProvisioningPreferenceManager.setEndpointLastUpdatedTime(System.currentTimeMillis());
            ProvisioningPreferenceManager.setEndpointNextRequestPeriod(item.getDetail().getNextCallableTime());
            String type = getUserType();
            if (!TextUtils.isEmpty(type)) {
                setEndpointsAndEngines(type);
            }
            return Completable.complete();
        }

        EndpointsDetail detail = item.getDetail();
        // Timing is stored before the block check, so a blocked response still updates the next
        // request period.
        ProvisioningPreferenceManager.setEndpointLastTimeStamp(detail.getLastUpdateTime());
        ProvisioningPreferenceManager.setEndpointLastUpdatedTime(System.currentTimeMillis());
        ProvisioningPreferenceManager.setEndpointNextRequestPeriod(detail.getNextCallableTime());

        // When the check returns true, the method returns before the endpoint lists are written,
        // so previously stored lists stay in place.
        if (checkBlocked(detail.isBlocked(), detail.isWhiteList(), detail.getBlockedBy())) {
            ProvisionDataManager.setBlocked(true);
            return Completable.complete();
        }

        ProvisionDataManager.setBlocked(false);
        // These hold entries for every destination; setEndpointsAndEngines picks one destination
        // out of them right after.
        ProvisioningPreferenceManager.setEndpointsData(sGson.toJson(detail.getEndpointUrlList()));
        ProvisioningPreferenceManager.setBixbyEnginesData(sGson.toJson(detail.getBixbyEngineUrlList()));

        String type = getUserType();
        // An unknown user type resolves to the COMMERCIAL destination here.
        type = TextUtils.isEmpty(type) ? "COMMERCIAL" : type;
        setEndpointsAndEngines(type);

        return Completable.complete();
    }

    /**
     * Follows the same 304-versus-full pattern as storeEndpoints but has no block check.
     */
    public static Completable storeRestrictPackages(RestrictPackageResponseV2 item) {
        if (item == null || item.getResult() == null || item.getDetail() == null) {
            return Completable.error(new Throwable("Data is null"));
        }

        String resultCode = item.getResult().getResultCode();
        Log.OnBoarding.i(TAG, "RestrictPackageResponseV2, Result code : " + resultCode);
        if ("API.BXB_0005.304".equalsIgnoreCase(resultCode)) {
            ProvisioningPreferenceManager.setRestrictPackageLastUpdatedTime(System.currentTimeMillis());
            ProvisioningPreferenceManager.setRestrictPackageRequestPeriod(item.getDetail().getNextCallableTime());
            return Completable.complete();
        }

        RestrictPackageDetail detail = item.getDetail();
        ProvisioningPreferenceManager.setRestrictPackageLastTimeStamp(detail.getLastTimeStamp());
        ProvisioningPreferenceManager.setRestrictPackageLastUpdatedTime(System.currentTimeMillis());
        ProvisioningPreferenceManager.setRestrictPackageRequestPeriod(detail.getNextCallableTime());

        // A null package list leaves the previously stored restrict packages unchanged rather than
        // clearing them, so the log line below may show older data.
        if (detail.getRestrictPackages() != null) {
            ProvisionDataManager.setRestrictPackages(sGson.toJson(detail.getRestrictPackages()));
        }
        Log.OnBoarding.i(TAG, "RestrictPackages : " + ProvisionDataManager.getRestrictPackages());

        return Completable.complete();
    }

    /**
     * The order matters: a 304 code refreshes timing only, a "1005.400" code fails, a missing user
     * with a stored service id triggers an account reset, and only then are the timing, block
     * state, languages and app list stored.
     */
    public static Completable storeOnBoarding(OnBoardingResponseV2 item) {
        if (item == null || item.getResult() == null || item.getDetail() == null) {
            return Completable.error(new Throwable("Data is null"));
        }

        String resultCode = item.getResult().getResultCode();
        Log.OnBoarding.i(TAG, "OnBoardingResponseV2, Result code : " + resultCode);
        if ("API.BXB_0005.304".equalsIgnoreCase(resultCode)) {
            ProvisioningPreferenceManager.setOnBoardingLastUpdatedTime(System.currentTimeMillis());
            ProvisioningPreferenceManager.setOnBoardingNextRequestPeriod(item.getDetail().getNextCallableTime());
            return Completable.complete();
        }

        // The result code itself becomes the error message, so a subscriber can tell this case
        // apart; no timing is stored for it.
        if ("API.BXB_1005.400".equalsIgnoreCase(resultCode)) {
            return Completable.error(new Throwable(resultCode));
        }

        OnBoardingDetail detail = item.getDetail();
        boolean isNotExistUser = detail.isNotExistUser();
        // The reset runs only when this device already holds a service id and the server reports
        // the user as missing. resetAccount is posted to the main looper, so it runs on the main
        // thread after this error has already been returned.
        if (hasServiceId() && isNotExistUser) {
            Log.OnBoarding.i(TAG, "isNotExistUser");
            ResetHelper.applyResetResult("API.BXB_1014.403");
            new Handler(Looper.getMainLooper()).post(ResetHelper::resetAccount);
            return Completable.error(new Throwable("User is not existed"));
        }

        ProvisioningPreferenceManager.setOnBoardingLastTimeStamp(detail.getLastUpdateTime());
        ProvisioningPreferenceManager.setOnBoardingLastUpdatedTime(System.currentTimeMillis());
        ProvisioningPreferenceManager.setOnBoardingNextRequestPeriod(detail.getNextCallableTime());

        // Same rule as in storeEndpoints: a blocked, non-whitelisted user keeps the earlier
        // language and TTS data.
        if (checkBlocked(detail.isBlocked(), detail.isWhiteList(), detail.getBlockedBy())) {
            ProvisionDataManager.setBlocked(true);
            return Completable.complete();
        }

        ProvisionDataManager.setBlocked(false);
        if (detail.getBixbyLanguage() != null) {
            ProvisionDataManager.setBixbyLanguage(sGson.toJson(detail.getBixbyLanguage()));
        }

        if (detail.getTtsList() != null) {
            ProvisionDataManager.setTtsList(sGson.toJson(detail.getTtsList()));
        }

        // Sent whenever the user is not blocked, even if both lists were null and nothing new was
        // stored; it is a local broadcast only.
        LocalBroadcastManager.getInstance(OnBoardingContextHolder.getApplicationContext())
                .sendBroadcast(new Intent("com.samsung.android.bixby.action.SETTING_UPDATED_LANGUAGE_LIST"));

        checkUpdate(detail);

        return Completable.complete();
    }

    /**
     * The result code is not checked here; only a non-empty service id that can be read back
     * counts as success.
     */
    public static Completable storeServiceId(RegistrationResponseV2 item) {
        if (item == null || item.getDetail() == null) {
            return Completable.error(new Throwable("UserInfo data is null"));
        }

        RegistrationDetail detail = item.getDetail();
        if (TextUtils.isEmpty(detail.getSvcId())) {
            return Completable.error(new Throwable("Service id is empty"));
        }

        ProvisionDataManager.setServiceId(detail.getSvcId());
        // Reading the id back confirms that it was persisted before the issue time and country
        // data are written alongside it.
        if (!ProvisionDataManager.hasServiceId()) {
            return Completable.error(new Throwable("Service id is not saved"));
        }
        ProvisionDataManager.setServiceIdIssuedTime(detail.getSvcIdCreatedTime());

        // The registered country is optional; when it is absent, the agreed MCC and country code
        // keep their earlier values.
        CountryCodeDetail countryCodeDetail = detail.getRegisteredCountry();
        if (countryCodeDetail != null) {
            Log.OnBoarding.i(TAG, "RegistrationResponseV2, Mcc : " + countryCodeDetail.getMobileCountryCode());
            ProvisionDataManager.setAgreedMcc(countryCodeDetail.getMobileCountryCode());
            ProvisionDataManager.setAgreedCountryCode(countryCodeDetail.getCountryCode());
        }


        // Reached only after a successful save, so the terms-updated flag is cleared once
        // registration has gone through.
        ProvisionDataManager.setTncsUpdated(false);
        return Completable.complete();
    }

    /**
     * Checks only that the fields are non-null. The MCC is written both to
     * ProvisioningPreferenceManager and to ProvisionDataManager, while the ISO code goes to
     * ProvisioningPreferenceManager only.
     */
    public static Completable storeCountryCode(CountryCodeResponse item) {
        if (item == null || item.getResult() == null || item.getDetail() == null) {
            return Completable.error(new Throwable("CountryCode data is null"));
        }

        CountryCodeResponse.CountryCodeDetail detail = item.getDetail();
        Log.OnBoarding.i(TAG, "CountryCodeResponse, Mcc : " + detail.getMobileCountryCode());
        ProvisioningPreferenceManager.setCountryCodeIso(detail.getCountryCode());
        ProvisioningPreferenceManager.setCountryCodeMcc(detail.getMobileCountryCode());
        ProvisionDataManager.setCountryCodeMcc(detail.getMobileCountryCode());

        return Completable.complete();
    }

    /**
     * An empty type fails without writing, so the previously stored user type remains in effect
     * for getUserType.
     */
    public static Completable storeUserType(UserTypeResponseV2 item) {
        if (item == null || item.getDetail() == null) {
            return Completable.error(new Throwable("User type data is null"));
        }

        String type = item.getDetail().getUserType();
        if (TextUtils.isEmpty(type)) {
            return Completable.error(new Throwable("User type is null"));
        }

        Log.OnBoarding.i(TAG, "User type : " + type);
        ProvisionDataManager.setUserType(type);
        return Completable.complete();
    }

    /**
     * Returns null when the stored JSON cannot be parsed, so callers such as checkUpdate must
     * accept a null list.
     */
    public static List<Application> getBixbyApplications() {
        try {
            return sGson.fromJson(ProvisioningPreferenceManager.getBixbyApplications(),
                    new TypeToken<List<Application>>() {
                    }.getType());
        } catch (JsonParseException ex) {
            Log.OnBoarding.e(TAG, "Failed to get bixby applications, " + ex.getMessage());
            return null;
        }
    }

    /**
     * The list is stored as JSON and read back through getSettingRestoreList.
     */
    public static Completable setSettingRestoreList(List<SettingItem> list) {
        ProvisioningPreferenceManager.setSettingRestoreList(sGson.toJson(list));
        return Completable.complete();
    }

    /**
     * Unlike getBixbyApplications, this method does not catch parse errors, so a
     * JsonParseException reaches the caller.
     */
    public static List<SettingItem> getSettingRestoreList() {
        String item = ProvisioningPreferenceManager.getSettingRestoreList();
        // Stored lists may use the field name "key"; SettingItem expects "name"
        if (!TextUtils.isEmpty(item) && item.contains("\"key\"")) {
            item = item.replace("\"key\"", "\"name\"");
        }

        return sGson.fromJson(item, new TypeToken<List<SettingItem>>() {
        }.getType());
    }

    /**
     * package_type selects which list ProvisionDataManager stores. The timing preferences are not
     * keyed by type, so the most recent call of any type sets them.
     */
    public static Completable storePackageList(String package_type, PackageListResponseV2 item) {
        if (item == null || item.getResult() == null || item.getDetail() == null) {
            return Completable.error(new Throwable("Data is null"));
        }

        String resultCode = item.getResult().getResultCode();
        Log.OnBoarding.i(TAG, "PackageListResponseV2, Result code : " + resultCode);
        if ("API.BXB_0005.304".equalsIgnoreCase(resultCode)) {
            ProvisioningPreferenceManager.setPackageListLastUpdatedTime(System.currentTimeMillis());
            ProvisioningPreferenceManager.setPackageListNextRequestPeriod(item.getDetail().getNextCallableTime());
            return Completable.complete();
        }

        PackageListDetail detail = item.getDetail();
        ProvisioningPreferenceManager.setPackageListLastTimeStamp(detail.getLastTimeStamp());
        ProvisioningPreferenceManager.setPackageListLastUpdatedTime(System.currentTimeMillis());
        ProvisioningPreferenceManager.setPackageListNextRequestPeriod(detail.getNextCallableTime());

        if (detail.getPackageList() != null) {
            ProvisionDataManager.setPackageList(package_type, sGson.toJson(detail.getPackageList()));
        }

        return Completable.complete();
    }

    /**
     * Parses a stored destination list and returns the JSON of the chosen entry's data field, or
     * null when the input is unparsable or empty, or no entry fits.
     */
    public static String getDestinationData(String list, String destination) {
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<ConfigurationDestinationData<ServerUrl>>>() {
        }.getType();
        List<ConfigurationDestinationData> dataList;
        try {
            dataList = sGson.fromJson(list, type);
        } catch (JsonParseException ex) {
            Log.OnBoarding.e(TAG, "Failed to get bixby applications, " + ex.getMessage());
            return null;
        }

        if (dataList == null || dataList.isEmpty()) {
            Log.OnBoarding.i(TAG, "List is empty");
            return null;
        }

        // An empty destination is treated as a request for COMMERCIAL.
        if (TextUtils.isEmpty(destination)) {
            destination = "COMMERCIAL";
        }

        // An exact destination match wins; otherwise fall back to the COMMERCIAL entry
        ConfigurationDestinationData data = null;
        // Example: for entries COMMERCIAL, STAGE and DEV with destination "DEV", COMMERCIAL is
        // taken first, then DEV matches and breaks the loop, so DEV is returned. For "QA", nothing
        // matches and COMMERCIAL remains. With several COMMERCIAL entries and no match, the last
        // of them is kept.
        for (ConfigurationDestinationData item : dataList) {
            if (destination.equalsIgnoreCase(item.getDestination())) {
                data = item;
                break;
            }

            if ("COMMERCIAL".equalsIgnoreCase(item.getDestination())) {
                data = item;
            }
        }

        if (data == null) {
            Log.OnBoarding.i(TAG, "Destination data is not found");
            return null;
        }

        // The output is the form that getUrls later parses as a ServerUrl list when changes are
        // compared.
        return sGson.toJson(data.getData());
    }

    /**
     * The current values must be read before they are overwritten so that the old and new URLs can
     * be compared. A destination that resolves to null is still written, replacing the previous
     * value.
     */
    public static void setEndpointsAndEngines(String type) {
        String before_endpoints = ProvisionDataManager.getEndpoints();
        String before_engines = ProvisionDataManager.getBixbyEngines();
        String endpoints = getDestinationData(ProvisioningPreferenceManager.getEndpointsData(), type);
        String engines = getDestinationData(ProvisioningPreferenceManager.getBixbyEnginesData(), type);
        ProvisionDataManager.setEndpoints(endpoints);
        ProvisionDataManager.setBixbyEngines(engines);

        ArrayList<String> changedList = new ArrayList<>();
        changedList.addAll(compareServerUrls(before_endpoints, endpoints));
        changedList.addAll(compareServerUrls(before_engines, engines));

        // Listeners are notified only when at least one server present in both the old and new
        // data changed its URL.
        if (!changedList.isEmpty()) {
            EndpointUtils.notifyEndpointChange(changedList);
        }
    }

    /**
     * Returns true only when the user is blocked and not whitelisted; a blocked but whitelisted
     * user gets false, yet the blocked, blockedBy and whitelist flags are still stored. The GDPR
     * flag follows blockedBy, matched case-insensitively, even when the user is whitelisted.
     * ProvisionDataManager's blocked flag is left for the caller to set.
     */
    public static boolean checkBlocked(boolean isBlocked, boolean isWhiteList, String blockedBy) {
        ProvisioningPreferenceManager.setBlocked(isBlocked);
        ProvisioningPreferenceManager.setBlockedBy(blockedBy);
        if (isBlocked) {
            Log.OnBoarding.i(TAG, "Blocked by : " + blockedBy);
            ProvisionDataManager.setGDPRRestrictedUser("GDPR_RESTRICT_GUID".equalsIgnoreCase(blockedBy));

            Log.OnBoarding.i(TAG, "White list : " + isWhiteList);
            ProvisioningPreferenceManager.setWhiteList(isWhiteList);
            return !isWhiteList;
        }

        // A user who is not blocked always has the whitelist and GDPR flags reset.
        ProvisioningPreferenceManager.setWhiteList(false);
        ProvisionDataManager.setGDPRRestrictedUser(false);
        return false;
    }

    public static String getUserType() {
        return ProvisionDataManager.getUserType();
    }

    public static boolean hasServiceId() {
        return ProvisionDataManager.hasServiceId();
    }

    // Returns the server names whose URL differs between the previous and the new data
    public static ArrayList<String> compareServerUrls(String before, String after) {
        // If either side is missing or empty, the list comes back empty, so the first store after
        // a reset never triggers a notification.
        ArrayList<String> compareResult = new ArrayList<>();

        List<ServerUrl> before_list;
        List<ServerUrl> after_list;

        before_list = getUrls(before);
        if (before_list == null || before_list.isEmpty()) {
            Log.OnBoarding.i(TAG, "Empty previous server url");
            return compareResult;
        }

        after_list = getUrls(after);
        if (after_list == null || after_list.isEmpty()) {
            Log.OnBoarding.i(TAG, "Empty new server url");
            return compareResult;
        }

        // Example: before A=u1, B=u2 and after A=u1, B=u3, C=u4 gives [B]. C is new and is not
        // reported, and a server dropped from the new list is not reported either.
        after_list.stream().filter((entry) -> !TextUtils.isEmpty(entry.getUrl()))
                .forEach((entry) -> {
                    ServerUrl changedServerUrl = before_list.stream()
                            .filter((serverUrl) -> !TextUtils.isEmpty(serverUrl.getServerName()))
                            .filter((serverUrl) -> serverUrl.getServerName().equals(entry.getServerName()))
                            .findFirst().orElse(null);
                    // The comparison is case-sensitive; an old entry with a null URL counts as
                    // changed because the new URL is non-empty.
                    if (changedServerUrl != null && !entry.getUrl().equals(changedServerUrl.getUrl())) {
                        compareResult.add(entry.getServerName());
                    }
                });

        return compareResult;
    }

    /**
     * Returns null for empty input or unparsable JSON, and compareServerUrls treats null the same
     * as an empty list.
     */
    public static ArrayList<ServerUrl> getUrls(String target) {
        if (TextUtils.isEmpty(target)) {
            Log.OnBoarding.i(TAG, "Target is not correct");
            return null;
        }

        try {
            return sGson.fromJson(target, new TypeToken<List<ServerUrl>>() {
            }.getType());
        } catch (JsonParseException ex) {
            Log.OnBoarding.e(TAG, "Failed to get server url, " + ex.getMessage());
            return null;
        }
    }

    /**
     * The application list is stored first and then re-read through getBixbyApplications, so the
     * update check sees the stored form, which can be null if parsing fails. Without a list, the
     * update type is set to 0 and both update lists are cleared.
     */
    public static void checkUpdate(OnBoardingDetail detail) {
        if (detail.getApplicationList() != null) {
            ProvisioningPreferenceManager.setBixbyApplications(sGson.toJson(detail.getApplicationList()));
            AppUpdateCheckManager.checkAppUpdate(getBixbyApplications());
        } else {
            ProvisionDataManager.setAppUpdateType(0);
            ProvisioningPreferenceManager.setApplicationUpdateList(null);
            ProvisionDataManager.setAppUpdateVersionList(null);
        }
    }
}
