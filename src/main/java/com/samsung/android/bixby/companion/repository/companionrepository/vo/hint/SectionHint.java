/*
 * Describes one section of hints: its ID, display name, icon URL and the capsule hints inside it,
 * each filled by Gson from the annotated keys. Each list element is a CapsuleHint, so the nested
 * hints follow CapsuleHint's mapping.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.hint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Section of hint messages.
 */

public class SectionHint {
    @Expose
    @SerializedName("sectionId")
    private String mSectionId;

    /**
     * The JSON key is name while the field and accessors say section name; changing the key here
     * changes what Gson reads.
     */
    @Expose
    @SerializedName("name")
    private String mSectionName;

    @Expose
    @SerializedName("iconUrl")
    private String mIconUrl;

    @Expose
    @SerializedName("capsuleHintList")
    private List<CapsuleHint> mCapsuleHintList;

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
