/*
 * Maps a connected-device reply with a top-level result, message and code. The result holds
 * nextCallableTime and a data object of device, service and time fields, all kept as strings.
 * Getters exist only for the top level and nextCallableTime.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.connecteddevice;

import com.google.gson.annotations.SerializedName;

public class ConnectedDeviceResponse {

    @SerializedName("result")
    private Result mResult;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("code")
    private String mCode;

    public Result getResult() {
        return mResult;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getCode() {
        return mCode;
    }

    public static class Result {

        @SerializedName("nextCallableTime")
        private int mNextCallableTime;

        @SerializedName("data")
        private Data mData;

        public int getNextCallableTime() {
            return mNextCallableTime;
        }

        public static class Data {

            @SerializedName("connectedDeviceName")
            private String mConnectedDeviceName;

            @SerializedName("guid")
            private String mGuid;

            @SerializedName("connectedDeviceId")
            private String mConnectedDeviceId;

            @SerializedName("updateTime")
            private String mUpdateTime;

            @SerializedName("serviceId")
            private String mServiceId;

            @SerializedName("createTime")
            private String mCreateTime;
        }
    }
}
