/*
 * Implements PreferenceStore over one private SharedPreferences file, created once per process and
 * shared by every caller. getInstance uses double-checked locking on a volatile field, so only one
 * store is ever built. Each put opens a fresh editor and applies it, while gets read the in-memory
 * values directly.
 */
package com.samsung.android.bixby.agent.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.agent.common.ContextHolder;

import java.util.Objects;
import java.util.Set;

/**
 * Lazily created singleton {@link PreferenceStore} backed by {@link SharedPreferences}.
 */
public class BixbyPrefsStore implements PreferenceStore {
    private static final Object lock = new Object();
    private static volatile BixbyPrefsStore instance;

    public static PreferenceStore getDefaultInstance() {
        return getInstance(ContextHolder.getContext());
    }

    public static PreferenceStore getInstance(Context context) {
        // The first null check skips locking once the instance exists. The second check, inside
        // the lock, stops two racing threads from each creating one. The context is used, and
        // null-checked, only on that first creation.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new BixbyPrefsStore(context);
                }
            }
        }
        return instance;
    }

    private final SharedPreferences preferences;

    private BixbyPrefsStore(Context appContext) {
        appContext = Objects.requireNonNull(appContext, "appContext is null");
        // Only the SharedPreferences object is kept, obtained through the application context, so
        // the singleton holds no reference to the caller's context.
        preferences = appContext
                .getApplicationContext()
                .getSharedPreferences("default-bixby-prefs", Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor openEditor() {
        return preferences.edit();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        // apply() updates memory at once, so a get right after sees the new value, but the disk
        // write is asynchronous and a failure is not reported. Separate puts are separate commits.
        openEditor().putLong(key, value).apply();
    }

    @Override
    public void putString(String key, String value) {
        openEditor().putString(key, value).apply();
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void putStringSet(String key, Set<String> values) {
        openEditor().putStringSet(key, values).apply();
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        // The returned set belongs to SharedPreferences and must not be modified by callers.
        return preferences.getStringSet(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        openEditor().putBoolean(key, value).apply();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public void putInt(String key, int value) {
        openEditor().putInt(key, value).apply();
    }
}
