/*
 * Holds one cross-domain key/value entry with its conversation id, write time and optional
 * timeout, with each field mapped to a JSON key by Gson's @SerializedName.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.google.gson.annotations.SerializedName;

public class CrossDomainItem {
    @SerializedName("conversationId")
    private String mConversationId;
    @SerializedName("key")
    private String mKey;
    @SerializedName("value")
    private String mValue;
    /**
     * A primitive long, so when the JSON has no writtenTime key the field keeps the default 0.
     */
    @SerializedName("writtenTime")
    private long mWrittenTime;
    /**
     * A boxed Long, so the timeout can be null, meaning none was given, which the primitive
     * writtenTime cannot express.
     */
    @SerializedName("timeoutMillis")
    private Long mTimeoutMillis;

    /**
     * The argument order differs from the field order: key and value come first, then the
     * conversation id, write time and timeout.
     */
    public CrossDomainItem(String key, String value, String conversationId, long writtenTime, Long timeoutMillis) {
        this.mKey = key;
        this.mValue = value;
        this.mConversationId = conversationId;
        this.mWrittenTime = writtenTime;
        this.mTimeoutMillis = timeoutMillis;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public void setConversationId(String conversationId) {
        this.mConversationId = conversationId;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public Long getTimeoutMillis() {
        return mTimeoutMillis;
    }

    public void setTimeoutMillis(Long timeoutMillis) {
        this.mTimeoutMillis = timeoutMillis;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    public long getWrittenTime() {
        return mWrittenTime;
    }

    public void setWrittenTime(long writtenTime) {
        this.mWrittenTime = writtenTime;
    }
}
