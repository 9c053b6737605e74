/*
 * Response type for a review call that adds a "detail" list of strings to the fields inherited
 * from ResponseSimple; the list is null when the key is absent.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;

import java.util.List;

public class ReviewResponse extends ResponseSimple {

    @Expose
    @SerializedName("detail") public List<String> mDetail;

    public List<String> getDetail() {
        return mDetail;
    }

    public void setDetail(List<String> detail) {
        mDetail = detail;
    }
}
