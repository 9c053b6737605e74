/*
 * Keeps SMCS values in one preference file: the sign-in headers under a "header_" key prefix, the
 * push token last sent, and a flag for the one-time cache clear. PromotionRequestConfig reads the
 * headers back, and McsUtils.refreshPushTokens compares and updates the push token.
 * McsUtils.updateSmcsVersion calls clearPrefs when the app version changes. The version itself is
 * stored in another file, so clearing this one does not repeat the check.
 */
package com.samsung.android.bixby.agent.data.promotion.util;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.data.common.utils.PreferenceHelper;

import sdk.api2.MobileServiceSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The SMCS values kept between runs: the headers saved at sign-in, the last push token and the
 * one-time cache clear.
 */
public class PromoPrefUtils {
    private static final String PREFS = "smcs_promotion_auth";
    private static final String KEY_HEADER_PREFIX = "header_";
    private static final String KEY_PUSH_TOKEN = "push_token";
    private static final String KEY_VOLLEY_CACHE_CLEARED = "volley_cache_cleared";

    public static Map<String, String> getAuthHeaders() {
        Map<String, String> headers = new HashMap<>();
        PreferenceHelper.getPreferences(PREFS).getAll().forEach((key, value) -> {
            // Only string entries with the prefix count, so the push token and boolean flag
            // sharing this file never become headers. For example, "header_x-smcs-dmid" is
            // returned as the header "x-smcs-dmid".
            if (key.startsWith(KEY_HEADER_PREFIX) && value instanceof String) {
                headers.put(key.substring(KEY_HEADER_PREFIX.length()), (String) value);
            }
        });
        return headers;
    }

    public static void saveAuthHeaders(Map<String, String> headers) {
        // Adds or overwrites one entry per header. Headers missing from a later map stay stored
        // until they are removed or the file is cleared.
        headers.forEach((key, value) -> PreferenceHelper.putString(PREFS, KEY_HEADER_PREFIX + key, value));
    }

    public static String getDmid() {
        return PreferenceHelper.getString(PREFS, KEY_HEADER_PREFIX + "x-smcs-dmid", "");
    }

    /** The SMCS token with its "Bearer " prefix. */
    public static String getJwt() {
        return MobileServiceSdk.fetchBearerToken(ContextHolder.getContext());
    }

    /** Drops the device master id, so the next sign-in registers the device again. */
    public static void resetSaDeviceId() {
        PreferenceHelper.getPreferences(PREFS).edit().remove(KEY_HEADER_PREFIX + "x-smcs-dmid").apply();
    }

    public static String getPushToken() {
        return PreferenceHelper.getString(PREFS, KEY_PUSH_TOKEN, "");
    }

    public static void setPushToken(String token) {
        PreferenceHelper.putString(PREFS, KEY_PUSH_TOKEN, token);
    }

    public static boolean isVolleyCacheCleared() {
        return PreferenceHelper.getBoolean(PREFS, KEY_VOLLEY_CACHE_CLEARED, false);
    }

    public static void markVolleyCacheCleared() {
        PreferenceHelper.putBoolean(PREFS, KEY_VOLLEY_CACHE_CLEARED, true);
    }

    public static void clearPrefs() {
        PreferenceHelper.clearPreferences(PREFS);
    }
}
