/*
 * Bare list of SettingItem entries under the JSON key "setting", with no service id attached.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingItems {

    @SerializedName("setting")
    private List<SettingItem> mItemList;

    public List<SettingItem> getItemList() {
        return mItemList;
    }

    public void setItemList(List<SettingItem> itemList) {
        mItemList = itemList;
    }

    @Override
    public String toString() {
        // A null list prints as "" instead of throwing.
        if (mItemList == null) {
            return "";
        }

        StringBuilder strBuilder = new StringBuilder();
        // The items' strings are joined with no separator between them.
        for (SettingItem item : mItemList) {
            strBuilder.append(item.toString());
        }

        return strBuilder.toString();
    }
}
