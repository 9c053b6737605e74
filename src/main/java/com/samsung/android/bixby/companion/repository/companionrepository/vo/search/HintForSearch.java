/*
 * Holds one hint from a search payload, with the id of the capsule it belongs to and that
 * capsule's icon. Gson maps the JSON keys to fields, and HintSimple extends this class with device
 * filters.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.search;

import com.google.gson.annotations.SerializedName;

public class HintForSearch {
    @SerializedName("capsuleId")
    private String mCapsuleId;
    @SerializedName("hint")
    private String mHint;
    /**
     * Read from the same capsuleIcon key that CapsuleForSearch uses.
     */
    @SerializedName("capsuleIcon")
    private String mIconUrl;

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public String getHint() {
        return mHint;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setCapsuleId(String capsuleId) {
        mCapsuleId = capsuleId;
    }

    public void setHint(String hint) {
        mHint = hint;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }
}
