/*
 * Clears the current conversation session whenever a privacy-permission change or an
 * enabled-capsule-set change is broadcast. onStart registers one anonymous receiver for both
 * actions through the supplied Context, and onStop unregisters it, so the two calls must come in
 * pairs. Every delivery, whichever of the two actions it carries, ends in the same
 * clearSession(true, false) call on the injected SessionClearer.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionClearer;

/**
 * Clear Session by broadcasts
 */
public class ClearSessionReceiver implements LifecycleCallback {
    private final Context context;
    private final SessionClearer sessionHandler;
    /**
     * Kept in a field so that onStop unregisters the very instance that onStart registered.
     */
    private final BroadcastReceiver clearReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.samsung.android.bixby.agent.common.action.BROADCAST_PERMISSION_CHANGED".equals(intent.getAction())) {
                LogModule.CoreSvc.debug("ClearSessionReceiver", "Privacy Permission is changed");
            } else if ("com.samsung.android.bixby.agent.common.action.ENABLED_CAPSULE_SET_CHANGED".equals(intent.getAction())) {
                LogModule.CoreSvc.debug("ClearSessionReceiver", "Enabled capsule set is changed");
            }
            // Runs for both actions; the branches above only choose the log line.
            sessionHandler.clearSession(true, false);
        }
    };

    public ClearSessionReceiver(Context context, SessionClearer sessionHandler) {
        this.context = context;
        this.sessionHandler = sessionHandler;
    }

    @Override
    public void onStart() {
        IntentFilter intentFilter = new IntentFilter("com.samsung.android.bixby.agent.common.action.BROADCAST_PERMISSION_CHANGED");
        intentFilter.addAction("com.samsung.android.bixby.agent.common.action.ENABLED_CAPSULE_SET_CHANGED");
        context.registerReceiver(clearReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so onStop must only follow a matching onStart.
        context.unregisterReceiver(clearReceiver);
    }
}
