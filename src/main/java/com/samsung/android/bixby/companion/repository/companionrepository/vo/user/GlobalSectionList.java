/*
 * Wraps a list of Section objects read from the sectionList key. The list is null when that key is
 * absent, and it is stored and returned as the same reference.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GlobalSectionList {

    @Expose
    @SerializedName(value = "sectionList")
    private List<Section> mSectionList;

    public List<Section> getSectionList() {
        return this.mSectionList;
    }

    public void setSectionList(List<Section> sectionList) {
        this.mSectionList = sectionList;
    }
}
