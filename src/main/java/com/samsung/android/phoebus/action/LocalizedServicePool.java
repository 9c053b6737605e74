/*
 * Keeps one AutoReleaseServiceFunc per locale for the whole process in a static concurrent map and
 * creates each one on its first request. The key is the language tag lowercased with its hyphens
 * removed, so en-US becomes "enus".
 */
package com.samsung.android.phoebus.action;

import android.content.Context;
import android.util.Log;

import com.samsung.android.phoebus.action.engine.AutoReleaseServiceFunc;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class LocalizedServicePool {

    private static final String TAG = LocalizedServicePool.class.getSimpleName();
    private static final Map<String, AutoReleaseServiceFunc> mLocalizedPool = new ConcurrentHashMap<>();

    public static AutoReleaseServiceFunc getInstance(Context context, Locale locale) {
        Log.e(TAG, "getInstance : " + locale);
        String key = locale.toLanguageTag().toLowerCase().replace("-", "");
        // containsKey is only a fast path; computeIfAbsent makes creation atomic, so racing
        // callers for one key share a single instance, built with the context of whichever call
        // runs first. If create returns null, nothing is stored and null is returned.
        if (!mLocalizedPool.containsKey(key)) {
            Log.e(TAG, "create new instance : " + key);
            return mLocalizedPool.computeIfAbsent(key, k -> AutoReleaseServiceFunc.create(context, key));
        }

        Log.e(TAG, "return instance : " + key);
        return mLocalizedPool.get(key);
    }
}
