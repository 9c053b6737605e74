/*
 * Holds the meta part of the asset-info response: next request time, request id and trace id. All
 * three are kept as strings exactly as received and are read through getters.
 */
package com.samsung.android.phoebus.assets.data.response;

public class Meta {
    private String nextRequestTime;
    private String requestId;
    private String traceId;

    public String getNextRequestTime() {
        return nextRequestTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getTraceId() {
        return traceId;
    }

    public String toString() {
        return "Meta{" +
                "nextRequestTime='" + nextRequestTime + '\'' +
                ", requestId='" + requestId + '\'' +
                ", traceId='" + traceId + '\'' +
                '}';
    }
}
