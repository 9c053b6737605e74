/*
 * Reports whether a new-capsule list is offered; the flag stays false and the URI null until
 * enableNewCapsuleList runs.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.samsung.android.bixby.agent.common.action.ActionResult;

public class NewCapsuleResult extends ActionResult {
    private boolean mIsNewCapsuleSupported = false;
    private String mUri;
    private static final String NEW_CAPSULE_LIST_URI =
            "bixbyvoice://com.samsung.android.bixby.agent/ShowMarketPlaceCapsuleList?type=newcapsules";

    /**
     * Sets both fields together, so the flag is true exactly when the fixed list URI is set.
     */
    public void enableNewCapsuleList() {
        mIsNewCapsuleSupported = true;
        mUri = NEW_CAPSULE_LIST_URI;
    }
}
