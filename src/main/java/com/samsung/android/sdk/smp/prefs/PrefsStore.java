/*
 * Wraps one private SharedPreferences file named "SmpPref" behind a lazily created process-wide
 * singleton that offers typed reads and writes. Every accessor is synchronized on that single
 * instance. Each typed get or put with a null key returns the default or does nothing, without
 * reaching SharedPreferences. Writes go through apply(), so in-memory values change at once and
 * the disk write happens in the background.
 */
package com.samsung.android.sdk.smp.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private static PrefsStore instance;
    private final SharedPreferences prefs;

    private PrefsStore(Context context) {
        this.prefs = context.getSharedPreferences("SmpPref", Context.MODE_PRIVATE);
    }

    public static PrefsStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    // The static instance holds the application context, not the caller's, so an
                    // Activity passed in is not kept alive by it.
                    instance = new PrefsStore(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    /**
     * The getters return boxed values, and with a null key the default is boxed and returned:
     * getBoolean(null, true) yields true.
     */
    public synchronized Boolean getBoolean(String key, boolean defaultValue) {
        if (key == null) {
            return defaultValue;

        } else {
            return this.prefs.getBoolean(key, defaultValue);
        }
    }

    public synchronized Integer getInt(String key, int defaultValue) {
        if (key == null) {
            return defaultValue;

        } else {
            return this.prefs.getInt(key, defaultValue);
        }
    }

    public synchronized Long getLong(String key, long defaultValue) {
        if (key == null) {
            return defaultValue;

        } else {
            return this.prefs.getLong(key, defaultValue);
        }
    }

    public synchronized String getString(String key, String defaultValue) {
        if (key == null) {
            return defaultValue;

        } else {
            return this.prefs.getString(key, defaultValue);
        }
    }

    /**
     * A null key makes this and the other put methods return without writing anything.
     */
    public synchronized void putBoolean(String key, boolean value) {
        if (key == null) {
            return;

        } else {
            this.prefs.edit().putBoolean(key, value).apply();
        }
    }

    public synchronized void putInt(String key, int value) {
        if (key == null) {
            return;

        } else {
            this.prefs.edit().putInt(key, value).apply();
        }
    }

    public synchronized void putLong(String key, long value) {
        if (key == null) {
            return;

        } else {
            this.prefs.edit().putLong(key, value).apply();
        }
    }

    public synchronized void putString(String key, String value) {
        if (key == null) {
            return;

        } else {
            this.prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * Removal also goes through apply(), so a read made right after already sees the key gone,
     * even before the disk write finishes.
     */
    public synchronized void remove(String key) {
        this.prefs.edit().remove(key).apply();
    }
}
