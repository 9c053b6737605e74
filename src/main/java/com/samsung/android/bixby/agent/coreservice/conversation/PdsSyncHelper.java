/*
 * Starts the sync on a named background thread at most once, until reset clears the flag.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import android.content.Context;

import com.samsung.android.bixby.agent.config2.PdsSyncUtil;

public class PdsSyncHelper {
    private boolean started = false;

    /**
     * Allows the next startSync to launch another thread.
     */
    void reset() {
        started = false;
    }

    public void startSync(Context context) {
        if (!started) {
            started = true;
            new Thread("PdsSyncUtil") {
                @Override
                public void run() {
                    PdsSyncUtil.startSync(context);
                }
            }.start();
        }
    }
}
