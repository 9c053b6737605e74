package com.samsung.android.bixby.companion.repository.common.vo.capsule.service;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * Wraps a list of display items. The list may be null when nothing was set.
 */
public class CapsuleDisplay {
    @a
    @c_2("capsuleDisplayList")
    private List<CapsuleDisplayItem> mCapsuleDisplayList;

    public List<CapsuleDisplayItem> getCapsuleDisplayList() {
        return mCapsuleDisplayList;
    }

    public void setCapsuleDisplayList(List<CapsuleDisplayItem> capsuleDisplayList) {
        mCapsuleDisplayList = capsuleDisplayList;
    }
}
