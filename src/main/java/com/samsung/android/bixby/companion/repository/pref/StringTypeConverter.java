/*
 * Converts lists between Java objects and JSON strings with Gson. Writers serialize with an
 * explicit generic type. Readers go through stringToList, or stringToMapList for maps, and return
 * an empty list instead of failing on null or malformed input.
 */
package com.samsung.android.bixby.companion.repository.pref;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHint;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.SettingItem;
import com.samsung.android.bixby.bridge.LogBridge;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StringTypeConverter {

    public static String capsuleListToString(List<CapsuleSimple> list) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass captures List<CapsuleSimple> together with its element
        // type, which a plain List.class would lose to erasure.
        Type type = new TypeToken<List<CapsuleSimple>>() {
        }.getType();
        // Gson writes a null list as the text "null".
        return gson.toJson(list, type);
    }

    public static String deviceHintListToString(List<DeviceHint> list) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<DeviceHint>>() {
        }.getType();
        return gson.toJson(list, type);
    }

    public static List<DeviceHint> stringToDeviceHintList(String string) {
        return stringToList(string, DeviceHint.class);
    }

    public static String stringListToString(List<String> list) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return gson.toJson(list, type);
    }

    public static List<String> stringToStringList(String string) {
        return stringToList(string, String.class);
    }

    public static <T> List<T> stringToList(String string, Class<T> clazz) {
        if (string == null) {
            // Null input gives an immutable empty list, so callers can iterate over it but must
            // not add to it.
            return Collections.emptyList();
        }

        Gson gson = new Gson();
        // Builds the List<clazz> type at run time, so one method serves every element class;
        // String.class, for example, gives List<String>.
        Type type = TypeToken.getParameterized(List.class, clazz).getType();
        try {
            return gson.fromJson(string, type);
        } catch (JsonSyntaxException e) {
            // Malformed JSON throws JsonSyntaxException, which is logged with a message naming the
            // element class, such as "convertJsonToDeviceHintList failed", and likewise ends in
            // the empty list.
            LogBridge.exception("StringTypeConverter",
                    "convertJsonTo" + clazz.getSimpleName() + "List failed", e);
        }
        return Collections.emptyList();
    }

    public static String mapListToString(List<Map<String, String>> list) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<Map<String, String>>>() {
        }.getType();
        return gson.toJson(list, type);
    }

    public static List<Map<String, String>> stringToMapList(String string) {
        Gson gson = new Gson();
        if (string == null) {
            // Follows the same null and malformed-input rules as stringToList, with a map type
            // fixed at compile time.
            return Collections.emptyList();
        }
        Type type = new TypeToken<List<Map<String, String>>>() {
        }.getType();
        try {
            return gson.fromJson(string, type);
        } catch (JsonSyntaxException e) {
            LogBridge.exception("StringTypeConverter", "stringToListedMap failed", e);
        }
        return Collections.emptyList();
    }

    public static String settingItemListToString(List<SettingItem> list) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<SettingItem>>() {
        }.getType();
        return gson.toJson(list, type);
    }

    public static String supportedDeviceTypeListToString(List<SupportedDeviceType> list) {
        // A one-expression form of the same pattern, where the anonymous TypeToken carries
        // List<SupportedDeviceType>.
        return new Gson().toJson(list, new TypeToken<List<SupportedDeviceType>>(
        ) {
        }.getType());
    }

    public static List<SupportedDeviceType> stringToSupportedDeviceTypeList(String string) {
        return stringToList(string, SupportedDeviceType.class);
    }
}
