package com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Feature;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * itemCount and totalCount are plain ints kept apart from items; nothing here ties either to
 * items.size(), and both read 0 until set.
 */
public class FeatureList {

    @a
    @c_2(value = "itemCount")
    private int mItemCount;

    @a
    @c_2(value = "items")
    private List<Feature> mItems;

    @a
    @c_2(value = "totalCount")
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
