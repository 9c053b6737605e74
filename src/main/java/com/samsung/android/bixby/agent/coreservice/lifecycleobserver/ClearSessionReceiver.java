/*
 * Clears the current session whenever either of two app-defined broadcasts arrives: one signals a
 * permission change, the other a change in the set of enabled capsules. The receiver's lifetime is
 * tied to the core service, because onCreate registers it for both actions and onDestroy
 * unregisters that same instance.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycleobserver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.delegator.SessionClearer;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;

public class ClearSessionReceiver implements CoreServiceLifeCycleObserver {

    private static final String TAG = "ClearSessionReceiver";
    private static final String BROADCAST_PERMISSION_CHANGED =
            "com.samsung.android.bixby.agent.common.action.BROADCAST_PERMISSION_CHANGED";
    private static final String ENABLED_CAPSULE_SET_CHANGED =
            "com.samsung.android.bixby.agent.common.action.ENABLED_CAPSULE_SET_CHANGED";

    public final Context mContext;
    public final SessionClearer mSessionClearer;

    public ClearSessionReceiver(Context context, SessionClearer sessionClearer) {
        mContext = context;
        mSessionClearer = sessionClearer;
    }

    @Override
    public void onCreate() {
        IntentFilter intentFilter = new IntentFilter(BROADCAST_PERMISSION_CHANGED);
        intentFilter.addAction(ENABLED_CAPSULE_SET_CHANGED);
        // Registered dynamically on the stored context, so it stays live only until onDestroy
        // unregisters it from that same context.
        mContext.registerReceiver(mClearSessionReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        mContext.unregisterReceiver(mClearSessionReceiver);
    }

    public final BroadcastReceiver mClearSessionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // These checks only pick the log line; every delivered intent, whatever its action,
            // reaches the clearSession call below.
            if (BROADCAST_PERMISSION_CHANGED.equals(intent.getAction())) {
                Log.CoreSvc.d(TAG, "Privacy Permission is changed");
            } else if (ENABLED_CAPSULE_SET_CHANGED.equals(intent.getAction())) {
                Log.CoreSvc.d(TAG, "Enabled capsule set is changed");
            }
            // Passes (true, false), whereas EndPointBroadcastReceiver clears with (true, true).
            mSessionClearer.clearSession(true, false);
        }
    };
}
