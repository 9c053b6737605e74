/*
 * Accepts JSON that wraps a quick command in a "data" object. The top-level fields are inherited,
 * so one parse can read either layout.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickCommandSimpleWithOldFormat extends QuickCommandSimple {

    @Expose
    @SerializedName("data")
    private QuickCommandSimple mData;

    public QuickCommandSimple getData() {
        return mData;
    }

    public void setData(QuickCommandSimple data) {
        mData = data;
    }
}
