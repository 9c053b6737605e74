/*
 * A mutable value object describing one server response event: the region, the path, the response
 * code and message, the event type and key, and the event time both as a number and as a formatted
 * local timestamp. Setting the time through the constructor or through `setEventTime` always
 * refreshes the formatted timestamp from the same millisecond input. The two paths store the
 * numeric time in different units.
 */
package com.samsung.android.bixby.agent.common.serverlog.vo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ServerTypeLogInfo {
    private String mEventKey;
    private String mEventLocalTime;
    /**
     * Boxed so it stays null until the constructor or `setEventTime` assigns it.
     */
    private Long mEventTime;
    private String mEventType;
    private String mResponseCode;
    private String mResponseMessage;
    private String mServerRegion;
    private String mUri;

    public ServerTypeLogInfo() {
    }

    public ServerTypeLogInfo(String serverRegion, String uri, String responseCode, String responseMessage, String eventType, String eventKey, long eventTime) {
        this.mServerRegion = serverRegion;
        this.mUri = uri;
        this.mResponseCode = responseCode;
        this.mResponseMessage = responseMessage;
        this.mEventKey = eventKey;
        this.mEventTime = eventTime;
        // The formatted time treats `eventTime` as milliseconds, while `mEventTime` keeps the
        // value unchanged.
        this.mEventLocalTime = getCurrentDateTime(eventTime);
        this.mEventType = eventType;
    }

    /**
     * Uses the device's default time zone and Locale.US, which keeps digits ASCII. For example, 0
     * ms in a UTC zone gives "1970-01-01T00:00:00+0000". A new formatter is built on every call,
     * so no SimpleDateFormat instance is shared between threads.
     */
    public String getCurrentDateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date(time));
    }

    public String getEventKey() {
        return this.mEventKey;
    }

    public String getEventLocalTime() {
        return this.mEventLocalTime;
    }

    public Long getEventTime() {
        return this.mEventTime;
    }

    public String getEventType() {
        return this.mEventType;
    }

    public String getResponseCode() {
        return this.mResponseCode;
    }

    public String getResponseMessage() {
        return this.mResponseMessage;
    }

    public String getServerRegion() {
        return this.mServerRegion;
    }

    public String getUri() {
        return this.mUri;
    }

    /**
     * Despite its name, this assigns the server region field.
     */
    public void setBaseUri(String serverRegion) {
        this.mServerRegion = serverRegion;
    }

    public void setEventKey(String eventKey) {
        this.mEventKey = eventKey;
    }

    /**
     * Stores seconds by integer division: 1,500,999 ms gives 1500. The formatted local time still
     * uses the full millisecond value.
     */
    public void setEventTime(long timeMillis) {
        this.mEventTime = Long.valueOf(timeMillis / 1000);
        this.mEventLocalTime = getCurrentDateTime(timeMillis);
    }

    public void setEventType(String eventType) {
        this.mEventType = eventType;
    }

    /**
     * Assigns the uri field read by `getUri`.
     */
    public void setPath(String uri) {
        this.mUri = uri;
    }

    public void setResponseCode(String responseCode) {
        this.mResponseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.mResponseMessage = responseMessage;
    }
}
