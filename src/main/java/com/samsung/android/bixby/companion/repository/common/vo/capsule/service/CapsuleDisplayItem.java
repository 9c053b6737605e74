/*
 * One entry of the capsule display list, holding an id, a name and an icon URL. The JSON key
 * "name" maps to mCapsuleName, so the accessor names differ from the wire name. Keys missing from
 * the JSON leave the fields null.
 */
package com.samsung.android.bixby.companion.repository.common.vo.capsule.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CapsuleDisplayItem {
    @Expose
    @SerializedName("id")
    private String mId;

    @Expose
    @SerializedName("name")
    private String mCapsuleName;

    @Expose
    @SerializedName("iconUrl")
    private String mIconUrl;

    public String getCapsuleName() {
        return mCapsuleName;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getId() {
        return mId;
    }

    public void setCapsuleName(String capsuleName) {
        mCapsuleName = capsuleName;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public void setId(String id) {
        mId = id;
    }
}
