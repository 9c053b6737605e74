package com.samsung.android.bixby.companion.repository.companionrepository.vo.hint;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * Section hint messages response.
 */

public class SectionHintList {
    @a
    @c_2("sectionHintList")
    private List<SectionHint> mSectionHintList;

    /**
     * Returns null, not an empty list, when no sections were set.
     */
    public List<SectionHint> getSectionHintList() {
        return mSectionHintList;
    }

    public void setSectionHintList(List<SectionHint> sectionHintList) {
        mSectionHintList = sectionHintList;
    }
}
