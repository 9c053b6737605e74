/*
 * Process-wide key-value settings are backed by one private SharedPreferences file and reached
 * through a lazily created singleton. getInstance uses double-checked locking on a volatile field,
 * so only the context from the first successful call is used and later contexts are ignored.
 * Setters commit with apply(), which updates memory at once and writes to disk asynchronously, so
 * getters see a new value immediately.
 */
package com.samsung.android.bixby.agent.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.agent.common.CommonContextHolder;

import java.util.Set;

public class CoreServicePreferences implements IPreferences {

    public static final Object lock = new Object();
    public static volatile CoreServicePreferences instance;
    public SharedPreferences preferences;

    public static IPreferences getInstance() {
        Context appContext = CommonContextHolder.getApplicationContext();
        return getInstance(appContext);
    }

    /**
     * The outer check skips locking once the instance exists, and the inner check, made under the
     * lock, stops two threads that both saw null from building two instances.
     */
    public static IPreferences getInstance(Context appContext) {
        if (instance == null) {
            synchronized(lock){
                if (instance == null) {
                    instance = new CoreServicePreferences(appContext);
                }
            }
        }

        return instance;
    }

    public CoreServicePreferences(Context appContext) {
        // This exception propagates out of getInstance and leaves the instance null, so a later
        // call can retry.
        if (appContext == null) {
            throw new NullPointerException("appContext is null");
        }
        // Using the application context keeps the singleton from holding onto a shorter-lived
        // activity or service context.
        preferences = appContext.getApplicationContext().getSharedPreferences(getPrefName(), Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a fresh editor, so every setter applies its own single-key edit.
     */
    public final SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }

    public String getPrefName() {
        return "default-bixby-prefs";
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    @Override
    public void setString(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    @Override
    public void setStringSet(String key, Set<String> value) {
        getEditor().putStringSet(key, value).apply();
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValue) {
        return preferences.getStringSet(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        getEditor().putInt(key, value).apply();
    }
    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        getEditor().putLong(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public void setBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }
}
