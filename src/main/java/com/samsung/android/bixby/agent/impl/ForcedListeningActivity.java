/*
 * Shows an activity that records its lifecycle in the log and can be closed from elsewhere in the
 * app. onCreate registers a local receiver for the "KillForcedListeningActivity" action before
 * checking ForcedListeningActivityManager's kill flag, so a kill request sent at any time closes
 * it. onDestroy unregisters the receiver.
 */
package com.samsung.android.bixby.agent.impl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;

/**
 * Closed remotely: the receiver below calls finish() when it gets the
 * "KillForcedListeningActivity" action, and onCreate finishes it when a kill came before that.
 */
public class ForcedListeningActivity extends Activity {

    @Override
    public void finish() {
        LogModule.CoreSvc.info("ForcedListeningActivity",  "finish()");
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogModule.CoreSvc.info("ForcedListeningActivity",  "onCreate()");
        // Registering before the flag check means a kill sent during onCreate is caught either by
        // the flag or by the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(killReceiver,
                new IntentFilter("KillForcedListeningActivity"));
        // A kill request sent before the receiver was registered is kept in the manager's flag.
        if (ForcedListeningActivityManager.getInstance().isNeedToKillActivity()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        LogModule.CoreSvc.info("ForcedListeningActivity",  "onDestroy()");
        // The receiver is local to this process and removed here, so it never outlives the
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(killReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogModule.CoreSvc.info("ForcedListeningActivity",  "onPause()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogModule.CoreSvc.info("ForcedListeningActivity",  "onResume()");
    }

    private BroadcastReceiver killReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogModule.CoreSvc.info("ForcedListeningActivity",
                    "onReceive: " + intent.getAction());

            // Any other action reaching this receiver is only logged.
            if ("KillForcedListeningActivity".equals(intent.getAction())) {
                finish();
            }
        }
    };
}
