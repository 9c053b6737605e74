package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Section;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

public class GlobalSectionList {

    /**
     * No initializer, so getSectionList() returns null until a list is set.
     */
    @a
    @c_2(value = "sectionList")
    private List<Section> mSectionList;

    public List<Section> getSectionList() {
        return this.mSectionList;
    }

    public void setSectionList(List<Section> sectionList) {
        this.mSectionList = sectionList;
    }
}
