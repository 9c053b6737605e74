/*
 * One rating entry inside ReportingItem, bound by Gson from the type, timeElapsed, recurring and
 * body keys.
 */
package com.samsung.android.bixby.agent.mediaagent.data;

import com.google.gson.annotations.SerializedName;

public class RatingItem {
    @SerializedName("type")
    private String mType;

    @SerializedName("timeElapsed")
    private int mTimeElapsed;

    @SerializedName("recurring")
    private boolean mRecurring;

    /**
     * Declared as Object, so Gson turns the JSON body into maps, lists, strings, doubles or
     * booleans rather than a typed class.
     */
    @SerializedName("body")
    private Object mBody;

    public Object getBody() {
        return mBody;
    }

    public int getTimeElapsed() {
        return mTimeElapsed;
    }

    public String getType() {
        return mType;
    }

    public boolean isRecurring() {
        return mRecurring;
    }
}
