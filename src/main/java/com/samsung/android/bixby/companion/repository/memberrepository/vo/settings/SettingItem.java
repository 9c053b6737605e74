/*
 * Setting entry that pairs a name with a value, mapped to the JSON keys "name" and "value".
 * DeviceSetting looks entries up by name and replaces them.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.settings;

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

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SettingItem)) return false;
        SettingItem item = (SettingItem) object;
        // Both name and value must match. A null name or value on this side throws
        // NullPointerException.
        return mName.equals(item.getName()) && mValue.equals(item.getValue());
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public int hashCode() {
        // Hashes the name only. This agrees with equals because equal items share a name, but
        // items with the same name and different values land in the same hash bucket and still
        // compare unequal.
        return Objects.hashCode(mName);
    }

    public void setName(String name) {
        mName = name;
    }

    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public String toString() {
        // The label reads "SettingInfo", not the class name, in logs.
        return "SettingInfo{" +
                "name='" + mName + '\'' +
                ", value='" + mValue + '\'' +
                '}';
    }
}
