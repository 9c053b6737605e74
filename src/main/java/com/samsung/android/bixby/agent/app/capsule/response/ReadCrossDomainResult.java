/*
 * Returns the key, value and write time of a cross-domain read as an ActionResult through Gson. It
 * also provides fixed description strings for read outcomes.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.google.gson.annotations.SerializedName;

import com.samsung.android.bixby.agent.common.action.ActionResult;

public class ReadCrossDomainResult extends ActionResult {

    /**
     * Description constants for reads that come back without a usable value: bad parameters, a
     * missing key, no stored value, a value tied to another conversation id, or an expired value.
     */
    public static final String DESCRIPTION_WRONG_PARAMS = "Wrong parameters";
    public static final String DESCRIPTION_NO_KEY = "No key";
    public static final String DESCRIPTION_NO_VALUE_CORRESPONDING_TO_GIVEN_KEY = "No value corresponding to given key";
    public static final String DESCRIPTION_FOUND_VALUE_BUT_DIFFERENT_CONVERSATION_ID = "Found value but different conversation id";
    public static final String DESCRIPTION_FOUND_VALUE_BUT_TIMEOUT = "Found value but timeout";

    @SerializedName("key")
    private String mKey;
    @SerializedName("value")
    private String mValue;
    /**
     * The write time is a String here, while CrossDomainItem keeps it as a long, so callers must
     * convert between the two.
     */
    @SerializedName("writtenTime")
    private String mWrittenTime;

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    public String getWrittenTime() {
        return mWrittenTime;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public void setWrittenTime(String writtenTime) {
        mWrittenTime = writtenTime;
    }
}
