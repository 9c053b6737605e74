/*
 * Passes the action of each received broadcast to a new ComponentManager so that it applies the
 * matching component state. A null context or intent is ignored.
 */
package com.samsung.android.bixby.assistanthome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.component.ComponentManager;

public class AssistantHomeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        new ComponentManager().applyComponentState(context, intent.getAction());
    }
}
