package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

public class GlobalSectionItemList {

    @a
    @c_2(value = "sectionList")
    private List<GlobalSectionItem> mSectionItemList = null;

    /**
     * Boxed Integer, so it can be null; unboxing getTotalSectionCount() into an int then throws
     * NullPointerException.
     */
    @a
    @c_2(value = "totalSectionCount")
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
