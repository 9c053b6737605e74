/*
 * Wraps the list of GlobalSectionItem entries and the total section count read from JSON.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GlobalSectionItemList {

    @Expose
    @SerializedName(value = "sectionList")
    private List<GlobalSectionItem> mSectionItemList = null;

    @Expose
    @SerializedName(value = "totalSectionCount")
    private Integer mTotalSectionCount;

    public List<GlobalSectionItem> getSectionItemList() {
        return this.mSectionItemList;
    }

    public Integer getTotalSectionCount() {
        return this.mTotalSectionCount;
    }

    public void setSectionItemList(List<GlobalSectionItem> sectionItemList) {
        this.mSectionItemList = sectionItemList;
    }

    public void setTotalSectionCount(Integer totalSectionCount) {
        this.mTotalSectionCount = totalSectionCount;
    }
}
