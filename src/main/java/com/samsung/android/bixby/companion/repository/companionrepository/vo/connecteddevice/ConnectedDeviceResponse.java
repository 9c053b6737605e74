/*
 * Maps a server reply made of a code, a message and a result, where the result nests a next
 * callable time and a data record about a connected device. Gson fills every private field by
 * reflection from the keys named in the annotations, so callers only read the reply through the
 * getters.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.connecteddevice;

import com.google.gson.annotations.SerializedName;

public class ConnectedDeviceResponse {

    @SerializedName("code")
    private String mCode;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("result")
    private Result mResult;

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public Result getResult() {
        return mResult;
    }

    public static class Result {
        /**
         * A primitive int, so a reply without nextCallableTime reads as 0 rather than null.
         */
        @SerializedName("nextCallableTime")
        private int mNextCallableTime;

        @SerializedName("data")
        private Data mData;

        public static class Data {
            @SerializedName("guid")
            private String mGuid;

            @SerializedName("connectedDeviceId")
            private String mConnectedDeviceId;

            @SerializedName("connectedDeviceName")
            private String mConnectedDeviceName;

            @SerializedName("createTime")
            private String mCreateTime;

            @SerializedName("updateTime")
            private String mUpdateTime;

            @SerializedName("serviceId")
            private String mServiceId;
        }

        /**
         * Returns the value exactly as Gson read it; no unit conversion is done here.
         */
        public int getNextCallableTime() {
            return mNextCallableTime;
        }
    }
}
