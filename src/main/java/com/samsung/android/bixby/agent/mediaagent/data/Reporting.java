/*
 * Reporting record bound by Gson from the payload, timeElapsed, goal and repeat keys; the payload
 * stays a raw string.
 */
package com.samsung.android.bixby.agent.mediaagent.data;

import com.google.gson.annotations.SerializedName;

public class Reporting {
    @SerializedName("payload")
    private String mPayload;

    /**
     * A long, unlike the int timeElapsed in RatingItem, and 0 when the key is absent.
     */
    @SerializedName("timeElapsed")
    private long mTimeElapsed;

    @SerializedName("goal")
    private String mGoal;

    @SerializedName("repeat")
    private boolean mRepeat;

    public String getGoal() {
        return mGoal;
    }

    public String getPayload() {
        return mPayload;
    }

    public long getTimeElapsed() {
        return mTimeElapsed;
    }

    public boolean isRepeat() {
        return mRepeat;
    }
}
