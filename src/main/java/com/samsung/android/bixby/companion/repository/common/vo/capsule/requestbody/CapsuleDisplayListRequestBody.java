package com.samsung.android.bixby.companion.repository.common.vo.capsule.requestbody;

import d.c.e.y.c_2;

import java.util.List;

/**
 * Keeps the caller's list reference, so later changes to that list show up here.
 */
public class CapsuleDisplayListRequestBody {
    @c_2("capsuleIds")
    private List<String> mCapsuleIds;

    public CapsuleDisplayListRequestBody(List<String> capsuleIds) {
        this.mCapsuleIds = capsuleIds;
    }

    public List<String> getCapsuleIds() {
        return mCapsuleIds;
    }

    public void setCapsuleIds(List<String> capsuleIds) {
        mCapsuleIds = capsuleIds;
    }
}
