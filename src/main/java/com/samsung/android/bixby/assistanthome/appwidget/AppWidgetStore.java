/*
 * Keeps one JSON copy of an AppWidgetEntry per widget in a private SharedPreferences file, keyed
 * by the widget id written in decimal, so widget 42 is stored under "42". Writes use apply(),
 * which changes the in-memory values at once and writes to disk in the background, so a load right
 * after a save already sees the new entry.
 */
package com.samsung.android.bixby.assistanthome.appwidget;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import java.util.Optional;

public class AppWidgetStore {

    public static void clearAll(Context context) {
        preferences(context).edit().clear().apply();
    }

    /**
     * Returns null when no entry is stored under the id.
     */
    public static AppWidgetEntry load(Context context, int widgetId) {
        return Optional.ofNullable(preferences(context).getString(Integer.toString(widgetId), null))
                .map(json -> new Gson().fromJson(json, AppWidgetEntry.class))
                .orElse(null);
    }

    private static SharedPreferences preferences(Context context) {
        return DeviceInfoUtils.getStorageContext(context)
                .getSharedPreferences("preference_utterance_app_widget", Context.MODE_PRIVATE);
    }

    public static void remove(Context context, int widgetId) {
        preferences(context).edit().remove(Integer.toString(widgetId)).apply();
    }

    /**
     * Replaces any entry already stored under the same widget id.
     */
    public static void save(Context context, AppWidgetEntry entry) {
        preferences(context)
                .edit()
                .putString(Integer.toString(entry.getWidgetId()),
                        new Gson().toJson(entry))
                .apply();
    }
}
