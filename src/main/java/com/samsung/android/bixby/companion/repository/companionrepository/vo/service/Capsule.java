/*
 * Holds one capsule's detail together with a list of similar capsules, both read from JSON. The
 * class has no setters, so its fields are filled by deserialization.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleDetail;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Capsule {
    @SerializedName("capsule")
    private CapsuleDetail mCapsuleDetail;
    @SerializedName("similarCapsuleList")
    private List<CapsuleSimple> mSimilarCapsuleList;

    public CapsuleDetail getCapsuleDetail() {
        return mCapsuleDetail;
    }

    public List<CapsuleSimple> getSimilarCapsuleList() {
        return mSimilarCapsuleList;
    }

    /**
     * Prints only the capsule detail and leaves out the similar capsules; the detail must be
     * non-null here or the call throws.
     */
    @Override
    public String toString() {
        return mCapsuleDetail.toString();
    }
}
