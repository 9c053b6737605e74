package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A result the server picked ahead of the list.
 */
public class SmartPick {

    @Expose
    @SerializedName("result")
    public Result result;

    public Result getResult() {
        return result;
    }
}
