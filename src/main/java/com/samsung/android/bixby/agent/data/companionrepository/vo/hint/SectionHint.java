/*
 * One section of a SectionHintList response, mapped by Gson: its id, display name, icon URL and
 * the capsule hints it holds.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.hint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionHint {
    @SerializedName("sectionId")
    @Expose
    public String mSectionId;

    @SerializedName("name")
    @Expose
    public String mSectionName;

    /**
     * Kept as the raw string from the JSON; nothing here checks or resolves it.
     */
    @SerializedName("iconUrl")
    @Expose
    public String mIconUrl;

    @SerializedName("capsuleHintList")
    @Expose
    public List<CapsuleHint> mCapsuleHintList;

    public String getSectionId() {
        return mSectionId;
    }

    public void setSectionId(String sectionId) {
        this.mSectionId = sectionId;
    }

    public String getSectionName() {
        return mSectionName;
    }

    public void setSectionName(String sectionName) {
        this.mSectionName = sectionName;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object; null
     * when the JSON had no capsuleHintList key.
     */
    public List<CapsuleHint> getCapsuleHintList() {
        return mCapsuleHintList;
    }

    public void setCapsuleHintList(
            List<CapsuleHint> capsuleHintList) {
        this.mCapsuleHintList = capsuleHintList;
    }
}
