/*
 * Settings of one service: a service id plus a list of name/value SettingItem entries, read from
 * and written to JSON under "serviceId" and "setting". toString lists the items one per line.
 * updateSettingValue replaces an entry by name in place, so the list must be non-null and mutable.
 * A list built by Gson is an ArrayList.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.settings;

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

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // A null item list throws NullPointerException here.
        for (SettingItem item : mSettingItemList) {
            sb.append(item.toString()).append("\n");
        }

        return "Service Id : " + mServiceId + "\n" + "Settings : \n" + sb;
    }

    /**
     * Setting item name과 일치하는 항목 제거하고, value와 함께 새로운 setting item을 추가한다.
     * @param name setting name(key)
     * @param value setting value
     */
    public void updateSettingValue(String name, String value) {
        List<SettingItem> itemList = mSettingItemList;
        // Only the first item whose name matches is removed, so duplicates with the same name
        // stay. A null name throws at name.equals.
        for (SettingItem item : itemList) {
            if (name.equals(item.getName())) {
                itemList.remove(item);
                // Leaving the loop right after remove keeps the for-each iterator from calling
                // next on the changed list, which would throw ConcurrentModificationException.
                break;
            }
        }

        // The new item is always appended, so an updated setting moves to the end of the list. A
        // name that was absent is simply added.
        mSettingItemList.add(new SettingItem(name, value));
    }
}
