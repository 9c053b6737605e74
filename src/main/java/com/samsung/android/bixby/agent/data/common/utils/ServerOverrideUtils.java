package com.samsung.android.bixby.agent.data.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Server URLs and request headers set by hand for testing, kept in the "server_override"
 * preferences. An empty URL means no override; headers apply only while the header override is
 * on, and then stand for the whole header set.
 */
public class ServerOverrideUtils {

    private static final String PREF_NAME = "server_override";
    private static final String KEY_HEADER_OVERRIDE = "header_override_enabled";
    private static final String HEADER_PREFIX = "header.";

    private ServerOverrideUtils() {
    }

    private static SharedPreferences getPreferences() {
        return NetUtils.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getOverrideUrl(String key) {
        return getPreferences().getString(key, "");
    }

    public static boolean isHeaderOverrideEnabled() {
        return getPreferences().getBoolean(KEY_HEADER_OVERRIDE, false);
    }

    public static Map<String, String> getOverrideHeaders() {
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, ?> entry : getPreferences().getAll().entrySet()) {
            if (entry.getKey().startsWith(HEADER_PREFIX) && entry.getValue() != null) {
                headers.put(entry.getKey().substring(HEADER_PREFIX.length()), entry.getValue().toString());
            }
        }
        return headers;
    }

    public static String getActivityUrlKey() {
        return "activity_url";
    }

    public static String getMetaDataUrlKey() {
        return "meta_data_url";
    }

    public static String getMemberApiUrlKey() {
        return "member_api_url";
    }

    public static String getSamsungAnalyticsUrlKey() {
        return "samsung_analytics_url";
    }

    public static String getConversationHistoryUrlKey() {
        return "conversation_history_url";
    }

    public static String getTrendUrlKey() {
        return "trend_url";
    }
}
