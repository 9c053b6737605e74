/*
 * Legal information for one capsule, pairing its id with the ordered Item entries parsed from
 * "items". Either field is null when its key is missing from the JSON.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.legalinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LegalInformation {
    @Expose
    @SerializedName("capsuleId")
    private String mCapsuleId;
    @Expose
    @SerializedName("items")
    private List<Item> mItems;

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public List<Item> getItems() {
        return mItems;
    }

    public void setCapsuleId(String capsuleId) {
        mCapsuleId = capsuleId;
    }

    public void setItems(List<Item> items) {
        mItems = items;
    }
}
