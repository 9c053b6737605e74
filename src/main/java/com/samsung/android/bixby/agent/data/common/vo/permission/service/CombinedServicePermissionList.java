/*
 * Top-level result for a service permission request: a total capsule count, one Permissions entry
 * per capsule and a list of privacy texts, all bound from JSON by Gson and read through getters.
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CombinedServicePermissionList {

    /**
     * Read straight from JSON and never computed from mPermissions, so it may differ from the list
     * size.
     */
    @Expose
    @SerializedName("totalCapsuleCount")
    private int mTotalCapsuleCount;

    /**
     * Stays null, not empty, when the permissions key is absent, so callers must check before
     * iterating.
     */
    @Expose
    @SerializedName("permissions")
    private List<Permissions> mPermissions = null;

    @Expose
    @SerializedName("privacyTexts")
    private List<PrivacyText> mPrivacyText;

    public int getTotalCapsuleCount() {
        return mTotalCapsuleCount;
    }

    public void setTotalCapsuleCount(int totalCapsuleCount) {
        mTotalCapsuleCount = totalCapsuleCount;
    }

    public List<Permissions> getPermissions() {
        return mPermissions;
    }

    public void setPermissions(List<Permissions> permissions) {
        mPermissions = permissions;
    }

    public List<PrivacyText> getPrivacyText() {
        return mPrivacyText;
    }

    public void setPrivacyText(List<PrivacyText> privacyText) {
        mPrivacyText = privacyText;
    }

}
