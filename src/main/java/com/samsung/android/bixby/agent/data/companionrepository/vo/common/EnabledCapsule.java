/*
 * Carries a capsule id, name and icon URL, which Gson maps to the JSON keys "capsuleId",
 * "capsuleName" and "capsuleIcon". Instances come either from the three-argument constructor or
 * from Gson parsing.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnabledCapsule {
    /**
     * There is no no-argument constructor, so Gson creates instances without running this one. Any
     * key missing from the JSON leaves its field null.
     */
    public EnabledCapsule(String capsuleId, String capsuleName, String iconUrl) {
        this.capsuleId = capsuleId;
        this.capsuleName = capsuleName;
        this.iconUrl = iconUrl;
    }


    @SerializedName("capsuleId")
    @Expose
    public String capsuleId;
    @SerializedName("capsuleName")
    @Expose
    public String capsuleName;
    /**
     * The JSON key is "capsuleIcon" while the field is named iconUrl. Renaming the field keeps the
     * wire format, but editing the annotation changes it.
     */
    @SerializedName("capsuleIcon")
    @Expose
    public String iconUrl;

    public String getCapsuleId() {
        return capsuleId;
    }

    public void setCapsuleId(String capsuleId) {
        this.capsuleId = capsuleId;
    }

    public String getCapsuleName() {
        return capsuleName;
    }

    public void setCapsuleName(String capsuleName) {
        this.capsuleName = capsuleName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
