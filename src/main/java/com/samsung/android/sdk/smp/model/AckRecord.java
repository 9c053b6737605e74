/*
 * Immutable record of one acknowledgement: request id, timestamp, failure count, type and error
 * code and message, all fixed in the constructor. Every field is final, so once construction
 * finishes an instance can be shared between threads without extra synchronization.
 */
package com.samsung.android.sdk.smp.model;

public class AckRecord {
    private final String requestId;
    private final long timestamp;
    private final long failCount;
    private final String errorCode;
    private final String type;
    private final String errorMessage;

    /**
     * Type comes before errorCode here. Both are String, so swapped arguments still compile and go
     * unnoticed.
     */
    public AckRecord(String requestId, long timestamp, long failCount, String type, String errorCode, String errorMessage) {
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.failCount = failCount;
        this.type = type;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public long getFailCount() {
        return failCount;
    }

    public String getRequestId() {
        return requestId;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
