/*
 * Stores objects in named preferences as Gson JSON strings and rebuilds them from a given Type.
 * Reads must use the same prefName and prefKey as the write. getParameterizedType builds the
 * generic Type that getCachedItem needs for collections.
 */
package com.samsung.android.bixby.agent.data.cache;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.common.utils.PreferenceHelper;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class CacheUtils {

	private static final String TAG = "CacheUtils";

	/**
	 * The item is stored as the string Gson produces from it, under prefName and prefKey.
	 */
	public static <T> void cacheItem(String prefName, String prefKey, T item) {
		LogModule.Repository.info(TAG, "cacheItem() - prefName: %s, key: %s", prefName, prefKey);
		String itemStr = new Gson().toJson(item);
		PreferenceHelper.putString(prefName, prefKey, itemStr);
	}

	/**
	 * Any exception from reading or parsing is logged and turns into null, so a corrupt entry
	 * looks the same to callers as a missing one.
	 */
	public static <T> T getCachedItem(String prefName, String prefKey, Type itemType) {
		LogModule.Repository.info(TAG, "getCachedItem() - prefName: %s, key: %s", prefName, prefKey);
		try {
			String itemStr = PreferenceHelper.getString(prefName, prefKey);
			return new Gson().fromJson(itemStr, itemType);
		} catch (Exception e) {
			LogModule.Repository.error(TAG, e.toString());
			return null;
		}
	}

	/**
	 * For example, wrapper List.class with types Foo.class yields the Type List<Foo>, which Gson
	 * can then parse element by element.
	 */
	public static Type getParameterizedType(Type wrapper, Type... types) {
		return com.google.gson.reflect.TypeToken.getParameterized(wrapper, types).getType();
	}
}
