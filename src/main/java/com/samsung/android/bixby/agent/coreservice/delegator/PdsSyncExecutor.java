/*
 * Starts a PDS sync on a new thread at most once until resetPdsSyncRequested clears the flag;
 * calls made in between return at once.
 */
package com.samsung.android.bixby.agent.coreservice.delegator;

import android.content.Context;

import com.samsung.android.bixby.agent.util.PdsSyncUtil;

public class PdsSyncExecutor {

    private boolean mIsPdsSyncRequested = false;

    public void startPdsSync(Context context) {
        if (mIsPdsSyncRequested) {
            return;
        }

        // Set before the thread starts, so calls arriving during the sync are ignored.
        mIsPdsSyncRequested = true;
        new Thread("PdsSyncUtil") {
            @Override
            public void run() {
                PdsSyncUtil.fireSync(context);
            }
        }.start();
    }

    public void resetPdsSyncRequested() {
        mIsPdsSyncRequested = false;
    }
}
