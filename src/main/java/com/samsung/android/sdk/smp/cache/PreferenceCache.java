/*
 * Keeps process-wide, in-memory maps of boolean, integer and string-set values behind one lazily
 * created instance. Every accessor is synchronized on that instance, so calls from several threads
 * run one at a time, and nothing is kept beyond the life of the process. A missing key gives the
 * caller's default or an empty set.
 */
package com.samsung.android.sdk.smp.cache;

import android.text.TextUtils;

import com.samsung.android.sdk.smp.util.SmpLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PreferenceCache {
    private static final String TAG = "a";
    private static PreferenceCache instance;

    /**
     * Each key maps to a set that putStringSet creates on first use and removeStringSet shrinks
     * one value at a time; once stored, a set is never removed from the map.
     */
    private Map<String, Set<String>> stringSets = new HashMap<>();
    private Map<String, Boolean> booleans = new HashMap<>();
    private Map<String, Integer> integers = new HashMap<>();

    private PreferenceCache() {
    }

    public static PreferenceCache getInstance() {
        if (instance == null) {
            synchronized (PreferenceCache.class) {
                if (instance == null) {
                    instance = new PreferenceCache();
                }
            }
        }

        return instance;
    }

    public synchronized boolean getBoolean(String key, boolean def) {
        Boolean value = booleans.get(key);
        if (value == null) {
            return def;
        }

        return value;
    }

    public synchronized int getInteger(String key, int def) {
        Integer value = integers.get(key);
        if (value == null) {
            return def;
        }

        return value;
    }

    /**
     * Returns the stored set itself, not a copy, so a caller that changes it changes the cache; an
     * empty or unknown key gives a fresh empty set that is not stored.
     */
    public synchronized Set<String> getStringSet(String key) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.error(TAG, "getStringSet Error. key null");
            return new HashSet<>();
        }

        if (stringSets.containsKey(key)) {
            return stringSets.get(key);
        }

        return new HashSet<>();
    }

    public synchronized void putBoolean(String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.error(TAG, "putBooleanSet Error. key null");
            return;
        }

        booleans.put(key, value);
    }

    public synchronized void putInteger(String key, int value) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.error(TAG, "putInteger Error. key null");
            return;
        }

        integers.put(key, value);
    }

    public synchronized void putStringSet(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.error(TAG, "putStringSet Error. key null");
            return;
        }

        // Adding the same value twice leaves a single entry, since the values are held in a
        // HashSet.
        Set<String> set = stringSets.get(key);
        if (set == null) {
            set = new HashSet<>();
        }

        set.add(value);
        stringSets.put(key, set);
    }

    public synchronized void removeStringSet(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            SmpLog.error(TAG, "removeStringSet Error. key null");
            return;
        }

        Set<String> set = stringSets.get(key);
        if (set != null) {
            set.remove(value);
        }
    }
}
