/*
 * Top-level Gson holder for a list of per-service device settings under the key settingList, with
 * a readable toString.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Optional;

public class SettingList {
    /**
     * Device Settings
     */
    @SerializedName("settingList") private List<DeviceSetting> mSettingList;

    public List<DeviceSetting> getSettingList() {
        return mSettingList;
    }

    public void setSettingList(List<DeviceSetting> settingList) {
        mSettingList = settingList;
    }

    /**
     * Starts with a separator banner, then writes each setting's service id on its own line
     * followed by its items run together. A null list gives an empty string rather than the
     * banner. Each setting's item list must be non-null.
     */
    @Override public String toString() {

        return Optional.ofNullable(mSettingList)
                .map(list->{
                    StringBuilder builder = new StringBuilder();
                    builder.append("\n=========\n");
                    list.forEach(setting->{
                       builder.append("Service Id : "+setting.getServiceId()+"\n");
                       for(SettingItem item : setting.getSettingItemList()) {
                           builder.append(item.toString());
                       }
                    });
                    return builder.toString();
                }).orElseGet(String::new);
    }
}
