/*
 * Persists provisioning and terms-agreement state in three private SharedPreferences stores opened
 * from the device-protected storage context. The main store holds server endpoints, language,
 * terms and identifiers. The status store holds completion, restriction and companion flags. The
 * onboarding store holds the device id. Each getter and setter reopens its store by name, reads
 * with a fixed default or writes through an editor with apply, so writes reach memory at once and
 * disk in the background. Two getters move older values from the main store into the status store
 * the first time they run, and completeProvision sets the completion flag before sending a
 * content-change notification.
 */
package com.samsung.android.bixby.agent.common.util.datamanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.util.keystore.AesKeyStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

/**
 * Holds no instance state; every value lives in one of the stores, so it survives process restarts
 * and every caller in the app process sees the same data.
 */
public class ProvisionPreferenceManager {

    /**
     * File names of the main and status stores; renaming either leaves every value already saved
     * under the old name unreachable.
     */
    private static final String PREFERENCE_NAME_BIXBY_PROVISION = "preference_bixby_common_provision";
    private static final String PREFERENCE_NAME_BIXBY_PROVISION_STATUS
            = "preference_bixby_common_provision_status";

    /**
     * Keys for the main store; changing a key string makes earlier saved values invisible, so
     * getters fall back to their defaults.
     */
    private static final String KEY_PROVISION_SERVER_URL = "provision_server_url";
    private static final String KEY_TTS_INFO = "provision_tts_info";
    private static final String KEY_PROVISION_MARKET_PLACE_ENDPOINT
            = "provision_market_place_endpoint";
    private static final String KEY_PROVISION_ENGINE_SERVER_URL
            = "provision_engine_server_url";
    private static final String KEY_PROVISION_LANGUAGE_SUPER_SET
            = "provision_language_super_set";
    private static final String KEY_PROVISION_TTS_SUPER_SET = "provision_tts_super_set";
    private static final String KEY_PROVISION_USER_TYPE = "provision_user_type";
    private static final String KEY_PROVISION_TNCS_COUNTRY_CODE
            = "provision_tncs_country_code";
    /**
     * Declared among the main-store keys, but read and written only through the status store.
     */
    private static final String KEY_PROVISION_RESTRICT_PACKAGE
            = "provision_restrict_package_name";
    private static final String KEY_PROVISION_GDPR_COUNTRY = "provision_tncs_gdpr_country";
    private static final String KEY_PROVISION_TNCS_NOTIFY_COUNTRY
            = "provision_tncs_notify_tnc_country";
    private static final String KEY_PROVISION_PRELIMINARY_TNCS
            = "provision_tncs_preliminary_tncs";
    private static final String KEY_PROVISION_LATEST_TNCS = "provision_tncs_latest_tncs";
    private static final String KEY_PROVISION_UPDATED_TNCS = "provision_tncs_updated_tncs";
    private static final String KEY_PROVISION_USER_AGREED_TNCS
            = "provision_tncs_user_agreed_tncs";
    private static final String KEY_PROVISION_SERVICE_ID = "provision_service_id";
    private static final String KEY_PROVISION_SERVICE_ISSUED_TIME
            = "provision_service_id_issued_time";
    private static final String KEY_PROVISION_AGREED_MCC = "provision_agreed_mcc";
    private static final String KEY_PROVISION_LATEST_WAKEUP_STEP
            = "provision_latest_wakeup_step";
    private static final String KEY_PROVISION_COUNTRYCODE_MCC = "provision_countrycode_mcc";
    /**
     * Legacy main-store location of the agreed time; only getPpmtAgreedTime reads it, to copy it
     * once into the status store.
     */
    private static final String KEY_PROVISION_PDP_AGREED_TIME
            = "provision_ppmt_agreed_time";
    /**
     * Legacy main-store location of the agreed country code, read only by the one-time copy in
     * getAgreedCountryCode.
     */
    private static final String KEY_PROVISION_AGREED_COUNTRY_CODE
            = "provision_agreed_country_code";

