/*
 * Stores provisioning state in one private SharedPreferences file through static accessors keyed
 * by the constants below. Setters write with apply(), which updates the in-memory copy at once and
 * persists to disk in the background, so a read straight after a write sees the new value. The
 * endpoint, onboarding, package-list and restrict-package groups each keep a last timestamp, a
 * last updated time and a request period. The two configuration update lists are held as string
 * sets. Getter defaults differ by key, so an unset value does not always read as zero, false or
 * empty.
 */
package com.samsung.android.bixby.onboarding.provision.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.samsung.android.bixby.onboarding.ApplicationContextHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProvisionPrefs {
  /**
   * These strings are the stored identifiers in the preferences file, so changing one orphans any
   * data already saved under the old name.
   */
  private static final String KEY_CN_SECURITY_AGREED = "provision_cn_security_agreed";
  private static final String KEY_CONFIGURATION_APPLICATION_UPDATE_INFO =
      "provision_configuration_application_update_info";
  private static final String KEY_CONFIGURATION_APPLICATION_UPDATE_LIST =
      "provision_configuration_application_update_list";
  private static final String KEY_COUNTRY_CODE_ISO = "provision_countrycode_iso";
  /**
   * Read by getCountryCodeMcc, which ApiHeaderFactory uses as its last x-mcc fallback when neither
   * a provisioned nor a SIM MCC exists.
   */
  private static final String KEY_COUNTRY_CODE_MCC = "provision_countrycode_mcc";
  private static final String KEY_ONBOARDING_BIXBY_APPLICATIONS = "provision_onboarding_bixby_applications";
  /**
   * The blocked flag and the blocker name are stored under separate keys and are written
   * independently.
   */
  private static final String KEY_ENDPOINT_BLOCKED = "provision_endpoint_blocked";
  private static final String KEY_ENDPOINT_BLOCKED_BY = "provision_endpoint_blocked_by";
  private static final String KEY_ENDPOINT_BixbyEngines_DATA_STRING =
      "provision_endpoint_bixby_engines_data_string";
  private static final String KEY_ENDPOINT_DECIDED_COUNTRY_CODE =
      "provision_endpoint_decided_countrycode";
  private static final String KEY_ENDPOINT_ENDPOINTS_DATA_STRING =
      "provision_endpoint_endpoints_data_string";
  /**
   * Timestamp and updated-time keys hold longs and period keys hold ints. Reading a key with a
   * getter of another type makes SharedPreferences throw ClassCastException, so each key must keep
   * the type its accessors use.
   */
  private static final String KEY_ENDPOINT_LAST_TIME_STAMP = "provision_endpoint_last_time_stamp";
  private static final String KEY_ENDPOINT_LAST_UPDATED_TIME =
      "provision_endpoint_last_updated_time";
  private static final String KEY_ENDPOINT_NEXT_REQUEST_PERIOD =
      "provision_endpoint_next_request_period";
  private static final String KEY_ENDPOINT_WHITELIST = "provision_endpoint_whitelist";
  /**
   * Stored as an int; reads back as 0 when never set.
   */
  private static final String KEY_MANUAL_CLOSE_COUNT = "provision_manual_close_count";
  private static final String KEY_ONBOARDING_LAST_TIME_STAMP =
      "provision_onboarding_last_time_stamp";
  private static final String KEY_ONBOARDING_LAST_UPDATED_TIME =
      "provision_onboarding_last_updated_time";
  private static final String KEY_ONBOARDING_NEXT_REQUEST_PERIOD =
      "provision_onboarding_next_request_period";
  private static final String KEY_ONBOARDING_SETTINGRESTORE_LIST =
      "provision_onboarding_settingrestore_list";
  private static final String KEY_PACKAGE_LIST_V2_LAST_TIME_STAMP =
      "provision_package_list_v2_last_time_stamp";
  private static final String KEY_PACKAGE_LIST_V2_LAST_UPDATED_TIME =
      "provision_package_list_v2_last_updated_time";
  private static final String KEY_PACKAGE_LIST_V2_NEXT_REQUEST_PERIOD =
      "provision_package_list_v2_next_request_period";
  private static final String KEY_APP_VERSION_LAST_UPDATED_TIME =
      "provision_app_version_last_updated_time";
  private static final String KEY_RESTRICT_PACKAGE_LAST_TIME_STAMP =
      "provision_restrict_package_last_time_stamp";
  private static final String KEY_RESTRICT_PACKAGE_LAST_UPDATED_TIME =
      "provision_restrict_package_last_updated_time";
  private static final String KEY_RESTRICT_PACKAGE_REQUEST_PERIOD =
      "provision_restrict_package_request_period";
  private static final String KEY_ON_DEVICE_RELEASE_NOTIFIED =
      "provision_on_device_release_notified";

  /**
   * Reads false until setEndpointWhitelist has stored a value.
   */
  public static boolean isEndpointWhitelist() {
    return getPreferences().getBoolean(KEY_ENDPOINT_WHITELIST, false);
  }

  public static boolean isCnSecurityAgreed() {
    return getPreferences().getBoolean(KEY_CN_SECURITY_AGREED, false);
  }

  public static boolean isOnDeviceReleaseNotified() {
    return getPreferences().getBoolean(KEY_ON_DEVICE_RELEASE_NOTIFIED, false);
  }

  /**
   * Only ever stores true, and nothing here clears it, so once set it stays until the preferences
   * file is cleared.
   */
  public static void setOnDeviceReleaseNotified() {
    getPreferences().edit().putBoolean(KEY_ON_DEVICE_RELEASE_NOTIFIED, true).apply();
  }

  public static void setAppVersionLastUpdatedTime(long time) {
    Editor edit = getPreferences().edit();
    edit.putLong(KEY_APP_VERSION_LAST_UPDATED_TIME, time);
    edit.apply();
  }

  /**
   * The list becomes a HashSet, so duplicates collapse and order is lost; for example,
   * ["a","b","a"] reads back as two entries in unspecified order. A null list removes the key,
   * because SharedPreferences treats a null set as removal.
   */
  public static void setConfigurationApplicationUpdateInfo(List<String> list) {
    Editor edit = getPreferences().edit();
    edit.putStringSet(
        KEY_CONFIGURATION_APPLICATION_UPDATE_INFO, list != null ? new HashSet<>(list) : null);
    edit.apply();
  }

  /**
   * Same set conversion and null-removal rule as setConfigurationApplicationUpdateInfo, under its
   * own key.
   */
  public static void setConfigurationApplicationUpdateList(List<String> list) {
    Editor edit = getPreferences().edit();
    edit.putStringSet(
        KEY_CONFIGURATION_APPLICATION_UPDATE_LIST, list != null ? new HashSet<>(list) : null);
    edit.apply();
  }

  public static void setOnboardingBixbyApplications(String applications) {
    Editor edit = getPreferences().edit();
    edit.putString(KEY_ONBOARDING_BIXBY_APPLICATIONS, applications);
    edit.apply();
  }

  public static void setEndpointBixbyEnginesDataString(String data) {
    Editor edit = getPreferences().edit();
    edit.putString(KEY_ENDPOINT_BixbyEngines_DATA_STRING, data);
    edit.apply();
  }

  /**
   * Only storing false makes isEndpointBlocked report unblocked, since that getter defaults to
   * true.
   */
  public static void setEndpointBlocked(boolean blocked) {
    Editor edit = getPreferences().edit();
    edit.putBoolean(KEY_ENDPOINT_BLOCKED, blocked);
    edit.apply();
  }

  public static void setEndpointBlockedBy(String blockedBy) {
    Editor edit = getPreferences().edit();
    edit.putString(KEY_ENDPOINT_BLOCKED_BY, blockedBy);
    edit.apply();
  }

  public static void setCountryCodeIso(String countryCode) {
    Editor edit = getPreferences().edit();
    edit.putString(KEY_COUNTRY_CODE_ISO, countryCode);
    edit.apply();
  }

  public static void setCountryCodeMcc(String mcc) {
    Editor edit = getPreferences().edit();
    edit.putString(KEY_COUNTRY_CODE_MCC, mcc);
    edit.apply();
  }

  public static void setEndpointDecidedCountryCode(String countryCode) {
    Editor edit = getPreferences().edit();
    edit.putString(KEY_ENDPOINT_DECIDED_COUNTRY_CODE, countryCode);
    edit.apply();
  }

  public static void setEndpointLastTimeStamp(long timestamp) {
    Editor edit = getPreferences().edit();
    edit.putLong(KEY_ENDPOINT_LAST_TIME_STAMP, timestamp);
    edit.apply();
  }

  public static void setEndpointLastUpdatedTime(long time) {
    Editor edit = getPreferences().edit();
    edit.putLong(KEY_ENDPOINT_LAST_UPDATED_TIME, time);
    edit.apply();
  }

  public static void setEndpointNextRequestPeriod(int period) {
    Editor edit = getPreferences().edit();
    edit.putInt(KEY_ENDPOINT_NEXT_REQUEST_PERIOD, period);
    edit.apply();
  }

  public static void setEndpointEndpointsDataString(String data) {
    Editor edit = getPreferences().edit();
    edit.putString(KEY_ENDPOINT_ENDPOINTS_DATA_STRING, data);
    edit.apply();
  }

  public static void setManualCloseCount(int count) {
    Editor edit = getPreferences().edit();
    edit.putInt(KEY_MANUAL_CLOSE_COUNT, count);
    edit.apply();
  }

  public static void setOnboardingLastTimeStamp(long timestamp) {
    Editor edit = getPreferences().edit();
    edit.putLong(KEY_ONBOARDING_LAST_TIME_STAMP, timestamp);
    edit.apply();
  }

  public static void setOnboardingLastUpdatedTime(long time) {
    Editor edit = getPreferences().edit();
    edit.putLong(KEY_ONBOARDING_LAST_UPDATED_TIME, time);
    edit.apply();
  }

  public static void setOnboardingNextRequestPeriod(int period) {
    Editor edit = getPreferences().edit();
    edit.putInt(KEY_ONBOARDING_NEXT_REQUEST_PERIOD, period);
    edit.apply();
  }

  public static void setPackageListV2LastTimeStamp(long timestamp) {
    Editor edit = getPreferences().edit();
    edit.putLong(KEY_PACKAGE_LIST_V2_LAST_TIME_STAMP, timestamp);
    edit.apply();
  }

  public static void setPackageListV2LastUpdatedTime(long time) {
    Editor edit = getPreferences().edit();
    edit.putLong(KEY_PACKAGE_LIST_V2_LAST_UPDATED_TIME, time);
    edit.apply();
  }

  public static void setPackageListV2NextRequestPeriod(int period) {
    Editor edit = getPreferences().edit();
    edit.putInt(KEY_PACKAGE_LIST_V2_NEXT_REQUEST_PERIOD, period);
    edit.apply();
  }

  public static void setRestrictPackageLastTimeStamp(long timestamp) {
    Editor edit = getPreferences().edit();
    edit.putLong(KEY_RESTRICT_PACKAGE_LAST_TIME_STAMP, timestamp);
    edit.apply();
  }

  /**
   * Like setOnDeviceReleaseNotified, this can only set the flag and never clear it.
   */
  public static void setCnSecurityAgreed() {
    Editor edit = getPreferences().edit();
    edit.putBoolean(KEY_CN_SECURITY_AGREED, true);
    edit.apply();
  }

  public static void setRestrictPackageLastUpdatedTime(long time) {
    Editor edit = getPreferences().edit();
    edit.putLong(KEY_RESTRICT_PACKAGE_LAST_UPDATED_TIME, time);
    edit.apply();
  }

  /**
   * Returns 0 when never set, unlike the other time getters in this class, which default to 1.
   */
  public static long getAppVersionLastUpdatedTime() {
    return getPreferences().getLong(KEY_APP_VERSION_LAST_UPDATED_TIME, 0);
  }

  public static void setRestrictPackageRequestPeriod(int period) {
    Editor edit = getPreferences().edit();
    edit.putInt(KEY_RESTRICT_PACKAGE_REQUEST_PERIOD, period);
    edit.apply();
  }

  /**
   * Copies the stored set into a new ArrayList, so callers never hold the set returned by
   * SharedPreferences, which must not be modified. When the key is absent, the empty default gives
   * an empty list, never null.
   */
  public static List<String> getConfigurationApplicationUpdateInfo() {
    Set stringSet =
        getPreferences().getStringSet(KEY_CONFIGURATION_APPLICATION_UPDATE_INFO, new HashSet());
    ArrayList arrayList = new ArrayList();
    arrayList.addAll(stringSet);
    return arrayList;
  }

  public static void setOnboardingSettingRestoreList(String list) {
    Editor edit = getPreferences().edit();
    edit.putString(KEY_ONBOARDING_SETTINGRESTORE_LIST, list);
    edit.apply();
  }

  /**
   * Same copy and empty-list default as getConfigurationApplicationUpdateInfo.
   */
  public static List<String> getConfigurationApplicationUpdateList() {
    Set stringSet =
        getPreferences().getStringSet(KEY_CONFIGURATION_APPLICATION_UPDATE_LIST, new HashSet());
    ArrayList arrayList = new ArrayList();
    arrayList.addAll(stringSet);
    return arrayList;
  }

  public static void setEndpointWhitelist(boolean whitelist) {
    Editor edit = getPreferences().edit();
    edit.putBoolean(KEY_ENDPOINT_WHITELIST, whitelist);
    edit.apply();
  }

  public static String getOnboardingBixbyApplications() {
    return getPreferences().getString(KEY_ONBOARDING_BIXBY_APPLICATIONS, "");
  }

  public static String getEndpointBixbyEnginesDataString() {
    return getPreferences().getString(KEY_ENDPOINT_BixbyEngines_DATA_STRING, "");
  }

  /**
   * Defaults to true, so the endpoint counts as blocked until setEndpointBlocked(false) has been
   * stored.
   */
  public static boolean isEndpointBlocked() {
    return getPreferences().getBoolean(KEY_ENDPOINT_BLOCKED, true);
  }

  public static String getEndpointBlockedBy() {
    return getPreferences().getString(KEY_ENDPOINT_BLOCKED_BY, "");
  }

  /**
   * Returns "" when unset; ApiHeaderFactory turns that into "NUL" for the x-mcc header.
   */
  public static String getCountryCodeMcc() {
    return getPreferences().getString(KEY_COUNTRY_CODE_MCC, "");
  }

  /**
   * Returns null when unset, unlike the other string getters here, which return "".
   */
  public static String getEndpointDecidedCountryCode() {
    return getPreferences().getString(KEY_ENDPOINT_DECIDED_COUNTRY_CODE, null);
  }

  /**
   * Timestamps, updated times and periods all read as 1, not 0, when unset, so a caller cannot
   * tell "never stored" from a stored value of 1.
   */
  public static long getEndpointLastTimeStamp() {
    return getPreferences().getLong(KEY_ENDPOINT_LAST_TIME_STAMP, 1);
  }

  public static long getEndpointLastUpdatedTime() {
    return getPreferences().getLong(KEY_ENDPOINT_LAST_UPDATED_TIME, 1);
  }

  /**
   * Read as an int to match setEndpointNextRequestPeriod's putInt; defaults to 1 when unset.
   */
  public static int getEndpointNextRequestPeriod() {
    return getPreferences().getInt(KEY_ENDPOINT_NEXT_REQUEST_PERIOD, 1);
  }

  public static String getEndpointEndpointsDataString() {
    return getPreferences().getString(KEY_ENDPOINT_ENDPOINTS_DATA_STRING, "");
  }

  /**
   * Defaults to 0, so counting can start without an initial write.
   */
  public static int getManualCloseCount() {
    return getPreferences().getInt(KEY_MANUAL_CLOSE_COUNT, 0);
  }

  public static long getOnboardingLastTimeStamp() {
    return getPreferences().getLong(KEY_ONBOARDING_LAST_TIME_STAMP, 1);
  }

  public static long getOnboardingLastUpdatedTime() {
    return getPreferences().getLong(KEY_ONBOARDING_LAST_UPDATED_TIME, 1);
  }

  public static int getOnboardingNextRequestPeriod() {
    return getPreferences().getInt(KEY_ONBOARDING_NEXT_REQUEST_PERIOD, 1);
  }

  public static long getPackageListV2LastTimeStamp() {
    return getPreferences().getLong(KEY_PACKAGE_LIST_V2_LAST_TIME_STAMP, 1);
  }

  public static long getPackageListV2LastUpdatedTime() {
    return getPreferences().getLong(KEY_PACKAGE_LIST_V2_LAST_UPDATED_TIME, 1);
  }

  public static int getPackageListV2NextRequestPeriod() {
    return getPreferences().getInt(KEY_PACKAGE_LIST_V2_NEXT_REQUEST_PERIOD, 1);
  }

  public static long getRestrictPackageLastTimeStamp() {
    return getPreferences().getLong(KEY_RESTRICT_PACKAGE_LAST_TIME_STAMP, 1);
  }

  public static long getRestrictPackageLastUpdatedTime() {
    return getPreferences().getLong(KEY_RESTRICT_PACKAGE_LAST_UPDATED_TIME, 1);
  }

  /**
   * Note that this key name has no NEXT_ part, unlike the other three period keys; it is still an
   * int defaulting to 1.
   */
  public static int getRestrictPackageRequestPeriod() {
    return getPreferences().getInt(KEY_RESTRICT_PACKAGE_REQUEST_PERIOD, 1);
  }

  public static String getOnboardingSettingRestoreList() {
    return getPreferences().getString(KEY_ONBOARDING_SETTINGRESTORE_LIST, "");
  }

  /**
   * Looks up the file on every call, so ApplicationContextHolder must supply a context before any
   * accessor runs. Android returns the same SharedPreferences instance for the same name, so
   * repeated lookups share one in-memory copy.
   */
  private static SharedPreferences getPreferences() {
    return ApplicationContextHolder.getAppContext()
        .getSharedPreferences("preference_bixby_onboarding_provision", Context.MODE_PRIVATE);
  }
}
