/*
 * Adapts SettingsDataManager's typed getters and setters to a string-only interface, so backup
 * items can be read and written the same way whatever their type. Each constant pairs a read
 * function with a write function, and getValue and setValue apply them to the given key.
 */
package com.samsung.android.bixby.agent.data.memberrepository.settingsync;

import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;

import java.util.function.BiConsumer;
import java.util.function.Function;

public enum SettingType {
    STRING(SettingsDataManager::getString, (key, value) -> SettingsDataManager.setString(key, value, false)),
    /**
     * The write parses with Integer.valueOf, so a non-numeric value such as "on" throws
     * NumberFormatException.
     */
    INTEGER((key) -> String.valueOf(SettingsDataManager.getInt(key)), (key, value) -> SettingsDataManager.setInt(key, Integer.valueOf(value), false)),
    LONG((key) -> String.valueOf(SettingsDataManager.getLong(key)), (key, value) -> SettingsDataManager.setLong(key, Long.valueOf(value), false)),
    /**
     * Boolean.valueOf accepts "true" in any letter case; any other text, e.g. "1", writes false.
     */
    BOOLEAN((key) -> String.valueOf(SettingsDataManager.getBoolean(key)) , (key, value) -> SettingsDataManager.setBoolean(key, Boolean.valueOf(value), false));

    public Function<String , String> getExpression;
    public BiConsumer<String , String> setExpression;

    SettingType(Function<String , String> get, BiConsumer<String , String> set) {
        getExpression = get;
        setExpression = set;
    }

    public String getValue(String key) {
        return getExpression.apply(key);
    }

    public void setValue(String key, String value) {
        setExpression.accept(key, value);
    }
}
