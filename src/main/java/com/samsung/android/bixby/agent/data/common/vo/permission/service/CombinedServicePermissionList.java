package com.samsung.android.bixby.agent.data.common.vo.permission.service;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * Top-level result holding capsule permissions and privacy texts. mTotalCapsuleCount is set on its
 * own and is never computed from mPermissions, so the two can disagree.
 */
public class CombinedServicePermissionList {

    @a
    @c_2("totalCapsuleCount")
    private int mTotalCapsuleCount;

    /**
     * Starts as null, not as an empty list, so check it before iterating.
     */
    @a
    @c_2("permissions")
    private List<Permissions> mPermissions = null;

    @a
    @c_2("privacyTexts")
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
