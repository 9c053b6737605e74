/*
 * Converts lists of app data objects to and from JSON strings with Gson, so each list can be
 * stored as a single text value. Parsing goes through one generic method that builds the List<T>
 * type at runtime and turns null or malformed input into an empty list. Serializing passes a
 * TypeToken for each element type. Several methods are aliases of others, so a string written
 * under one name can be read back by its partner, such as listToString and stringToList.
 */
package com.samsung.android.bixby.agent.data.common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimple;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.SupportedDeviceType;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.CapsuleHint;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.DeviceHint;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.SmcsNotification;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandDeviceType;

import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StringTypeConverter {

    /**
     * Returns an immutable empty list for null input or on JsonSyntaxException, so callers must
     * copy it before adding. Example: ("[\"a\",\"b\"]", String.class) gives ["a","b"], and
     * malformed text logs "convertJsonToStringList failed" and gives an empty list.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        if (json == null) {
            return Collections.emptyList();
        }

        Gson serializer = new Gson();
        // getParameterized rebuilds List<clazz> because T is erased at runtime. A raw List type
        // would make Gson return maps or doubles instead of T objects.
        Type type = TypeToken.getParameterized(List.class, clazz).getType();
        try {
            return serializer.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            LogModule.Repository.errorWithThrowable("StringTypeConverter", "convertJsonTo" + clazz.getSimpleName() + "List failed", e);
            return Collections.emptyList();
        }
    }

    /**
     * The explicit type fixes the output to a JSON array of strings, and a null list is written as
     * the text null.
     */
    public static String toJson(List<String> stringList) {
        Gson serializer = new Gson();
        Type type = new TypeToken<List<String>>(){}.getType();
        return serializer.toJson(stringList, type);
    }

    public static String quickCommandDeviceTypesToJson(List<QuickCommandDeviceType> quickCommandDeviceTypeList) {
        Gson serializer = new Gson();
        Type type = new TypeToken<List<QuickCommandDeviceType>>(){}.getType();
        return serializer.toJson(quickCommandDeviceTypeList, type);
    }

    public static String settingItemsToJson(List<SettingItem> settingItems) {
        return new Gson().toJson(settingItems, new TypeToken<List<SettingItem>>(){}.getType());
    }

    public static String slotDataToJson(List<SmcsNotification.SlotData> slotData) {
        return new Gson().toJson(slotData, new TypeToken<List<SmcsNotification.SlotData>>() {}.getType());
    }

    /**
     * Round trip: toStringList(toJson(["x","y"])) gives ["x","y"].
     */
    public static List<String> toStringList(String json) {
        return fromJsonList(json, String.class);
    }

    public static List<QuickCommandDeviceType> toQuickCommandDeviceTypes(String json) {
        return fromJsonList(json, QuickCommandDeviceType.class);
    }

    public static List<SmcsNotification.SlotData> toSlotDataList(String json) {
        return fromJsonList(json, SmcsNotification.SlotData.class);
    }

    /**
     * Gives the same output as toJson, so stringToList reads it back.
     */
    public static String listToString(List<String> list) {
        return toJson(list);
    }

    public static List<String> stringToList(String json) {
        return toStringList(json);
    }

    /**
     * Promotion tags are stored as a JSON array, the same way as listToString.
     */
    public static String toDbString(List<String> list) {
        return toJson(list);
    }

    /**
     * Reads strings written by toDbString, and also those from listToString, since both use
     * toJson.
     */
    public static List<String> fromDbString(String json) {
        return toStringList(json);
    }

    public static String capsuleHintToString(List<CapsuleHint> capsuleHintList) {
        return new Gson().toJson(capsuleHintList, new TypeToken<List<CapsuleHint>>() {}.getType());
    }

    public static String deviceHintToString(List<DeviceHint> deviceHintList) {
        return new Gson().toJson(deviceHintList, new TypeToken<List<DeviceHint>>() {}.getType());
    }

    public static String capsuleSimpleListToStringCompanion(List<CapsuleSimple> capsuleList) {
        return new Gson().toJson(capsuleList, new TypeToken<List<CapsuleSimple>>() {}.getType());
    }

    /**
     * Each map becomes a JSON object, so [{k=v}] is written as [{"k":"v"}].
     */
    public static String listedMapToString(List<Map<String, String>> listedMap) {
        return new Gson().toJson(listedMap, new TypeToken<List<Map<String, String>>>() {}.getType());
    }

    public static String supportedDeviceTypeListToString(List<SupportedDeviceType> list) {
        return new Gson().toJson(list, new TypeToken<List<SupportedDeviceType>>() {}.getType());
    }

    /**
     * Gives the same output as settingItemsToJson.
     */
    public static String settingItemToString(List<SettingItem> settingItems) {
        return settingItemsToJson(settingItems);
    }
}