    /**
     * Keys for the status store, which keeps flags and state apart from the main store's
     * provisioning values.
     */
    private static final String KEY_PROVISION_STATUS_IS_COMPLETED
            = "provision_status_provision_is_completed";
    private static final String KEY_PROVISION_STATUS_GDPR_RESTRICTED_USER
            = "provision_status_gdpr_restricted_user";
    private static final String KEY_PROVISION_STATUS_APP_UPDATE_TYPE
            = "provision_status_app_update_type";
    private static final String KEY_PROVISION_STATUS_APP_UPDATE_VERSION_LIST
            = "provision_status_app_update_version_list";
    private static final String KEY_PROVISION_STATUS_SERVICE_NOT_AVAILABLE
            = "provision_status_service_not_available";
    private static final String KEY_PROVISION_STATUS_TNCS_UPDATED
            = "provision_status_tncs_updated";
    private static final String KEY_PROVISION_STATUS_AGREED_COUNTRY_CODE
            = "provision_status_agreed_country_code";
    private static final String KEY_PROVISION_STATUS_PPMT_AGREED_TIME
            = "provision_status_ppmt_agreed_time";
    private static final String KEY_PROVISION_STATUS_COMPANION_SELECT_COUNTRY
            = "provision_status_companion_select_country";

    /**
     * Name of the third store; within this class only getDeviceId and setDeviceId use it.
     */
    private static final String PREFERENCE_NAME_BIXBY_ONBOARDING_PROVISION
            = "preference_bixby_onboarding_provision";

    private static final String KEY_PROVISION_ONBOARDING_DEVICE_ID
            = "provision_device_id";

    /**
     * Although declared after the onboarding key, the short device id and the keys below live in
     * the main or status store, not the onboarding store.
     */
    private static final String KEY_PROVISION_ONBOARDING_SHORT_DEVICE_ID
            = "provision_short_device_id";
    private static final String KEY_PROVISION_PACKAGE_LIST_NAVI = "provision_package_list_navi";
    private static final String KEY_PROVISION_RESET_STATUS = "provision_reset_status";
    private static final String KEY_PROVISION_APPLICATION_UPDATE_DEEP_LINK_CONTENTS =
            "provision_onboarding_application_update_deep_link_contents";

    /**
     * Companion keys: the change-allowed flag goes to the status store and the rest to the main
     * store; only the flag is read back here.
     */
    private static final String KEY_PROVISION_COMPANION_COUNTRY_CHANGE_ALLOWED = "provision_companion_country_change_allowed";
    private static final String KEY_PROVISION_COMPANION_GEO_IP_COUNTRY = "provision_companion_geo_ip_country";
    private static final String KEY_PROVISION_COMPANION_GEO_IP_MCC = "provision_companion_geo_ip_mcc";
    private static final String KEY_PROVISION_COMPANION_SETTING_LAST_UPDATE_TIME = "provision_companion_setting_last_update_time";
    private static final String KEY_PROVISION_COMPANION_QUICK_COMMAND_LAST_UPDATE_TIME = "provision_companion_quick_command_last_update_time";

    /**
     * Get SharedPreferences instance of preference provision
     *
     * @return SharedPreferences instance
     */
    @CheckResult
    public static SharedPreferences getSharedPreferences() {
        // Returns null when the holder has no device-protected context, and the accessors below
        // call methods on the result directly, so they require that context to exist.
        // Device-protected storage keeps these values readable before the user first unlocks the
        // device.
        return Optional.ofNullable(CommonContextHolder.getDeviceProtectedStorageContext())
                .map(context -> context.getSharedPreferences(
                        PREFERENCE_NAME_BIXBY_PROVISION,
                        Context.MODE_PRIVATE
                ))
                .orElse(null);
    }

    /**
     * Get SharedPreferences instance of preference provision status
     *
     * @return SharedPreferences instance
     */
    @CheckResult
    public static SharedPreferences getStatusSharedPreferences() {
        // Same lookup as getSharedPreferences but for the status store, and null under the same
        // condition.
        return Optional.ofNullable(CommonContextHolder.getDeviceProtectedStorageContext())
                .map(context -> context.getSharedPreferences(
                        PREFERENCE_NAME_BIXBY_PROVISION_STATUS,
                        Context.MODE_PRIVATE
                ))
                .orElse(null);
    }

    /**
     * @return Bixby Agent's Server URL
     */
    @NonNull
    @CheckResult
    public static String getServerUrl() {
        SharedPreferences preferences = getSharedPreferences();
        // Empty string when no server URL has been stored.
        return preferences.getString(KEY_PROVISION_SERVER_URL, "");
    }

