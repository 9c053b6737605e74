/*
 * Reacts to the profile service session's connect outcome on behalf of a user-id profile update. A
 * successful connection hands this callback, with the task, listener and user id it holds, to a
 * background thread that rewrites the profile. A failed connection reports onBound to the listener
 * and releases the task's session.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.client;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaServiceListener;

import app.mobileservice.session.MobileServiceClient;

import java.util.HashMap;

class ProfileCallback implements MobileServiceClient.ConnectCallback {
    final SaProfileTask task;
    final SaServiceListener listener;
    final String userId;

    ProfileCallback(SaProfileTask task, SaServiceListener listener, String userId) {
        this.task = task;
        this.listener = listener;
        this.userId = userId;
    }

    @Override
    public void onResult(HashMap<String, Integer> hashMap, boolean success) {
        LogModule.Common.info("SaProfileTask", "onSuccess, " + success);

        // The thread starts whatever the success flag is, because the flag is only logged. The
        // thread reads task, listener and userId from this object.
        new ProfileUpdateThread(this).start();
    }

    @Override
    public void onError(int errorCode) {
        LogModule.Common.info("SaProfileTask", "onFailure, " + errorCode);
        // The listener is told first, and then the session is dropped, so nothing else runs
        // against it.
        listener.onBound();
        task.releaseSession();
    }
}
