/*
 * Holds one capsule entry from a search payload: its id, display name and icon URL. Gson's
 * @SerializedName binds each field to a JSON key, so the Java field names never reach the wire.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.search;

import com.google.gson.annotations.SerializedName;

public class CapsuleForSearch {
    @SerializedName("capsuleId")
    private String mCapsuleId;
    @SerializedName("capsuleName")
    private String mCapsuleName;
    /**
     * The JSON key is capsuleIcon, but the field and its accessors call it an icon URL.
     */
    @SerializedName("capsuleIcon")
    private String mIconUrl;

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public String getCapsuleName() {
        return mCapsuleName;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setCapsuleId(String capsuleId) {
        mCapsuleId = capsuleId;
    }

    public void setCapsuleName(String capsuleName) {
        mCapsuleName = capsuleName;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }
}
