/*
 * Gson-mapped top-level response carrying the ordered SectionHint entries under the
 * sectionHintList key; the field stays null when that key is absent.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.hint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionHintList {
    @SerializedName("sectionHintList")
    @Expose
    public List<SectionHint> mSectionHintList;

    public List<SectionHint> getSectionHintList() {
        return mSectionHintList;
    }

    public void setSectionHintList(
            List<SectionHint> sectionHintList) {
        this.mSectionHintList = sectionHintList;
    }

}
