/*
 * Extends a terms entry with an effective time from the JSON and an agreed flag that is set
 * locally rather than read under a serialized key.
 */
package com.samsung.android.bixby.agent.common.util.provisiondata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

public class PreliminaryTnc extends LatestTnc {
    @Expose
    @SerializedName("effectiveDate")
    private long mEffectiveDate;

    private boolean mIsAgreed;

    /**
     * The JSON value is in seconds and is scaled by 1000, so 1500 becomes 1500000 ms.
     */
    public long getEffectiveDate() {
        return TimeUnit.SECONDS.toMillis(1L) * this.mEffectiveDate;
    }

    public boolean isAgreed() {
        return this.mIsAgreed;
    }

    public boolean isEffective() {
        return getEffectiveDate() > System.currentTimeMillis();
    }

    public void setAgreed(boolean agreed) {
        this.mIsAgreed = agreed;
    }
}
