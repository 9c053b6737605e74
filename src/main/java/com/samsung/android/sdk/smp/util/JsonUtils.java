/*
 * Small stateless helpers on org.json types: concatenating two arrays, turning a string map into
 * an object, and removing one array element by index. mergeArrays logs failures through SmpLog and
 * returns null instead of throwing, while the other two let JSONException propagate.
 */
package com.samsung.android.sdk.smp.util;

import android.os.Build;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    private static final String TAG = "e";

    /**
     * A null or empty array yields the other argument itself, not a copy, so two nulls give null.
     * Otherwise both are serialized, their outer brackets stripped and the contents joined with a
     * comma, e.g. [1,2] and [3] become [1,2,3], which is then parsed into a new array.
     */
    public static JSONArray mergeArrays(JSONArray jsonArray1, JSONArray jsonArray2) {
        if (jsonArray1 == null || jsonArray1.length() == 0) {
            return jsonArray2;
        } else if (jsonArray2 == null || jsonArray2.length() == 0) {
            return jsonArray1;
        }

        try {
            String str1 = jsonArray1.toString();

            int startIndex = str1.indexOf("[");
            int endIndex = str1.lastIndexOf("]");
            str1 = str1.substring(startIndex + 1, endIndex);


            String str2 = jsonArray2.toString();

            startIndex = str2.indexOf("[");
            endIndex = str2.lastIndexOf("]");
            str2 = str2.substring(startIndex + 1, endIndex);

            String merged = "[" + str1 + "," + str2 + "]";

            return new JSONArray(merged);
        } catch (Exception e) {
            SmpLog.error(TAG, e.toString());
            return null;
        }
    }

    /**
     * Entries with a null or empty key are skipped and null values are stored as empty strings, so
     * a map of "" to "x" and "a" to null gives {"a":""}.
     */
    public static JSONObject toJsonObject(Map<String,String> map) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            String value = entry.getValue();
            if (value == null) {
                value = "";
            }
            jsonObject.put(key, value);
        }

        return jsonObject;
    }

    /**
     * On KITKAT or later the element is removed in place and the same array is returned. On older
     * versions a new array without that index is built and the input is left untouched, so callers
     * must use the return value.
     */
    public static JSONArray removeItem(JSONArray array, int index) throws JSONException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            array.remove(index);
        } else {
            JSONArray temp = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                if (i != index) {
                    temp.put(array.get(i));
                }
            }
            return temp;
        }
        return array;
    }
}
