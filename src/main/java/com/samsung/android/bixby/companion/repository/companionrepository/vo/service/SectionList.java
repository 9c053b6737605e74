package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Section;

import java.util.List;

/**
 * Detail of the section list response: the marketplace sections for the current locale.
 */
public class SectionList {

    @Expose
    @SerializedName(value = "sectionList")
    private List<Section> sectionList = null;

    public List<Section> getSectionList() {
        return this.sectionList;
    }
}
