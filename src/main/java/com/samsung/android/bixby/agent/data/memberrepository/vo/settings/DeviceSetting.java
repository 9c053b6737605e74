/*
 * Holds one service id and its list of named setting items, mapped by Gson from serviceId and
 * setting.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceSetting {
    @SerializedName("serviceId")
    private String mServiceId;
    @SerializedName("setting")
    private List<SettingItem> mSettingItemList;

    public String getServiceId() {
        return mServiceId;
    }

    public List<SettingItem> getSettingItemList() {
        return mSettingItemList;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    public void setSettingItemList(List<SettingItem> settingItemList) {
        mSettingItemList = settingItemList;
    }

    /**
     * Writes the service id, then each item's toString on its own line; the item list must be
     * non-null.
     */
    @Override public String toString() {
        StringBuilder builder = new StringBuilder();
        mSettingItemList.forEach(item->builder.append(item.toString() + "\n"));
        return "Service Id : " + mServiceId + "\nSettings : \n" + builder.toString();
    }

    /**
     * Replaces a setting by name: it removes one item with that name, if any, then appends a new
     * item, so the setting moves to the end. For example, [a=1, b=2] updated with a=3 becomes
     * [b=2, a=3]. When several items share the name, only one is removed. The list must be
     * non-null and allow both removal and addition.
     */
    public void updateSettingValue(String targetSettingName, String newValue) {
        mSettingItemList.stream()
                .filter(item->targetSettingName.equals(item.getName()))
                .findAny().ifPresent(mSettingItemList::remove);
        mSettingItemList.add(new SettingItem(targetSettingName,newValue));
    }
}
