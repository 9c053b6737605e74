package com.samsung.android.bixby.companion.repository.companionrepository.vo.hint;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * Section of hint messages.
 */

public class SectionHint {
    @a
    @c_2("sectionId")
    private String mSectionId;

    /**
     * The key string is "name" while the field and accessors say section name, so renaming one
     * does not rename the other.
     */
    @a
    @c_2("name")
    private String mSectionName;

    @a
    @c_2("iconUrl")
    private String mIconUrl;

    @a
    @c_2("capsuleHintList")
    private List<CapsuleHint> mCapsuleHintList;

    /**
     * Returns the stored list or null. Hints nest per capsule here, with each CapsuleHint carrying
     * its own hint list.
     */
    public List<CapsuleHint> getCapsuleHintList() {
        return mCapsuleHintList;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getSectionId() {
        return mSectionId;
    }

    public String getSectionName() {
        return mSectionName;
    }

    public void setCapsuleHintList(List<CapsuleHint> capsuleHintList) {
        mCapsuleHintList = capsuleHintList;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public void setSectionId(String sectionId) {
        mSectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        mSectionName = sectionName;
    }
}
