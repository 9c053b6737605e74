/*
 * Stores the results of provisioning server responses (restrict packages, registration, user type,
 * country code, endpoints, onboarding, settings, package lists) into ProvisionPrefs and
 * ProvisionDataManager. Each handler returns a Completable that either completes or errors with a
 * Throwable whose message gives the reason. For restrict-package, endpoint, onboarding and
 * package-list responses, a result code matching SUCCESS_CODE only refreshes the timing fields;
 * any other code makes the handler store the detail payload, mostly as Gson JSON strings. Endpoint
 * handling stores destination-keyed URL lists, picks one per user type and notifies listeners of
 * servers whose URL changed. Registration, user type and endpoint updates are then pushed as
 * capability attributes through AttributeUpdateDelegator.
 */
package com.samsung.android.bixby.onboarding.provisioning;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.attribute.AttributeUpdateDelegator;
import com.samsung.android.bixby.agent.common.attribute.CapabilityAttribute;
import com.samsung.android.bixby.agent.common.attribute.CapabilityAttributeBuilder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.reset.ResetHelper;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.Application;
import com.samsung.android.bixby.agent.common.util.provisiondata.ServerUrl;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryCodeResponse;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;
import com.samsung.android.bixby.onboarding.ApplicationContextHolder;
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
import com.samsung.android.bixby.onboarding.provision.storage.ProvisionPrefs;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.Completable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class StoreManager {

    private static final String TAG = "StoreManager";
    /**
     * Compared case-insensitively; on a match a handler records the current time and the next
     * callable time and reads nothing else from the detail.
     */
    private static final String SUCCESS_CODE = "API.BXB_0005.304";

    /**
     * Shared converter for every JSON string written to or read back from the preference stores.
     */
    private static final Gson gson = new Gson();


    /**
     * Fails if the response, its result or its detail is null. For any code other than
     * SUCCESS_CODE it stores the last timestamp, the current time and the next request period. The
     * package list is written only when it is non-null, so a null list leaves the previously
     * stored value in place.
     */
    public static Completable handleRestrictPackageResponse(RestrictPackageResponseV2 response) {
        if (response == null || response.getResult() == null || response.getDetail() == null) {
            return Completable.error(new Throwable("Data is null"));
        }

        String resultCode = response.getResult().getResultCode();
        LogModule.OnBoarding.info(TAG, "RestrictPackageResponseV2, Result code : " + resultCode);

        if (SUCCESS_CODE.equalsIgnoreCase(resultCode)) {
            ProvisionPrefs.setRestrictPackageLastUpdatedTime(System.currentTimeMillis());
            ProvisionPrefs.setRestrictPackageRequestPeriod(response.getDetail().getNextCallableTime());
            return Completable.complete();
        }

        RestrictPackageDetail data = response.getDetail();
        ProvisionPrefs.setRestrictPackageLastTimeStamp(data.getLastTimeStamp());
        ProvisionPrefs.setRestrictPackageLastUpdatedTime(System.currentTimeMillis());
        ProvisionPrefs.setRestrictPackageRequestPeriod(data.getNextCallableTime());

        if (data.getRestrictPackages() != null) {
            ProvisionDataManager.setRestrictPackageName(gson.toJson(data.getRestrictPackages()));
        }
        // May print the older stored value when the response carried no list.
        LogModule.OnBoarding.info(TAG, "RestrictPackages : " + ProvisionDataManager.getRestrictPackageName());

        return Completable.complete();
    }

    /**
     * Order matters: the service id is cached first and then re-checked through
     * hasProvisionString, and the handler stops with an error if that check fails. Only after that
     * does it store the issued time, the optional country, the cleared registration flag and the
     * attribute push. An empty service id fails before anything is written.
     */
    public static Completable handleRegistrationResponse(RegistrationResponseV2 response) {
        if (response == null || response.getDetail() == null) {
            return Completable.error(new Throwable("UserInfo data is null"));
        }

        RegistrationDetail data = response.getDetail();
        if (TextUtils.isEmpty(data.getSvcId())) {
            return Completable.error(new Throwable("Service id is empty"));
        }
        ProvisionDataManager.setCachedProvisionValue(data.getSvcId());

        if (!isServiceIdSaved()) {
            return Completable.error(new Throwable("Service id is not saved"));
        }

        ProvisionDataManager.setServiceIdIssuedTime(data.getSvcIdCreatedTime());

        // With no registered country the previously agreed MCC and country code stay as they were,
        // and the registration attribute push later reads those older values.
        CountryCodeDetail registeredCountry = data.getRegisteredCountry();
        if (registeredCountry != null) {
            LogModule.OnBoarding.info(TAG, "RegistrationResponseV2, Mcc : " + registeredCountry.getMobileCountryCode());
            ProvisionDataManager.setAgreedMcc(registeredCountry.getMobileCountryCode());
            ProvisionDataManager.setAgreedCountryCode(registeredCountry.getCountryCode());
        }
        // Cleared even when no country came back, because a saved service id is the only condition
        // checked.
        ProvisionDataManager.setRegistrationRequired(false);

        // The supplier reads ProvisionDataManager when the delegator invokes it, so all the stores
        // above must happen before this call.
        scheduleHeadlessRegistrationUpdate();

        return Completable.complete();
    }

    /**
     * Rejects a null detail or an empty user type. Otherwise it stores the type, which
     * handleEndpointsResponse later reads to choose destination URLs, and pushes it as an
     * attribute.
     */
    public static Completable handleUserTypeResponse(UserTypeResponseV2 response) {
        if (response == null || response.getDetail() == null) {
            return Completable.error(new Throwable("User type data is null"));
        }

        String userType = response.getDetail().getUserType();
        if (TextUtils.isEmpty(userType)) {
            return Completable.error(new Throwable("User type is null"));
        }
        LogModule.OnBoarding.info(TAG, "User type : " + userType);
        ProvisionDataManager.setUserType(userType);

        scheduleHeadlessUserTypeUpdate();

        return Completable.complete();
    }

    /**
     * The attribute list is built inside the lambda, so it reflects the preferences at the time
     * the delegator runs it, not when this is scheduled.
     */
    private static void scheduleHeadlessEndpointsUpdate() {
        AttributeUpdateDelegator.updateAttributesWithLog(ApplicationContextHolder.getAppContext(),
                () -> buildHeadlessEndpointsList(), "updateHeadlessEndpoints");
    }

    private static void scheduleHeadlessRegistrationUpdate() {
        AttributeUpdateDelegator.updateAttributesWithLog(ApplicationContextHolder.getAppContext(),
                () -> buildHeadlessRegistrationList(), "updateHeadlessRegistrationInfo");
    }

    private static void scheduleHeadlessUserTypeUpdate() {
        // Reads the user type back from ProvisionDataManager instead of capturing the handler's
        // local value.
        Supplier<List<CapabilityAttribute>> supplier = () -> {
            return new CapabilityAttributeBuilder()
                    .addString("samsungim.bixbyRegistrationInfo",
                            "userType",
                            ProvisionDataManager.getUserType())
                    .build();
        };
        AttributeUpdateDelegator.updateAttributesWithLog(ApplicationContextHolder.getAppContext(),
                supplier, "updateHeadlessUserType");
    }

    /**
     * Returns true only when blocked and not whitelisted, and callers then mark the service
     * unavailable. Example: blocked=true with whitelist=false returns true; blocked=true with
     * whitelist=true returns false. Not blocked always returns false and resets the whitelist and
     * GDPR flags. blockedBy is stored in every case.
     */
    private static boolean applyBlockState(boolean isBlocked, boolean isWhitelist, String blockedBy) {
        ProvisionPrefs.setEndpointBlocked(isBlocked);
        ProvisionPrefs.setEndpointBlockedBy(blockedBy);

        if (isBlocked) {
            LogModule.OnBoarding.info(TAG, "Blocked by : " + blockedBy);
            // The GDPR-restricted flag is set only when blockedBy equals "GDPR_RESTRICT_GUID",
            // ignoring case; any other blocker clears it.
            ProvisionDataManager.setGdprRestrictedUser("GDPR_RESTRICT_GUID".equalsIgnoreCase(blockedBy));

            LogModule.OnBoarding.info(TAG, "White list : " + isWhitelist);
            ProvisionPrefs.setEndpointWhitelist(isWhitelist);

            return !isWhitelist;
        } else {
            ProvisionPrefs.setEndpointWhitelist(false);
            ProvisionDataManager.setGdprRestrictedUser(false);
            return false;
        }
    }

    /**
     * Skipped entirely on shop demo devices or when the headless flag is enabled. A non-empty
     * application list is stored and then reloaded through loadBixbyApplications for the update
     * check, so that check receives null if the stored JSON fails to parse. A null or empty list
     * resets the update type to 0 and clears both update lists.
     */
    private static void handleOnBoardingApplications(OnBoardingDetail data) {
        if (DeviceInfoUtils.isShopDemoDevice() || FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            return;
        }

        if (data.getApplicationList() != null && !data.getApplicationList().isEmpty()) {
            ProvisionPrefs.setOnboardingBixbyApplications(gson.toJson(data.getApplicationList()));
            AppUpdateCheckManager.performUpdateCheck(loadBixbyApplications());
        } else {
            ProvisionDataManager.setAppUpdateType(0);
            ProvisionPrefs.setConfigurationApplicationUpdateList(null);
            ProvisionDataManager.setAppUpdateVersionList(null);
        }

        // On-device and TTS reporting happens only when CommonUtils reports availability; the
        // application update check above does not depend on it.
        if (!CommonUtils.isAvailable()) {
            return;
        }

        // Reports on the calling thread when the on-device state is 2, or when a provision string
        // exists and the "ondevice_enable" preference is true; in every other case it reports on a
        // newly started thread.
        if (ProvisionDataManager.getOnDeviceState() == 2 ||
                (ProvisionDataManager.hasProvisionString() && SettingsDataManager.getBooleanPreference("ondevice_enable"))) {
            AppUpdateCheckManager.reportUpdates(data.getOnDeviceApplicationList(), data.getTtsList());
        } else {
            new Thread(() -> AppUpdateCheckManager.reportUpdates(data.getOnDeviceApplicationList(), data.getTtsList())).start();
        }
    }

    /**
     * Returns the names of servers present in both lists whose URL differs. New entries with an
     * empty URL are skipped, origin entries with an empty name never match, and servers that were
     * only added or only removed are not reported. Example: origin [a:u1, b:u2] and new [a:u1,
     * b:u3, c:u4] gives ["b"]. If either side is empty or fails to parse, the result is empty.
     */
    private static ArrayList<String> findChangedServerNames(String origin, String newOne) {
        ArrayList<String> serverNames = new ArrayList<>();

        List<ServerUrl> originList = parseServerUrls(origin);
        if (originList == null || originList.isEmpty()) {
            LogModule.OnBoarding.info(TAG, "Empty previous server url");
            return serverNames;
        }

        List<ServerUrl> newList = parseServerUrls(newOne);
        if (newList == null || newList.isEmpty()) {
            LogModule.OnBoarding.info(TAG, "Empty new server url");
            return serverNames;
        }

        newList.stream()
                .filter(onboarded -> !TextUtils.isEmpty(onboarded.getUrl()))
                .forEach(onboarded -> {
                    // If the origin holds duplicate names, only the first entry with that name is
                    // compared.
                    ServerUrl prev = originList.stream()
                            .filter(curr -> !TextUtils.isEmpty(curr.getServerName()))
                            .filter(curr -> curr.getServerName().equals(onboarded.getServerName()))
                            .findFirst().orElse(null);

                    if (prev != null && !onboarded.getUrl().equals(prev.getUrl())) {
                        serverNames.add(onboarded.getServerName());
                    }
                });

        return serverNames;
    }

    /**
     * Each value is resolved from the endpoint set selected by the debug_server_pointing
     * preference, not from the URLs stored by updateServerUrls. Attribute names differ in case
     * from the lookup keys, e.g. "marketplace" for "marketPlace".
     */
    private static List<CapabilityAttribute> buildHeadlessEndpointsList() {
        return new CapabilityAttributeBuilder()
                .addString("samsungim.bixbyEndpoints",
                        "assistanthome",
                        getDebugServerUrl("assistantHome"))
                .addString("samsungim.bixbyEndpoints",
                        "marketplace",
                        getDebugServerUrl("marketPlace"))
                .addString("samsungim.bixbyEndpoints",
                        "conversationHistory",
                        getDebugServerUrl("conversationHistory"))
                .addString("samsungim.bixbyEndpoints",
                        "provisioning",
                        getDebugServerUrl("provisioning"))
                .build();
    }

    /**
     * Pushes the cached service id, the device id, the agreed MCC parsed to an int, and the agreed
     * country code, all read when the supplier runs.
     */
    private static List<CapabilityAttribute> buildHeadlessRegistrationList() {
        return new CapabilityAttributeBuilder()
                .addString("samsungim.bixbyRegistrationInfo",
                        "serviceId",
                        ProvisionDataManager.getCachedProvisionValue())
                .addString("samsungim.bixbyRegistrationInfo",
                        "deviceId",
                        ProvisionDataManager.getDeviceId())
                .addInt("samsungim.bixbyRegistrationInfo",
                        "mcc",
                        Integer.parseInt(ProvisionDataManager.getAgreedMcc()))
                .addString("samsungim.bixbyRegistrationInfo",
                        "countryCode",
                        ProvisionDataManager.getAgreedCountryCode())
                .build();
    }

    /**
     * Parses the application JSON written by handleOnBoardingApplications and returns null when
     * parsing throws JsonParseException.
     */
    public static List<Application> loadBixbyApplications() {
        List<Application> applicationList = null;
        try {
            applicationList = gson.fromJson(ProvisionPrefs.getOnboardingBixbyApplications(), new com.google.gson.reflect.TypeToken<List<Application>>() {
            }.getType());
        } catch (JsonParseException e) {
            LogModule.OnBoarding.error(TAG, "Failed to get bixby applications, " + e.getMessage());
            return null;
        }
        return applicationList;
    }

    /**
     * Parses a list of destination-tagged server entries and returns the chosen entry's data
     * re-serialized as JSON, or null when the JSON fails to parse, the list is empty, or nothing
     * matches. An empty destination is treated as COMMERCIAL.
     */
    private static String findDestinationServerUrl(final String json, String destination) {
        Type serverListType = new com.google.gson.reflect.TypeToken<ArrayList<ConfigurationDestinationData<ServerUrl>>>() {
        }.getType();
        List<ConfigurationDestinationData<ServerUrl>> serverList = null;
        try {
            serverList = gson.fromJson(json, serverListType);
        } catch (JsonParseException e) {
            LogModule.OnBoarding.error(TAG, "Failed to get bixby applications, " + e.getMessage());
            return null;
        }

        if (serverList == null || serverList.isEmpty()) {
            LogModule.OnBoarding.info(TAG, "List is empty");
            return null;
        }

        if (TextUtils.isEmpty(destination)) {
            destination = "COMMERCIAL";
        }

        // An exact destination match wins; otherwise fall back to the commercial entry
        ConfigurationDestinationData targetServerData = null;
        // The break makes the first exact match final. A COMMERCIAL entry is only a fallback, and
        // a later one replaces an earlier one. Example: destination "DEV" with entries
        // [COMMERCIAL, DEV] picks DEV; with [COMMERCIAL, STAGE] it picks COMMERCIAL.
        for (ConfigurationDestinationData<ServerUrl> data : serverList) {
            if (destination.equalsIgnoreCase(data.getDestination())) {
                targetServerData = data;
                break;
            } else if ("COMMERCIAL".equalsIgnoreCase(data.getDestination())) {
                targetServerData = data;
            }
        }

        if (targetServerData == null) {
            LogModule.OnBoarding.info(TAG, "Destination data is not found");
            return null;
        }

        // Only the data part is kept; findChangedServerNames later parses these stored strings as
        // a ServerUrl list.
        return gson.toJson(targetServerData.getData());
    }

    /**
     * Looks the key up in the endpoint set named by the debug_server_pointing string preference.
     */
    private static String getDebugServerUrl(String key) {
        return EndpointUtils.getEndpoint(
                SettingsDataManager.getStringPreference("debug_server_pointing"), key);
    }

    /**
     * Before parsing, every quoted "key" token in the stored JSON is replaced with "name",
     * including any inside values. Unlike the other loaders, a JsonParseException is not caught
     * here and reaches the caller.
     */
    public static List<SettingItem> loadSettingItems() {
        String data = ProvisionPrefs.getOnboardingSettingRestoreList();

        /* Rename "key" fields to "name" */
        if (!TextUtils.isEmpty(data) && data.contains("\"key\"")) {
            data = data.replace("\"key\"", "\"name\"");
        }

        return gson.fromJson(data, new com.google.gson.reflect.TypeToken<List<SettingItem>>() {
        }.getType());
    }

    /**
     * Returns null both for empty input and for JSON that fails to parse, so callers check for
     * null as well as for an empty list.
     */
    private static ArrayList<ServerUrl> parseServerUrls(String data) {
        Type serverListType = new com.google.gson.reflect.TypeToken<List<ServerUrl>>(){}.getType();
        if (TextUtils.isEmpty(data)) {
            LogModule.OnBoarding.info(TAG, "Target is not correct");
            return null;
        }

        ArrayList<ServerUrl> serverList;
        try {
            serverList = gson.fromJson(data, serverListType);
        } catch (JsonParseException e) {
            LogModule.OnBoarding.error(TAG, "Failed to get server url, " + e.getMessage());
            return null;
        }
        return serverList;
    }

    private static String getCurrentUserType() {
        return ProvisionDataManager.getUserType();
    }

    /**
     * Whether a service id counts as saved is decided solely by hasProvisionString.
     */
    private static boolean isServiceIdSaved() {
        return ProvisionDataManager.hasProvisionString();
    }

    /**
     * The previous URL strings are read before the new ones are stored; reversing that order would
     * make every comparison see identical lists and suppress notifications. New values may be null
     * when no destination matches, and they are stored anyway. Changes from both the endpoint and
     * engine lists are merged into one notification, sent only when at least one name changed.
     */
    private static void updateServerUrls(String userType) {
        String prevEndpoints = ProvisionDataManager.getServerUrl();
        String prevBixbyEngines = ProvisionDataManager.getEngineServerUrl();

        String endpoints = findDestinationServerUrl(ProvisionPrefs.getEndpointEndpointsDataString(), userType);
        String bixbyEngines = findDestinationServerUrl(ProvisionPrefs.getEndpointBixbyEnginesDataString(), userType);

        ProvisionDataManager.setServerUrl(endpoints);
        ProvisionDataManager.setEngineServerUrl(bixbyEngines);

        ArrayList<String> changedServers = new ArrayList<>();
        changedServers.addAll(findChangedServerNames(prevEndpoints, endpoints));
        changedServers.addAll(findChangedServerNames(prevBixbyEngines, bixbyEngines));

        if (!changedServers.isEmpty()) {
            EndpointUtils.notifyEndpointChange(changedServers);
        }
    }

    /**
     * Stores the items as JSON; loadSettingItems reads them back.
     */
    public static Completable handleSettingItems(List<SettingItem> settingItems) {
        ProvisionPrefs.setOnboardingSettingRestoreList(gson.toJson(settingItems));
        return Completable.complete();
    }

    /**
     * The result code is not checked; any non-null detail overwrites the ISO code and MCC. The MCC
     * is written to both ProvisionPrefs and ProvisionDataManager.
     */
    public static Completable handleCountryCodeResponse(CountryCodeResponse response) {
        if (response == null || response.getResult() == null || response.getDetail() == null) {
            return Completable.error(new Throwable("CountryCode data is null"));
        }

        CountryCodeResponse.CountryCodeDetail data = response.getDetail();
        LogModule.OnBoarding.info(TAG, "CountryCodeResponse, Mcc : " + data.getMobileCountryCode());

        ProvisionPrefs.setCountryCodeIso(data.getCountryCode());
        ProvisionPrefs.setCountryCodeMcc(data.getMobileCountryCode());
        ProvisionDataManager.setCountryCodeMcc(data.getMobileCountryCode());

        return Completable.complete();
    }

    /**
     * On SUCCESS_CODE it re-derives URLs from the previously stored lists. Otherwise it stores
     * timing and the decided country and applies the block state. A blocked, non-whitelisted
     * result marks the service unavailable and returns before any URL list is stored. In every
     * other case it stores both lists and derives URLs for the user type, defaulting to
     * COMMERCIAL.
     */
    public static Completable handleEndpointsResponse(EndpointsResponseV2 response) {
        if (response == null || response.getResult() == null || response.getDetail() == null) {
            return Completable.error(new Throwable("Endpoint data is null"));
        }

        String resultCode = response.getResult().getResultCode();
        LogModule.OnBoarding.info(TAG, "EndpointsResponseV2, Result code : " + resultCode);

        if (SUCCESS_CODE.equalsIgnoreCase(resultCode)) {
            ProvisionPrefs.setEndpointLastUpdatedTime(System.currentTimeMillis());
            ProvisionPrefs.setEndpointNextRequestPeriod(response.getDetail().getNextCallableTime());

            // With no stored user type this path skips URL selection and the attribute push
            // entirely, unlike the full path below, which falls back to COMMERCIAL.
            String userType = getCurrentUserType();
            if (!TextUtils.isEmpty(userType)) {
                updateServerUrls(userType);
                scheduleHeadlessEndpointsUpdate();
            }

            return Completable.complete();
        }

        EndpointsDetail data = response.getDetail();
        ProvisionPrefs.setEndpointLastTimeStamp(data.getLastUpdateTime());
        ProvisionPrefs.setEndpointLastUpdatedTime(System.currentTimeMillis());
        ProvisionPrefs.setEndpointNextRequestPeriod(data.getNextCallableTime());
        ProvisionPrefs.setEndpointDecidedCountryCode(data.getDecidedCountryCode());

        if (applyBlockState(data.isBlocked(), data.isWhiteList(), data.getBlockedBy())) {
            ProvisionDataManager.setServiceNotAvailable(true);
            return Completable.complete();
        } else {
            ProvisionDataManager.setServiceNotAvailable(false);
        }

        // Both lists must be stored before updateServerUrls, because it reads them back from
        // ProvisionPrefs rather than taking them as arguments.
        ProvisionPrefs.setEndpointEndpointsDataString(gson.toJson(data.getEndpointUrlList()));
        ProvisionPrefs.setEndpointBixbyEnginesDataString(gson.toJson(data.getBixbyEngineUrlList()));

        String userType = getCurrentUserType();
        if (TextUtils.isEmpty(userType)) {
            userType = "COMMERCIAL";
        }
        updateServerUrls(userType);
        scheduleHeadlessEndpointsUpdate();

        return Completable.complete();
    }

    /**
     * On SUCCESS_CODE only the timing fields are stored. The code "API.BXB_1005.400" fails with
     * nothing written. Otherwise it checks for a missing user, stores timing, applies the block
     * state, then stores languages and TTS, broadcasts, and handles the application lists.
     */
    public static Completable handleOnBoardingResponse(OnBoardingResponseV2 response) {
        if (response == null || response.getResult() == null || response.getDetail() == null) {
            return Completable.error(new Throwable("Data is null"));
        }

        String resultCode = response.getResult().getResultCode();
        LogModule.OnBoarding.info(TAG, "OnBoardingResponseV2, Result code : " + resultCode);

        if (SUCCESS_CODE.equalsIgnoreCase(resultCode)) {
            ProvisionPrefs.setOnboardingLastUpdatedTime(System.currentTimeMillis());
            ProvisionPrefs.setOnboardingNextRequestPeriod(response.getDetail().getNextCallableTime());
            return Completable.complete();
        }

        if ("API.BXB_1005.400".equalsIgnoreCase(resultCode)) {
            // The Throwable's message is the result code itself.
            return Completable.error(new Throwable(resultCode));
        }

        OnBoardingDetail data = response.getDetail();

        boolean notExistUser = data.isNotExistUser();
        // The not-existing flag is acted on only when a service id is already saved; for an
        // unregistered device it is ignored and processing continues.
        if (isServiceIdSaved() && notExistUser) {
            // service id does not exist, reset user info.
            LogModule.OnBoarding.info(TAG, "isNotExistUser");
            ResetHelper.applyResetResult("API.BXB_1014.403");
            // The account reset is posted to the main looper, so it runs after this method has
            // already returned its error.
            new Handler(Looper.getMainLooper()).post(ResetHelper::resetAccount);
            return Completable.error(new Throwable("User is not existed"));
        }

        ProvisionPrefs.setOnboardingLastTimeStamp(data.getLastUpdateTime());
        ProvisionPrefs.setOnboardingLastUpdatedTime(System.currentTimeMillis());
        ProvisionPrefs.setOnboardingNextRequestPeriod(data.getNextCallableTime());

        // A blocked, non-whitelisted result returns before any language, TTS or application data
        // is stored.
        if (applyBlockState(data.isBlocked(), data.isWhiteList(), data.getBlockedBy())) {
            ProvisionDataManager.setServiceNotAvailable(true);
            return Completable.complete();
        } else {
            ProvisionDataManager.setServiceNotAvailable(false);
        }

        // The language and TTS values keep their previous contents when the response omits them.
        if (data.getBixbyLanguage() != null) {
            ProvisionDataManager.setMarketPlaceEndpoint(gson.toJson(data.getBixbyLanguage()));
        }

        if (data.getTtsList() != null) {
            ProvisionDataManager.setTtsInfo(gson.toJson(data.getTtsList()));
        }
        // Sent whether or not either value above was updated.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(ApplicationContextHolder.getAppContext())
                .sendBroadcast(new Intent("com.samsung.android.bixby.action.SETTING_UPDATED_LANGUAGE_LIST"));

        // A missing on-device language is stored as an empty string, clearing the old value,
        // unlike the two fields above.
        ProvisionDataManager.setOnDeviceLanguage(data.getOnDeviceLanguage() == null ? "" : gson.toJson(data.getOnDeviceLanguage()));

        handleOnBoardingApplications(data);

        return Completable.complete();
    }

    /**
     * Follows the same pattern as the restrict-package handler. A non-SUCCESS_CODE response stores
     * timing and then overwrites the package list only when one is present.
     */
    public static Completable handlePackageListResponse(PackageListResponseV2 response) {
        if (response == null || response.getResult() == null || response.getDetail() == null) {
            return Completable.error(new Throwable("Data is null"));
        }

        String resultCode = response.getResult().getResultCode();
        LogModule.OnBoarding.info(TAG, "PackageListResponseV2, Result code : " + resultCode);

        if (SUCCESS_CODE.equalsIgnoreCase(resultCode)) {
            ProvisionPrefs.setPackageListV2LastUpdatedTime(System.currentTimeMillis());
            ProvisionPrefs.setPackageListV2NextRequestPeriod(response.getDetail().getNextCallableTime());
            return Completable.complete();
        }

        PackageListDetail data = response.getDetail();

        ProvisionPrefs.setPackageListV2LastTimeStamp(data.getLastTimeStamp());
        ProvisionPrefs.setPackageListV2LastUpdatedTime(System.currentTimeMillis());
        ProvisionPrefs.setPackageListV2NextRequestPeriod(data.getNextCallableTime());

        if (data.getPackageList() != null) {
            ProvisionDataManager.setPackageList(gson.toJson(data.getPackageList()));
        }

        return Completable.complete();
    }
}
