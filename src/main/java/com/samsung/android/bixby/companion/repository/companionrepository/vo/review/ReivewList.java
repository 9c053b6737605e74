/*
 * Wraps a ReviewDetail under the JSON key "reviewList", so that key names a single ReviewDetail
 * object, not an array.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReivewList {
    @SerializedName("reviewList")
    @Expose
    private ReviewDetail mReviewDetail = null;

    /**
     * This is the only constructor, so by default Gson creates instances without running it and
     * fills the field straight from JSON.
     */
    public ReivewList(ReviewDetail reviewDetail) {
        this.mReviewDetail = reviewDetail;
    }

    public ReviewDetail getReviewDetail() {
        return this.mReviewDetail;
    }

    public void setReviewDetail(ReviewDetail reviewDetail) {
        this.mReviewDetail = reviewDetail;
    }
}
