/*
 * Implements ConfigPreference on one private SharedPreferences file. Flags and the server type are
 * stored directly, while lists and maps are stored as JSON text made by Gson. Writers serialize a
 * value and pass the string to setStringPreference. Readers fetch the string with an empty-JSON
 * default, parse it with a type token, and fall back to an empty collection on malformed JSON.
 * Every access gets the context from ContextHolder; if it is null, reads return the default and
 * writes are dropped after logging.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.common.vo.capsule.service.CapsuleDisplayItem;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;
import com.samsung.android.bixby.agent.hintsuggestion.repository.ConfigPreference;

import com.google.gson.JsonParseException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.List;

public final class SuggestionConfigPreference implements ConfigPreference {
    public static final SuggestionConfigPreferenceCompanion companion = new SuggestionConfigPreferenceCompanion(null);

    private final Gson gson;

    @Override
    public void saveCapsuleDetailMap(HashMap<String, CapsuleDisplayItem> capsuleDetailMap) {
        Gson serializer = this.gson;
        // Gson writes a null map as the text "null". Reading that text back yields null, not an
        // empty map.
        String capsuleDetailMapString = serializer.toJson(capsuleDetailMap);
        this.setStringPreference("config_capsule_detail_map_cache", capsuleDetailMapString);
    }

    @Override
    public void setAutomationDebugMode(boolean isDebugMode) {
        // Stored directly as a boolean, with no JSON involved.
        this.setBooleanPreference("config_automation_debug_mode", isDebugMode);
    }

    @Override
    public void saveContextEventHints(List<Hint> hintList) {
        Gson serializer = this.gson;
        // As with the map, a null list is stored as "null", and getContextEventHints would then
        // return null.
        String hintListString = serializer.toJson(hintList);
        this.setStringPreference("config_context_event_hint_cache", hintListString);
    }

    @Override
    public String getServerType() {
        // "PRD" is returned when no type was ever set, when no context is available, and after
        // setServerType(null) has removed the key.
        return this.getStringPreference("config_smartthings_server_type", "PRD");
    }

    @Override
    public boolean isAutomationDebugMode() {
        // Defaults to false when nothing is stored or no context is available.
        return this.getBooleanPreference("config_automation_debug_mode", false);
    }


    @Override
    public List<Hint> getContextEventHints() {
        // A missing entry reads as "[]", which parses to an empty list rather than null.
        String hintListString = this.getStringPreference("config_context_event_hint_cache", "[]");
        List result;
        try {
            // HintListType supplies the element type, so Gson builds Hint elements instead of
            // generic maps.
            result = (List) this.gson.fromJson(hintListString, (new HintListType()).getType());
        } catch (JsonParseException e) {
            LogModule.HintSuggestion.error("SuggestionConfigPreference", "getContextEventHintCache " + e.getMessage());
            // Only JsonParseException is caught. The fallback is Kotlin's immutable empty list, so
            // callers must not add to it.
            result = CollectionsKt.emptyList();
        }
        return result;
    }

    @Override
    public void setServerType(String serverType) {
        this.setStringPreference("config_smartthings_server_type", serverType);
    }

    @Override
    public HashMap<String, CapsuleDisplayItem> getCapsuleDetailMap() {
        // The default "{}" makes a cache that was never saved parse to an empty map.
        String capsuleDetailMapString = this.getStringPreference("config_capsule_detail_map_cache", "{}");
        HashMap result;
        try {
            result = (HashMap) this.gson.fromJson(capsuleDetailMapString, (new CapsuleDetailMapType()).getType());
        } catch (JsonParseException e) {
            LogModule.HintSuggestion.error("SuggestionConfigPreference", "getContextEventHintCache " + e.getMessage());
            // Unlike the list readers, this fallback is a mutable HashMap. That matters because
            // CapsuleDetailAsset later calls clear on the map it gets.
            result = new HashMap();
        }
        return result;
    }

    @Override
    public void saveQuickCommandList(String bixbyLanguage, List<String> quickCommandList) {
        Gson serializer = this.gson;
        String quickCommandListString = serializer.toJson(quickCommandList);
        String prefix = "config_quick_command_list_cache_";
        String key = bixbyLanguage;
        // Builds one key per language. For example, "en_US" gives
        // "config_quick_command_list_cache_en_US", and a null language gives the key ending in
        // "_null".
        String preferenceKey = prefix + key;
        this.setStringPreference(preferenceKey, quickCommandListString);
    }

    @Override
    public List<String> getQuickCommandList(String bixbyLanguage) {
        String prefix = "config_quick_command_list_cache_";
        String key = bixbyLanguage;
        // Reads the same per-language key that saveQuickCommandList writes. A language never saved
        // yields "[]" and so an empty list.
        String mapString = this.getStringPreference(prefix + key, "[]");

        List result;
        try {
            result = (List) this.gson.fromJson(mapString, (new QuickCommandListType()).getType());
        } catch (JsonParseException e) {
            LogModule.HintSuggestion.error
                    ("SuggestionConfigPreference", "getQuickCommandListCache " + e.getMessage());
            result = CollectionsKt.emptyList();
        }

        return result;
    }

    /**
     * Boolean counterpart of getStringPreference: with no context it returns defaultValue without
     * touching storage.
     */
    private boolean getBooleanPreference(String key, boolean defaultValue) {
        Context context = ContextHolder.getContext();
        if (context == null) {
            LogModule.HintSuggestion.error("SuggestionConfigPreference", "getString, context is null");
            return defaultValue;
        }
        return this.getPreferences(context).getBoolean(key, defaultValue);
    }


    private SharedPreferences getPreferences(Context context) {
        // All keys live in this one private file. The platform caches the SharedPreferences object
        // per name, so looking it up on every access is cheap.
        SharedPreferences prefs = context.getSharedPreferences("preference_suggestion_config", Context.MODE_PRIVATE);
        return prefs;
    }


    private String getStringPreference(String key, String defaultValue) {
        Context context = ContextHolder.getContext();
        if (context == null) {
            LogModule.HintSuggestion.error("SuggestionConfigPreference", "getString, context is null");
            return defaultValue;
        }
        SharedPreferences pref = this.getPreferences(context);
        String value = pref.getString(key, defaultValue);
        // Guards against a null from getString so callers get the default value instead.
        if (value == null) {
            value = defaultValue;
        }
        return value;
    }

    private void setBooleanPreference(String key, boolean value) {
        Context context = ContextHolder.getContext();
        if (context == null) {
            LogModule.HintSuggestion.error("SuggestionConfigPreference", "setBoolean, context is null");
        } else {
            // apply() updates the in-memory values at once and writes to disk in the background. A
            // read right after sees the new value, but a process crash before the write may lose
            // it.
            this.getPreferences(context).edit().putBoolean(key, value).apply();
        }
    }


    private void setStringPreference(String key, String value) {
        Context context = ContextHolder.getContext();
        if (context == null) {
            LogModule.HintSuggestion.error("SuggestionConfigPreference", "setString, context is null");
        } else {
            // putString with a null value removes the key, so the next read returns the default.
            this.getPreferences(context).edit().putString(key, value).apply();
        }
    }

    public static final class SuggestionConfigPreferenceCompanion {
        private SuggestionConfigPreferenceCompanion() {
        }

        public SuggestionConfigPreferenceCompanion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * One Gson instance is created per preference object and reused for every read and write.
     */
    public SuggestionConfigPreference() {
        gson = new Gson();
    }


}
