/*
 * Extends ResponseSimple with a list of strings under the JSON key "detail". Gson fills it along
 * with whatever fields the parent declares, and it stays null when the key is absent.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.review;

import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewResponse extends ResponseSimple {
    @SerializedName("detail")
    @Expose
    private List<String> mDetail;

    public List<String> getDetail() {
        return this.mDetail;
    }

    public void setDetail(List<String> detail) {
        this.mDetail = detail;
    }
}
