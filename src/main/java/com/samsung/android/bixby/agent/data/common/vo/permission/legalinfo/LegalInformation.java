/*
 * Ties a capsule id to the ordered list of legal information items that Gson reads under the keys
 * "capsuleId" and "items".
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.legalinfo;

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

    public void setCapsuleId(String capsuleId) {
        this.mCapsuleId = capsuleId;
    }

    public List<Item> getItems() {
        // Returns the list as stored, so it is null when the JSON gave no "items" key.
        return mItems;
    }

    public void setItems(List<Item> items) {
        this.mItems = items;
    }

}
