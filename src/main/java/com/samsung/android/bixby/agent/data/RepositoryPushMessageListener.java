/*
 * Routes incoming push messages to broadcasts. handle picks a branch from the sessionInfo and code
 * entries, and each branch sends one intent and reports the push as handled. Marketing pushes go
 * out as an ordinary broadcast limited to this app's package and carry two values from the
 * payload. Setting and quick-command updates go through LocalBroadcastManager with no payload, and
 * are sent again once after two seconds when no receiver took the first send. registerInstance
 * creates a single instance through a holder class and calls register on it.
 */
package com.samsung.android.bixby.agent.data;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.push.PushHandlerRegistry;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class RepositoryPushMessageListener implements PushHandlerRegistry.PushHandler {

    /**
     * Copies smp-requestID and appData straight from the map, so a missing key becomes a null
     * extra. setPackage restricts delivery to receivers in this app's own package. The method
     * returns true whatever happens to the broadcast.
     */
    private boolean sendMarketingPush(Context context, Map<String, String> push) {
        Intent intent = new Intent();
        intent.setAction("com.samsung.android.bixby.action.SMCS_MARKETING_PUSH_ARRIVED");
        intent.putExtra("smp-requestID", push.get("smp-requestID"));
        intent.putExtra("appData", push.get("appData"));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        return true;
    }

    /**
     * LocalBroadcastManager.sendBroadcast returns false when no registered receiver matched the
     * intent, which is the case the delayed second send covers.
     */
    private boolean sendSettingUpdated(Context context, Map<String, String> ignored) {
        Intent intent = new Intent("com.samsung.android.bixby.action.SETTING_UPDATED_PUSH_ARRIVED");
        boolean isSent = LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        if (!isSent) {
            LogModule.Repository.info("RepositoryPushMessageListener",
                    "failed to send broadcast because not registered receiver yet, so retry after 2 sec");
            // The delayed send reuses the same intent and context, and its result is not checked,
            // so there is one retry at most.
            Executors.newSingleThreadScheduledExecutor()
                     .schedule(() -> LocalBroadcastManager.getInstance(context).sendBroadcast(intent), 2, TimeUnit.SECONDS);
            // send broadcast after 2 sec, if the receiver not alive
        }
        return true;
    }

    /**
     * Same flow as sendSettingUpdated with a different action and no log line. It returns true
     * whether or not either send reached a receiver.
     */
    private boolean sendQuickCommandUpdated(Context context, Map<String, String> ignored) {
        Intent intent = new Intent("com.samsung.android.bixby.action.QUICKCOMMAND_UPDATED_PUSH_ARRIVED");
        boolean isSent = LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        if (!isSent) {
            Executors.newSingleThreadScheduledExecutor()
                     .schedule(() -> LocalBroadcastManager.getInstance(context).sendBroadcast(intent), 2, TimeUnit.SECONDS);
            // send broadcast after 2 sec, if the receiver not alive
        }
        return true;
    }

    public static void registerInstance() {
        RepositoryPushMessageListener.SingletonHolder.instance.register();
    }

    private RepositoryPushMessageListener() {
    }

    @Override
    public boolean handle(Context context, Map<String, String> data) {
        // sessionInfo is tested before code, so a push whose sessionInfo is mcs counts as
        // marketing whatever its code is. Calling equals on the literal handles a missing key
        // without a null check. For example, a push holding only code SETTING:UPDATED skips the
        // first branch, matches the second, logs and returns true.
        if ("mcs".equals(data.get("sessionInfo"))) {
            if (sendMarketingPush(context, data)) {
                return true;
            }
        } else if ("SETTING:UPDATED".equals(data.get("code"))) {
            if (sendSettingUpdated(context, data)) {
                LogModule.Repository.info("RepositoryPushMessageListener", "Setting value is changed by BC");
                return true;
            }
        } else if ("QUICKCOMMAND:UPDATED".equals(data.get("code"))) {
            if (sendQuickCommandUpdated(context, data)) {
                LogModule.Repository.info("RepositoryPushMessageListener", "QuickCommand data is changed by BC");
                return true;
            }
        }
        // Reached only when no branch matched. Each send helper returns true, so a matched push
        // never falls through to here.
        return false;
    }

    /**
     * Holder idiom: the JVM creates the instance on the first use of this nested class, which is
     * the first registerInstance call. Class initialization runs this only once, even with
     * concurrent callers.
     */
    private static class SingletonHolder {
        private static final RepositoryPushMessageListener instance = new RepositoryPushMessageListener();
    }
}
