package app.analytics.internal.util;

import android.util.Log;

import app.analytics.AnalyticsException;

import java.util.Map;

/**
 * Failure reporting and hit formatting for the analytics client. In strict mode a failure throws
 * AnalyticsException; otherwise it is only logged.
 */
public final class Logger {
    /**
     * How deep a map is flattened: ONE_DEPTH joins key and value pairs, TWO_DEPTH uses the inner
     * separators so the result can sit inside a one-depth value.
     */
    public enum Depth {
        ONE_DEPTH("\u0002", "\u0003"),
        TWO_DEPTH("\u0004", "\u0005");

        private final String keySeparator;
        private final String valueSeparator;

        Depth(String keySeparator, String valueSeparator) {
            this.keySeparator = keySeparator;
            this.valueSeparator = valueSeparator;
        }

        public String getKeySeparator() {
            return keySeparator;
        }

        public String getValueSeparator() {
            return valueSeparator;
        }
    }

    private static boolean strictMode = false;

    private Logger() {
    }

    public static boolean isStrictMode() {
        return strictMode;
    }

    public static void setStrictMode(boolean strict) {
        strictMode = strict;
    }

    public static void reportFailure(String message) {
        if (strictMode) {
            throw new AnalyticsException(message);
        }
        Log.e("Analytics", message);
    }

    /**
     * Joins the map as key, key separator, value, with the value separator between pairs.
     */
    public static String toDelimitedString(Map<String, String> map, Depth depth) {
        StringBuilder sb = new StringBuilder();
        if (map == null) {
            return sb.toString();
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append(depth.getValueSeparator());
            }
            sb.append(entry.getKey()).append(depth.getKeySeparator()).append(entry.getValue());
        }
        return sb.toString();
    }
}
