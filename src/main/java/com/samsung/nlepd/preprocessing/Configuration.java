/*
 * Loads a UTF-8 JSON file of named sections into a static map that every preprocessor reads
 * through getConfig. initConfig also records the culture and resource directory in static fields,
 * which the slot-tagger and tokenizer stages read in their constructors. It must therefore run
 * before the chain is built and before any getConfig call.
 */
package com.samsung.nlepd.preprocessing;

import com.samsung.nlepd.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Configuration {
    public static volatile File resDir = null;
    public static volatile String culture = null;
    private static volatile HashMap<String, LinkedHashMap<String, String>> dataMap = null;

    /**
     * Returns null for an unknown section. dataMap is null until initConfig has run, so a call
     * before that throws.
     */
    public static LinkedHashMap<String, String> getConfig(String target_module) {
        if (!dataMap.containsKey(target_module)) {
            return null;
        }
        return dataMap.get(target_module);
    }

    private static void setVariables(String culture_, File res_dir) {
        culture = culture_;
        resDir = res_dir;
        // Each call replaces the map with an empty one, discarding the sections from any earlier
        // load.
        dataMap = new HashMap<String, LinkedHashMap<String, String>>();
    }

    public void initConfig(String fileName, String culture_, File res_dir) {
        setVariables(culture_, res_dir);
        Logger.getInstance().Logger_D(this.getClass().getCanonicalName(), "File path: " + fileName);
        try {

            BufferedReader reader =
                    new BufferedReader(new InputStreamReader(new FileInputStream(fileName), StandardCharsets.UTF_8));

            StringBuilder stringBuilder = new StringBuilder();
            String line = reader.readLine();
            while (line != null) {
                stringBuilder.append(line).append("\n");
                line = reader.readLine();
            }
            reader.close();

            String json = stringBuilder.toString();
            JSONObject obj = new JSONObject(json);
            Iterator<String> objKeys = obj.keys();

            //mapping all keys to values in separate linkedhashmaps
            while (objKeys.hasNext()) {
                String agent = objKeys.next();
                LinkedHashMap<String, String> entityActionLinkedMap = new LinkedHashMap<String, String>();
                JSONObject jsonObject = null;
                try {
                    // Each top-level value must be an object whose values are strings. A section
                    // is put into dataMap only after all its entries are read, so a non-string
                    // value drops the whole section rather than storing part of it.
                    jsonObject = (JSONObject) obj.get(agent);
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String entity = keys.next();
                        entityActionLinkedMap.put(entity, jsonObject.getString(entity));
                    }
                    dataMap.put(agent, entityActionLinkedMap);

                } catch (JSONException je) {
                    // entries that are not objects of strings are skipped
                }

            }
        } catch (Exception ex) {
            // A read or parse failure is logged, leaving dataMap empty or holding only the
            // sections added before the failure.
            Logger.getInstance().Logger_E(this.getClass().getCanonicalName(), "Error Occured while loading file", ex);
        }
    }
}
