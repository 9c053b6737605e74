/*
 * Looks up strings by key through a static LookupSource, returning "" when none is set or when the
 * lookup throws an Exception.
 */
package com.samsung.android.bixby.bridge;

import java.util.concurrent.Callable;

public class StringLookup {

    private static LookupSource lookupSource;

    // Falls back to defaultValue when no source is set or the call fails
    private static <T> T callOrDefault(Callable<T> callable, T defaultValue) {
        if (lookupSource == null) {
            return defaultValue;
        }
        try {
            return callable.call();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String lookup(String key) {
        // A null returned by the source is passed through as null, not turned into "".
        return callOrDefault(() -> lookupSource.lookup(key), "");
    }

    /**
     * Accepts null, which makes lookups return "" again.
     */
    public static void setLookupSource(LookupSource source) {
        lookupSource = source;
    }
}
