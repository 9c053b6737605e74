package com.samsung.android.sdk.smp.model;

/**
 * All fields are final, so an instance never changes after construction.
 */
public class AckRecord {
    private final String sender;
    private final long timestamp;
    private final long failCount;
    private final String message;
    private final String type;
    private final String payload;

    /**
     * Type comes before message here. Both are String, so swapped arguments still compile and go
     * unnoticed.
     */
    public AckRecord(String sender, long timestamp, long failCount, String type, String message, String payload) {
        this.sender = sender;
        this.timestamp = timestamp;
        this.failCount = failCount;
        this.type = type;
        this.message = message;
        this.payload = payload;
    }

    public String getMessage() {
        return message;
    }

    public String getPayload() {
        return payload;
    }

    public long getFailCount() {
        return failCount;
    }

    public String getSender() {
        return sender;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
