/*
 * Broadcast receiver that starts actor update work for four action strings. The check and
 * update-all actions run only when AccessibilityServiceUtil.isNonUserBuild returns true; otherwise
 * they are logged as errors. The two forced actions run on any build and call
 * ActorUpdateService.startUpdate with true. Any other action is ignored without a log line.
 */
package com.samsung.android.bixby.agent2.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent2.actorcore.actorupdate.ActorUpdateService;
import com.samsung.android.bixby.agent2.actorcore.ActorCoreManager;
import com.samsung.android.bixby.agent2.actorcore.AccessibilityServiceUtil;

public class ExecutorManagerUpdateReceiver extends BroadcastReceiver {
    String logTag = "BixbyEm";

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction may return null. Each comparison below puts the constant first, so a null
        // action matches nothing and the method does nothing.
        String action = intent.getAction();

        if ("com.samsung.android.bixby.agent2.ACTOR_UPDATE_CHECK".equals(action)) {
            if (AccessibilityServiceUtil.isNonUserBuild()) {
                LogModule.Em.info(logTag, "ExecutorManagerUpdate - " + action);
                // Only asks the ActorCoreManager singleton to check for updates.
                // ActorUpdateService is not started on this path.
                ActorCoreManager.getInstance().checkActorUpdate(context);
            } else {
                LogModule.Em.error(logTag, "USER version:" + action + " not allowed.");
            }
        } else if ("com.samsung.android.bixby.agent2.ACTOR_UPDATE_ALL".equals(action)) {
            if (AccessibilityServiceUtil.isNonUserBuild()) {
                LogModule.Em.info(logTag, "ExecutorManagerUpdate - " + action);
                // Passes false, the non-forced mode, in contrast to the forced actions below,
                // which pass true.
                ActorUpdateService.startUpdate(context, false);
            } else {
                LogModule.Em.error(logTag, "USER version:" + action + " not allowed.");
            }
        } else if ("com.samsung.android.bixby.agent2.ACTOR_UPDATE_ALL_FORCE".equals(action) || "com.samsung.android.bixby.agent.ACTOR_UPDATE".equals(action)) {
            // forced update, allowed on every build type
            LogModule.Em.info(logTag, "ExecutorManagerUpdate - " + action);
            ActorUpdateService.startUpdate(context, true);
        }
    }
}
