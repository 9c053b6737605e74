/*
 * Name and value pair for one setting, mapped by Gson to the keys name and value.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.settings;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SettingItem {
    @SerializedName("name")
    private String mName;
    @SerializedName("value")
    private String mValue;

    public SettingItem(String name, String value) {
        this.mName = name;
        this.mValue = value;
    }

    /**
     * Two items are equal only when both name and value match.
     */
    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingItem)) {
            return false;
        }

        SettingItem settingItem = (SettingItem) o;
        return mName.equals(settingItem.getName()) && mValue.equals(settingItem.getValue());
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }

    /**
     * Hashes the name alone, which still agrees with equals because equal items share a name.
     * Items with the same name but different values hash alike, and a null name hashes to 0.
     */
    @Override public int hashCode() {
        return Objects.hashCode(mName);
    }

    public void setName(String name) {
        mName = name;
    }

    public void setValue(String value) {
        mValue = value;
    }

    @Override public String toString() {
        return "SettingInfo{name='" + mName + "', value='" + mValue + "'}";
    }
}
