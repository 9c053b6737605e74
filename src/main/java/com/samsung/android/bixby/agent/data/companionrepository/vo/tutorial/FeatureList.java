/*
 * Gson result wrapper for a list of Feature items with two counts taken as sent; nothing here
 * derives the counts from the list or checks that they agree.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.tutorial;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.Feature;

import java.util.List;

public class FeatureList {

    /**
     * Read from "totalCount"; a missing key leaves 0.
     */
    @SerializedName("totalCount")
    @Expose
    public int mTotalCount;

    @SerializedName("itemCount")
    @Expose
    public int mItemCount;

    /**
     * Null when "items" is absent; setItems stores the list it is given, not a copy.
     */
    @SerializedName("items")
    @Expose
    public List<Feature> mItems;


    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    public int getItemCount() {
        return mItemCount;
    }

    public void setItemCount(int itemCount) {
        mItemCount = itemCount;
    }

    public List<Feature> getItems() {
        return mItems;
    }

    public void setItems(List<Feature> capsules) {
        mItems = capsules;
    }
}
