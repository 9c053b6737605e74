/*
 * Receives broadcasts and passes only the briefing alarm action to the briefing manager. The
 * manager is obtained with the application context, not the receiver's context.
 */
package com.samsung.android.bixby.agent.feature.briefing.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.briefing.request.BriefingManager;
import com.samsung.android.bixby.agent.common.logging.LogModule;

public class BixbyBriefingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogModule.BriefingService.info("BixbyBriefingReceiver", "onReceive");
        // The null test comes first so getAction is never called on null. Any other action is
        // ignored after the log line.
        if (null != intent &&
                "com.samsung.android.bixby.intent.action.BIXBY_ALARM".equals(intent.getAction())) {
            BriefingManager.getInstance(context.getApplicationContext()).handleAlarmIntent(intent);
        }
    }
}
