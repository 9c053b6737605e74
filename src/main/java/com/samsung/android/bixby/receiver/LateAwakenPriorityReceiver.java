/*
 * For any broadcast it receives, dismisses the current Bixby session with the reason "Late Awaken
 * Priority" and then calls WakeupUtils.restartTormeVan.
 */
package com.samsung.android.bixby.receiver;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.config2.WakeupUtils;
import com.samsung.android.bixby.agent.controller.BixbyController;

public class LateAwakenPriorityReceiver extends dagger.android.DaggerBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // DaggerBroadcastReceiver performs its member injection in super.onReceive, so this call
        // comes first.
        super.onReceive(context, intent);

        LogModule.CoreSvc.info("LateAwakenPriorityReceiver", intent.getAction());

        BixbyController.getInstance(context.getApplicationContext()).dismiss("Late Awaken Priority");
        WakeupUtils.restartTormeVan();
    }
}
