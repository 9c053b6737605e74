package com.samsung.android.bixby.companion.repository.common.vo.permission.service;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * Top-level holder of per-capsule Permissions plus a list of privacy texts.
 */
public class CombinedServicePermissionList {

    @a
    @c_2("permissions")
    private List<Permissions> mPermissions = null;

    /**
     * Primitive int, so it is 0 when never set. It is stored on its own and is not computed from
     * the size of mPermissions.
     */
    @a
    @c_2("totalCapsuleCount")
    private int mTotalCapsuleCount;

    @a
    @c_2("privacyTexts")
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
