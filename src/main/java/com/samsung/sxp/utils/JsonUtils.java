/*
 * Trims leading and trailing whitespace from the top-level String values of a JSON object in
 * place; values that are not strings, including nested objects and arrays, are left as they are.
 */
package com.samsung.sxp.utils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {


    public static void trimStringValues(JSONObject jObj) {
        if (jObj == null) {
            return;
        }
        try {

            Iterator<String> keys = jObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                SxpLogger.d("SxpUtils", "key names : " + key + ", value : " + jObj.getString(key));
                if (jObj.get(key) instanceof String) {
                    jObj.put(key, jObj.getString(key).trim());
                    SxpLogger.d("SxpUtils", "String");
                }
            }
        } catch (JSONException e) {
            // A JSONException stops the loop at that key; keys already visited stay trimmed, and
            // the error is logged rather than thrown.
            SxpLogger.e("SxpUtils", "Validation Error : " + jObj.toString());
            e.printStackTrace();
        }
    }

}
