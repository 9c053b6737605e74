package com.samsung.android.bixby.companion.repository.companionrepository.vo.search;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;

import d.c.e.y.c_2;

import java.util.List;

/**
 * One search page. The total counts are separate ints, and nothing here ties either count to the
 * size of its list. A count stays 0 when never set.
 */
public class SearchResult {
    @c_2("capsuleList")
    private List<CapsuleSimple> mCapsuleList;
    @c_2("capsuleTotalCount")
    private int mCapsuleTotalCount;
    @c_2("hintList")
    private List<HintSimple> mHintList;
    @c_2("hintTotalCount")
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
