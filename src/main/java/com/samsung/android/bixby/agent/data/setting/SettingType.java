/*
 * Pairs, in each constant, a reader and a writer over SettingsDataManager that convert between the
 * stored type and a string. This lets callers read and write every setting as a string. All writes
 * use the notify variants with false. Integer.valueOf and Long.valueOf throw on non-numeric text,
 * while Boolean.valueOf gives false for anything but "true".
 */
package com.samsung.android.bixby.agent.data.setting;

import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import java.util.function.BiConsumer;
import java.util.function.Function;

public enum SettingType {
    STRING(SettingsDataManager::getStringPreference, (k, v) -> SettingsDataManager.setStringValueNotify(k, v, false)),
    INTEGER(k -> String.valueOf(SettingsDataManager.getIntPreference(k)), (k, v) -> SettingsDataManager.setIntValueNotify(k, Integer.valueOf(v), false)),
    LONG(k -> String.valueOf(SettingsDataManager.getLongPreference(k)), (k, v) -> SettingsDataManager.setLongValueNotify(k, Long.valueOf(v), false)),
    BOOLEAN(k -> String.valueOf(SettingsDataManager.getBooleanPreference(k)), (k, v) -> SettingsDataManager.setBooleanValueNotify(k, Boolean.valueOf(v), false));

    /**
     * Turns a preference key into its value as a string.
     */
    private Function<String, String> getExpression;
    private BiConsumer<String, String> setExpression;

    SettingType(Function<String, String> get, BiConsumer<String, String> set) {
        getExpression = get;
        setExpression = set;
    }

    /**
     * Returns the stored value as a string, so an integer 3 comes back as "3".
     */
    public String get(String key) {
        return getExpression.apply(key);
    }

    /**
     * Parses the string into the constant's type before storing it.
     */
    public void set(String key, String value) {
        setExpression.accept(key, value);
    }
}
