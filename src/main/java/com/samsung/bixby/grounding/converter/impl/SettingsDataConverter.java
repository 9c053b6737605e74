/*
 * Takes the setting name from the "title" column of name/value rows and returns a SettingObject
 * serialized by Gson.
 */
package com.samsung.bixby.grounding.converter.impl;

import com.samsung.bixby.grounding.converter.DataConverter;
import com.samsung.bixby.grounding.model.settings.SettingObject;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class SettingsDataConverter implements DataConverter {
    @Override
    public String convert(List<Map<String, String>> targetColumnInfo) {
        // Create a SettingObject to store the settings information
        SettingObject settingObject = new SettingObject();

        // Take the settings name from the "title" column
        for (Map<String, String> item : targetColumnInfo) {
            String name = item.get("name");
            String value = item.get("value");

            // Calling equals on the name throws NullPointerException for a row without a name.
            // When several title rows exist, the last one's value is kept.
            if (name.equals("title")) {
                settingObject.setMobileSettingsName(item.get("value"));
            }
        }

        String jsonString = (new Gson()).toJson(settingObject);
        return jsonString;
    }
}
