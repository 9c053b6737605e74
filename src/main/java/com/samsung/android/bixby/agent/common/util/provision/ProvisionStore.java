/*
 * Keeps provisioning state in three private SharedPreferences files, reached through the localized
 * context from ContextHolder: a status file for flags and progress, a common file for server
 * addresses, ids, terms and language data, and an onboarding file for the device id, onboarding
 * applications and a stored country. Static methods name their keys directly, and some values sit
 * in a different file from related ones. Getters fall back to a fixed default when no context is
 * held, while setters and clears go through editOrThrow and throw IllegalStateException instead.
 * Writes use apply, so later reads in the same process see the new value at once while the disk
 * write runs in the background.
 */
package com.samsung.android.bixby.agent.common.util.provision;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.f1.KeyStoreCipher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;

/**
 * Package-private with only static members, so it is used from the provision package and never
 * instantiated.
 */
class ProvisionStore {

    static void setResetStatus(String value) {
        // With no localized context this throws rather than dropping the value.
        editOrThrow(getStatusPreferences()).putString("provision_reset_status", value).apply();
    }

    static String getResetStatus() {
        // Returns an empty string both for an unset key and for a missing context, so callers
        // cannot tell the two apart; most string getters below follow the same rule.
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getString("provision_reset_status", ""))
                .orElse("");
    }

    static void setResetUrl(String value) {
        editOrThrow(getStatusPreferences()).putString("provision_reset_url", value).apply();
    }

    static String getResetUrl() {
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getString("provision_reset_url", ""))
                .orElse("");
    }

    static void setServiceId(String value) {
        // Only KeyStoreCipher's encrypted form is stored; getServiceId reverses it, while
        // getRawServiceId returns the stored text as is.
        String protectedValue = KeyStoreCipher.encrypt(value);
        editOrThrow(getCommonPreferences()).putString("provision_service_id", protectedValue).apply();
    }

    static String getServiceId() {
        // A missing key sends the empty default through decrypt as well; if decrypt yields null,
        // Optional.map turns that into an empty Optional and the method returns an empty string.
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_service_id", ""))
                .map(KeyStoreCipher::decrypt)
                .orElse("");
    }

    static String getRawServiceId() {
        // Skips decryption, giving the encrypted text exactly as stored.
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_service_id", ""))
                .orElse("");
    }

    static void setServiceIdIssuedTime(long value) {
        // Math.max clamps negative times to 0, so a stored value is never negative and the -1 that
        // getServiceIdIssuedTime returns marks a time that was never stored; for example -5 is
        // saved as 0.
        editOrThrow(getCommonPreferences()).putLong("provision_service_id_issued_time", Math.max(value, 0)).apply();
    }

    static long getServiceIdIssuedTime() {
        // -1 for an unset key or a missing context.
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getLong("provision_service_id_issued_time", -1))
                .orElse(-1L);
    }

    static void setLuxDeviceId(String value) {
        // Encrypted with KeyStoreCipher in the same way as the service id.
        String protectedValue = KeyStoreCipher.encrypt(value);
        editOrThrow(getCommonPreferences()).putString("provision_lux_device_id", protectedValue).apply();
    }

    static String getLuxDeviceId() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_lux_device_id", ""))
                .map(KeyStoreCipher::decrypt)
                .orElse("");
    }

    static void setServerUrl(String value) {
        editOrThrow(getCommonPreferences()).putString("provision_server_url", value).apply();
    }

    static String getServerUrl() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_server_url", ""))
                .orElse("");
    }

    static void setAppUpdateType(int value) {
        editOrThrow(getStatusPreferences()).putInt("provision_status_app_update_type", value).apply();
    }

    static int getAppUpdateType() {
        // 0 when unset or when no context is held.
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getInt("provision_status_app_update_type", 0))
                .orElse(0);
    }

    static void setAppUpdateVersionList(List<String> versionList) {
        // Copying into a HashSet drops duplicates and the list's order, so ["2", "1", "2"] is
        // saved as the set {"1", "2"}; a null list becomes a null set, which SharedPreferences
        // treats as removing the key.
        Set<String> appUpdateVersionList = (versionList != null) ? new HashSet<>(versionList) : null;
        editOrThrow(getStatusPreferences())
                .putStringSet("provision_status_app_update_version_list", appUpdateVersionList)
                .apply();
    }

    static List<String> getAppUpdateVersionList() {
        // The set from getStringSet must not be modified by callers, so it is copied into a new
        // ArrayList; its order is the set's iteration order, not the order the list was saved in.
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getStringSet("provision_status_app_update_version_list", Collections.emptySet()))
                .map(ArrayList::new)
                .orElseGet(ArrayList::new);
    }

    static void setPreliminaryTncs(String value) {
        // Terms values are plain strings in the common file, each under its own key, while the
        // terms-updated flag lives in the status file.
        editOrThrow(getCommonPreferences()).putString("provision_tncs_preliminary_tncs", value).apply();
    }

    static String getPreliminaryTncs() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_tncs_preliminary_tncs", ""))
                .orElse("");
    }

    static void setUpdatedTncs(String value) {
        editOrThrow(getCommonPreferences()).putString("provision_tncs_updated_tncs", value).apply();
    }

    static String getUpdatedTncs() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_tncs_updated_tncs", ""))
                .orElse("");
    }

    static void setPermissionCheckNeeded(boolean value) {
        editOrThrow(getStatusPreferences()).putBoolean("provision_status_permission_check_is_needed", value).apply();
    }

    static boolean isPermissionCheckNeeded() {
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getBoolean("provision_status_permission_check_is_needed", false))
                .orElse(false);
    }

    static void setUserAgreedTncs(String value) {
        editOrThrow(getCommonPreferences()).putString("provision_tncs_user_agreed_tncs", value).apply();
    }

    static String getUserAgreedTncs() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_tncs_user_agreed_tncs", ""))
                .orElse("");
    }

    static void setTncsUpdated(boolean value) {
        editOrThrow(getStatusPreferences()).putBoolean("provision_status_tncs_updated", value).apply();
    }

    static boolean isTncsUpdated() {
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getBoolean("provision_status_tncs_updated", false))
                .orElse(false);
    }

    static void setCompanionCountryChangeAllowed(boolean value) {
        editOrThrow(getStatusPreferences()).putBoolean("provision_companion_country_change_allowed", value).apply();
    }

    static boolean isCompanionCountryChangeAllowed() {
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getBoolean("provision_companion_country_change_allowed", false))
                .orElse(false);
    }

    static boolean hasCompanionCountryChangeAllowed() {
        // Unlike isCompanionCountryChangeAllowed, this tells a stored false apart from a key that
        // was never written, which reads as false there too.
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.contains("provision_companion_country_change_allowed"))
                .orElse(false);
    }

    static void setCompanionSelectCountry(boolean value) {
        editOrThrow(getStatusPreferences()).putBoolean("provision_status_companion_select_country", value).apply();
    }

    static boolean isCompanionSelectCountry() {
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getBoolean("provision_status_companion_select_country", false))
                .orElse(false);
    }

    static void setAgreedMcc(String value) {
        // The agreed MCC and the country-code MCC go to the common file, while the agreed country
        // code is written to the status file.
        editOrThrow(getCommonPreferences()).putString("provision_agreed_mcc", value).apply();
    }

    static void setCountryCodeMcc(String value) {
        editOrThrow(getCommonPreferences()).putString("provision_countrycode_mcc", value).apply();
    }

    static void setAgreedCountryCode(String value) {
        editOrThrow(getStatusPreferences()).putString("provision_status_agreed_country_code", value).apply();
    }

    static String getAgreedMcc() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_agreed_mcc", ""))
                .orElse("");
    }

    static String getAgreedCountryCode() {
        SharedPreferences sharedPreferences = getStatusPreferences();
        // Without a context neither file can be read, so the empty default comes back and no
        // migration is tried.
        if (sharedPreferences == null) {
            return "";
        }

        // Migrate the value from the common preferences on first access.
        if (!sharedPreferences.contains("provision_status_agreed_country_code")) {
            // The older value sat under a different key in the common file; it is copied once into
            // the status file.
            SharedPreferences oldPreferences = getCommonPreferences();
            if (oldPreferences != null) {
                String oldValue = oldPreferences.getString("provision_agreed_country_code", "");
                // Even an empty old value is written, so contains becomes true and the copy never
                // runs again; if the common file is unavailable nothing is written and the check
                // repeats on the next call.
                sharedPreferences.edit().putString("provision_status_agreed_country_code", oldValue).apply();
            }
        }

        // Reads the migrated or newly set value; the empty default applies only when the migration
        // could not run.
        return sharedPreferences.getString("provision_status_agreed_country_code", "");
    }

    /**
     * The SIM's country where there is a SIM; else the one stored for a device without a SIM (the intro clears it
     * where a SIM gives the country).
     */
    static String getCountryCode() {
        Context context = ContextHolder.getLocalizedContext();
        // Each step tolerates a missing context or TelephonyManager and then falls through to the
        // stored value.
        TelephonyManager telephony = context == null ? null : context.getSystemService(TelephonyManager.class);
        String simCountry = telephony == null ? null : telephony.getSimCountryIso();
        // A SIM country such as "kr" is uppercased with the root locale to "KR"; an empty or null
        // SIM country falls back to the onboarding file's value, which is returned as stored
        // without uppercasing.
        return !TextUtils.isEmpty(simCountry) ? simCountry.toUpperCase(Locale.ROOT) : Optional.ofNullable(getOnboardingPreferences())
                .map(preferences -> preferences.getString("provision_countrycode_iso", ""))
                .orElse("");
    }

    static String getCountryCodeMcc() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_countrycode_mcc", ""))
                .orElse("");
    }

    static void setRegistrationRequired(boolean value) {
        editOrThrow(getStatusPreferences()).putBoolean("provision_status_registration_required", value).apply();
    }

    static int getOnDeviceState() {
        // 0 when unset or when no context is held.
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getInt("provision_status_on_device_state", 0))
                .orElse(0);
    }

    static void setServiceNotAvailable(boolean value) {
        editOrThrow(getStatusPreferences()).putBoolean("provision_status_service_not_available", value).apply();
    }

    static boolean isServiceNotAvailable() {
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getBoolean("provision_status_service_not_available", false))
                .orElse(false);
    }

    static void markBixbyNotSupportedForLdu() {
        // Only ever stores true; within this class the flag returns to false only when
        // clearProvisionData empties the status file.
        editOrThrow(getStatusPreferences())
                .putBoolean("provision_status_bixby_not_supported_for_ldu", true)
                .apply();
    }

    static boolean isBixbyNotSupportedForLdu() {
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getBoolean("provision_status_bixby_not_supported_for_ldu", false))
                .orElse(false);
    }

    static void setCompanionQuickCommandLastUpdateTime(long value) {
        editOrThrow(getCommonPreferences()).putLong("provision_companion_quick_command_last_update_time", value).apply();
    }

    static long getCompanionQuickCommandLastUpdateTime() {
        // 0 when unset; these update times are stored without clamping, so any long the setter
        // receives comes back unchanged.
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getLong("provision_companion_quick_command_last_update_time", 0L))
                .orElse(0L);
    }

    static void setCompanionSettingLastUpdateTime(long value) {
        editOrThrow(getCommonPreferences()).putLong("provision_companion_setting_last_update_time", value).apply();
    }

    static long getCompanionSettingLastUpdateTime() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getLong("provision_companion_setting_last_update_time", 0L))
                .orElse(0L);
    }

    static void setCompanionGeoIpCountry(String value) {
        editOrThrow(getCommonPreferences()).putString("provision_companion_geo_ip_country", value).apply();
    }

    static void setCompanionGeoIpMcc(String value) {
        editOrThrow(getCommonPreferences()).putString("provision_companion_geo_ip_mcc", value).apply();
    }

    static void setGdprRestrictedUser(boolean value) {
        editOrThrow(getStatusPreferences()).putBoolean("provision_status_gdpr_restricted_user", value).apply();
    }

    static boolean isGdprRestrictedUser() {
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getBoolean("provision_status_gdpr_restricted_user", false))
                .orElse(false);
    }

    static void setTncsGdprCountry(boolean value) {
        editOrThrow(getCommonPreferences()).putBoolean("provision_tncs_gdpr_country", value).apply();
    }

    static boolean isTncsGdprCountry() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getBoolean("provision_tncs_gdpr_country", false))
                .orElse(false);
    }

    static void setTncsNotifyTncCountry(boolean value) {
        editOrThrow(getCommonPreferences()).putBoolean("provision_tncs_notify_tnc_country", value).apply();
    }

    static boolean isTncsNotifyTncCountry() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getBoolean("provision_tncs_notify_tnc_country", false))
                .orElse(false);
    }

    static void setTncsCountryCode(String value) {
        editOrThrow(getCommonPreferences()).putString("provision_tncs_country_code", value).apply();
    }

    static String getTncsCountryCode() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_tncs_country_code", ""))
                .orElse("");
    }

    static void setTncsLatestTncs(String value) {
        editOrThrow(getCommonPreferences()).putString("provision_tncs_latest_tncs", value).apply();
    }

    static String getTncsLatestTncs() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_tncs_latest_tncs", ""))
                .orElse("");
    }

    static void setPackageListV2(String value) {
        // getPackageList reads the same provision_package_list_v2 key that this writes.
        editOrThrow(getStatusPreferences()).putString("provision_package_list_v2", value).apply();
    }

    static String getPackageList() {
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getString("provision_package_list_v2", ""))
                .orElse("");
    }

    static String getPersonalizationVersion() {
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getString("provision_status_personalization_version", ""))
                .orElse("");
    }

    static void setEngineServerUrl(String value) {
        editOrThrow(getCommonPreferences()).putString("provision_engine_server_url", value).apply();
    }

    static String getEngineServerUrl() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_engine_server_url", ""))
                .orElse("");
    }

    static void setShortDeviceId(String value) {
        editOrThrow(getCommonPreferences()).putString("provision_short_device_id", value).apply();
    }

    static String getShortDeviceId() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_short_device_id", ""))
                .orElse("");
    }

    static void setActiveKeyProvisionCompleted() {
        // Stores only true, like setProvisionCompleted; within this class only clearProvisionData
        // removes these flags.
        editOrThrow(getStatusPreferences()).putBoolean("provision_status_active_key_provision_is_completed", true).apply();
    }

    static boolean isActiveKeyProvisionCompleted() {
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getBoolean("provision_status_active_key_provision_is_completed", false))
                .orElse(false);
    }

    static void setProvisionCompleted() {
        editOrThrow(getStatusPreferences()).putBoolean("provision_status_provision_is_completed", true).apply();
    }

    static boolean isHomehubProvisionCompleted() {
        // False when unset or when no context is held.
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getBoolean("provision_status_homehub_provision_is_completed", false))
                .orElse(false);
    }

    /**
     * Defaults to true, so the dialog counts as needed until clearDiscoverDialogNeeded or
     * setDiscoverDialogNeeded stores false.
     */
    static boolean isDiscoverDialogNeeded() {
        // The true fallback also covers a missing context, so without one the dialog reads as
        // needed.
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getBoolean("provision_discover_dialog_is_needed", true))
                .orElse(true);
    }

    static void clearDiscoverDialogNeeded() {
        // Same effect as setDiscoverDialogNeeded(false).
        editOrThrow(getStatusPreferences()).putBoolean("provision_discover_dialog_is_needed", false).apply();
    }

    static void setDiscoverDialogNeeded(boolean value) {
        editOrThrow(getStatusPreferences()).putBoolean("provision_discover_dialog_is_needed", value).apply();
    }

    /**
     * Clears the permission check that provisioning leaves pending.
     */
    static void resetPendingState() {
        setPermissionCheckNeeded(false);
    }

    /**
     * Removes every provisioning value from the status, common and onboarding files.
     */
    static void clearProvisionData() {
        // Each file is cleared with its own apply; the first missing file throws before the later
        // clears run, so with no context nothing is cleared. Encrypted ids, the migrated country
        // code and the one-way flags are removed too.
        editOrThrow(getStatusPreferences()).clear().apply();
        editOrThrow(getCommonPreferences()).clear().apply();
        editOrThrow(getOnboardingPreferences()).clear().apply();
    }

    static void setRestrictPackageName(String value) {
        editOrThrow(getStatusPreferences()).putString("provision_restrict_package_name", value).apply();
    }

    static String getRestrictPackageName() {
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getString("provision_restrict_package_name", ""))
                .orElse("");
    }

    static void setOnboardingDeepLinkContents(HashSet<String> value) {
        // The set is saved as given; getOnboardingDeepLinkContents returns it with at most one
        // entry moved.
        editOrThrow(getCommonPreferences()).putStringSet("provision_onboarding_application_update_deep_link_contents", value).apply();
    }

    static List<String> getOnboardingDeepLinkContents() {
        // Copied into a mutable ArrayList because the stored set must not be modified and the list
        // is reordered below.
        List<String> linkContent = Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getStringSet("provision_onboarding_application_update_deep_link_contents", Collections.emptySet()))
                .map(ArrayList::new)
                .orElseGet(ArrayList::new);

        String viaPackageName = Optional.ofNullable(ContextHolder.getContext()).map(Context::getPackageName).orElse("");
        // Without a context or package name the list comes back in the set's own iteration order.
        if (TextUtils.isEmpty(viaPackageName)) {
            return linkContent;
        }

        // Move the first entry that mentions this package to the end of the list.
        Iterator<String> iterator = linkContent.iterator();
        while (iterator.hasNext()) {
            String content = iterator.next();
            // contains is a substring match, so any entry whose text includes the package name
            // counts.
            if (content.contains(viaPackageName)) {
                // Changing the list while its iterator is open works only because the loop breaks
                // at once; another next() would throw ConcurrentModificationException. For example
                // [a, b-with-package, c] becomes [a, c, b-with-package].
                linkContent.remove(content);
                linkContent.add(content);
                break;
            }
        }
        return linkContent;
    }

    static void setDeviceId(String value) {
        // The device id lives in the onboarding file, unlike the short device id and the encrypted
        // Lux device id in the common file.
        editOrThrow(getOnboardingPreferences()).putString("provision_device_id", value).apply();
    }

    static String getDeviceId() {
        return Optional.ofNullable(getOnboardingPreferences())
                .map(preferences -> preferences.getString("provision_device_id", ""))
                .orElse("");
    }

    static void setUserType(String value) {
        editOrThrow(getCommonPreferences()).putString("provision_user_type", value).apply();
    }

    static String getUserType() {
        // COMMERCIAL when unset or when no context is held.
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_user_type", "COMMERCIAL"))
                .orElse("COMMERCIAL");
    }

    static void setLanguageSuperSet(String value) {
        editOrThrow(getCommonPreferences()).putString("provision_language_super_set", value).apply();
    }

    static String getLanguageSuperSet() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_language_super_set", ""))
                .orElse("");
    }

    static void setTtsSuperSet(String value) {
        editOrThrow(getCommonPreferences()).putString("provision_tts_super_set", value).apply();
    }

    static String getTtsSuperSet() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_tts_super_set", ""))
                .orElse("");
    }

    static void setTtsInfo(String value) {
        editOrThrow(getCommonPreferences()).putString("provision_tts_info", value).apply();
    }

    static String getTtsInfo() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_tts_info", ""))
                .orElse("");
    }

    static void setMarketPlaceEndpoint(String value) {
        editOrThrow(getCommonPreferences()).putString("provision_market_place_endpoint", value).apply();
    }

    static String getMarketPlaceEndpoint() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_market_place_endpoint", ""))
                .orElse("");
    }

    static void setOnDeviceLanguage(String value) {
        editOrThrow(getCommonPreferences()).putString("provision_on_device_language", value).apply();
    }

    static String getOnDeviceLanguage() {
        return Optional.ofNullable(getCommonPreferences())
                .map(preferences -> preferences.getString("provision_on_device_language", ""))
                .orElse("");
    }

    static void setOnDeviceBixbyUpdateInfo(String value) {
        editOrThrow(getStatusPreferences()).putString("provision_on_device_bixby_update_info", value).apply();
    }

    static String getOnDeviceBixbyUpdateInfo() {
        return Optional.ofNullable(getStatusPreferences())
                .map(preferences -> preferences.getString("provision_on_device_bixby_update_info", ""))
                .orElse("");
    }

    static String getOnboardingBixbyApplications() {
        return Optional.ofNullable(getOnboardingPreferences())
                .map(preferences -> preferences.getString("provision_onboarding_bixby_applications", ""))
                .orElse("");
    }

    /**
     * Gets shared preference for provision status.
     *
     * @return Shared preferences for provision status.
     */
    static SharedPreferences getStatusPreferences() {
        // Null when ContextHolder holds no localized context; getters turn that into their
        // defaults and editOrThrow into an exception.
        Context localizedContext = ContextHolder.getLocalizedContext();
        return Optional.ofNullable(localizedContext).map(context ->
                context.getSharedPreferences("preference_bixby_common_provision_status", Context.MODE_PRIVATE))
                .orElse(null);
    }

    /**
     * Gets shared preference for common provision data.
     *
     * @return Shared preferences for provision data.
     */
    static SharedPreferences getCommonPreferences() {
        Context localizedContext = ContextHolder.getLocalizedContext();
        // Same null rule as the status file; this file holds server addresses, encrypted ids,
        // terms and language data.
        return Optional.ofNullable(localizedContext).map(context ->
                context.getSharedPreferences("preference_bixby_common_provision", Context.MODE_PRIVATE))
                .orElse(null);
    }

    /**
     * Gets shared preference for onboarding information.
     *
     * @return Shared preferences for onboarding information.
     */
    private static SharedPreferences getOnboardingPreferences() {
        // Returns null under the same condition; only the device id, onboarding applications and
        // stored country code read this file.
        Context localizedContext = ContextHolder.getLocalizedContext();
        return Optional.ofNullable(localizedContext).map(context ->
                context.getSharedPreferences("preference_bixby_onboarding_provision", Context.MODE_PRIVATE))
                .orElse(null);
    }

    private static SharedPreferences.Editor editOrThrow(SharedPreferences sharedPreferences) {
        // A missing file becomes IllegalStateException, so a write never silently disappears;
        // getters handle the same null through Optional instead.
        if (sharedPreferences == null) {
            throw new IllegalStateException("SharedPreferences is null");
        }
        return sharedPreferences.edit();
    }
}
