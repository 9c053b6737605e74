package com.samsung.android.bixby.agent.common.serverlog;

import com.google.gson.annotations.SerializedName;

/**
 * This class holds the logging data information which would be sent to server
 */
public class LoggingData {
    /**
     * Nested under the "data" key of each RequestData. The response code is kept as text, so it is
     * sent as a JSON string and any numeric code must be converted by the caller.
     */
    @SerializedName("uri")
    private String mUri;
    @SerializedName("responseCode")
    private String mResponseCode;
    @SerializedName("responseMessage")
    private String mResponseMessage;

    /**
     * Get Response Code which would sent to server
     */
    public String getResponseCode() {
        return mResponseCode;
    }

    /**
     * Get Response Message which would be sent to server
     */
    public String getResponseMessage() {
        return mResponseMessage;
    }

    /**
     * Get URI in the Logging Info
     */
    public String getUri() {
        return mUri;
    }

    /**
     * Set Response Code want to be logged
     */
    public void setResponseCode(String responseCode) {
        this.mResponseCode = responseCode;
    }

    /**
     * Set Response Message which want to be logged
     */
    public void setResponseMessage(String responseMessage) {
        this.mResponseMessage = responseMessage;
    }

    /**
     * Set URI which want to be logged
     */
    public void setUri(String uri) {
        this.mUri = uri;
    }

}
