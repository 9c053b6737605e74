/*
 * Flattens Gson trees into lists of string maps, and splits a field that may hold a JSON array
 * into parsed values. The JsonObject overload wraps its input in two arrays so it can reuse the
 * array-of-arrays overload. The String overload sends each value through a parser and a setter
 * supplied by the caller.
 */
package com.samsung.bixby.grounding.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

public class JsonUtils {
    private static final Gson gson = new Gson();

    /**
     * The outer array's elements are each read as arrays of objects, and every inner object
     * becomes one key-to-text map. A String value is stored via getAsString(), a Number via toString of getAsNumber(),
     * and a Boolean as "true" or "false". Anything else falls back to toString().
     */
    public static List<Map<String, String>> parseJsonData(JsonArray jsonObjects) {
        // Example: [[{"a":1,"b":true,"c":null}],[{"d":"x"}]] gives [{a=1, b=true, c=null}, {d=x}],
        // one map for each inner object across all the inner arrays. Key order within a map is not
        // kept, because each map is a HashMap.
        List<Map<String, String>> result = new ArrayList<>();
        for (JsonElement jsonObject : jsonObjects) {
            for (JsonElement element : jsonObject.getAsJsonArray()) {
                JsonObject obj = element.getAsJsonObject();
                Map<String, String> dataMap = new HashMap<>();

                Iterator entryIterator = obj.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    String key = (String) entry.getKey();
                    JsonElement value = (JsonElement) entry.getValue();
                    if (value instanceof JsonPrimitive) {
                        JsonPrimitive primitive = value.getAsJsonPrimitive();
                        if (primitive.isString()) {
                            dataMap.put(key, primitive.getAsString());
                        } else if (primitive.isNumber()) {
                            dataMap.put(key, primitive.getAsNumber().toString());
                        } else if (primitive.isBoolean()) {
                            dataMap.put(key, Boolean.toString(primitive.getAsBoolean()));
                        } else {
                            dataMap.put(key, primitive.toString());
                        }
                    } else {
                        // A JsonNull becomes the text null, and a nested object or array becomes
                        // its compact JSON text.
                        dataMap.put(key, value.toString());
                    }
                }

                result.add(dataMap);
            }
        }
        return result;
    }

    public static List<Map<String, String>> parseJsonData(JsonObject jsonObject) {
        // Wrapping the object first in an inner array and then in an outer array gives the shape
        // the array overload expects, so the result is a list with one map.
        JsonArray innerArray = new JsonArray();
        innerArray.add(jsonObject);
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(innerArray);
        return parseJsonData(jsonArray);
    }

    /**
     * A field that begins with [ is parsed as a JSON array, and each element's string form goes
     * through parser, then setter, and is then appended to data; for example, ["1","2"] gives two
     * parser calls and two additions. Any other field, including one with spaces before the [, is
     * passed to parser once as a whole.
     */
    public static void parseJsonData(String field, String key, List data, Function<String, Object> parser, Consumer<Object> setter) {
        if (field.startsWith("[")) {
            JsonArray array = gson.fromJson(field, JsonArray.class);
            for (JsonElement element : array) {
                Object obj = parser.apply(element.getAsString());
                setter.accept(obj);
                data.add(obj);
            }
        } else {
            Object obj = parser.apply(field);
            setter.accept(obj);
            data.add(obj);
        }
    }

}
