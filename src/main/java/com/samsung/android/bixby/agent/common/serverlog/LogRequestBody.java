package com.samsung.android.bixby.agent.common.serverlog;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * This class holds the logging information and environment settings of logging
 */
public class LogRequestBody {
    /**
     * Serialized as the "env" and "requestData" keys of the request JSON.
     */
    @SerializedName("env")
    private LoggingEnvironment mLoggingEnvironment;
    @SerializedName("requestData")
    private List<RequestData> mRequestDataList;

    /**
     * Parameterized Constructor for request body
     * @param loggingEnvironment    Holds logging settings
     * @param requestDataList       Holds logging data
     */
    public LogRequestBody(LoggingEnvironment loggingEnvironment, List<RequestData> requestDataList) {
        this.mLoggingEnvironment = loggingEnvironment;
        // Copies the list, so later changes to the caller's list do not reach this body. The copy
        // is shallow, and a null list throws NullPointerException here.
        this.mRequestDataList = new ArrayList<>(requestDataList);
    }

    /**
     * Get Logging environment settings
     * @return mLoggingEnvironment   Logging environment
     */
    public LoggingEnvironment getLoggingEnvironment() {
        return mLoggingEnvironment;
    }

    /**
     * Get Logging Data
     * @return mRequestDataList
     */
    public List<RequestData> getRequestDataList() {
        // Returns the internal list itself, so callers can modify the body through it.
        return mRequestDataList;
    }

    /**
     * Set logging environment settings
     */
    public void setLoggingEnvironment(LoggingEnvironment loggingEnvironment) {
        mLoggingEnvironment = loggingEnvironment;
    }

    /**
     * Set Logging Data
     */
    public void setRequestDataList(List<RequestData> requestDataList) {
        // Unlike the constructor, keeps the caller's list without copying it.
        mRequestDataList = requestDataList;
    }
}
