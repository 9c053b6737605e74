/*
 * Generic envelope for replies that share a result code, a result message and a list of items;
 * each subclass fixes the element type T so Gson can bind the list.
 */
package com.samsung.android.bixby.agent.mediaagent.connection.data.genie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenieBaseResponse<T> {
    @Expose
    @SerializedName("resultCode")
    private String mResultCode;

    @Expose
    @SerializedName("resultMessage")
    private String mResultMessage;

    @Expose
    @SerializedName("items")
    private List<T> mItems;

    /**
     * Null when the reply has no items key; an empty JSON array gives an empty list.
     */
    public List<T> getItems() {
        return mItems;
    }

    public String getResultCode() {
        return mResultCode;
    }

    public String getResultMessage() {
        return mResultMessage;
    }
}
