/*
 * Carries a page of Feature items together with an item count and a total count, each bound to its
 * JSON key by SerializedName. The class only stores and returns what it is given; it does not
 * check that itemCount matches the size of items.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Feature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeatureList {

    @Expose
    @SerializedName(value = "itemCount")
    private int mItemCount;

    /**
     * Remains null when the JSON has no items key.
     */
    @Expose
    @SerializedName(value = "items")
    private List<Feature> mItems;

    @Expose
    @SerializedName(value = "totalCount")
    private int mTotalCount;

    public int getItemCount() {
        return this.mItemCount;
    }

    public List<Feature> getItems() {
        return this.mItems;
    }

    public int getTotalCount() {
        return this.mTotalCount;
    }

    public void setItemCount(int count) {
        this.mItemCount = count;
    }

    public void setItems(List<Feature> items) {
        this.mItems = items;
    }

    public void setTotalCount(int mTotalCount) {
        this.mTotalCount = mTotalCount;
    }
}
