package com.samsung.android.bixby.agent.common.sap;

import d.c.e.y.c_2;

/**
 * Reply from the watch. requestTime, result and requestUri must all be present, or WatchAgent
 * drops the reply.
 */
public class WatchResponseMessage {
    @c_2("requestTime")
    private String mRequestTime;
    @c_2("requestType")
    private String mRequestType;
    @c_2("requestUri")
    private String mRequestUri;
    @c_2("result")
    private Result mResult;
    @c_2("attributes")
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
        @c_2("x.com.samsung.watchDeviceId")
        private String mId;

        public String getId() {
            return mId;
        }
    }

    /**
     * resultCode must equal SUCCESS exactly for the request to succeed.
     */
    public static class Result {

        @c_2("resultCode")
        private String mResultCode;
        @c_2("resultMessage")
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
