/*
 * Creates a StateRecord variant that, given a non-empty context name, replaces the pending state
 * with a creation time set 31,536,000 seconds (365 days of 86,400) before now, under the
 * CREATION_TIME key.
 */
package com.samsung.android.bixby.companion.repository.state;

import android.content.Context;
import android.text.TextUtils;

public class CreationStateRecord extends StateRecord {
    String state = "PENDING";
    String timeKey = "STATE_AND_EVENT_TIME";
    Long creationTime;

    public CreationStateRecord(Context context, String contextName) {
        super(context, contextName);
        if(!TextUtils.isEmpty(contextName)) {
            // one year ago, in seconds
            this.creationTime = (System.currentTimeMillis() / 1000L) - 31536000L;
            this.state = null;
            this.timeKey = "CREATION_TIME";
        }
    }
}
