/*
 * Returns the key of a cross-domain write through Gson, along with description strings for write
 * outcomes.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.google.gson.annotations.SerializedName;

import com.samsung.android.bixby.agent.common.action.ActionResult;

public class WriteCrossDomainResult extends ActionResult {

    public static final String DESCRIPTION_WRONG_PARAMS = "Wrong parameters";
    public static final String DESCRIPTION_NO_KEY = "No key";
    /**
     * Shares the first two descriptions with ReadCrossDomainResult; this one covers the case where
     * the oldest item was removed.
     */
    public static final String DESCRIPTION_OLDEST_ITEM_REMOVED = "Oldest item removed";

    @SerializedName("key")
    private String mKey;

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }
}
