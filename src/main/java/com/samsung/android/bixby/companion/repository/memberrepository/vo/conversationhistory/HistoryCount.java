/*
 * Gson model of a single count field; the boxed Integer is null when the response omits it.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory;

import com.google.gson.annotations.SerializedName;

public class HistoryCount {

    @SerializedName("count")
    private Integer mCount;

    public Integer getCount() {
        return mCount;
    }

}
