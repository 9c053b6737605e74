/*
 * Wraps a single ReviewDetail under the JSON key "reviewList", and the constructor takes that
 * detail so the wrapper is built and ready to serialize in one step.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Despite the "reviewList" key, the field holds one ReviewDetail object, so Gson expects a JSON
 * object there, not an array.
 */
public class ReivewList {

    // ====================================================================
    // Variables Field
    // ====================================================================
    @Expose
    @SerializedName("reviewList") public ReviewDetail mReviewDetail = null;


    // ====================================================================
    // Constructor Field
    // ====================================================================
    public ReivewList(ReviewDetail reviewDetail) {
        // Overwrites the null initializer, and passing null leaves the field null.
        mReviewDetail = reviewDetail ;
    }


    // ====================================================================
    // Public Methods Field
    // ====================================================================
    public ReviewDetail getReviewDetail() {
        return mReviewDetail;
    }

    public void setReviewDetail(ReviewDetail reviewDetail) {
        this.mReviewDetail = reviewDetail;
    }
}