    /**
     * @param url Bixby Agent's Server URL
     */
    public static void setServerUrl(@NonNull String url) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_PROVISION_SERVER_URL, url);
        // apply updates the in-memory map immediately and writes to disk asynchronously, so a
        // getter called right after already sees the new value.
        editor.apply();
    }

    /**
     * @return Bixby Agent's Engine Server URL
     */
    @NonNull
    @CheckResult
    public static String getEngineServerUrl() {
        SharedPreferences preferences = getSharedPreferences();
        // Empty string when no engine URL has been stored; kept under its own key, apart from the
        // server URL.
        return preferences.getString(KEY_PROVISION_ENGINE_SERVER_URL, "");
    }

    /**
     * @param url Bixby Agent's Engine Server URL
     */
    public static void setEngineServerUrl(@NonNull String url) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_PROVISION_ENGINE_SERVER_URL, url);
        editor.apply();
    }

    /**
     * @return Bixby language info
     */
    @NonNull
    @CheckResult
    public static String getBixbyLanguage() {
        SharedPreferences preferences = getSharedPreferences();
        // Stored and read under the market-place endpoint key; no other accessor here touches that
        // key.
        return preferences.getString(KEY_PROVISION_MARKET_PLACE_ENDPOINT, "");
    }

    /**
     * @param bixbyLanguage Bixby language info
     */
    public static void setBixbyLanguage(@NonNull String bixbyLanguage) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_PROVISION_MARKET_PLACE_ENDPOINT, bixbyLanguage);
        editor.apply();
    }

    /**
     * @return tts info
     */
    @NonNull
    @CheckResult
    public static String getTtsInfo() {
        SharedPreferences preferences = getSharedPreferences();
        // Empty string when no TTS info was stored.
        return preferences.getString(KEY_TTS_INFO, "");
    }

    /**
     * @param ttsInfo tts info
     */
    public static void setTtsInfo(@NonNull String ttsInfo) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_TTS_INFO, ttsInfo);
        editor.apply();
    }

    /**
     * @return Bixby language super set info
     */
    @NonNull
    @CheckResult
    public static String getBixbyLanguageSuperSet() {
        SharedPreferences preferences = getSharedPreferences();
        // The language and TTS super sets are stored as single strings; any structure inside them
        // is left to callers to parse.
        return preferences.getString(KEY_PROVISION_LANGUAGE_SUPER_SET, "");
    }

    /**
     * @param bixbyLanguageSuperSet Bixby language super set info
     */
    public static void setBixbyLanguageSuperSet(@NonNull String bixbyLanguageSuperSet) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_PROVISION_LANGUAGE_SUPER_SET, bixbyLanguageSuperSet);
        editor.apply();
    }

    /**
     * @return Bixby tts super set info
     */
    @NonNull
    @CheckResult
    public static String getTtsSuperSet() {
        SharedPreferences preferences = getSharedPreferences();
        return preferences.getString(KEY_PROVISION_TTS_SUPER_SET, "");
    }

    /**
     * @param ttsSuperSet Bixby tts super set info
     */
    public static void setTtsSuperSet(@NonNull String ttsSuperSet) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_PROVISION_TTS_SUPER_SET, ttsSuperSet);
        editor.apply();
    }

    /**
     * @return Bixby user type
     */
    @NonNull
    @CheckResult
    public static String getUserType() {
        SharedPreferences preferences = getSharedPreferences();
        // Falls back to "COMMERCIAL", not an empty string, when no user type was stored.
        return preferences.getString(KEY_PROVISION_USER_TYPE, "COMMERCIAL");
    }

    /**
     * @param userType user type info
     */
    public static void setUserType(@NonNull String userType) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_PROVISION_USER_TYPE, userType);
        editor.apply();
    }

    /**
     * @return Tncs country code
     */
    @NonNull
    @CheckResult
    public static String getTncsCountryCode() {
        SharedPreferences preferences = getSharedPreferences();
        return preferences.getString(KEY_PROVISION_TNCS_COUNTRY_CODE, "");
    }

    /**
     * @param tncsCountryCode Tncs country code
     */
    public static void setTncsCountryCode(@NonNull String tncsCountryCode) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_PROVISION_TNCS_COUNTRY_CODE, tncsCountryCode);
        editor.apply();
    }

    /**
     * @return whether the country is GDPR country or not
     */
    @CheckResult
    public static boolean isGdprCountry() {
        SharedPreferences preferences = getSharedPreferences();
        // False until setGDPRCountry stores a value.
        return preferences.getBoolean(KEY_PROVISION_GDPR_COUNTRY, false);
    }

    /**
     * @param isGdprCountry whether GDPR country or not
     */
    public static void setGDPRCountry(boolean isGdprCountry) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(KEY_PROVISION_GDPR_COUNTRY, isGdprCountry);
        editor.apply();
    }

    /**
     * @return whether the country notify tnc or not
     */
    @CheckResult
    public static boolean isNotifyTncCountry() {
        SharedPreferences preferences = getSharedPreferences();
        return preferences.getBoolean(KEY_PROVISION_TNCS_NOTIFY_COUNTRY, false);
    }

    /**
     * @param isNotifyCountry notify country
     */
    public static void setNotifyTncCountry(boolean isNotifyCountry) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(KEY_PROVISION_TNCS_NOTIFY_COUNTRY, isNotifyCountry);
        editor.apply();
    }

    /**
     * @param preliminaryTncs preliminary tncs
     */
    public static void setPreliminaryTncs(@NonNull String preliminaryTncs) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_PROVISION_PRELIMINARY_TNCS, preliminaryTncs);
        editor.apply();
    }

    /**
     * @return latest tncs
     */
    @NonNull
    @CheckResult
    public static String getLatestTncs() {
        SharedPreferences preferences = getSharedPreferences();
        // Latest, user-agreed and updated terms are three independent keys; nothing here compares
        // them or keeps them in step.
        return preferences.getString(KEY_PROVISION_LATEST_TNCS, "");
    }

    /**
     * @param latestTncs latest tncs
     */
    public static void setLatestTncs(@NonNull String latestTncs) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_PROVISION_LATEST_TNCS, latestTncs);
        editor.apply();
    }

    /**
     * @return user agreed tncs
     */
    @NonNull
    @CheckResult
    public static String getUserAgreedTncs() {
        SharedPreferences preferences = getSharedPreferences();
        return preferences.getString(KEY_PROVISION_USER_AGREED_TNCS, "");
    }

    /**
     * @param tncs user agreed tncs
     */
    public static void setUserAgreedTncs(@NonNull String tncs) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_PROVISION_USER_AGREED_TNCS, tncs);
        editor.apply();
    }

    /**
     * @return updated Tncs
     */
    @NonNull
    @CheckResult
    public static String getUpdatedTncs() {
        SharedPreferences preferences = getSharedPreferences();
        return preferences.getString(KEY_PROVISION_UPDATED_TNCS, "");
    }

    /**
     * @param updatedTncs updated tncs
     */
    public static void setUpdatedTncs(@NonNull String updatedTncs) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_PROVISION_UPDATED_TNCS, updatedTncs);
        editor.apply();
    }

    /**
     * @return encrypted service id
     */
    @NonNull
    @CheckResult
    public static String getEncryptedServiceId() {
        SharedPreferences preferences = getSharedPreferences();
        // Returns the stored ciphertext without calling AesKeyStore.decrypt; empty when nothing
        // was stored.
        return preferences.getString(KEY_PROVISION_SERVICE_ID, "");
    }

    /**
     * @return service id
     */
    @NonNull
    @CheckResult
    public static String getServiceId() {
        SharedPreferences preferences = getSharedPreferences();
        String encryptedServiceId = preferences.getString(KEY_PROVISION_SERVICE_ID, "");

        // When nothing was stored, the empty default is what gets passed to AesKeyStore.decrypt.
        return AesKeyStore.decrypt(encryptedServiceId);
    }

    /**
     * @param serviceId service id
     */
    public static void setServiceId(@NonNull String serviceId) {
        // Encrypts before writing, so only the ciphertext is put in the store; getServiceId
        // reverses this on read.
        String encryptedServiceId = AesKeyStore.encrypt(serviceId);

        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_PROVISION_SERVICE_ID, encryptedServiceId);
        editor.apply();
    }

    /**
     * @param serviceIdIssuedTime service id issued time
     */
    public static void setServiceIdIssuedTime(long serviceIdIssuedTime) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // Clamps zero and negative times to 0: -5 is stored as 0, while 1500 is stored as 1500.
        editor.putLong(
                KEY_PROVISION_SERVICE_ISSUED_TIME,
                serviceIdIssuedTime <= 0 ? 0 : serviceIdIssuedTime
        );
        editor.apply();
    }

    /**
     * @return Load tnc agreed mcc info
     */
    @NonNull
    @CheckResult
    public static String getAgreedMcc() {
        SharedPreferences preferences = getSharedPreferences();
        // Empty string until setAgreedMcc stores a value.
        return preferences.getString(KEY_PROVISION_AGREED_MCC, "");
    }

    /**
     * @param agreedMcc Load tnc agreed mcc info
     */
    public static void setAgreedMcc(@NonNull String agreedMcc) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_PROVISION_AGREED_MCC, agreedMcc);
        editor.apply();
    }

    /**
     * @return latest system wake up step info
     */
    @CheckResult
    public static int getLatestWakeUpStep() {
        SharedPreferences preferences = getSharedPreferences();
        // -1 marks that no step has been stored, which keeps it distinct from a stored step of 0.
        return preferences.getInt(KEY_PROVISION_LATEST_WAKEUP_STEP, -1);
    }

    /**
     * @param latestWakeUpStep latest system wake up step info
     */
    public static void setLatestWakeUpStep(int latestWakeUpStep) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(KEY_PROVISION_LATEST_WAKEUP_STEP, latestWakeUpStep);
        editor.apply();
    }

    /**
     * @return Load tnc country code from mcc
     */
    @NonNull
    @CheckResult
    public static String getCountryCodeMcc() {
        SharedPreferences preferences = getSharedPreferences();
        // Empty string until setCountryCodeMcc stores a value.
        return preferences.getString(KEY_PROVISION_COUNTRYCODE_MCC, "");
    }

    /**
     * @param countryCode Load tnc country code from mcc
     */
    public static void setCountryCodeMcc(@NonNull String countryCode) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_PROVISION_COUNTRYCODE_MCC, countryCode);
        editor.apply();
    }

    /**
     * @return whether the provision is completed or not
     */
    @CheckResult
    public static boolean isProvisionCompleted() {
        // Read from the status store, not the main store that holds the provisioning values.
        SharedPreferences preferences = getStatusSharedPreferences();
        return preferences.getBoolean(KEY_PROVISION_STATUS_IS_COMPLETED, false);
    }

    /**
     * Provision is completed
     */
    public static void completeProvision() {
        SharedPreferences.Editor editor = getStatusSharedPreferences().edit();
        // The flag is applied before notifying. Because apply updates memory at once, an observer
        // that calls isProvisionCompleted on the notification sees true.
        editor.putBoolean(KEY_PROVISION_STATUS_IS_COMPLETED, true);
        editor.apply();

        notifyCompleteProvision();
    }

    public static void notifyCompleteProvision() {
        // Fixed content URI that observers register on; only a change signal is sent, with no data
        // attached.
        final String COMPLETE_PROVISION_URI =
                "content://com.samsung.android.bixby.agent.common.settings/bixby_provision_completed";
        Uri countryUri = Uri.parse(COMPLETE_PROVISION_URI);
        // Does nothing when no content resolver is available; the null observer argument means no
        // observer is excluded from the notification.
        Optional.ofNullable(CommonContextHolder.getContentResolver())
                .ifPresent(cr -> cr.notifyChange(countryUri, null));
    }

    /**
     * @return whether GDPR restriction user or not
     */
    @CheckResult
    public static boolean isGDPRRestrictedUser() {
        SharedPreferences preferences = getStatusSharedPreferences();
        // Status store; false until setGDPRRestrictedUser writes a value.
        return preferences.getBoolean(KEY_PROVISION_STATUS_GDPR_RESTRICTED_USER, false);
    }

    /**
     * @param isGDPRRestrictedUser whether GDPR restriction user or not
     */
    public static void setGDPRRestrictedUser(boolean isGDPRRestrictedUser) {
        SharedPreferences.Editor editor = getStatusSharedPreferences().edit();
        editor.putBoolean(KEY_PROVISION_STATUS_GDPR_RESTRICTED_USER, isGDPRRestrictedUser);
        editor.apply();
    }

    /**
     * @return Application Update Type
     */
    @CheckResult
    public static int getAppUpdateType() {
        SharedPreferences preferences = getStatusSharedPreferences();
        // 0 when no update type was stored.
        return preferences.getInt(KEY_PROVISION_STATUS_APP_UPDATE_TYPE, 0);
    }

    /**
     * @param appUpdateType application update type
     */
    public static void setAppUpdateType(int appUpdateType) {
        SharedPreferences.Editor editor = getStatusSharedPreferences().edit();
        editor.putInt(KEY_PROVISION_STATUS_APP_UPDATE_TYPE, appUpdateType);
        editor.apply();
    }

    /**
     * @return Application Update version list
     */
    @NonNull
    @CheckResult
    public static List<String> getAppUpdateVersionList() {
        SharedPreferences preferences = getStatusSharedPreferences();
        // The empty default set is returned when the key is absent, so the result is an empty
        // list, never null.
        Set<String> versionList = preferences.getStringSet(
                KEY_PROVISION_STATUS_APP_UPDATE_VERSION_LIST,
                new HashSet<>()
        );
        // Copies into a new list because the set returned by SharedPreferences must not be
        // modified. Element order follows the set's iteration, not the order given to the setter.
        return new ArrayList<>(versionList);
    }

    /**
     * @param versionList versionList
     */
    public static void setAppUpdateVersionList(List<String> versionList) {
        SharedPreferences.Editor editor = getStatusSharedPreferences().edit();
        // Converting to a HashSet drops duplicates and order: ["2.0", "1.0", "2.0"] is stored as
        // two entries. Passing null stores null, which SharedPreferences treats as removing the
        // key, so the getter then returns an empty list.
        editor.putStringSet(
                KEY_PROVISION_STATUS_APP_UPDATE_VERSION_LIST,
                versionList != null ? new HashSet<>(versionList) : null
        );
        editor.apply();
    }

    /**
     * @return whether Service is not available or not
     */
    @CheckResult
    public static boolean isBlocked() {
        SharedPreferences preferences = getStatusSharedPreferences();
        // Stored under the service-not-available key; false until setBlocked writes it.
        return preferences.getBoolean(KEY_PROVISION_STATUS_SERVICE_NOT_AVAILABLE, false);
    }

    /**
     * @param serviceNotAvailable whether Service is not available
     */
    public static void setBlocked(boolean serviceNotAvailable) {
        SharedPreferences.Editor editor = getStatusSharedPreferences().edit();
        editor.putBoolean(KEY_PROVISION_STATUS_SERVICE_NOT_AVAILABLE, serviceNotAvailable);
        editor.apply();
    }

    /**
     * @return whether Tnc are updated or not
     */
    @CheckResult
    public static boolean getTncsUpdated() {
        SharedPreferences preferences = getStatusSharedPreferences();
        // Status flag, separate from the updated terms text that setUpdatedTncs keeps in the main
        // store.
        return preferences.getBoolean(KEY_PROVISION_STATUS_TNCS_UPDATED, false);
    }

    /**
     * @param tncsUpdated flag
     */
    public static void setTncsUpdated(boolean tncsUpdated) {
        SharedPreferences.Editor editor = getStatusSharedPreferences().edit();
        editor.putBoolean(KEY_PROVISION_STATUS_TNCS_UPDATED, tncsUpdated);
        editor.apply();
    }

    /**
     * @return user's agreed country code
     */
    @NonNull
    public static String getAgreedCountryCode() {
        SharedPreferences statusSharedPreferences = getStatusSharedPreferences();
        // One-time migration: if the status store has no entry yet, copy the legacy value from the
        // main store, using an empty string when that is missing too.
        if (!statusSharedPreferences.contains(KEY_PROVISION_STATUS_AGREED_COUNTRY_CODE)) {
            SharedPreferences sPrefs = getSharedPreferences();
            String agreedCountryCode = sPrefs.getString(KEY_PROVISION_AGREED_COUNTRY_CODE, "");

            SharedPreferences.Editor editor = statusSharedPreferences.edit();
            // Even an empty value is written, so contains returns true from then on and the
            // migration never repeats.
            editor.putString(KEY_PROVISION_STATUS_AGREED_COUNTRY_CODE, agreedCountryCode);
            editor.apply();
        }
        // apply has already updated the in-memory map, so this read returns the value just copied.
        return statusSharedPreferences.getString(KEY_PROVISION_STATUS_AGREED_COUNTRY_CODE, "");
    }

    /**
     * @param agreedCountryCode user agreed country code
     */
    public static void setAgreedCountryCode(@NonNull String agreedCountryCode) {
        SharedPreferences.Editor editor = getStatusSharedPreferences().edit();
        editor.putString(KEY_PROVISION_STATUS_AGREED_COUNTRY_CODE, agreedCountryCode);
        // Writes straight to the status store, so a later getAgreedCountryCode finds the key and
        // never reads the legacy main-store value.
        editor.apply();
    }

    /**
     * @return User agreed PPMT time
     */
    public static long getPpmtAgreedTime() {
        SharedPreferences statusSharedPreferences = getStatusSharedPreferences();
        // Same one-time migration as getAgreedCountryCode, copying the legacy agreed time, or 0,
        // into the status store.
        if (!statusSharedPreferences.contains(KEY_PROVISION_STATUS_PPMT_AGREED_TIME)) {
            SharedPreferences sPrefs = getSharedPreferences();
            long ppmtAgreedTime = sPrefs.getLong(KEY_PROVISION_PDP_AGREED_TIME, 0L);

            SharedPreferences.Editor editor = statusSharedPreferences.edit();
            editor.putLong(KEY_PROVISION_STATUS_PPMT_AGREED_TIME, ppmtAgreedTime);
            editor.apply();
        }

        // 0 means no agreed time was ever stored in either store.
        return statusSharedPreferences.getLong(KEY_PROVISION_STATUS_PPMT_AGREED_TIME, 0L);
    }

    /**
     * @param agreedTime Ppmt agreed time
     */
    public static void setPpmtAgreedTime(long agreedTime) {
        SharedPreferences.Editor editor = getStatusSharedPreferences().edit();
        // Writing here makes getPpmtAgreedTime skip its legacy copy from the main store.
        editor.putLong(KEY_PROVISION_STATUS_PPMT_AGREED_TIME, agreedTime);
        editor.apply();
    }

    /**
     * @return Onboarding status device id
     */
    @NonNull
    @CheckResult
    public static String getDeviceId() {
        // Reads from the onboarding store, unlike the short device id below, which lives in the
        // main store.
        SharedPreferences preferences = getOnboardingSharedPreferencesInstance();
        return preferences.getString(KEY_PROVISION_ONBOARDING_DEVICE_ID, "");
    }

    /**
     * @param deviceId Onboarding status device id
     */
    public static void setDeviceId(@NonNull String deviceId) {
        SharedPreferences.Editor editor = getOnboardingSharedPreferencesInstance().edit();
        editor.putString(KEY_PROVISION_ONBOARDING_DEVICE_ID, deviceId);
        editor.apply();
    }

    @NonNull
    @CheckResult
    public static String getShortDeviceId() {
        SharedPreferences preferences = getSharedPreferences();
        return preferences.getString(KEY_PROVISION_ONBOARDING_SHORT_DEVICE_ID, "");
    }

    public static void setShortDeviceId(@NonNull String shortDeviceId) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_PROVISION_ONBOARDING_SHORT_DEVICE_ID, shortDeviceId);
        editor.apply();
    }

    @NonNull
    @CheckResult
    public static String getRestrictPackages() {
        SharedPreferences preferences = getStatusSharedPreferences();
        return preferences.getString(KEY_PROVISION_RESTRICT_PACKAGE, "");
    }

    public static void setRestrictPackages(@NonNull String restrictPackages) {
        SharedPreferences.Editor editor = getStatusSharedPreferences().edit();
        editor.putString(KEY_PROVISION_RESTRICT_PACKAGE, restrictPackages);
        editor.apply();
    }

    @NonNull
    @CheckResult
    public static String getPackageList(String target) {
        // Only the target "Navi" has a backing key; any other target, null included, yields an
        // empty string without touching storage.
        if ("Navi".equals(target)) {
            SharedPreferences preferences = getStatusSharedPreferences();
            return preferences.getString(KEY_PROVISION_PACKAGE_LIST_NAVI, "");
        } else {
            return "";
        }
    }

    public static void setPackageList(String target, @NonNull String packageList) {
        // Writes for any other target are dropped without effect, matching getPackageList.
        if ("Navi".equals(target)) {
            SharedPreferences.Editor editor = getStatusSharedPreferences().edit();
            editor.putString(KEY_PROVISION_PACKAGE_LIST_NAVI, packageList);
            editor.apply();
        }
    }

    @NonNull
    @CheckResult
    public static String getResetStatus() {
        SharedPreferences preferences = getStatusSharedPreferences();
        // Empty string when no reset status was stored.
        return preferences.getString(KEY_PROVISION_RESET_STATUS, "");
    }

    public static void setResetStatus(@NonNull String status) {
        SharedPreferences.Editor editor = getStatusSharedPreferences().edit();
        editor.putString(KEY_PROVISION_RESET_STATUS, status);
        editor.apply();
    }

    @NonNull
    @CheckResult
    public static List<String> getAppUpdateDeepLinkContents() {
        SharedPreferences preferences = getSharedPreferences();
        // Read from the main store, whereas the app update version list above lives in the status
        // store.
        Set<String> versionList = preferences.getStringSet(
                KEY_PROVISION_APPLICATION_UPDATE_DEEP_LINK_CONTENTS,
                new HashSet<>()
        );

        // Copied into a list so it can be reordered; the set from SharedPreferences itself must
        // not be modified.
        List<String> appUpdateDeepLinkContents = new ArrayList<>(versionList);

        // Move the deep link of this application to the end of the list
        String packageName = CommonContextHolder.getApplicationContext().getPackageName();
        // Matches by substring and moves only the first match. With entries [a, x.pkg/page, b] and
        // package x.pkg, the result is [a, b, x.pkg/page]. The other entries keep the stored set's
        // iteration order.
        for (String deepLink : appUpdateDeepLinkContents) {
            if (deepLink.contains(packageName)) {
                // The list is changed inside the for-each loop, which works only because the loop
                // breaks right after; another iteration would throw
                // ConcurrentModificationException.
                appUpdateDeepLinkContents.remove(deepLink);
                appUpdateDeepLinkContents.add(deepLink);
                break;
            }
        }

        return appUpdateDeepLinkContents;
    }

    public static void setAppUpdateDeepLinkContents(HashSet<String> versionList) {
        // Order is not kept in storage; getAppUpdateDeepLinkContents decides the order on each
        // read.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putStringSet(
                KEY_PROVISION_APPLICATION_UPDATE_DEEP_LINK_CONTENTS,
                versionList
        );
        editor.apply();
    }

    public static boolean isCompanionCountryEnabled() {
        // False until enableCompanionCountry stores a value.
        return getStatusSharedPreferences().getBoolean(KEY_PROVISION_STATUS_COMPANION_SELECT_COUNTRY, false);
    }

    public static void enableCompanionCountry(boolean bEnable) {
        SharedPreferences.Editor editor = getStatusSharedPreferences().edit();
        editor.putBoolean(KEY_PROVISION_STATUS_COMPANION_SELECT_COUNTRY, bEnable);
        editor.apply();
    }

    public static void setGeoIpCountry(String country) {
        // Geo-IP values and update times go to the main store, while the country-change flag below
        // goes to the status store.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_PROVISION_COMPANION_GEO_IP_COUNTRY, country);
        editor.apply();
    }

    public static void setGeoIpMobileCountryCode(String mcc) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_PROVISION_COMPANION_GEO_IP_MCC, mcc);
        editor.apply();
    }

    public static void setCompanionSettingLastUpdateTime(long time) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putLong(KEY_PROVISION_COMPANION_SETTING_LAST_UPDATE_TIME, time);
        // Times are stored as given, with no clamping, unlike setServiceIdIssuedTime.
        editor.apply();
    }

    public static void setCompanionQuickCommandLastUpdateTime(long time) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putLong(KEY_PROVISION_COMPANION_QUICK_COMMAND_LAST_UPDATE_TIME, time);
        editor.apply();
    }

    public static void allowCompanionCountryChange(boolean isAllowed) {
        SharedPreferences.Editor editor = getStatusSharedPreferences().edit();
        editor.putBoolean(KEY_PROVISION_COMPANION_COUNTRY_CHANGE_ALLOWED, isAllowed);
        editor.apply();
    }

    public static boolean isCompanionCountryChangeUpdated() {
        // Checks only whether the key exists, not its value, so this returns true after
        // allowCompanionCountryChange(false) as well as after true.
        return getStatusSharedPreferences().contains(KEY_PROVISION_COMPANION_COUNTRY_CHANGE_ALLOWED);
    }


    /**
     * Same lookup as the other two store getters, for the onboarding store; null when the
     * device-protected context is missing.
     */
    public static SharedPreferences getOnboardingSharedPreferencesInstance() {
        return Optional.ofNullable(CommonContextHolder.getDeviceProtectedStorageContext())
                .map(context -> context.getSharedPreferences(
                        PREFERENCE_NAME_BIXBY_ONBOARDING_PROVISION,
                        Context.MODE_PRIVATE
                ))
                .orElse(null);
    }
}
