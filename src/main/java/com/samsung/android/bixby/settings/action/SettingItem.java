package com.samsung.android.bixby.settings.action;

/**
 * One setting as the settings actions read and report it: its name, type and value as strings.
 */
public class SettingItem {
    private String name;
    private String type;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
