/*
 * Maps a JSON reply with the keys result, ret_code, ret_detail_msg and ret_msg onto four String
 * fields that Gson fills by reflection; callers only read them back through the getters.
 */
package com.samsung.android.bixby.agent.mediaagent.connection.data.bugs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BugsChargingLogResponse {

    /**
     * A key missing from the JSON leaves its field null.
     */
    @Expose
    @SerializedName("result")
    private String mResult;

    @Expose
    @SerializedName("ret_code")
    private String mReturnCode;

    @Expose
    @SerializedName("ret_detail_msg")
    private String mReturnDetailMessage;

    @Expose
    @SerializedName("ret_msg")
    private String mReturnMessage;

    public String getResult() {
        return mResult;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getReturnDetailMessage() {
        return mReturnDetailMessage;
    }

    public String getReturnMessage() {
        return mReturnMessage;
    }
}
