/*
 * Groups the capsules, hints and plain keyword strings that one JSON response returns. It defines
 * value equality over all three lists so two responses can be compared or used as hash keys.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class KeywordList {
    @SerializedName("capsuleList")
    private List<CapsuleForSearch> mCapsuleList;
    @SerializedName("hintList")
    private List<HintForSearch> mHintList;
    @SerializedName("keywordList")
    private List<String> mKeywordList;

    /**
     * Two instances are equal when all three lists match by List.equals, with null matching null.
     * CapsuleForSearch and HintForSearch keep Object's equals, so list elements match only when
     * they are the same instances. The instanceof test lets a subclass instance compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeywordList)) {
            return false;
        }
        KeywordList other = (KeywordList) obj;
        return Objects.equals(getCapsuleList(), other.getCapsuleList()) &&
                Objects.equals(getHintList(), other.getHintList()) &&
                Objects.equals(getKeywordList(), other.getKeywordList());
    }

    public List<CapsuleForSearch> getCapsuleList() {
        return mCapsuleList;
    }

    public List<HintForSearch> getHintList() {
        return mHintList;
    }

    public List<String> getKeywordList() {
        return mKeywordList;
    }

    /**
     * Hashes the same three lists that equals compares, which keeps the two methods consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getCapsuleList(), getHintList(), getKeywordList());
    }

    public void setCapsuleList(List<CapsuleForSearch> capsuleList) {
        mCapsuleList = capsuleList;
    }

    public void setHintList(List<HintForSearch> hintList) {
        mHintList = hintList;
    }

    public void setKeywordList(List<String> keywordList) {
        mKeywordList = keywordList;
    }
}
