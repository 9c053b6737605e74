package com.samsung.android.bixby.agent.common.serverlog;

import com.google.gson.annotations.SerializedName;

/**
 * This class holds request information for server Logging
 */
public class RequestData {
    /**
     * Describes one logged event. Gson writes each field under the key in its annotation, and the
     * LoggingData instance appears nested under "data".
     */
    @SerializedName("eventKey")
    private String mEventKey;
    /**
     * This is a primitive long, so an unset time is sent as 0 rather than omitted. This class does
     * not fix its unit; it holds whatever the caller stores.
     */
    @SerializedName("eventTime")
    private long mEventTime;
    @SerializedName("eventLocalTime")
    private String mEventLocalTime;
    @SerializedName("eventType")
    private String mEventType;
    @SerializedName("data")
    private LoggingData mLoggingData;

    /**
     * Get Event Key
     */
    public String getEventKey() {
        return mEventKey;
    }

    /**
     * Get Local Event time
     */
    public String getEventLocalTime() {
        return mEventLocalTime;
    }

    /**
     * Get Event time
     */
    public long getEventTime() {
        return mEventTime;
    }

    /**
     * Get Event type
     */
    public String getEventType() {
        return mEventType;
    }

    /**
     * Get logging data
     */
    public LoggingData getLoggingData() {
        return mLoggingData;
    }

    /**
     * Set Event key for request info for server logging
     */
    public void setEventKey(String eventKey) {
        this.mEventKey = eventKey;
    }

    /**
     * Set Local Event time that want to be logged to server
     */
    public void setEventLocalTime(String eventLocalTime) {
        this.mEventLocalTime = eventLocalTime;
    }

    /**
     * Set Event time that want to be logged to server
     */
    public void setEventTime(long eventTime) {
        this.mEventTime = eventTime;
    }

    /**
     * Set the event type that want to be logged to server
     */
    public void setEventType(String eventType) {
        this.mEventType = eventType;
    }

    /**
     * Set the Logging data that want to sent to server
     */
    public void setLoggingData(LoggingData loggingData) {
        this.mLoggingData = loggingData;
    }
}
