/*
 * Keeps SmartThings device hints per Bixby language in a process-wide singleton, backed by the
 * HINT_LIST SQLite table and an ETag held in SharedPreferences. Reads go through getDeviceHints,
 * which serves the in-memory map and fills it from the database the first time a language is asked
 * for. Server responses enter through putAllDeviceHintsByJson, which parses the "data.targets"
 * array and the top-level "ETag". putAllDeviceHints then carries over connection times, rewrites
 * the table and the in-memory map, and stores the new ETag.
 */
package com.samsung.android.bixby.agent.devicehint;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.hintsuggestion.engine.smartthings.data.SmartThingsDeviceHint;
import com.samsung.android.bixby.agent.devicehint.db.DeviceHintDbHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmartThingsCacheManager {
    private static final String LOG_TAG = "SmartThingsCacheManager";
    private static final String ETAG_SHARE_PREF = "smartthings_pref";
    private static final String KEY_ETAG = "ETag";

    /**
     * The outer key is the language tag and the inner key is the device id. The inner maps are
     * handed out directly by getDeviceHints and later cleared and refilled in place, so callers
     * holding one see each update.
     */
    HashMap<String, HashMap<String, SmartThingsDeviceHint>> hintCache = null;

    public static SmartThingsCacheManager getInstance() {
        return SmartThingsCacheManager.InstanceHolder.INSTANCE;
    }

    /**
     * Returns the live cached map, not a copy. A language seen for the first time is loaded from
     * the database and cached even when it is empty, so later calls skip the database until
     * putAllDeviceHints refills that same map.
     */
    public HashMap<String, SmartThingsDeviceHint> getDeviceHints(Context context, String bixbyLanguage) {
        HashMap<String, SmartThingsDeviceHint> deviceHints = hintCache.get(bixbyLanguage);

        if (deviceHints == null) {
            deviceHints = loadDeviceHintsFromDb(context, bixbyLanguage); // get List from disk cache
            hintCache.put(bixbyLanguage, deviceHints);
        }
        return deviceHints;
    }

    /**
     * If the hint list can't be parsed, for example when "targets" is missing under "data", the
     * JSONException is logged and the existing cache, table and ETag are left as they were. A
     * failure on the ETag alone is only logged: the hints are still stored and the saved ETag
     * stays unchanged.
     */
    public void putAllDeviceHintsByJson(Context context, String language, JSONObject responseJson) {
        LogModule.HintSuggestion.info(LOG_TAG, "putAllDeviceHintByJson: in");
        try {
            HashMap<String, SmartThingsDeviceHint> newHints = parseDeviceHints(responseJson);
            String newETag = null;
            try {
                newETag = parseETag(responseJson);
            } catch (JSONException e) {
                LogModule.HintSuggestion.error(LOG_TAG, "putAllDeviceHintByJson: eTag Exception = " + e.getMessage());
            }
            putAllDeviceHints(context, language, newHints, newETag);
        } catch (JSONException e) {
            LogModule.HintSuggestion.error(LOG_TAG, "putAllDeviceHintByJson: Exception = " + e.getMessage());
        }
    }

    /**
     * Returns the ETag stored by the last save, or an empty string when none has been saved yet.
     */
    public static String getETag(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ETAG_SHARE_PREF, Context.MODE_PRIVATE);
        return prefs.getString(KEY_ETAG, ""); // default value String empty
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when this class is first used, which is the first
     * getInstance call, without explicit locking.
     */
    private static class InstanceHolder {
        private static final SmartThingsCacheManager INSTANCE = new SmartThingsCacheManager();
    }

    /**
     * Expects {"data": {"targets": [ ... ]}}, and Gson maps each target onto
     * SmartThingsDeviceHint. A null response, or one without "data", yields an empty map;
     * putAllDeviceHints then stores that map, replacing all cached hints. A target that fails to
     * convert is logged and skipped, and the remaining targets still load.
     */
    private static HashMap<String, SmartThingsDeviceHint> parseDeviceHints(JSONObject responseJson) throws JSONException {
        HashMap<String, SmartThingsDeviceHint> newHints = new HashMap<>();
        if (responseJson == null || !responseJson.has("data")) {
            LogModule.HintSuggestion.info(LOG_TAG, "getAllDeviceHintListFromJson: returns empty map");
            return newHints;
        }

        JSONObject dataJson = (JSONObject) responseJson.get("data");
        JSONArray targetJsonArray = dataJson.getJSONArray("targets");
        for (int i = 0; i < targetJsonArray.length(); i++) {
            try {
                JSONObject targetJson = (JSONObject) targetJsonArray.get(i);

                Gson jsonResultSerializer = new Gson();
                SmartThingsDeviceHint deviceHint = jsonResultSerializer.fromJson(targetJson.toString(), SmartThingsDeviceHint.class);
                // Targets without a type are logged and left out of the result.
                if (deviceHint.getType() == null || deviceHint.getType().isEmpty()) {
                    LogModule.HintSuggestion.error(LOG_TAG, "getAllDeviceHintListFromJson: " +
                            "type of " + deviceHint.getId() + " is null or empty");
                    continue;
                }
                // Keyed by device id, so when two targets share an id the later one replaces the
                // earlier.
                newHints.put(deviceHint.getId(), deviceHint);

            } catch (Exception e) {
                LogModule.HintSuggestion.error(LOG_TAG, "getAllDeviceHintListFromJson: Exception e = " + e.getMessage());
            }
        }
        return newHints;
    }

    /**
     * Reads the top-level "ETag" string, a sibling of "data". It returns null when that key is
     * absent, which makes putAllDeviceHints keep the stored ETag.
     */
    private static String parseETag(JSONObject responseJson) throws JSONException {
        String eTag = null;
        if(responseJson != null && responseJson.has("ETag")) {
            eTag = responseJson.getString("ETag");
        } else {
            LogModule.HintSuggestion.info(LOG_TAG, "getAllDeviceHintListFromJson: returns empty map");
        }
        return eTag;
    }

    /**
     * A null map is treated as empty, which clears every stored hint. The two blocks must run in
     * this order. The first getDeviceHints call loads the current hints into hintCache before
     * deleteAllItemsFromDb empties the table, so the second call gets that same cached map rather
     * than reloading an empty table.
     */
    public void putAllDeviceHints(Context context, String language, HashMap<String, SmartThingsDeviceHint> newHints, String newETag) {
        LogModule.HintSuggestion.info(LOG_TAG, "putAllDeviceHint: etag = " + newETag);
        if (newHints == null) {
            newHints = new HashMap<>();
        }
        // load current cache and set connected time
        {
            HashMap<String, SmartThingsDeviceHint> curHints = getDeviceHints(context, language);
            // Connection times are carried over only when hints were already cached. On a first
            // fill, each new hint keeps the connectedTime it was parsed with.
            if (!curHints.isEmpty()) {
                //Set connected time from pre-set deviceHints
                long now = System.currentTimeMillis();
                for (Map.Entry<String, SmartThingsDeviceHint> entry : newHints.entrySet()) {
                    if (entry == null) {
                        continue;
                    }
                    String deviceId = entry.getKey();
                    SmartThingsDeviceHint newDeviceHint = entry.getValue();
                    if (newDeviceHint == null) {
                        continue;
                    }

                    // Example: the cache holds A, connected at t1, and the response has A and B. A
                    // keeps t1 and B gets now, so pickRandomHints counts B as recently connected.
                    if (!curHints.containsKey(deviceId)) {
                        LogModule.HintSuggestion.debug(LOG_TAG, "putAllDeviceHint: DeviceId [" + deviceId + "] is new device.");
                        newDeviceHint.setConnectedTime(now);
                    } else {
                        SmartThingsDeviceHint curDeviceHint = curHints.get(deviceId);
                        if(curDeviceHint!=null) {
                            newDeviceHint.setConnectedTime(curDeviceHint.getConnectedTime());
                        } else {
                            newDeviceHint.setConnectedTime(now);
                        }
                    }
                }
            }
        }

        // The delete has no selection, so rows of every language in the table are removed, not
        // only this language's rows.
        deleteAllItemsFromDb(context, DeviceHintDbHelper.TableType.HINT_LIST);
        // Set cache about new hints
        {
            HashMap<String, SmartThingsDeviceHint> curHints = getDeviceHints(context, language);
            // Clears and refills the cached map in place, so references returned earlier by
            // getDeviceHints see the new hints.
            curHints.clear();
            curHints.putAll(newHints);
            Gson jsonResultSerializer = new Gson();
            for (Map.Entry<String, SmartThingsDeviceHint> entry : newHints.entrySet()) {
                SmartThingsDeviceHint hint = entry.getValue();
                if (hint == null) {
                    continue;
                }
                // Each hint is stored as its Gson JSON under its own id and this language;
                // loadDeviceHintsFromDb reverses this.
                putHintToDb(context, DeviceHintDbHelper.TableType.HINT_LIST, hint.getId(), language, jsonResultSerializer.toJson(hint));
            }
            // An empty or missing ETag leaves the previously saved one in place.
            if (newETag != null && !newETag.isEmpty()) {
                saveETag(context, newETag);
            }
        }
    }

    /**
     * Returns the raw JSON strings of the rows that match the table's selection for the language.
     * If the value column is missing, the error is logged and whatever was read so far is
     * returned. Try-with-resources closes the cursor and the database.
     */
    private List<String> readHintListFromDb(Context context, String language) {
        DeviceHintDbHelper dbHelper = new DeviceHintDbHelper(context);
        List<String> dbItems = new ArrayList<>();
        try (SQLiteDatabase db = dbHelper.getReadableDatabase()) {
            DeviceHintDbHelper.HintTable hintTable = DeviceHintDbHelper.createTable(DeviceHintDbHelper.TableType.HINT_LIST);
            try (Cursor cursor = db.query(
                    hintTable.getTableName(),
                    hintTable.getColumns(),
                    hintTable.getSelection(),
                    hintTable.getSelectionArgs(language),
                    null,
                    null,
                    null
            )) {
                while (cursor.moveToNext()) {
                    String hint = cursor.getString(cursor.getColumnIndexOrThrow(hintTable.getValueColumn()));
                    dbItems.add(hint);
                }
            } catch (IllegalArgumentException e) {
                LogModule.HintSuggestion.error(LOG_TAG, "getDeviceHintListFromDb: getColumnIndexOrThrow is failed. "
                        + "e = " + e.getMessage());
            }
        }
        LogModule.HintSuggestion.debug(LOG_TAG, "getAllItemFromDb: Total: [" + dbItems.size() + "]");
        return dbItems;
    }

    /**
     * Turns each stored JSON string back into a SmartThingsDeviceHint keyed by its id. An empty
     * table gives an empty map, which getDeviceHints then caches.
     */
    private HashMap<String, SmartThingsDeviceHint> loadDeviceHintsFromDb(Context context, String language) {
        Gson jsonResultSerializer = new Gson();
        HashMap<String, SmartThingsDeviceHint> result = new HashMap<>();

        List<String> deviceJsons = readHintListFromDb(context, language);
        if (deviceJsons.isEmpty()) {
            LogModule.HintSuggestion.debug(LOG_TAG, "getDeviceInfo: disk cache is empty.");
            return result;
        }

        for (String device : deviceJsons) {
            SmartThingsDeviceHint deviceHint = jsonResultSerializer.fromJson(device, SmartThingsDeviceHint.class);
            result.put(deviceHint.getId(), deviceHint);
        }
        return result;
    }

    private void putHintToDb(Context context, DeviceHintDbHelper.TableType table, String itemKey,
                             String language, String hintString) {
        DeviceHintDbHelper dbHelper = new DeviceHintDbHelper(context);
        try (SQLiteDatabase db = dbHelper.getWritableDatabase()) {
            DeviceHintDbHelper.HintTable hintTable = DeviceHintDbHelper.createTable(table);
            ContentValues row = hintTable.toContentValues(itemKey, language, hintString);

            // replace inserts the row, or replaces an existing one under the table's uniqueness
            // constraints. It returns the new row id, or -1 on failure.
            long newRowId = db.replace(hintTable.getTableName(), null, row);
            LogModule.HintSuggestion.debug(LOG_TAG, "putHintToDb: Item["
                    + table + "/" + itemKey + "/" + language + "] is stored as [" + newRowId + "]");
        }
    }

    private void deleteAllItemsFromDb(Context context, DeviceHintDbHelper.TableType table) {
        DeviceHintDbHelper dbHelper = new DeviceHintDbHelper(context);
        try (SQLiteDatabase db = dbHelper.getWritableDatabase()) {
            DeviceHintDbHelper.HintTable hintTable = DeviceHintDbHelper.createTable(table);
            long deletedRow = db.delete(hintTable.getTableName(), null, null);
            LogModule.HintSuggestion.debug(
                    LOG_TAG, "deleteAllItemFromDb: item[" + table + "] is deleted [" + deletedRow + "]");
        }
    }

    /**
     * Only the holder creates an instance. The cache map starts empty and is filled per language
     * on demand.
     */
    private SmartThingsCacheManager() {
        hintCache = new HashMap<>();
    }

    /**
     * apply updates the in-memory preferences at once, so getETag sees the new value right away
     * while the disk write completes later.
     */
    private static void saveETag(Context context, String value) {
        if (value == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(ETAG_SHARE_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_ETAG, value);
        editor.apply();

    }
}
