/*
 * Holds one process-wide manager, created lazily through its holder class, that launches
 * ForcedListeningActivity and asks it to close by a local broadcast aimed at the app's own
 * package. The flag read by isNeedToKillActivity is cleared on each launch and set when a close
 * request found no receiver.
 */
package com.samsung.android.bixby.agent.impl;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;

public class ForcedListeningActivityManager {

    public boolean mNeedToKillActivity = false;

    public static final class LazyHolder {
        public static final ForcedListeningActivityManager sInstance = new ForcedListeningActivityManager();
    }

    public static ForcedListeningActivityManager getInstance() {
        return LazyHolder.sInstance;
    }

    public boolean isNeedToKillActivity() {
        return mNeedToKillActivity;
    }

    public void startActivity(Context context) {
        mNeedToKillActivity = false;
        LaunchUtils.startActivityOfClass(context, ForcedListeningActivity.class);
        Log.CoreSvc.i("ForcedListeningActivityManager",
                "startActivity: needToKillActivity[" + mNeedToKillActivity + "]");
    }

    public void killForcedListeningActivity(Context context) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction("KillForcedListeningActivity");
        // LocalBroadcastManager.sendBroadcast returns true only when at least one registered
        // receiver matched the intent, so the flag becomes true exactly when this close request
        // went undelivered.
        mNeedToKillActivity = !LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        Log.CoreSvc.i("ForcedListeningActivityManager",
                "killForcedListeningActivity: needToKillActivity[" + mNeedToKillActivity + "]");
    }

}
