/*
 * Wraps the capsules JSON array as a list of CapsuleBase items. The list stays null when the key
 * is absent and can be replaced through the setter.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.base.CapsuleBase;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CapsuleBaseList {
    @SerializedName("capsules")
    private List<CapsuleBase> mCapsules;

    public List<CapsuleBase> getCapsules() {
        return mCapsules;
    }

    public void setCapsules(List<CapsuleBase> capsules) {
        mCapsules = capsules;
    }
}
