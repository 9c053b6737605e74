/*
 * Caches values as Gson JSON strings in the "companion_card" preference file and reads them back.
 * The cache serves as an offline fallback: when a network call fails and no network is reachable,
 * the cached item stands in for the error. Readers pass a Type built by getType so that generic
 * values such as lists deserialize with their element type.
 */
package com.samsung.android.bixby.agent.data.companionrepository.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.common.utils.PrefUtils;

import io.reactivex.Single;

import java.lang.reflect.Type;

public class CardCacheUtils {
    private static final String TAG = "CardCacheUtils";
    /**
     * Preference file name shared by every cached entry; keys only need to be unique within it.
     */
    private static final String PREF_NAME = "companion_card";

    /**
     * Builds a parameterized Type for Gson, e.g. getType(List.class, String.class) yields
     * List<String>, which a plain Class object cannot express.
     */
    public static Type getType(Type rawClass, Type... typeArguments) {
        return TypeToken.getParameterized(rawClass, typeArguments).getType();
    }

    /**
     * Any exception during lookup or parsing, such as malformed JSON, is logged and turned into
     * null, so callers must treat null as a cache miss.
     */
    public static <T> T getCachedItem(String key, Type clazz) {
        Log.Repository.i(TAG, "getCachedItem(), key : " + key);
        try {
            String json = PrefUtils.getString(PREF_NAME, key);
            return (new Gson()).fromJson(json, clazz);
        } catch (Exception e) {
            Log.Repository.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * Meant as an error fallback: with a network available, the original error passes through
     * untouched; only when offline is a non-null cached value emitted instead.
     */
    public static <T> Single<T> getCachedItemSingleIfNoNetwork(Context context, String key, Type clazz, Throwable error) {
        if (DeviceInfoUtils.isNetworkAvailable(context)) {
            return Single.error(error);
        }
        T cachedItem = getCachedItem(key, clazz);
        if (cachedItem != null) {
            Log.Repository.i(TAG, "onErrorResumeNext(), key :: " + key + ", message :: Network is not available, so return cached item");
            return Single.just(cachedItem);
        }
        Log.Repository.e(TAG, "onErrorResumeNext(), key :: " + key + ", message :: Network is not available, but No cached item");
        return Single.error(error);
    }

    /**
     * Serializes the item with Gson and stores it under the key in the same preference file that
     * getCachedItem reads.
     */
    public static <T> void cacheItem(String key, T item) {
        String json = (new Gson()).toJson(item);
        PrefUtils.saveString(PREF_NAME, key, json);
    }
}
