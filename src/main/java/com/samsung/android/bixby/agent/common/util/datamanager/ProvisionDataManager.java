/*
 * Static facade over ProvisionPreferenceManager that holds provisioning state: user type, server
 * and engine endpoint lists, language and TTS lists, terms records, country flags, service ID,
 * wake-up progress and device IDs. Most methods pass a value straight to or from the preference
 * store. The rest parse stored JSON strings with one shared Gson instance, apply fallbacks, or
 * derive flags from several stored values. Provisioning counts as complete once a service ID
 * exists and the wake-up step reaches 4, and that result is latched in the store. Device IDs are
 * computed lazily from a hardware or platform identifier, hashed two ways, and stored on first
 * request.
 */
package com.samsung.android.bixby.agent.common.util.datamanager;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.common.util.provisiondata.ServerUrl;
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts;
import com.samsung.android.bixby.agent.common.util.provisiondata.UserAgreedTnc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class ProvisionDataManager {
    private static final String TAG = "ProvisionDataManager";

    /**
     * Cache for getServiceId. It is filled on the first read from the store and overwritten by
     * setServiceId. Being public and static, it can also be changed directly without touching the
     * store.
     */
    public static String sServiceId;
    /**
     * One Gson instance is reused by every parse in this class instead of building one per call.
     */
    public static final Gson mGson = new Gson();

    /**
     * Return values are discarded, so these calls matter only for the work the two getters do when
     * they are reached.
     */
    public static void init() {
        ProvisionPreferenceManager.getSharedPreferences();
        ProvisionPreferenceManager.getStatusSharedPreferences();
    }

    public static String getUserType() {
        return ProvisionPreferenceManager.getUserType();
    }

    public static void setUserType(String userType) {
        ProvisionPreferenceManager.setUserType(userType);
    }

    public static boolean isUTUser() {
        // equalsIgnoreCase returns false for a null argument, so an unset user type makes all
        // three checks false; a lowercase "ut" also matches here.
        return "UT".equalsIgnoreCase(getUserType());
    }

    public static boolean isEAPUser() {
        return "EAP".equalsIgnoreCase(getUserType());
    }

    public static boolean isQAUser() {
        return "QA".equalsIgnoreCase(getUserType());
    }

    public static String getEndpoint(String serverName) {
        // The stored value is a JSON array of ServerUrl objects. The lookup takes the first entry
        // whose server name matches ignoring case, and null comes back both when the list cannot
        // be read and when no entry matches.
        ServerUrl serverUrl = getServerUrl(ProvisionPreferenceManager.getServerUrl(), serverName);
        return serverUrl != null ? serverUrl.getUrl() : null;
    }

    public static String getEndpoints() {
        return ProvisionPreferenceManager.getServerUrl();
    }

    public static void setEndpoints(String serverUrl) {
        ProvisionPreferenceManager.setServerUrl(serverUrl);
    }

    public static String getBixbyEngine(String engineName) {
        // Same lookup as getEndpoint but over the separately stored engine list, so a name present
        // only in the endpoint list yields null here.
        ServerUrl serverUrl = getServerUrl(ProvisionPreferenceManager.getEngineServerUrl(), engineName);
        return serverUrl != null ? serverUrl.getUrl() : null;
    }

    public static String getBixbyEngines() {
        return ProvisionPreferenceManager.getEngineServerUrl();
    }

    public static void setBixbyEngines(String engineServerUrl) {
        ProvisionPreferenceManager.setEngineServerUrl(engineServerUrl);
    }

    public static List<BixbyLanguage> getBixbyLanguage() {
        List<BixbyLanguage> bixbyLanguageList = null;
        try {
            String bixbyLanguages = ProvisionPreferenceManager.getBixbyLanguage();
            // Parses directly rather than through getList, so a stored empty JSON array comes back
            // as an empty list instead of null; a parse error is logged and gives null.
            bixbyLanguageList = mGson.fromJson(bixbyLanguages, new TypeToken<List<BixbyLanguage>>(){}.getType());
        } catch (JsonParseException jpe) {
            Log.Common.e(TAG, "Failed to get bixby languages, " + jpe.getMessage());
        }

        return bixbyLanguageList;
    }

    public static void setBixbyLanguage(String bixbyLanguage) {
        ProvisionPreferenceManager.setBixbyLanguage(bixbyLanguage);
    }

    public static List<Tts> getTtsList() {
        List<Tts> ttsList = null;
        try {
            String ttsInfo = ProvisionPreferenceManager.getTtsInfo();
            // Same parsing rule as the language list: a stored "[]" yields an empty list, while
            // malformed JSON yields null after logging.
            ttsList = mGson.fromJson(ttsInfo, new TypeToken<List<Tts>>() {
            }.getType());
        } catch (JsonParseException jpe) {
            Log.Common.e(TAG, "Failed to get tts, " + jpe.getMessage());
        }

        return ttsList;
    }

    public static void setTtsList(String tts) {
        ProvisionPreferenceManager.setTtsInfo(tts);
    }

    public static boolean isBixbyLanguageSuperSetEmpty() {
        // TextUtils.isEmpty treats both null and "" as empty, which is the same test that triggers
        // the fallback in getBixbyLanguageSuperSet.
        return TextUtils.isEmpty(ProvisionPreferenceManager.getBixbyLanguageSuperSet());
    }

    public static List<BixbyLanguage> getBixbyLanguageSuperSet() {
        List<BixbyLanguage> bixbyLanguageList = null;
        try {
            String bixbyLanguageSuperSet = ProvisionPreferenceManager.getBixbyLanguageSuperSet();
            // When no superset is stored, the plain language list is parsed instead, so callers
            // get the narrower list rather than nothing; any non-empty stored superset, even "[]",
            // takes precedence over the plain list.
            String bixbyLanguages = TextUtils.isEmpty(bixbyLanguageSuperSet)
                    ? ProvisionPreferenceManager.getBixbyLanguage() : bixbyLanguageSuperSet;
            bixbyLanguageList = mGson.fromJson(bixbyLanguages, new TypeToken<List<BixbyLanguage>>(){}.getType());
        } catch (JsonParseException jpe) {
            Log.Common.e(TAG, "Failed to get bixby language super set, " + jpe.getMessage());
        }

        return bixbyLanguageList;
    }

    public static void setBixbyLanguageSuperSet(String languages) {
        ProvisionPreferenceManager.setBixbyLanguageSuperSet(languages);
    }

    public static List<Tts> getTtsSuperSet() {
        List<Tts> ttsList = null;
        try {
            String ttsSuperSet = ProvisionPreferenceManager.getTtsSuperSet();
            // Same fallback as the language superset: an empty superset falls back to the stored
            // TTS info string.
            String ttsInfo = TextUtils.isEmpty(ttsSuperSet) ? ProvisionPreferenceManager.getTtsInfo() : ttsSuperSet;
            ttsList = mGson.fromJson(ttsInfo, new TypeToken<List<Tts>>() {
            }.getType());
        } catch (JsonParseException jpe) {
            Log.Common.e(TAG, "Failed to get tts super set, " + jpe.getMessage());
        }

        return ttsList;
    }

    public static void setTtsSuperSet(String ttsList) {
        ProvisionPreferenceManager.setTtsSuperSet(ttsList);
    }

    public static int getAppUpdateType() {
        return ProvisionPreferenceManager.getAppUpdateType();
    }

    public static void setAppUpdateType(int type) {
        ProvisionPreferenceManager.setAppUpdateType(type);
    }

    public static List<String> getAppUpdateVersionList() {
        return ProvisionPreferenceManager.getAppUpdateVersionList();
    }

    public static void setAppUpdateVersionList(List<String> versionList) {
        ProvisionPreferenceManager.setAppUpdateVersionList(versionList);
    }

    public static boolean isBlocked() {
        return ProvisionPreferenceManager.isBlocked();
    }

    public static void setBlocked(boolean isBlocked) {
        ProvisionPreferenceManager.setBlocked(isBlocked);
    }

    public static String getTncsCountryCode() {
        return ProvisionPreferenceManager.getTncsCountryCode();
    }

    public static void setTncsCountryCode(String countryCode) {
        ProvisionPreferenceManager.setTncsCountryCode(countryCode);
    }

    public static boolean isGdprCountry() {
        return ProvisionPreferenceManager.isGdprCountry();
    }

    public static void setGDPRCountry(boolean isGDPRCountry) {
        ProvisionPreferenceManager.setGDPRCountry(isGDPRCountry);
    }

    public static boolean isNotifyTncCountry() {
        return ProvisionPreferenceManager.isNotifyTncCountry();
    }

    public static void setNotifyTncCountry(boolean isNotifyTnc) {
        ProvisionPreferenceManager.setNotifyTncCountry(isNotifyTnc);
    }

    public static boolean isTncsUpdated() {
        return ProvisionPreferenceManager.getTncsUpdated();
    }

    public static void setTncsUpdated(boolean isUpdated) {
        ProvisionPreferenceManager.setTncsUpdated(isUpdated);
    }

    public static boolean isPpmtUpdated() {
        // PPMT update condition applies to KR only
        if (!"KR".equalsIgnoreCase(getAgreedCountryCode())) {
            return false;
        }

        long ppmtLastTime = getPpmtAgreedTime();
        // Zero is taken as no recorded agreement, so an unset time keeps this false even for KR.
        // Otherwise the check turns true once the clock reaches the agreed time plus the span,
        // inclusive: agreed at 1,000,000,000,000 ms gives true from 1,062,899,200,000 ms onward.
        if (ppmtLastTime == 0) {
            return false;
        }

        // 728 days = 728*24*60*60*1000 = 62899200000
        return ppmtLastTime + 62899200000L <= System.currentTimeMillis();
    }

    public static long getPpmtAgreedTime() {
        return ProvisionPreferenceManager.getPpmtAgreedTime();
    }

    public static void setPpmtAgreedTime(long time) {
        ProvisionPreferenceManager.setPpmtAgreedTime(time);
    }

    public static void setPreliminaryTncs(String latestTncs) {
        ProvisionPreferenceManager.setPreliminaryTncs(latestTncs);
    }

    public static LatestTnc getLatestTnc(String type) {
        List<LatestTnc> tncs = getLatestTncs();
        if (tncs == null) {
            return null;
        }

        // Picks the first entry whose type equals the argument exactly and case-sensitively,
        // unlike the case-insensitive name match in getServerUrl. It returns null when nothing
        // matches.
        return tncs.stream()
                .filter(latestTnc -> latestTnc.getType().equals(type))
                .findFirst()
                .orElse(null);
    }

    public static List<LatestTnc> getLatestTncs() {
        String latestTncs = ProvisionPreferenceManager.getLatestTncs();
        // getList turns both a malformed array and an empty stored array into null, so callers
        // check for null rather than isEmpty.
        return getList(LatestTnc[].class, latestTncs);
    }

    public static void setLatestTncs(String latestTncs) {
        ProvisionPreferenceManager.setLatestTncs(latestTncs);
    }

    public static List<UserAgreedTnc> getUserAgreedTncs() {
        String userAgreedTnc = ProvisionPreferenceManager.getUserAgreedTncs();
        return getList(UserAgreedTnc[].class, userAgreedTnc);
    }

    public static void setUserAgreedTncs(String tncs) {
        ProvisionPreferenceManager.setUserAgreedTncs(tncs);
    }

    public static List<LatestTnc> getUpdatedTncs() {
        String updatedTncs = ProvisionPreferenceManager.getUpdatedTncs();
        return getList(LatestTnc[].class, updatedTncs);
    }

    public static void setUpdatedTncs(String updatedTncs) {
        ProvisionPreferenceManager.setUpdatedTncs(updatedTncs);
    }

    public static void setGeoIpCountry(String countryCode) {
        ProvisionPreferenceManager.setGeoIpCountry(countryCode);
    }

    public static void setGeoIpMobileCountryCode(String mobileCountryCode) {
        ProvisionPreferenceManager.setGeoIpMobileCountryCode(mobileCountryCode);
    }

    public static void setCompanionSettingLastUpdateTime(long time) {
        ProvisionPreferenceManager.setCompanionSettingLastUpdateTime(time);
    }

    public static void setCompanionQuickCommandLastUpdateTime(long time) {
        ProvisionPreferenceManager.setCompanionQuickCommandLastUpdateTime(time);
    }

    public static void allowCompanionCountryChange(boolean allow) {
        ProvisionPreferenceManager.allowCompanionCountryChange(allow);
    }

    public static boolean isCompanionCountryChangeUpdated() {
        return ProvisionPreferenceManager.isCompanionCountryChangeUpdated();
    }

    public static boolean hasServiceId() {
        // Presence is judged from the encrypted stored value, not from the sServiceId cache, so a
        // value written only to the static field does not count here.
        return !TextUtils.isEmpty(ProvisionPreferenceManager.getEncryptedServiceId());
    }

    public static String getServiceId() {
        // An empty cache is refilled from the store on every call until a non-empty value is
        // found. Once cached, changes made to the store outside setServiceId are not seen.
        if (TextUtils.isEmpty(sServiceId)) {
            sServiceId = ProvisionPreferenceManager.getServiceId();
        }
        return sServiceId;
    }

    public static void setServiceId(String id) {
        // Cache and store are written together so that getServiceId and the store agree after this
        // call.
        sServiceId = id;
        ProvisionPreferenceManager.setServiceId(id);
    }

    public static void setServiceIdIssuedTime(long time) {
        ProvisionPreferenceManager.setServiceIdIssuedTime(time);
    }

    public static boolean isWakeUpCompleted() {
        // Step 4 is the final wake-up step
        return getLatestWakeUpStep() == 4;
    }

    public static int getLatestWakeUpStep() {
        return ProvisionPreferenceManager.getLatestWakeUpStep();
    }

    public static void setLatestWakeUpStep(int step) {
        Log.Common.i(TAG, "setLatestWakeUpStep, Step : " + step);
        // The step is stored first because isWakeUpCompleted reads it back from the store. Only an
        // exact 4 then latches provisioning as complete; any other step number, higher or lower,
        // does not.
        ProvisionPreferenceManager.setLatestWakeUpStep(step);

        if (isWakeUpCompleted()) {
            ProvisionPreferenceManager.completeProvision();
        }
    }

    public static String getAgreedMcc() {
        return ProvisionPreferenceManager.getAgreedMcc();
    }

    public static void setAgreedMcc(String mcc) {
        ProvisionPreferenceManager.setAgreedMcc(mcc);
    }

    public static String getAgreedCountryCode() {
        return ProvisionPreferenceManager.getAgreedCountryCode();
    }

    public static void setAgreedCountryCode(String countryCode) {
        ProvisionPreferenceManager.setAgreedCountryCode(countryCode);
    }

    public static String getCountryCodeMcc() {
        return ProvisionPreferenceManager.getCountryCodeMcc();
    }

    public static void setCountryCodeMcc(String mcc) {
        ProvisionPreferenceManager.setCountryCodeMcc(mcc);
    }

    public static boolean isProvisionCompleted() {
        // Once completeProvision has latched the flag, calls return here without rechecking the
        // service ID or the wake-up step. Nothing in this class clears that flag, so lowering the
        // step later does not make this false.
        if (ProvisionPreferenceManager.isProvisionCompleted()) {
            return true;
        }

        boolean hasServiceId = hasServiceId();
        boolean isWakeUpCompleted = isWakeUpCompleted();
        Log.Common.i(TAG, "isProvisionCompleted, hasServiceId : " + hasServiceId + ", isWakeUpCompleted : "
                + isWakeUpCompleted);

        // Both conditions are required. A service ID with wake-up step 3 returns false and leaves
        // the flag unset, while step 4 plus an ID latches it here, which covers an ID that arrives
        // after the last wake-up step was stored.
        if (hasServiceId && isWakeUpCompleted) {
            ProvisionPreferenceManager.completeProvision();
            return true;
        }
        return false;
    }

    public static boolean isGDPRRestrictedUser() {
        return ProvisionPreferenceManager.isGDPRRestrictedUser();
    }

    public static void setGDPRRestrictedUser(boolean isGDPRRestrictedUser) {
        ProvisionPreferenceManager.setGDPRRestrictedUser(isGDPRRestrictedUser);
    }

    public static String getDeviceId() {
        String deviceId = ProvisionPreferenceManager.getDeviceId();
        // Lazy creation: an empty stored ID triggers createAndSetDeviceIds, then the store is read
        // again. If creation failed, the second read returns whatever was stored before, possibly
        // empty or null.
        if (!TextUtils.isEmpty(deviceId)) return deviceId;
        createAndSetDeviceIds();
        return ProvisionPreferenceManager.getDeviceId();
    }

    public static String getShortDeviceId() {
        String deviceId = ProvisionPreferenceManager.getShortDeviceId();
        if (!TextUtils.isEmpty(deviceId)) return deviceId;
        // Both IDs are created together, so a missing short ID also rewrites the long ID from the
        // same source identifier.
        createAndSetDeviceIds();
        return ProvisionPreferenceManager.getShortDeviceId();
    }

    public static void createAndSetDeviceIds() {
        // The source is the first non-empty value among IMEI, serial number and the secure
        // ANDROID_ID, as chosen by getDeviceUniqueId.
        String deviceId = getDeviceUniqueId(CommonContextHolder.getApplicationContext());
        if (deviceId == null) {
            Log.Common.i(TAG, "getDeviceUniqueId failed!");
            return;
        }

        // The two hashes are stored independently, so a null from one leaves the other written.
        // Null arises only for an empty source or an unavailable digest algorithm.
        String longHashedId = HashHelper.getLongHash(deviceId);
        if (longHashedId != null) ProvisionPreferenceManager.setDeviceId(longHashedId);
        String shortHashedId = HashHelper.getShortHash(deviceId);
        if (shortHashedId != null) ProvisionPreferenceManager.setShortDeviceId(shortHashedId);
    }

    public static List<String> getRestrictPackages() {
        List<String> restrictPackageList = null;
        try {
            String restrictPkgs = ProvisionPreferenceManager.getRestrictPackages();
            // Same parsing pattern as the language list: "[]" gives an empty list, and malformed
            // JSON gives null.
            restrictPackageList = mGson.fromJson(restrictPkgs, new TypeToken<List<String>>(){}.getType());
        } catch (JsonParseException jpe) {
            Log.Common.e(TAG, "Failed to get getRestrictPackages, " + jpe.getMessage());
        }
        return restrictPackageList;
    }

    public static void setRestrictPackages(String packages) {
        ProvisionPreferenceManager.setRestrictPackages(packages);
    }

    public static List<String> getPackageList(String key) {
        List<String> packageList = null;
        try {
            String packages = ProvisionPreferenceManager.getPackageList(key);
            // The key selects which stored package list is read, and it also appears in the error
            // log so that failures for different keys can be told apart.
            packageList = mGson.fromJson(packages, new TypeToken<List<String>>(){}.getType());
        } catch (JsonParseException jpe) {
            Log.Common.e(TAG, "Failed to get package list [" + key + "], " + jpe.getMessage());
        }
        return packageList;
    }

    public static void setPackageList(String key, String list) {
        ProvisionPreferenceManager.setPackageList(key, list);
    }

    public static List<String> getAppUpdateDeepLinkContents() {
        return ProvisionPreferenceManager.getAppUpdateDeepLinkContents();
    }

    public static void setAppUpdateDeepLinkContents(final HashSet<String> contents) {
        ProvisionPreferenceManager.setAppUpdateDeepLinkContents(contents);
    }

    public static String getResetStatus() {
        return ProvisionPreferenceManager.getResetStatus();
    }

    public static void setResetStatus(String status) {
        ProvisionPreferenceManager.setResetStatus(status);
    }

    public static boolean isReset() {
        String status = ProvisionPreferenceManager.getResetStatus();
        // Only these three status strings count as reset; any other stored status falls through to
        // false.
        switch (status) {
            case "API.BXB_1015.403":
            case "API.BXB_1014.403":
            case "API.BXB_1016.403":
                return true;
        }

        return false;
    }

    public static boolean isCompanionCountryEnabled() {
        return ProvisionPreferenceManager.isCompanionCountryEnabled();
    }

    public static void enableCompanionCountry(boolean isEnabled) {
        ProvisionPreferenceManager.enableCompanionCountry(isEnabled);
    }

    public static ServerUrl getServerUrl(String serverUrlsJSON, String serverName) {
        // Unreadable, absent or zero-length arrays arrive here as null and return null before any
        // filtering.
        List<ServerUrl> serverUrls = getList(ServerUrl[].class, serverUrlsJSON);
        if (serverUrls == null) {
            return null;
        }

        return serverUrls.stream()
                .filter(serverUrl -> serverName.equalsIgnoreCase(serverUrl.getServerName()))
                .findFirst()
                .orElse(null);
    }

    /**
     * Takes the array class, such as ServerUrl[].class, so Gson has a concrete runtime type to
     * build typed elements. A parse failure, a null parse result and a zero-length array all come
     * back as null, so callers never receive an empty list. Arrays.asList wraps the parsed array
     * in a fixed-size list, so calling add or remove on the result throws
     * UnsupportedOperationException.
     */
    public static <T> List<T> getList(Class<T[]> type, String json) {
        T[] items = null;

        try {
            items = mGson.fromJson(json, type);
        } catch (JsonParseException jpe) {
            Log.Common.e(TAG, "Failed to get list, " + jpe.getMessage());
        }

        return (items != null && items.length != 0) ? Arrays.asList(items) : null;
    }

    /**
     * Derives the two stored device-ID forms from a raw identifier: a hex SHA-256 chain and a
     * Base64 MD5 digest. Both methods return null for null or empty input and when the digest
     * algorithm is unavailable.
     */
    public static class HashHelper {
        public static String getLongHash(String deviceId) {
            if (TextUtils.isEmpty(deviceId)) return null;

            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                // digest() resets the MessageDigest after each call, so each round hashes only the
                // previous 32-byte result. After 7 rounds the final 32 bytes become a 64-character
                // lowercase hex string.
                byte[] hash = deviceId.getBytes(StandardCharsets.UTF_8);

                // Apply SHA-256 repeatedly, 7 rounds
                for (int i = 0; i < 7; i++) {
                    hash = digest.digest(hash);
                }
                return byteArrayToHex(hash);
            } catch (NoSuchAlgorithmException e) {
                Log.Common.e(TAG, "Failed to encrypt, " + e);
            }
            return null;
        }

        public static String getShortHash(String deviceId) {
            if (TextUtils.isEmpty(deviceId)) return null;

            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                // Chars outside ISO-8859-1 become '?' before hashing; a surrogate pair becomes one
                // '?', so the whole encoded array is hashed rather than deviceId.length() bytes.
                digest.update(deviceId.getBytes(StandardCharsets.ISO_8859_1));

                // MD5 yields 16 bytes, which Base64 encodes as 24 characters ending in "=="
                // padding, since 16 is one byte past a multiple of 3.
                return Base64.encodeToString(digest.digest(), Base64.DEFAULT);
            } catch (NoSuchAlgorithmException e) {
                Log.Common.e(TAG, "Failed to encrypt, " + e);
            }
            return null;
        }

        public static String byteArrayToHex(byte[] a) {
            // Null or zero-length input gives null rather than an empty string.
            if (a == null || a.length == 0) return null;

            StringBuilder sb = new StringBuilder(a.length * 2);
            for (byte b : a) {
                // Masking with 0xff maps the signed byte to 0–255, and the leading "0" followed by
                // the last-two-characters cut pads single digits. For example, byte 5 gives "05",
                // which stays "05", and byte -1 gives "0ff", which becomes "ff".
                final String hex = "0" + Integer.toHexString(0xff & b);
                sb.append(hex.substring(hex.length() - 2));
            }
            return sb.toString();
        }
    }

    /**
     * Returns the first non-empty identifier among IMEI, serial number and ANDROID_ID, or null
     * when there is no context or no telephony service.
     */
    public static String getDeviceUniqueId(Context context) {
        String deviceId = null;
        if (context == null) return null;

        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telManager == null) {
            return null;
        }

        // An empty or null IMEI from NewApiWrapper moves the lookup on to the serial number.
        deviceId = NewApiWrapper.getImei(telManager);
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        deviceId = NewApiWrapper.getSerialNumber();

        // A serial equal to Build.UNKNOWN is treated like a missing one, so the platform
        // ANDROID_ID is read instead and returned without further checks.
        if (TextUtils.isEmpty(deviceId) || Build.UNKNOWN.equals(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }
}
