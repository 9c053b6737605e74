/*
 * Gson wrapper for a list of GlobalSectionItem objects read from "sectionList", plus a total
 * section count.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GlobalSectionItemList {

    @SerializedName("sectionList")
    @Expose
    public List<GlobalSectionItem> mSectionItemList;

    /**
     * Boxed, so an absent "totalSectionCount" leaves it null and callers that unbox it must check
     * first; its value is not tied to the list size here.
     */
    @SerializedName("totalSectionCount")
    @Expose
    public Integer mTotalSectionCount;

    public GlobalSectionItemList() {
    }

    public List<GlobalSectionItem> getSectionItemList() {
        return mSectionItemList;
    }

    public void setSectionItemList(List<GlobalSectionItem> sectionItemList) {
        this.mSectionItemList = sectionItemList;
    }

    public Integer getTotalSectionCount() {
        return mTotalSectionCount;
    }

    public void setTotalSectionCount(Integer totalSectionCount) {
        this.mTotalSectionCount = totalSectionCount;
    }
}
