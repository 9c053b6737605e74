package com.samsung.android.bixby.agent.common.serverlog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * This class specifies Server logging concern with logging information
 */
public class ServerTypeLogInfo {
    private String mServerRegion;
    private String mUri;
    private String mResponseCode;
    private String mResponseMessage;

    private String mEventKey;
    /**
     * Boxed, so it stays null after the no-argument constructor until a time is set.
     */
    private Long mEventTime;
    private String mEventLocalTime;
    private String mEventType;

    /**
     * Constructor ServerTypeLogInfo
     */
    public ServerTypeLogInfo() {

    }

    /**
     * Constructor ServerTypeLogInfo
     */
    public ServerTypeLogInfo(String serverRegion, String uri,
                             String responseCode, String responseMessage,
                             String eventType, String eventKey, long eventTime) {
        mServerRegion = serverRegion;
        mUri = uri;
        mResponseCode = responseCode;
        mResponseMessage = responseMessage;

        mEventKey = eventKey;
        // Stored exactly as passed, with no division by 1000.
        mEventTime = eventTime;
        mEventLocalTime = getCurrentDateTime(eventTime);
        mEventType = eventType;
    }

    /**
     * Get Local Time for event in time format
     * @return Local Time for event in pattern type
     */
    String getCurrentDateTime(long eventTime) {

        // Z writes the numeric offset of the default time zone. For example, an event time of 0
        // with a UTC default zone formats as "1970-01-01T00:00:00+0000".
        final String dateTimePattern = "yyyy-MM-dd'T'HH:mm:ssZ";

        // Locale.US keeps digits and separators ASCII whatever the device language is. A new
        // formatter is built on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat sf = new SimpleDateFormat(dateTimePattern, Locale.US);
        Date resultdate = new Date(eventTime);

        return sf.format(resultdate);
    }

    /**
     * Get the Event key
     */
    public String getEventKey() {
        return mEventKey;
    }

    /**
     * Get event Local Time
     */
    public String getEventLocalTime() {
        return mEventLocalTime;
    }

    /**
     * Get the event time
     */
    public Long getEventTime() {
        return mEventTime;
    }

    /**
     * Get event type
     */
    public String getEventType() {
        return mEventType;
    }

    /**
     * Get server response code
     */
    public String getResponseCode() {
        return mResponseCode;
    }

    /**
     * Get server response message
     */
    public String getResponseMessage() {
        return mResponseMessage;
    }

    /**
     * Get server region
     */
    public String getServerRegion() {
        return mServerRegion;
    }

    /**
     * Get URI for logging
     */
    public String getUri() {
        return mUri;
    }

    /**
     * Set server region to which server event want to be logged
     */
    public void setBaseUri(String serverRegion) {
        // Assigns the server region, not a URI. The URI is set through setPath.
        mServerRegion = serverRegion;
    }

    /**
     * Set event key for logging server event in trace manner
     */
    public void setEventKey(String eventKey) {
        this.mEventKey = eventKey;
    }

    /**
     * Set Event Time for logging to server; the stored event time is in seconds
     */
    public void setEventTime(long eventTime) {
        // Expects milliseconds and stores whole seconds, truncating: 1500 becomes 1.
        this.mEventTime = eventTime / 1000;
        // The local time is formatted from the millisecond value passed in, not from the truncated
        // seconds.
        mEventLocalTime = getCurrentDateTime(eventTime);
    }

    /**
     *  Set Event Type for logging to server
     */
    public void setEventType(String eventType) {
        this.mEventType = eventType;
    }

    /**
     * Set the URI of the Server for logging server events
     */
    public void setPath(String path) {
        this.mUri = path;
    }

    /**
     * Set the server response code which we want to log
     */
    public void setResponseCode(String responseCode) {
        this.mResponseCode = responseCode;
    }

    /**
     * Set the server response message which we want to log
     */
    public void setResponseMessage(String responseMessage) {
        this.mResponseMessage = responseMessage;
    }

}
