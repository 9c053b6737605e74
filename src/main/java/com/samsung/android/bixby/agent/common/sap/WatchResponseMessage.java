/*
 * Gson target for a watch reply, parsed in WatchAgent.handleMessageResponse. requestTime,
 * requestUri and result must all be present for the reply to be routed, and attributes is read
 * only for a GET_WATCH_ID reply.
 */
package com.samsung.android.bixby.agent.common.sap;

import com.google.gson.annotations.SerializedName;

public class WatchResponseMessage {
    @SerializedName("requestTime")
    private String mRequestTime;
    @SerializedName("requestType")
    private String mRequestType;
    @SerializedName("requestUri")
    private String mRequestUri;
    @SerializedName("result")
    private Result mResult;
    @SerializedName("attributes")
    private Attributes mAttributes;

    public Attributes getAttributes() {
        return mAttributes;
    }

    public String getRequestTime() {
        return mRequestTime;
    }

    public String getRequestType() {
        return mRequestType;
    }

    public String getRequestUri() {
        return mRequestUri;
    }

    public Result getResult() {
        return mResult;
    }

    @SuppressWarnings("unused")
    public static class Attributes {
        /**
         * The key of the watch device id that onSuccess delivers for GET_WATCH_ID.
         */
        @SerializedName("x.com.samsung.watchDeviceId")
        private String mId;

        public String getId() {
            return mId;
        }
    }

    public static class Result {

        @SerializedName("resultCode")
        private String mResultCode;
        @SerializedName("resultMessage")
        private String mResultMessage;

        @SuppressWarnings("WeakerAccess")
        public String getResultCode() {
            return mResultCode;
        }

        @SuppressWarnings("unused")
        public String getResultMessage() {
            return mResultMessage;
        }
    }
}
