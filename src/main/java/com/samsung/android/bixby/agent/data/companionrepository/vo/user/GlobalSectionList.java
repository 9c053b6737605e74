/*
 * Gson wrapper that reads the "sectionList" array into Section objects; GlobalSectionItemList
 * reads the same key into GlobalSectionItem instead.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.Section;

import java.util.List;

public class GlobalSectionList {

    @SerializedName("sectionList")
    @Expose
    public List<Section> mSectionList;

    public List<Section> getSectionList() {
        return mSectionList;
    }

    public void setSectionList(List<Section> sectionList) {
        this.mSectionList = sectionList;
    }

}
