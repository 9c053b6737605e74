/*
 * Wraps a Gson-mapped list of setting items under the key setting.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Optional;

public class SettingItems {
    /**
     * Settings
     */
    @SerializedName("setting")
    private List<SettingItem> mItemList;

    public List<SettingItem> getItemList() {
        return mItemList;
    }

    public void setItemList(List<SettingItem> settingItemList) {
        mItemList = settingItemList;
    }

    /**
     * Joins every item's toString with no separator between them. A null list yields an empty
     * string.
     */
    @Override public String toString() {
        return Optional.ofNullable(mItemList).map(list -> {
            StringBuilder builder = new StringBuilder();
            list.forEach(item->builder.append(item.toString()));
            return builder.toString();
        }).orElseGet(String::new);
    }
}
