/*
 * Holds process-wide Bixby settings in static fields that are read through static getters, plus an
 * enabled flag that gates values: getIfEnabled passes its argument through only while the flag is
 * set.
 */
package com.samsung.android.bixby.companion.repository.pref;

import java.util.Map;

public class BixbyConfig {
    private static Map<String, String> headers;
    private static String country;
    private static String language;
    private static String locale;
    private static String timeZone;
    private static boolean enabled;

    public static String getLocale() {
        return locale;
    }

    public static String getTimeZone() {
        return timeZone;
    }

    public static Map<String, String> getHeaders() {
        return headers;
    }

    public static String getCountry() {
        return country;
    }

    public static String getLanguage() {
        return language;
    }

    /**
     * Returns value unchanged when enabled, otherwise the empty string, so callers get "" rather
     * than null.
     */
    public static String getIfEnabled(String value) {
        if (BixbyConfig.isEnabled()) {
            return value;
        }
        return "";
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
