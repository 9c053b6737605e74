/*
 * Holds one latency record: an info string, conversation and request ids, an upload flag and a row
 * id. The four constructor values are final, and only they drive equals, hashCode and toString.
 * The id is mutable and is filled in after a row is read, so two rows with the same contents
 * compare equal.
 */
package com.samsung.android.bixby.analyzer;

import kotlin.jvm.internal.Intrinsics;

public final class BixbyLatency {
    private final String latencyInfo;

    private final String conversationId;

    private final String requestId;

    private final boolean isUpload;

    /**
     * Stays 0 on new records, and the insert SQL turns 0 into NULL so SQLite assigns the id.
     */
    private int id;

    public BixbyLatency(String latencyInfo, String conversationId, String requestId, boolean isUpload) {
        this.latencyInfo = latencyInfo;
        this.conversationId = conversationId;
        this.requestId = requestId;
        this.isUpload = isUpload;
    }

    public String getConversationId() {
        return this.conversationId;
    }

    public int getId() {
        return this.id;
    }

    public String getLatencyInfo() {
        return this.latencyInfo;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public boolean isUpload() {
        return this.isUpload;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise only another BixbyLatency with
        // null-safe equal strings and the same flag matches, and id is ignored.
        if (this != other) {
            if (other instanceof BixbyLatency) {
                BixbyLatency x = (BixbyLatency) other;

                if (Intrinsics.areEqual(this.latencyInfo, x.latencyInfo)) {
                    if (Intrinsics.areEqual(this.conversationId, x.conversationId)
                            && Intrinsics.areEqual(this.requestId, x.requestId)
                            && this.isUpload == x.isUpload) {
                        return true;
                    }

                    return false;
                }

            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each string field is dereferenced, so hashing needs all three to be non-null, as the NOT
        // NULL columns keep rows read from the table.
        int latencyInfoHash = this.latencyInfo.hashCode();
        int conversationIdHash = this.conversationId.hashCode();
        int requestIdHash = this.requestId.hashCode();
        int upload = this.isUpload ? 1 : 0;
        int uploadHash = upload;
        if (upload != 0) {
            uploadHash = 1;
        }

        // A 31-multiplier chain in the same field order equals checks, where the upload flag adds
        // 1 if true and 0 if false.
        return ((latencyInfoHash * 31 + conversationIdHash) * 31 + requestIdHash) * 31 + uploadHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BixbyLatency(");

        builder.append("latency_info").append('=').append(this.latencyInfo).append(", conversation_id").append('=').append(this.conversationId);
        builder.append(", request_id").append('=').append(this.requestId).append(", is_upload").append('=').append(this.isUpload).append(')');
        return builder.toString();
    }
}
