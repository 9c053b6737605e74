/*
 * Holds one capsule's detail plus a list of similar capsules, filled by Gson from the JSON keys
 * "capsule" and "similarCapsuleList"; a missing key leaves its field null.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.service;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleDetail;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimple;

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

    @Override
    public String toString() {
        // Delegates to the detail alone, so the similar capsules never appear in this text.
        return mCapsuleDetail.toString();
    }

}
