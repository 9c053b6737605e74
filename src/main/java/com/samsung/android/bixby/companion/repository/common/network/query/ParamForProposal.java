/*
 * Collects the request context sent with proposal queries. The constructor fills every field from
 * the clock, the caller and BixbyUtil, and only the revision can change later. ParamForActivity
 * extends it and sets its own fields after this constructor has run. Two instances built in the
 * same millisecond share a requestId, but their conversation ids still differ through the random
 * part.
 */
package com.samsung.android.bixby.companion.repository.common.network.query;

import android.content.Context;

import com.samsung.android.bixby.companion.repository.common.utils.BixbyUtil;

import java.util.Arrays;
import java.util.List;

public class ParamForProposal {
    private String mCanTypeId;
    private String mCapsuleId;
    private String mConversationId;
    private boolean mHandsFree;
    private List<Double> mLocation;
    private String mRequestId;
    private String mRevision;
    private boolean mScreenLocked;
    private String mTimeZone;
    private String mViewportId;

    public String getCanTypeId() {
        return this.mCanTypeId;
    }

    public String getCapsuleId() {
        return this.mCapsuleId;
    }

    public String getConversationId() {
        return this.mConversationId;
    }

    public List<Double> getLocation() {
        return this.mLocation;
    }

    public String getRequestId() {
        return this.mRequestId;
    }

    public String getRevision() {
        return this.mRevision;
    }

    public String getTimeZone() {
        return this.mTimeZone;
    }

    public String getViewportId() {
        return this.mViewportId;
    }

    public boolean isHandsFree() {
        return this.mHandsFree;
    }

    public boolean isScreenLocked() {
        return this.mScreenLocked;
    }

    public void setRevision(String revision) {
        this.mRevision = revision;
    }

    public ParamForProposal(Context context, String capsuleId) {
        this.mCanTypeId = BixbyUtil.getCanId();
        this.mConversationId = BixbyUtil.createConversationId();
        // The request id is the build time in epoch milliseconds as decimal text, for example
        // "1700000000000". Nothing checks it for uniqueness.
        this.mRequestId = String.valueOf(System.currentTimeMillis());
        this.mHandsFree = false;
        this.mScreenLocked = false;
        this.mTimeZone = BixbyUtil.getTimeZone();
        this.mViewportId = BixbyUtil.getViewPortId();
        // location defaults to (0, 0)
        this.mLocation = Arrays.asList(new Double[]{Double.valueOf(0.0), Double.valueOf(0.0)});
        this.mCapsuleId = capsuleId;
        // mRevision can be null after this call; setRevision may replace it afterwards.
        this.mRevision = BixbyUtil.getCanRevision(context);
    }
}
