/*
 * Keeps up to ten search keywords, most recent first, as one JSON array string in a private
 * SharedPreferences file. The entry key ends with BixbyCompanion's key suffix. Each change reads
 * the whole list, edits it in memory and writes it all back. Stored data that is missing or
 * unreadable reads as an empty list.
 */
package com.samsung.android.bixby.search;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.bridge.LogBridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class RecentSearchesStore {
    /**
     * Used as the preferences file name; the entry key inside it comes from buildPreferenceKey.
     */
    private static final String KEY_RECENT_SEARCH = "capsule_search_keyword";

    private static final int HISTORY_LIMIT = 10;

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(KEY_RECENT_SEARCH, Context.MODE_PRIVATE);
    }

    public static void add(Context context, String keyword) {
        LogBridge.info("RecentSearchesStore", "add()");
        final List<String> historyList = getRecentSearches(context);
        // Removing an earlier copy first keeps each keyword once and moves it to the front.
        // Example: [b, a, c] plus a gives [a, b, c].
        historyList.remove(keyword);
        historyList.add(0, keyword);
        // With 11 entries after the insert, only the first 10 are saved and the oldest is dropped.
        saveList(context, historyList.size() > HISTORY_LIMIT ? historyList.subList(0, HISTORY_LIMIT) : historyList);
    }

    public static void clear(Context context) {
        LogBridge.info("RecentSearchesStore", "clear()");
        // An empty string cannot be parsed as JSON, so the next read falls back to an empty array.
        saveString(context, "");
    }

    public static void remove(Context context, String keyword) {
        LogBridge.info("RecentSearchesStore", "remove()");
        List<String> historyList = getRecentSearches(context);
        // Only the first match is removed and the loop stops there.
        for (int i = 0; i < historyList.size(); i++) {
            if (keyword.equals(historyList.get(i))) {
                historyList.remove(i);
                break;
            }
        }
        saveList(context, historyList);
    }

    public static List<String> getRecentSearches(Context context) {
        JSONArray jsonArray = loadJsonArray(context);
        List<String> recentSearches = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // An entry that cannot be read as a string is skipped, not fatal.
                recentSearches.add(jsonArray.getString(i));
            } catch (JSONException ignored) {
            }
        }
        return recentSearches;
    }

    private static String buildPreferenceKey() {
        return "key_keywords_" + BixbyCompanion.getKeySuffix();
    }

    private static JSONArray loadJsonArray(Context context) {
        JSONArray historyArray = new JSONArray();
        try {
            // A missing key yields "", which fails to parse, so historyArray stays the empty array
            // set above.
            historyArray = new JSONArray(loadJsonString(context));
        } catch (JSONException ignored) {
        }

        return historyArray;
    }

    private static String loadJsonString(Context context) {
        SharedPreferences prefs = getPreferences(context);

        return prefs.getString(buildPreferenceKey(), "");
    }

    private static void saveList(Context context, List<String> historyList) {
        JSONArray historyArray = new JSONArray();
        for (String searchWord : historyList) {
            historyArray.put(searchWord);
        }
        saveString(context, historyArray.toString());
    }

    private static void saveString(Context context, String json) {
        SharedPreferences prefs = getPreferences(context);

        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so the next read sees the new value.
        prefs.edit().putString(buildPreferenceKey(), json).apply();
    }

}
