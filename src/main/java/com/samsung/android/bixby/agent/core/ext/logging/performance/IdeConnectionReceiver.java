/*
 * Opens RemoteDebugPrompt with the broadcast's extras when the IDE debug action arrives and
 * performance logging is enabled in preferences.
 */
package com.samsung.android.bixby.agent.core.ext.logging.performance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.core.ext.preferences.BixbyConfigPreferences;

import com.samsung.phoebus.utils.Logger2;

/**
 * For listening to IDE remote debug commands
 */
public class IdeConnectionReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger2.debug("IdeConnectionReceiver", intent.getAction());

        BixbyConfigPreferences pref = new BixbyConfigPreferences();

        String action = intent.getAction();

        // Show the remote debug prompt only when the preference allows it
        if (pref.isPerformanceLoggingEnabled() && action != null
                && "com.samsung.android.bixby.intent.action.BIXBY_IDE_DEBUG".equals(action)) {
            Intent i = new Intent(context, RemoteDebugPrompt.class);
            // A receiver's Context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("com.samsung.android.bixby.intent.extra.EXTRA_IDE_ACTION", action);
            // Copies every broadcast extra after the action extra, so an incoming extra with the
            // same key replaces it.
            i.putExtras(intent);
            context.startActivity(i);
        }
    }
}
