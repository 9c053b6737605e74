/*
 * Tracks whether the device is docked and publishes the result through
 * DeviceInfoUtils.setDockingState. onStart registers for dock-event broadcasts and immediately
 * applies the sticky intent that registration returns, so the flag is set before any new broadcast
 * arrives. Later broadcasts reach the same update method through the receiver, and onStop
 * unregisters it.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import java.util.Optional;

public class DockingStateObserver implements LifecycleCallback {
    private final Context context;
    private final BroadcastReceiver dockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogModule.CoreSvc.info("DockingStateObserver", action);
            updateDockingState(intent);
        }
    };

    public DockingStateObserver(Context context) {
        this.context = context;
    }

    private void updateDockingState(Intent intent) {
        // registerReceiver returns null when there is no sticky dock intent; both that case and a
        // missing extra become -1. For example, an extra of 2 gives docked true, while a null
        // intent gives -1 and so false.
        int dockingState = Optional.ofNullable(intent)
                .map(i -> i.getIntExtra("pogo_plugged", -1))
                .orElse(-1);
        LogModule.CoreSvc.debug("DockingStateObserver", "updateDockingState : " + dockingState);
        // pogo_plugged values 1 and 2 count as docked
        DeviceInfoUtils.setDockingState(dockingState == 1 || dockingState == 2);
    }

    @Override public void onStart() {
        // The return value of registerReceiver is the last sticky ACTION_DOCK_EVENT intent, or
        // null, and it seeds the state at once.
        updateDockingState(context.registerReceiver(dockReceiver, new IntentFilter(Intent.ACTION_DOCK_EVENT)));

    }

    @Override public void onStop() {
        context.unregisterReceiver(dockReceiver);
    }
}
