/*
 * Passes two local broadcast actions, a refresh request and a companion country change, to a
 * callback as the action string. The constructor registers one receiver under both filters and
 * unregister() removes it. Because unregister() nulls the receiver, a second call does nothing.
 */
package com.samsung.android.bixby.assistanthome.main.helper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.function.Consumer;

public class BroadcastRegistrar {
    private BroadcastReceiver receiver;

    public BroadcastRegistrar(final Activity activity, final Consumer<String> onAction) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onAction.accept(intent.getAction());
            }
        };

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);
        manager.registerReceiver(receiver, new IntentFilter("com.samsung.android.bixby.assistanthome.REFRESH_ACTIVITY"));
        manager.registerReceiver(receiver, new IntentFilter("com.samsung.android.bixby.agent.common.action.COMPANION_COUNTRY_CHANGED"));
    }

    public void unregister(Activity activity) {
        if (receiver != null) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);
            // This single call removes the receiver from both filters it was registered with.
            manager.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
