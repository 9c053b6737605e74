package com.samsung.android.bixby.agent.preferences;

import java.util.Set;

/**
 * Typed key-value settings with set calls, as CoreServicePreferences keeps them. It is also a
 * PreferenceStore whose put calls are the set calls, so BixbyConfigPreferences can read and write
 * through it.
 */
public interface IPreferences extends PreferenceStore {
    String getString(String key, String defValue);

    void setString(String key, String value);

    Set<String> getStringSet(String key, Set<String> defValue);

    void setStringSet(String key, Set<String> value);

    int getInt(String key, int defValue);

    void setInt(String key, int value);

    long getLong(String key, long defValue);

    void setLong(String key, long value);

    boolean getBoolean(String key, boolean defValue);

    void setBoolean(String key, boolean value);

    @Override
    default void putString(String key, String value) {
        setString(key, value);
    }

    @Override
    default void putStringSet(String key, Set<String> values) {
        setStringSet(key, values);
    }

    @Override
    default void putInt(String key, int value) {
        setInt(key, value);
    }

    @Override
    default void putLong(String key, long value) {
        setLong(key, value);
    }

    @Override
    default void putBoolean(String key, boolean value) {
        setBoolean(key, value);
    }
}
