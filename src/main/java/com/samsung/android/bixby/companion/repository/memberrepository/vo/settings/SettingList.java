/*
 * Top-level list of per-service DeviceSetting entries under the JSON key "settingList". toString
 * prints a separator line, then each service id followed by its items.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingList {

    @SerializedName("settingList")
    private List<DeviceSetting> mSettingList;

    public List<DeviceSetting> getSettingList() {
        return mSettingList;
    }

    public void setSettingList(List<DeviceSetting> settingList) {
        mSettingList = settingList;
    }


    @Override
    public String toString() {
        // A null outer list prints as "".
        if (mSettingList == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("\n=========\n");
        for (DeviceSetting elementToCheck : mSettingList) {
            sb.append("Service Id : ").append(elementToCheck.getServiceId()).append("\n");
            // Items are joined with no separator. A DeviceSetting whose item list is null throws
            // NullPointerException here.
            for (SettingItem item : elementToCheck.getSettingItemList()) {
                sb.append(item.toString());
            }
        }

        return sb.toString();
    }
}
