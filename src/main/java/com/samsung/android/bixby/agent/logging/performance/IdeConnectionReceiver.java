/*
 * Opens the remote debug consent screen from a broadcast, but only when performance logging is
 * enabled in the config preferences and the action is the IDE debug action. Every broadcast is
 * logged, and any other one is ignored. The launch copies all of the incoming extras onto the new
 * intent.
 */
package com.samsung.android.bixby.agent.logging.performance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

import prefs.PreferenceStore;

import logger.BixbyLog;

public class IdeConnectionReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        BixbyLog.CoreSvc.debug("IdeConnectionReceiver", intent.getAction());
        BixbyConfigPreferences configPreferences = new BixbyConfigPreferences();
        String actionType = intent.getAction();

        if (((PreferenceStore) configPreferences.store).getBoolean("config_performance_logging_enable", false)
                && actionType != null) {
            if ("com.samsung.android.bixby.intent.action.BIXBY_IDE_DEBUG".equals(actionType)) {
                Intent remoteDebugConnect = new Intent(context, RemoteDebugPrompt.class);
                // A receiver's context is not an activity, so starting an activity from it needs
                // the new-task flag.
                remoteDebugConnect.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                remoteDebugConnect.putExtra("com.samsung.android.bixby.intent.extra.EXTRA_IDE_ACTION", actionType);
                remoteDebugConnect.putExtras(intent);
                context.startActivity(remoteDebugConnect);
            }
        }
    }
}
