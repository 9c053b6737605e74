/*
 * Accepts two layouts with one type: fields at the top level fill the inherited members, while a
 * nested data object fills mData, so a caller reads whichever is set.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickCommandSimpleWithOldFormat extends QuickCommandSimple {
    @SerializedName("data")
    @Expose
    private QuickCommandSimple mData;

    public QuickCommandSimple getData() {
        return mData;
    }

    public void setData(QuickCommandSimple data) {
        mData = data;
    }
}
