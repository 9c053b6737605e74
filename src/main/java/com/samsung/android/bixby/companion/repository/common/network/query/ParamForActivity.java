/*
 * Holds the query values for an activity request. It adds a state, a sort order and an earliest
 * time to the fields that ParamForProposal fills in its constructor, and a given capsule id
 * switches these three from their defaults.
 */
package com.samsung.android.bixby.companion.repository.common.network.query;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.companion.repository.common.utils.NetContract;

public class ParamForActivity extends ParamForProposal {
    String activityState = "PENDING";
    String activitySortBy = "STATE_AND_EVENT_TIME";
    Long earliest;

    public String getActivitySortBy() {
        return this.activitySortBy;
    }

    public String getActivityState() {
        return this.activityState;
    }

    public Long getEarliest() {
        return this.earliest;
    }

    public ParamForActivity(Context context, String capsuleId) {
        super(context, capsuleId);
        // A null or empty capsule id keeps PENDING, STATE_AND_EVENT_TIME and a null earliest.
        // Otherwise the state filter is cleared and results sort by CREATION_TIME. Earliest is in
        // epoch seconds, so at 1,700,000,000 it becomes 1,668,464,000.
        if (!TextUtils.isEmpty(capsuleId)) {
            // one year (in seconds) before now
            this.earliest = Long.valueOf((System.currentTimeMillis() / 1000) - 31536000L);
            this.activityState = null;
            this.activitySortBy = NetContract.SortBy.CREATION_TIME;
        }
    }

    public void setActivitySortBy(String activitySortBy) {
        this.activitySortBy = activitySortBy;
    }

    public void setActivityState(String activityState) {
        this.activityState = activityState;
    }

    public void setEarliest(Long earliest) {
        this.earliest = earliest;
    }
}
