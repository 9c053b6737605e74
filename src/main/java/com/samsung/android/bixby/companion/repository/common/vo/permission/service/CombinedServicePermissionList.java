/*
 * Top-level response that Gson fills from JSON: a list of per-capsule Permissions entries, the
 * privacy texts to show, and a total capsule count.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CombinedServicePermissionList {

    /**
     * Stays null unless the JSON has a permissions key or setPermissions is called, so callers
     * that iterate getPermissions() need a null check.
     */
    @Expose
    @SerializedName("permissions")
    private List<Permissions> mPermissions = null;

    /**
     * Read as-is from its own key and never computed from the permissions list, so it need not
     * equal getPermissions().size(); a missing key gives 0.
     */
    @Expose
    @SerializedName("totalCapsuleCount")
    private int mTotalCapsuleCount;

    @Expose
    @SerializedName("privacyTexts")
    private List<PrivacyText> mPrivacyText;

    public List<Permissions> getPermissions() {
        return mPermissions;
    }

    public List<PrivacyText> getPrivacyText() {
        return mPrivacyText;
    }

    public int getTotalCapsuleCount() {
        return mTotalCapsuleCount;
    }

    public void setPermissions(List<Permissions> permissions) {
        mPermissions = permissions;
    }

    public void setPrivacyText(List<PrivacyText> privacyText) {
        mPrivacyText = privacyText;
    }

    public void setTotalCapsuleCount(int totalCapsuleCount) {
        mTotalCapsuleCount = totalCapsuleCount;
    }
}
