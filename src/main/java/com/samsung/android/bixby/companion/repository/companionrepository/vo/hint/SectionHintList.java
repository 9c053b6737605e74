/*
 * Top-level reply holding the list of hint sections under the sectionHintList key; each
 * SectionHint in turn holds its capsule hints.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.hint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Section hint messages response.
 */

public class SectionHintList {
    @Expose
    @SerializedName("sectionHintList")
    private List<SectionHint> mSectionHintList;

    public List<SectionHint> getSectionHintList() {
        return mSectionHintList;
    }

    public void setSectionHintList(List<SectionHint> sectionHintList) {
        mSectionHintList = sectionHintList;
    }
}
