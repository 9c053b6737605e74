/*
 * Converts lists of strings, hint and capsule value objects, supported device types and string
 * maps to and from JSON text with Gson, so that each list can be stored as a single string. Every
 * method that turns a list into a string serializes it with an explicit List type token. Most
 * methods that turn a string into a list hand off to convertJsonToObjectList, which builds the
 * List type at runtime. A null input or a JSON syntax error yields an empty list instead of an
 * exception, and the syntax error is logged.
 */
package com.samsung.android.bixby.companion.repository.common.utils;

import com.samsung.android.bixby.bridge.LogBridge;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.CapsuleHint;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHint;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StringTypeConverter {
    private static final String TAG = "StringTypeConverter";

    /**
     * The anonymous TypeToken subclass keeps the generic List<String> type, which erasure would
     * otherwise drop, so Gson serializes with the declared element type rather than the runtime
     * class of the list.
     */
    public static String listToString(List<String> list) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {}.getType();
        return gson.toJson(list, type);
    }

    public static List<String> stringToList(String string) {
        return convertJsonToObjectList(string, String.class);
    }

    public static String capsuleHintToString(List<CapsuleHint> capsuleHintList) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<CapsuleHint>>() {}.getType();
        return gson.toJson(capsuleHintList, type);
    }

    public static List<CapsuleHint> stringToCapsuleHintList(String capsuleJsonString) {
        return convertJsonToObjectList(capsuleJsonString, CapsuleHint.class);
    }

    public static String deviceHintToString(List<DeviceHint> deviceHintList) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<DeviceHint>>() {}.getType();
        return gson.toJson(deviceHintList, type);
    }

    public static List<DeviceHint> stringToDeviceHintList(String deviceJsonString) {
        return convertJsonToObjectList(deviceJsonString, DeviceHint.class);
    }

    public static String capsuleSimpleListToStringCompanion(List<CapsuleSimple> capsuleList) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<CapsuleSimple>>() {}.getType();
        return gson.toJson(capsuleList, type);
    }

    public static List<CapsuleSimple> stringToCapsuleSimpleListCompanion(String capsuleJsonString) {
        return convertJsonToObjectList(capsuleJsonString, CapsuleSimple.class);
    }

    public static String listedMapToString(List<Map<String, String>> listedMap) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<Map<String, String>>>(){}.getType();
        return gson.toJson(listedMap, type);
    }

    /**
     * This has its own body because the nested Map<String, String> element type is written
     * directly as a TypeToken rather than passed as a single Class to the generic helper. Null
     * input and syntax errors behave the same as in the helper: each returns an immutable empty
     * list.
     */
    public static List<Map<String, String>> stringToListedMap(String jsonString) {
        Gson gson = new Gson();
        if (jsonString == null) {
            return Collections.emptyList();
        }

        Type type = new TypeToken<List<Map<String, String>>>() {}.getType();
        List<Map<String, String>> listedMap;
        try {
            listedMap = gson.fromJson(jsonString, type);
        } catch (JsonSyntaxException e) {
            LogBridge.error(TAG, "stringToListedMap failed : " + e);
            return Collections.emptyList();
        }
        return listedMap;
    }

    public static String supportedDeviceTypeListToString(List<SupportedDeviceType> list) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<SupportedDeviceType>>() {}.getType();
        return gson.toJson(list, type);
    }

    public static List<SupportedDeviceType> stringToSupportedDeviceTypeList(String deviceHintJsonString) {
        return convertJsonToObjectList(deviceHintJsonString, SupportedDeviceType.class);
    }

    /**
     * Shared parser behind the list readers. TypeToken.getParameterized builds List<classOfT> at
     * runtime, since new TypeToken<List<T>>(){} could not see T. Example: stringToList with
     * ["a","b"] yields a list of a and b. stringToList with {"k":1} meets an object where an array
     * is expected, so Gson throws JsonSyntaxException, the failure is logged as
     * convertJsonToStringList failed, and an empty list is returned.
     */
    public static <T> List<T> convertJsonToObjectList(String jsonString, Class<T> classOfT) {
        if (jsonString == null) {
            return Collections.emptyList();
        }

        Gson gson = new Gson();
        Type type = TypeToken.getParameterized(List.class, classOfT).getType();
        List<T> objectList;
        try {
            objectList = gson.fromJson(jsonString, type);
        } catch (JsonSyntaxException e) {
            LogBridge.error(TAG, "convertJsonTo" + classOfT.getSimpleName() + "List failed : " + e);
            return Collections.emptyList();
        }

        return objectList;
    }
}
