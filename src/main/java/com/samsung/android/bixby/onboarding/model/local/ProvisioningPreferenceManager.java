/*
 * Persists onboarding provisioning state in one SharedPreferences file through static getter and
 * setter pairs: country codes, endpoint and engine data, application lists, refresh timing, a
 * security consent flag and setting-restore data. Every call looks the file up again through
 * OnBoardingContextHolder's application context, so that holder must have a context before any
 * method here runs. Setters write with apply(), so later reads see the new value at once while the
 * disk write happens in the background. Absent keys fall back to a default chosen per key rather
 * than one shared default.
 */
package com.samsung.android.bixby.onboarding.model.local;

import android.content.SharedPreferences;

import com.samsung.android.bixby.onboarding.OnBoardingContextHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The class keeps no instance state: all values live in the preferences file, so separate callers
 * share them through the keys.
 */
public class ProvisioningPreferenceManager {
    /**
     * Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app only. Android caches the
     * instance per file name, so repeated lookups return the same object.
     */
    public static SharedPreferences getSharedPreferencesInstance() {
        return OnBoardingContextHolder.getApplicationContext()
                .getSharedPreferences("preference_bixby_onboarding_provision",
                        0);
    }

    /**
     * Each setter opens its own editor and applies one key, so several setters in a row are
     * separate commits. A reader on another thread between two of them can see one value updated
     * and the other not.
     */
    public static void setCountryCodeIso(String countryCode) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putString("provision_countrycode_iso", countryCode);
        editor.apply();
    }

    /**
     * Returns "" when nothing has been stored, which a caller cannot tell apart from a stored
     * empty string.
     */
    public static String getCountryCodeMcc() {
        return getSharedPreferencesInstance().getString("provision_countrycode_mcc", "");
    }

    public static void setCountryCodeMcc(String countryCode) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putString("provision_countrycode_mcc", countryCode);
        editor.apply();
    }

    // Endpoint Data
    public static boolean getBlocked() {
        // Defaults to true, so until setBlocked writes a value the endpoint reads as blocked. It
        // is the only boolean here whose default is true.
        return getSharedPreferencesInstance().getBoolean("provision_endpoint_blocked", true);
    }

    public static void setBlocked(boolean blocked) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putBoolean("provision_endpoint_blocked", blocked);
        editor.apply();
    }

    public static String getBlockedBy() {
        return getSharedPreferencesInstance().getString("provision_endpoint_blocked_by", "");
    }

    public static void setBlockedBy(String blockedBy) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putString("provision_endpoint_blocked_by", blockedBy);
        editor.apply();
    }

    public static boolean getWhiteList() {
        return getSharedPreferencesInstance().getBoolean("provision_endpoint_whitelist", false);
    }

    public static void setWhiteList(boolean whiteList) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putBoolean("provision_endpoint_whitelist", whiteList);
        editor.apply();
    }

    public static long getEndpointLastTimeStamp() {
        // Like every long and int getter here, this returns 1 when the key is absent, so an unset
        // value reads the same as a stored 1.
        return getSharedPreferencesInstance().getLong("provision_endpoint_last_time_stamp", 1);
    }

    public static void setEndpointLastTimeStamp(long timeStamp) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putLong("provision_endpoint_last_time_stamp", timeStamp);
        editor.apply();
    }

    public static long getEndpointLastUpdatedTime() {
        return getSharedPreferencesInstance().getLong("provision_endpoint_last_updated_time", 1);
    }

    public static void setEndpointLastUpdatedTime(long lastUpdatedTime) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putLong("provision_endpoint_last_updated_time", lastUpdatedTime);
        editor.apply();
    }

    public static int getEndpointNextRequestPeriod() {
        // The period is stored as an int while the times are longs. getInt throws
        // ClassCastException if a different type was stored under the key, so this setter's type
        // must stay int.
        return getSharedPreferencesInstance().getInt("provision_endpoint_next_request_period", 1);
    }

    public static void setEndpointNextRequestPeriod(int nextRequestPeriod) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putInt("provision_endpoint_next_request_period", nextRequestPeriod);
        editor.apply();
    }

    public static String getEndpointsData() {
        // Endpoint and engine data are kept as whole strings that this class does not parse; ""
        // means nothing has been stored.
        return getSharedPreferencesInstance().getString("provision_endpoint_endpoints_data_string", "");
    }

    public static void setEndpointsData(String endpointsData) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putString("provision_endpoint_endpoints_data_string", endpointsData);
        editor.apply();
    }

    public static String getBixbyEnginesData() {
        return getSharedPreferencesInstance().getString("provision_endpoint_bixby_engines_data_string", "");
    }

    public static void setBixbyEnginesData(String bixbyEnginesData) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putString("provision_endpoint_bixby_engines_data_string", bixbyEnginesData);
        editor.apply();
    }

    // OnBoarding Data
    public static long getOnBoardingLastTimeStamp() {
        // Onboarding timing uses its own keys, separate from the endpoint keys, so writing one set
        // never changes the other.
        return getSharedPreferencesInstance().getLong("provision_onboarding_last_time_stamp", 1);
    }

    public static void setOnBoardingLastTimeStamp(long timeStamp) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putLong("provision_onboarding_last_time_stamp", timeStamp);
        editor.apply();
    }

    public static long getOnBoardingLastUpdatedTime() {
        return getSharedPreferencesInstance().getLong("provision_onboarding_last_updated_time", 1);
    }

    public static void setOnBoardingLastUpdatedTime(long lastUpdatedTime) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putLong("provision_onboarding_last_updated_time", lastUpdatedTime);
        editor.apply();
    }

    public static int getOnBoardingNextRequestPeriod() {
        return getSharedPreferencesInstance().getInt("provision_onboarding_next_request_period", 1);
    }

    public static void setOnBoardingNextRequestPeriod(int nextRequestPeriod) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putInt("provision_onboarding_next_request_period", nextRequestPeriod);
        editor.apply();
    }

    public static String getBixbyApplications() {
        return getSharedPreferencesInstance().getString("provision_onboarding_bixby_applications", "");
    }

    public static void setBixbyApplications(String bixbyApplications) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putString("provision_onboarding_bixby_applications", bixbyApplications);
        editor.apply();
    }

    // Configuration Data
    public static List<String> getApplicationUpdateList() {
        // The set is copied into a new ArrayList so callers can change the result without touching
        // the set SharedPreferences returned, which must not be modified. The order follows the
        // set's iteration, not the order first passed to the setter.
        Set<String> list = getSharedPreferencesInstance().getStringSet("provision_configuration_application_update_list", new HashSet<>());
        return new ArrayList<>(list);
    }

    public static void setApplicationUpdateList(List<String> list) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        // Converting to a HashSet drops duplicates and order, so ["a","b","a"] is stored as
        // {"a","b"}. A null list passes null, which Android treats as removing the key, and the
        // getter then returns an empty list.
        editor.putStringSet("provision_configuration_application_update_list", list != null ? new HashSet<>(list) : null);
        editor.apply();
    }

    public static List<String> getApplicatonUpdateInfo() {
        // Reads a key separate from the update list, with the same set-to-list copy and the same
        // empty-list default.
        Set<String> info = getSharedPreferencesInstance().getStringSet("provision_configuration_application_update_info", new HashSet<>());
        return new ArrayList<>(info);
    }

    public static void setApplicationUpdateInfo(List<String> list) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putStringSet("provision_configuration_application_update_info", list != null ? new HashSet<>(list) : null);
        editor.apply();
    }

    // Security Data
    public static boolean isCNSecurityAgreed() {
        return getSharedPreferencesInstance().getBoolean("provision_cn_security_agreed", false);
    }

    /**
     * Only ever writes true, and no method in this class sets the flag back to false, so once
     * agreed it reads as agreed for as long as the stored value remains.
     */
    public static void agreeCNSecurity() {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putBoolean("provision_cn_security_agreed", true);
        editor.apply();
    }

    // Setting Restore Data
    public static String getSettingRestoreList() {
        return getSharedPreferencesInstance().getString("provision_onboarding_settingrestore_list", "");
    }

    public static void setSettingRestoreList(String settingRestoreList) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putString("provision_onboarding_settingrestore_list", settingRestoreList);
        editor.apply();
    }

    /**
     * Restrict-package and package-list timing follow the endpoint pattern: a last updated time, a
     * request period and a last time stamp, each under its own key.
     */
    public static void setRestrictPackageLastUpdatedTime(long time) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putLong("provision_restrict_package_last_updated_time", time);
        editor.apply();
    }

    public static void setRestrictPackageRequestPeriod(int period) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putInt("provision_restrict_package_request_period", period);
        editor.apply();
    }

    public static long getRestrictPackageLastTimeStamp() {
        return getSharedPreferencesInstance().getLong("provision_restrict_package_last_time_stamp", 1);
    }

    public static void setRestrictPackageLastTimeStamp(long timeStamp) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putLong("provision_restrict_package_last_time_stamp", timeStamp);
        editor.apply();
    }

    public static void setPackageListLastUpdatedTime(long time) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putLong("provision_package_list_last_updated_time", time);
        editor.apply();
    }

    public static void setPackageListNextRequestPeriod(int nextRequestPeriod) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putInt("provision_package_list_next_request_period", nextRequestPeriod);
        editor.apply();
    }

    public static long getPackageListLastTimeStamp() {
        // Returns 1 when the package-list time stamp has never been stored.
        return getSharedPreferencesInstance().getLong("provision_package_list_last_time_stamp", 1);
    }

    public static void setPackageListLastTimeStamp(long timeStamp) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putLong("provision_package_list_last_time_stamp", timeStamp);
        editor.apply();
    }
}
