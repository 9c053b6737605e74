/*
 * Declares typed get and put operations for key-value settings, where each get returns the
 * supplied default when the key has no value, and offers a shared noOp implementation.
 */
package com.samsung.android.bixby.agent.preferences;

import java.util.Set;

/**
 * Typed key-value preference storage. {@link #noOp} stores nothing and
 * always returns the given default values.
 */
public interface PreferenceStore {
    /**
     * Discards every put and returns each get's default argument. A BixbyConfigPreferences built
     * on it therefore reports only its built-in defaults, such as "prod" for the renderer branch.
     */
    PreferenceStore noOp = new PreferenceStore() {
        @Override
        public long getLong(String key, long defaultValue) {
            return defaultValue;
        }

        @Override
        public void putLong(String key, long value) {
            // Do nothing
        }

        @Override
        public void putString(String key, String value) {
            // Do nothing
        }

        @Override
        public String getString(String key, String defaultValue) {
            return defaultValue;
        }

        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            return defaultValue;
        }

        @Override
        public void putStringSet(String key, Set<String> values) {
            // Do nothing
        }

        @Override
        public Set<String> getStringSet(String key, Set<String> defaultValue) {
            return defaultValue;
        }

        @Override
        public void putBoolean(String key, boolean value) {
            // Do nothing
        }

        @Override
        public int getInt(String key, int defaultValue) {
            return defaultValue;
        }

        @Override
        public void putInt(String key, int value) {
            // Do nothing
        }
    };

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    /**
     * The default may be null, and callers such as the renderer file-name getters use null to mean
     * that nothing is stored.
     */
    Set<String> getStringSet(String key, Set<String> defaultValue);

    int getInt(String key, int defaultValue);

    void putLong(String key, long value);

    void putString(String key, String value);

    void putStringSet(String key, Set<String> values);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);
}
