package com.samsung.android.bixby.companion.repository.companionrepository.vo.connecteddevice;

import d.c.e.y.c_2;

/**
 * No constructor or setters exist, so every field stays null or zero unless filled by code outside
 * this class.
 */
public class ConnectedDeviceResponse {

    @c_2("code")
    private String mCode;

    @c_2("message")
    private String mMessage;

    @c_2("result")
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
        @c_2("nextCallableTime")
        private int mNextCallableTime;

        @c_2("data")
        private Data mData;

        /**
         * Data has no getters, so none of its fields can be read through this class.
         */
        public static class Data {
            @c_2("guid")
            private String mGuid;

            @c_2("connectedDeviceId")
            private String mConnectedDeviceId;

            @c_2("connectedDeviceName")
            private String mConnectedDeviceName;

            @c_2("createTime")
            private String mCreateTime;

            @c_2("updateTime")
            private String mUpdateTime;

            @c_2("serviceId")
            private String mServiceId;
        }

        /**
         * Reads 0 when never set; the unit is not stated here.
         */
        public int getNextCallableTime() {
            return mNextCallableTime;
        }
    }
}
