/*
 * Holds one key, timeout and value entry, each kept as a string, which Gson reads from or writes
 * to JSON under the names key, timeout and value.
 */
package com.samsung.android.bixby.agent.app.capsule.vo;

import com.google.gson.annotations.SerializedName;

public class DomainContext {

    @SerializedName("key")
    private String mKey;

    /**
     * The timeout stays a raw string; nothing here parses it or gives it a unit.
     */
    @SerializedName("timeout")
    private String mTimeout;

    @SerializedName("value")
    private String mValue;

    public String getKey() {
        return mKey;
    }

    public String getTimeout() {
        return mTimeout;
    }

    public String getValue() {
        return mValue;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public void setTimeout(String timeout) {
        this.mTimeout = timeout;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

}
