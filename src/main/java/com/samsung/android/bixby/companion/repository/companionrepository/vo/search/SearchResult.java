/*
 * Carries one page of search output: a capsule list and a hint list, plus a total count for each,
 * filled by Gson from the matching JSON keys.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.search;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResult {
    @SerializedName("capsuleList")
    private List<CapsuleSimple> mCapsuleList;
    /**
     * Read from its own JSON key and not derived from the list, so nothing here ties it to the
     * list's size; an absent key leaves it at 0.
     */
    @SerializedName("capsuleTotalCount")
    private int mCapsuleTotalCount;
    @SerializedName("hintList")
    private List<HintSimple> mHintList;
    /**
     * Works like the capsule count: it is separate from the hint list's size and is 0 when the key
     * is absent.
     */
    @SerializedName("hintTotalCount")
    private int mHintTotalCount;

    public List<CapsuleSimple> getCapsuleList() {
        return mCapsuleList;
    }

    public int getCapsuleTotalCount() {
        return mCapsuleTotalCount;
    }

    public List<HintSimple> getHintList() {
        return mHintList;
    }

    public int getHintTotalCount() {
        return mHintTotalCount;
    }

    public void setCapsuleList(List<CapsuleSimple> capsuleList) {
        mCapsuleList = capsuleList;
    }

    public void setCapsuleTotalCount(int capsuleTotalCount) {
        mCapsuleTotalCount = capsuleTotalCount;
    }

    public void setHintList(List<HintSimple> hintList) {
        mHintList = hintList;
    }

    public void setHintTotalCount(int hintTotalCount) {
        mHintTotalCount = hintTotalCount;
    }
}
