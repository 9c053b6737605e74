/*
 * Gives the rest of the agent typed access to provisioning data that ProvisionStore keeps, much of
 * it as raw JSON strings and flags. Most setters pass values straight to the store. Most list
 * getters run the stored JSON through parseProvisionList and then filter by language, type,
 * package or server name, returning null rather than an empty list when nothing parses. Two values
 * are also held in static fields: the service id, filled lazily from the store, and whether the
 * China analysis TNC exists, recomputed when the latest TNCs are set and dropped by
 * clearCachedTnc. Device ids are derived and stored on first read.
 */
package com.samsung.android.bixby.agent.common.util.provision;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.HashUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;
import com.samsung.android.bixby.agent.common.util.g1.SupportedLanguages;
import com.samsung.android.bixby.agent.common.util.provisiondata.Application;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.common.util.provisiondata.OnDeviceBixby;
import com.samsung.android.bixby.agent.common.util.provisiondata.PackageInfo;
import com.samsung.android.bixby.agent.common.util.provisiondata.PreliminaryTnc;
import com.samsung.android.bixby.agent.common.util.provisiondata.ServerUrl;
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts;
import com.samsung.android.bixby.agent.common.util.provisiondata.UserAgreedTnc;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class ProvisionDataManager {
    /**
     * One shared Gson instance does all the parsing and serializing in this class; Gson instances
     * can be shared across threads.
     */
    private static final Gson gson = new Gson();

    /**
     * Lazy copy of the stored service id. An empty value counts as unset, so it is read from the
     * store again on the next get.
     */
    private static String cachedProvisionValue;
    /**
     * Boxed so that null can mean "not computed yet"; isChinaAnalysisEnabled fills it from the
     * latest TNC list.
     */
    private static Boolean cachedChinaAnalysis;

    /**
     * Returns the stored lux device id under the provision-version name.
     */
    public static String getProvisionVersion() {
        return ProvisionStore.getLuxDeviceId();
    }

    public static String getShortDeviceId() {
        String shortDeviceId = ProvisionStore.getShortDeviceId();
        // When no short id is stored, both ids are derived from a device identifier and the store
        // is read again. The result can still be empty if derivation failed.
        if (TextUtils.isEmpty(shortDeviceId)) {
            loadDeviceIdentifiers();
            shortDeviceId = ProvisionStore.getShortDeviceId();
        }
        return shortDeviceId;
    }

    /**
     * The country argument is compared with each entry's language code, ignoring case, and the
     * first hit is returned. Because equalsIgnoreCase is called on the argument, country must not
     * be null.
     */
    public static OnDeviceBixby findOnDeviceBixby(String country) {
        List<OnDeviceBixby> result = getOnDeviceBixbyList();

        if (result == null) {
            return null;
        }

        // Yields null both when no list is stored and when no entry matches.
        return result.stream()
                .filter(onDeviceBixby -> country.equalsIgnoreCase(onDeviceBixby.getLanguageCode()))
                .findFirst()
                .orElse(null);
    }

    public static List<OnDeviceBixby> getOnDeviceBixbyList() {
        String update = ProvisionStore.getOnDeviceBixbyUpdateInfo();
        // The stored value is the JSON written by setOnDeviceBixbyList.
        return parseProvisionList(OnDeviceBixby[].class, update);
    }

    public static List<BixbyLanguage> getBixbyLanguages() {
        // In UT mode the languages come from SupportedLanguages, and the provisioned JSON is
        // ignored.
        if (OnDevicePackageManager.getInstance().isUtMode()) {
            return SupportedLanguages.getLanguages();
        } else {
            return parseProvisionList(BixbyLanguage[].class, ProvisionStore.getOnDeviceLanguage());
        }
    }

    /**
     * Only the China analysis flag is dropped. The stored TNC strings stay, so the next
     * isChinaAnalysisEnabled call parses them again.
     */
    public static void clearCachedTnc() {
        cachedChinaAnalysis = null;
    }

    public static void completeProvision() {
        // The store is updated before observers are notified, so listeners that read the state on
        // change already see it as completed.
        ProvisionStore.setProvisionCompleted();
        notifyProvisionChanged();
    }

    private static void notifyProvisionChanged() {
        Uri provisionUri = Uri.parse("content://com.samsung.android.bixby.agent.common.settings.public/bixby_provision_completed");
        Uri provisionPrivateUri = Uri.parse("content://com.samsung.android.bixby.agent.common.settings/bixby_provision_completed");
        // Both the public and the private settings URIs get the change notification. With no
        // content resolver the notification is skipped without error.
        Optional.ofNullable(ContextHolder.getContentResolver()).ifPresent(r -> {
            r.notifyChange(provisionUri, null);
            r.notifyChange(provisionPrivateUri, null);
        });
    }

    /**
     * Returns null when nothing is stored or parseable, but an empty list when entries exist and
     * none of them has the given type (matched ignoring case).
     */
    public static List<PackageInfo> getPackageInfoList(String type) {
        List<PackageInfo> result = parseProvisionList(PackageInfo[].class, ProvisionStore.getPackageList());

        if (result == null) {
            return null;
        }

        return result.stream()
                .filter(packageInfo -> type.equalsIgnoreCase(packageInfo.getType()))
                .collect(Collectors.toList());
    }

    /**
     * Keeps the same null versus empty-list distinction as getPackageInfoList; the key is a
     * package type.
     */
    public static List<String> getPackageNames(String key) {
        List<PackageInfo> result = getPackageInfoList(key);

        if (result == null) {
            return null;
        }

        return result.stream()
                .map(PackageInfo::getPackageName)
                .collect(Collectors.toList());
    }

    public static void clearProvisionState() {
        // The only effect is setting the store's not-supported-for-LDU mark.
        ProvisionStore.markBixbyNotSupportedForLdu();
    }

    public static boolean isEapServer() {
        // The user type is compared ignoring case, so "eap" also matches; a null user type gives
        // false rather than an exception.
        return "EAP".equalsIgnoreCase(ProvisionStore.getUserType());
    }

    public static boolean isUtServer() {
        return "UT".equalsIgnoreCase(ProvisionStore.getUserType());
    }

    public static boolean isQaServer() {
        return "QA".equalsIgnoreCase(ProvisionStore.getUserType());
    }

    public static String getCachedProvisionValue() {
        // Because empty counts as unset, an empty stored service id is read from the store again
        // on every call.
        if (TextUtils.isEmpty(cachedProvisionValue)) {
            cachedProvisionValue = ProvisionStore.getServiceId();
        }
        return cachedProvisionValue;
    }

    public static void setCachedProvisionValue(String provisionValue) {
        // Cache and store are written together so that later reads agree, including after a
        // restart, when the cache starts empty.
        cachedProvisionValue = provisionValue;
        ProvisionStore.setServiceId(provisionValue);
    }

    public static String getAgreedCountryCode() {
        return ProvisionStore.getAgreedCountryCode();
    }

    public static String getAgreedMcc() {
        return ProvisionStore.getAgreedMcc();
    }

    public static String getEngineServerUrl() {
        return ProvisionStore.getEngineServerUrl();
    }

    public static String getEngineServerUrl(String url) {
        // Parses the stored engine server JSON and returns the URL whose server name matches url,
        // ignoring case, or null if none matches.
        ServerUrl serverUrl = findServerUrl(ProvisionStore.getEngineServerUrl(), url);
        return serverUrl != null ? serverUrl.getUrl() : null;
    }

    public static String getResetStatus() {
        return ProvisionStore.getResetStatus();
    }

    public static String getResetUrl() {
        return ProvisionStore.getResetUrl();
    }

    public static List<String> getRestrictPackageName() {
        // The restricted package names are stored as a JSON string array.
        String update = ProvisionStore.getRestrictPackageName();
        return parseProvisionList(String[].class, update);
    }

    public static String getServerUrl() {
        return ProvisionStore.getServerUrl();
    }

    public static String getServerUrl(String url) {
        // Same lookup as getEngineServerUrl(String), but against the general server URL list.
        ServerUrl serverUrl = findServerUrl(ProvisionStore.getServerUrl(), url);
        return serverUrl != null ? serverUrl.getUrl() : null;
    }

    public static String getCountryCode() {
        return ProvisionStore.getCountryCode();
    }

    public static String getCountryCodeMcc() {
        return ProvisionStore.getCountryCodeMcc();
    }

    public static long getServiceIdIssuedTime() {
        return ProvisionStore.getServiceIdIssuedTime();
    }

    public static boolean isDiscoverDialogNeeded() {
        return ProvisionStore.isDiscoverDialogNeeded();
    }

    public static boolean isPermissionCheckNeeded() {
        return ProvisionStore.isPermissionCheckNeeded();
    }

    public static boolean isTncsGdprCountry() {
        return ProvisionStore.isTncsGdprCountry();
    }

    public static boolean isTncsNotifyTncCountry() {
        return ProvisionStore.isTncsNotifyTncCountry();
    }

    public static boolean isTncsUpdated() {
        return ProvisionStore.isTncsUpdated();
    }

    public static String getPersonalizationVersion() {
        return ProvisionStore.getPersonalizationVersion();
    }

    public static boolean isSpecialApiVersion() {
        String apiVer = getResetStatus();
        // Only the three reset-status codes listed count as special; any other status returns
        // false.
        switch (apiVer) {
            case "API.BXB_1014.403":
            case "API.BXB_1015.403":
            case "API.BXB_1016.403":
                return true;

            default:
                return false;
        }
    }

    public static List<Tts> getTtsList() {
        return parseProvisionList(Tts[].class, ProvisionStore.getTtsInfo());
    }

    /**
     * Gets the TTS list, using the TTS super set if present
     * and the initial provision list otherwise.
     *
     * @return the TTS list, or null if none
     */
    public static List<Tts> getTtsListOrDefault() {
        // An empty super set falls back to the initial TTS info. For example, when no super set is
        // stored, this returns the same list as getTtsList.
        String superSet = ProvisionStore.getTtsSuperSet();
        if (TextUtils.isEmpty(superSet)) {
            superSet = ProvisionStore.getTtsInfo();
        }
        return parseProvisionList(Tts[].class, superSet);
    }


    public static boolean isGdprRestrictedUser() {
        return ProvisionStore.isGdprRestrictedUser();
    }

    public static List<LatestTnc> getLatestTncList() {
        return parseProvisionList(LatestTnc[].class, ProvisionStore.getUpdatedTncs());
    }

    public static List<UserAgreedTnc> getUserAgreedTncList() {
        return parseProvisionList(UserAgreedTnc[].class, ProvisionStore.getUserAgreedTncs());
    }

    public static List<String> getOnboardingDeepLinkContents() {
        return ProvisionStore.getOnboardingDeepLinkContents();
    }

    public static boolean isHomehubProvisionCompleted() {
        return ProvisionStore.isHomehubProvisionCompleted();
    }

    /**
     * Unlike the other list getters, this parses through a TypeToken into a List. An empty JSON
     * array therefore yields an empty list and then a null result from the search below.
     */
    public static Application getApplication(final String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        List<Application> appList;
        try {
            appList = gson.fromJson(ProvisionStore.getOnboardingBixbyApplications(),
                    new TypeToken<List<Application>>() {
                    }.getType());
        } catch (JsonParseException e) {
            LogModule.OnBoarding.error("ProvisionDataManager", "Failed to get bixby applications, " + e.getMessage());
            return null;
        }

        if (appList == null) {
            return null;
        }

        // Package names are matched exactly and case-sensitively, and the first entry wins.
        return appList.stream()
                .filter(app -> packageName.equals(app.getPackageName()))
                .findFirst()
                .orElse(null);
    }

    public static boolean isDeviceEligible() {
        // Non-demo devices return false; for demo devices the result is the stored
        // not-supported-for-LDU flag.
        if (!DeviceInfoUtils.isShopDemoDevice()) {
            return false;
        }

        boolean isNotSupported = ProvisionStore.isBixbyNotSupportedForLdu();
        return isNotSupported;
    }

    public static boolean isUpdateRequired(String language) {
        OnDeviceBixby onDeviceBixby = findOnDeviceBixby(language);

        if (onDeviceBixby == null) {
            return false;
        }

        // Only update type 2 counts as required, while isUpdateAvailable accepts any nonzero type,
        // so every required update is also reported as available.
        return onDeviceBixby.getUpdateType() == 2;
    }

    public static void resetProvisionData() {
        // Clears only the discover-dialog flag and the pending state. All other provision values
        // stay, unlike in clearProvisionData.
        ProvisionStore.clearDiscoverDialogNeeded();
        ProvisionStore.resetPendingState();
    }

    public static void clearProvisionData() {
        ProvisionStore.clearProvisionData();
    }

    public static boolean isUpdateAvailable(String language) {
        OnDeviceBixby onDeviceBixby = findOnDeviceBixby(language);

        if (onDeviceBixby == null) {
            return false;
        }

        return onDeviceBixby.getUpdateType() != 0;
    }

    /**
     * Gets the Bixby language list, using the language super set if present
     * and the marketplace list otherwise.
     *
     * @return the language list, or null if none
     */
    public static List<BixbyLanguage> getBixbyLanguageListOrDefault() {
        // An empty super set falls back to the marketplace endpoint list, which is what
        // getBixbyLanguageList returns.
        String superSet = ProvisionStore.getLanguageSuperSet();
        if (TextUtils.isEmpty(superSet)) {
            superSet = ProvisionStore.getMarketPlaceEndpoint();
        }
        return parseProvisionList(BixbyLanguage[].class, superSet);
    }

    public static List<BixbyLanguage> getBixbyLanguageList() {
        return parseProvisionList(BixbyLanguage[].class, ProvisionStore.getMarketPlaceEndpoint());
    }

    public static int getAppUpdateType() {
        return ProvisionStore.getAppUpdateType();
    }

    public static List<String> getAppUpdateVersionList() {
        return ProvisionStore.getAppUpdateVersionList();
    }


    /**
     * Gets the TNCs country code
     */
    public static String getTncCountryCode() {
        return ProvisionStore.getTncsCountryCode();
    }

    /**
     * Finds the latest TNC of the given type.
     *
     * @param type TNC type, such as glbPrivacyPolicy or chnSamsungAnalysis
     * @return the matching TNC, or null if none
     */
    public static LatestTnc getLatestTnc(String type) {

        List<LatestTnc> latestTncList = getLatestTncs();
        if (latestTncList == null) {
            return null;
        }

        // Each entry's type is matched exactly and case-sensitively against the requested type,
        // and the first entry in stored order wins.
        return latestTncList.stream()
                .filter(latestTnc -> latestTnc.getType().equals(type))
                .findFirst()
                .orElse(null);
    }

    /**
     * @return list of all TNCs
     */
    public static List<LatestTnc> getLatestTncs() {
        return parseProvisionList(LatestTnc[].class, ProvisionStore.getTncsLatestTncs());
    }

    /**
     * @return url of the latest Privacy Policy, or an empty string if none
     */
    public static String getPrivacyPolicyUrl() {
        // A country code of KR, in any case, selects the Korean policy type; every other country,
        // including an unset code, uses the global one.
        LatestTnc latestTnc = getLatestTnc("KR".equalsIgnoreCase(getCountryCode()) ?
                "korPrivacyPolicy" : "glbPrivacyPolicy");
        // Returns an empty string rather than null when no matching TNC exists.
        return latestTnc != null ? latestTnc.getUrl() : "";
    }

    /**
     * @return Latest preliminary Privacy Policy
     */
    public static PreliminaryTnc getPreliminaryPrivacyPolicy() {
        List<PreliminaryTnc> result = parseProvisionList(PreliminaryTnc[].class, ProvisionStore.getPreliminaryTncs());

        if (result == null) {
            return null;
        }

        // The country here comes from the TNC country code, not from the provisioned country code
        // that getPrivacyPolicyUrl uses.
        String policy = "KR".equalsIgnoreCase(getTncCountryCode()) ?
                "korPrivacyPolicy" : "glbPrivacyPolicy";

        // Only entries marked effective qualify, and the first one in stored order wins.
        return result.stream()
                .filter(preliminaryTnc -> preliminaryTnc.getType().equals(policy)
                        && preliminaryTnc.isEffective())
                .findFirst()
                .orElse(null);
    }

    /**
     * @return Latest preliminary Privacy Notice
     */
    public static PreliminaryTnc getPreliminaryPrivacyNotice() {
        List<PreliminaryTnc> result = parseProvisionList(PreliminaryTnc[].class, ProvisionStore.getPreliminaryTncs());

        if (result == null) {
            return null;
        }
        // KR selects the Korean notice type; other countries search for the global privacy policy
        // type.
        String policy = "KR".equalsIgnoreCase(getTncCountryCode()) ?
                "korPrivacyNotice" : "glbPrivacyPolicy";

        return result.stream()
                .filter(preliminaryTnc -> preliminaryTnc.getType().equals(policy)
                        && preliminaryTnc.isEffective())
                .findFirst()
                .orElse(null);
    }

    /**
     * Null or empty input, a JSON array with no elements, and unparsable JSON all give null, so
     * callers need only one null check. On success the result is a mutable ArrayList copy of the
     * parsed array.
     */
    private static <T> List<T> parseProvisionList(Class<T[]> type, String string) {
        try {
            T[] result = gson.fromJson(string, type);
            if (result == null || result.length == 0) {
                return null;
            }

            return new ArrayList<>(Arrays.asList(result));
        } catch (JsonParseException e) {
            // A parse failure is logged, not thrown, and falls through to the null return.
            LogModule.Common.error("ProvisionDataManager", "Failed to get list, " + e.getMessage());
        }

        return null;
    }

    private static ServerUrl findServerUrl(String serverUrl, String url) {
        // Entries are matched on server name, ignoring case, and the first match wins.
        List<ServerUrl> urlList = parseProvisionList(ServerUrl[].class, serverUrl);

        if (urlList == null) {
            return null;
        }

        return urlList.stream()
                .filter(each -> url.equalsIgnoreCase(each.getServerName()))
                .findFirst()
                .orElse(null);
    }

    /**
     * @return true if no language super set is stored
     */
    public static boolean hasNoProvisionString() {
        return TextUtils.isEmpty(ProvisionStore.getLanguageSuperSet());
    }

    public static boolean hasProvisionString() {
        // Reads the raw service id from the store, bypassing the cached value that
        // getCachedProvisionValue uses.
        String provisionString = ProvisionStore.getRawServiceId();
        return !TextUtils.isEmpty(provisionString);
    }

    /**
     * HeadlessHC Provision Info
     */

    public static boolean isHeadlessProvisioned() {
        // Headless devices also need the homehub provision flag; other devices count as
        // provisioned once no permission check is pending.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()){
            return hasProvisionString() && isHomehubProvisionCompleted();
        }
        return hasProvisionString() && !isPermissionCheckNeeded();
    }

    /**
     * Runs lazily from getDeviceId and getShortDeviceId when their stored value is empty. The
     * unique id is hashed two ways, and each result is stored only when non-null, so one hash
     * failing does not stop the other.
     */
    private static void loadDeviceIdentifiers() {
        String uniqueId = getDeviceUniqueId(ContextHolder.getContext());
        if (uniqueId == null) {
            LogModule.Common.info("ProvisionDataManager", "getDeviceUniqueId failed!");
            return;
        }

        String deviceId = HashUtils.hashSha256Iterated(uniqueId);
        if (deviceId != null) {
            ProvisionStore.setDeviceId(deviceId);
        }

        String shortDeviceId = HashUtils.md5Base64(uniqueId, 2);
        if (shortDeviceId != null) {
            ProvisionStore.setShortDeviceId(shortDeviceId);
        }
    }

    /**
     * @return server type
     */
    public static String getUserType() {
        return ProvisionStore.getUserType();
    }

    public static boolean isChinaAnalysisEnabled() {
        // Computed from the stored TNC list on first use after process start or after
        // clearCachedTnc.
        if (cachedChinaAnalysis == null) {
            cachedChinaAnalysis = getLatestTnc("chnSamsungAnalysis") != null;
        }

        return cachedChinaAnalysis;
    }

    public static String getDeviceId() {
        String deviceId = ProvisionStore.getDeviceId();
        // An empty stored id triggers derivation once per call; if derivation fails, the empty
        // value is returned.
        if (TextUtils.isEmpty(deviceId)) {
            loadDeviceIdentifiers();
            deviceId = ProvisionStore.getDeviceId();
        }

        return deviceId;
    }

    /**
     * Tries the IMEI first, then the build serial unless it is empty or Build.UNKNOWN, and finally
     * Settings.Secure.ANDROID_ID, which can itself be null.
     */
    private static String getDeviceUniqueId(Context context) {
        if (context == null) {
            return null;
        }

        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return null;
        }

        String uniqueId = NewApiWrapper.getImei(telephonyManager);

        if (!TextUtils.isEmpty(uniqueId)) {
            return uniqueId;
        }

        uniqueId = NewApiWrapper.getSerialNumber();
        if (!TextUtils.isEmpty(uniqueId) && !Build.UNKNOWN.equals(uniqueId)) {
            return uniqueId;
        }

        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static long getCompanionQuickCommandLastUpdateTime() {
        return ProvisionStore.getCompanionQuickCommandLastUpdateTime();
    }

    public static long getCompanionSettingLastUpdateTime() {
        return ProvisionStore.getCompanionSettingLastUpdateTime();
    }

    public static boolean isCompanionCountryChangeAllowed() {
        return ProvisionStore.isCompanionCountryChangeAllowed();
    }

    /**
     * The companion flag the settings screen checks before it offers the country choice: set when
     * the server allows the companion country to be changed.
     */
    public static boolean isFlagEnabled() {
        return isCompanionCountryChangeAllowed();
    }

    public static boolean isCompanionSelectCountry() {
        return ProvisionStore.isCompanionSelectCountry();
    }

    public static boolean hasCompanionCountryChangeAllowed() {
        return ProvisionStore.hasCompanionCountryChangeAllowed();
    }

    public static void setAgreedCountryCode(String value) {
        ProvisionStore.setAgreedCountryCode(value);
    }

    public static void setAgreedMcc(String value) {
        ProvisionStore.setAgreedMcc(value);
    }

    public static void setOnboardingDeepLinkContents(HashSet<String> value) {
        ProvisionStore.setOnboardingDeepLinkContents(value);
    }

    public static void setAppUpdateType(int value) {
        ProvisionStore.setAppUpdateType(value);
    }

    public static void setAppUpdateVersionList(List<String> value) {
        ProvisionStore.setAppUpdateVersionList(value);
    }

    public static void setResetStatus(String value) {
        ProvisionStore.setResetStatus(value);
    }

    public static void setEngineServerUrl(String value) {
        ProvisionStore.setEngineServerUrl(value);
    }

    public static void setMarketPlaceEndpoint(String value) {
        ProvisionStore.setMarketPlaceEndpoint(value);
    }

    public static void markProvisionUpdated() {
        // Sets the active-key flag that isProvisionDone reads, which is separate from the flag
        // completeProvision sets.
        ProvisionStore.setActiveKeyProvisionCompleted();
    }

    public static void setCompanionCountryChangeAllowed(boolean value) {
        ProvisionStore.setCompanionCountryChangeAllowed(value);
    }

    public static void setCompanionQuickCommandLastUpdateTime(long value) {
        ProvisionStore.setCompanionQuickCommandLastUpdateTime(value);
    }

    public static void setCompanionSettingLastUpdateTime(long value) {
        ProvisionStore.setCompanionSettingLastUpdateTime(value);
    }

    public static void setCountryCodeMcc(String value) {
        ProvisionStore.setCountryCodeMcc(value);
    }

    public static void setServerUrl(String value) {
        ProvisionStore.setServerUrl(value);
    }

    public static void setDiscoverDialogNeeded(boolean value) {
        ProvisionStore.setDiscoverDialogNeeded(value);
    }

    public static void setPermissionCheckNeeded(boolean value) {
        ProvisionStore.setPermissionCheckNeeded(value);
    }

    public static void setTtsInfo(String value) {
        ProvisionStore.setTtsInfo(value);
    }

    public static void setTtsSuperSet(String value) {
        ProvisionStore.setTtsSuperSet(value);
    }

    public static void setLatestTncs(String value) {
        ProvisionStore.setTncsLatestTncs(value);
        // The China analysis cache is recomputed right away so that it matches the new TNC list.
        cachedChinaAnalysis = getLatestTnc("chnSamsungAnalysis") != null;
    }

    public static void setUpdatedTncs(String value) {
        ProvisionStore.setUpdatedTncs(value);
    }

    public static void setRegistrationRequired(boolean value) {
        ProvisionStore.setRegistrationRequired(value);
    }

    public static int getOnDeviceState() {
        return ProvisionStore.getOnDeviceState();
    }

    public static void setServiceNotAvailable(boolean value) {
        ProvisionStore.setServiceNotAvailable(value);
    }

    public static void setCompanionSelectCountry(boolean value) {
        ProvisionStore.setCompanionSelectCountry(value);
    }

    public static void setOnDeviceBixbyList(List<OnDeviceBixby> value) {
        // The list is serialized to JSON here, and getOnDeviceBixbyList parses it back.
        ProvisionStore.setOnDeviceBixbyUpdateInfo(gson.toJson(value));
    }

    public static void setLuxDeviceId(String value) {
        ProvisionStore.setLuxDeviceId(value);
    }

    public static void setOnDeviceLanguage(String value) {
        ProvisionStore.setOnDeviceLanguage(value);
    }

    public static void setPackageList(String value) {
        ProvisionStore.setPackageListV2(value);
    }

    public static void setPreliminaryTncs(String value) {
        ProvisionStore.setPreliminaryTncs(value);
    }

    public static void setTncsGdprCountry(boolean value) {
        ProvisionStore.setTncsGdprCountry(value);
    }

    public static void setNotifyTncCountry(boolean value) {
        ProvisionStore.setTncsNotifyTncCountry(value);
    }

    public static void setResetUrl(String value) {
        ProvisionStore.setResetUrl(value);
    }

    public static void setGdprRestrictedUser(boolean value) {
        ProvisionStore.setGdprRestrictedUser(value);
    }

    public static void setRestrictPackageName(String value) {
        ProvisionStore.setRestrictPackageName(value);
    }

    public static void setServiceIdIssuedTime(long value) {
        ProvisionStore.setServiceIdIssuedTime(value);
    }

    public static void setTncsCountryCode(String value) {
        ProvisionStore.setTncsCountryCode(value);
    }

    public static void setTncsUpdated(boolean value) {
        ProvisionStore.setTncsUpdated(value);
    }

    public static void setUserAgreedTncs(String value) {
        ProvisionStore.setUserAgreedTncs(value);
    }

    public static void setUserType(String value) {
        ProvisionStore.setUserType(value);
    }

    public static void setLanguageSuperSet(String value) {
        ProvisionStore.setLanguageSuperSet(value);
    }

    public static void setCompanionGeoIpCountry(String value) {
        ProvisionStore.setCompanionGeoIpCountry(value);
    }

    public static void setCompanionGeoIpMcc(String value) {
        ProvisionStore.setCompanionGeoIpMcc(value);
    }

    public static boolean isServiceNotAvailable() {
        return ProvisionStore.isServiceNotAvailable();
    }

    public static boolean isProvisionDone() {
        // Reads the active-key flag set by markProvisionUpdated, not the completion flag set by
        // completeProvision.
        return ProvisionStore.isActiveKeyProvisionCompleted();
    }
}
